package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * ActionMode callback used by LMEditText's EditText object. It refuses to start the selection
 * action mode, so no cut, copy or paste menu is shown on the single-character cells.
 * See {@link LMEditText} for details.
 */

class SelectionActionCallback implements ActionMode.Callback {

    // The edit text that this callback is attached to
    final LMEditText editText;

    /**
     * Create a new SelectionActionCallback for the given edit text.
     *
     * @param text The {@link LMEditText} that has this callback.
     */
    SelectionActionCallback(LMEditText text) {
        editText = text;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false cancels the action mode.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }

}
