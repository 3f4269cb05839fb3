package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The OnEditorActionListener that helps with the functionality of the edit text in the
 * {@link LMCellEditText} class.
 */
class CellEditorActionListener implements TextView.OnEditorActionListener {

    // The edit text that this listener is attached to
    final LMCellEditText editText;

    /**
     * Create a new CellEditorActionListener
     * @param cellEditText The cell edit text to listen for.
     */
    CellEditorActionListener(LMCellEditText cellEditText) {
        editText = cellEditText;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // "Done" button was pressed
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The keyboard is hidden only when a tap listener is set. Focus is cleared either way,
            // which makes CellEditTextFocusListener deliver the text.
            if (editText.tapListener != null) {
                editText.hideKeyboard(textView);
            }

            // Clear the text view's focus so it gets deselected
            textView.clearFocus();
        }
        // Returning false lets the IME's default handling of the action continue.
        return false;
    }

}
