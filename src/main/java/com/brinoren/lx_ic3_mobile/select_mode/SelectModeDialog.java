/*
 * Shows the mode list in an untitled dialog that can't be cancelled. The SelectModeFragment is
 * added only on first creation, because the child fragment manager restores it after recreation.
 * The X button dismisses the dialog through DialogCloseListener.
 */
package com.brinoren.lx_ic3_mobile.select_mode;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cynebex.ic3.mobile.droid.R;

public class SelectModeDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.select_mode_container, container, false);
        
        // Window features must be requested before the dialog's content is set, which happens
        // after this method returns.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
        setCancelable(false);
        
		if (savedInstanceState == null)
		{
			SelectModeFragment fragment = new SelectModeFragment();

			getChildFragmentManager().beginTransaction().add(R.id.select_mode_container_id, fragment).commit();
		}

        View xButton = v.findViewById(R.id.navigation_x_button);
        xButton.setOnClickListener(new DialogCloseListener(this));

		return v;
	}


}
