/*
 * Receives the outcome of the create-home request: on success it expands
 * AddiComfortDialogs.progressDialog with a navigation callback, and on error it shows the message
 * in an error dialog over the form's activity.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;

class CreateHomeCallback
    implements AddHomeListener
{

    @Override
    public void onSuccess()
    {
        AddiComfortDialogs.progressDialog.expandView(new CreateHomeNavigationCallback(this));
    }

    @Override
    public void onError(String message)
    {
        (new MessageDialogs()).show(parent.activity, "Error", message, null);
    }

    final CreateHomeFormCallback parent;

    CreateHomeCallback(CreateHomeFormCallback formCallback)
    {
        parent = formCallback;
    }
}
