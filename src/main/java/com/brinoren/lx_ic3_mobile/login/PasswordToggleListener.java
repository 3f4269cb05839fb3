/*
 * Click handler that shows or hides the login password by swapping the field's transformation
 * method.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

class PasswordToggleListener implements View.OnClickListener {

    final LMLoginActivity activity;

    PasswordToggleListener(LMLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null transformation means plain text is showing, so the click masks it again; any
        // non-null method is cleared to reveal it.
        if (activity.passwordField.getTransformationMethod() == null) {
            activity.passwordField.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            activity.passwordField.setTransformationMethod(null);
        }
    }
}
