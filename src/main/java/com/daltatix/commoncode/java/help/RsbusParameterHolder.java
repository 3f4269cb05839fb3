/*
 * Keeps one shared RsbusParameterHolder, created lazily by getInstance on the first call and
 * returned on every later call; setParameters replaces the held list reference without copying it.
 */
package com.daltatix.commoncode.java.help;

import com.cynebex.ic3.mobile.model.LXRsbusParameters;

import java.util.ArrayList;

public class RsbusParameterHolder {
    private static final String TAG = RsbusParameterHolder.class.getSimpleName();

    private ArrayList<LXRsbusParameters> parameters;
    private static RsbusParameterHolder instance = null;

    public static RsbusParameterHolder getInstance() {
        if (instance == null) {
            instance = new RsbusParameterHolder();
        }
        return instance;
    }

    // Stores the RSBus parameter list
    public void setParameters(ArrayList<LXRsbusParameters> parameters) {
        this.parameters = parameters;
    }
}
