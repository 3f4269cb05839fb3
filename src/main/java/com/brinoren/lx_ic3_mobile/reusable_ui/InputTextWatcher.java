package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher used by LMEditText's EditText object.
 * See {@link LMEditText} for details.
 */

class InputTextWatcher implements TextWatcher {

    // The edit text that this watcher is attached to
    final LMEditText editText;

    /**
     * Create a new InputTextWatcher for the given edit text.
     *
     * @param text The {@link LMEditText} that will be watched.
     */
    InputTextWatcher(LMEditText text) {
        editText = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * When EditTextFilter stored a typed character in the tag (input in front of a filled cell),
     * the cell's whole text is replaced by that character. The filter lets this one edit through
     * and clears the tag, so the cell again holds a single character.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (editText.tag != null) {
            s.replace(0, s.length(), editText.tag);
        }
    }

}
