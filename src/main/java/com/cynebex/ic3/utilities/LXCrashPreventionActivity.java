package com.cynebex.ic3.utilities;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by LXKeepAliveService after the task is swiped away, so that the process keeps a
 * foreground component while it tears down; it shows nothing and closes at once.
 */
public class LXCrashPreventionActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
