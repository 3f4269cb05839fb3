/*
 * Hosts the photo upload screen by inflating the upload_photo layout after the base activity's
 * setup.
 */
package com.brinoren.lx_ic3_mobile.system_settings.upload_photo;

import android.os.Bundle;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.cynebex.ic3.mobile.droid.R;

public class LMUploadPhotoActivity extends LMFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.upload_photo);

	}
}
