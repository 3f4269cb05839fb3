package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.view.View;

/**
 * OnFocusChangeListener used by LMEditText's EditText object.
 * See {@link LMEditText} for details.
 *
 */

class EditTextFocusListener implements View.OnFocusChangeListener {

    // The edit text that this listener is attached to
    final LMEditText editText;

    /**
     * Create a new EditTextFocusListener for the given edit text.
     *
     * @param text The {@link LMEditText} that will listen for focus changes.
     */
    EditTextFocusListener(LMEditText text) {
        editText = text;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus acts here. Losing focus does not hide the keyboard.
        if (hasFocus) {
            // Show keyboard when the edit text gains focus
            editText.showKeyboard(view);
        }
    }

}
