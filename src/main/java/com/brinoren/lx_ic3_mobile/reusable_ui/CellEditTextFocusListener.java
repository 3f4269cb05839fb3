package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.view.View;

/**
 * Reads the listener and tapListener fields of the LMCellEditText directly.
 */
class CellEditTextFocusListener implements View.OnFocusChangeListener {
    final LMCellEditText editText;

    /**
     * Create a new CellEditTextFocusListener for the given edit text.
     * @param text The text that will listen for focus changes for this listener.
     */
    CellEditTextFocusListener(LMCellEditText text) {
        editText = text;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Pass the current text to the listener when losing focus,
        // or notify the tap listener when getting focus
        if (! hasFocus) {
            // Each loss of focus delivers the text as it is at that moment. A null listener is
            // skipped silently.
            if (editText.listener != null) {
                editText.listener.onText(editText.getText().toString());
            }
        }
        else {
            if (editText.tapListener != null) {
                editText.tapListener.onComplete();
            }
        }
    }
}
