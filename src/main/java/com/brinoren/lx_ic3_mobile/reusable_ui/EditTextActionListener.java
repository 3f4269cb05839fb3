package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * OnEditorActionListener used by LMEditText's EditText object.
 * See {@link LMEditText} for details.
 *
 */

class EditTextActionListener implements TextView.OnEditorActionListener {

    // The edit text that this listener is attached to
    final LMEditText editText;

    /**
     * Create a new EditTextActionListener for the given edit text.
     *
     * @param text The {@link LMEditText} that will listen for action events.
     */
    EditTextActionListener(LMEditText text) {
        editText = text;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // "Done" was tapped
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Focus is cleared before the keyboard is hidden. Returning false lets the default
            // Done handling run too.
            view.clearFocus();
            editText.hideKeyboard(view);
        }
        return false;
    }

}
