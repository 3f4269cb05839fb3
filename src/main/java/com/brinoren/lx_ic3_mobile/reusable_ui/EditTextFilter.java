package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Implementation of InputFilter used by the LMEditText.
 * See method for details.
 */

class EditTextFilter implements InputFilter {

    // The edit text that this listener is attached to
    final LMEditText editText;

    /**
     * Create a new EditTextFilter for the given edit text.
     *
     * @param text The {@link LMEditText} that has this filter.
     */
    EditTextFilter(LMEditText text) {
        editText = text;
    }

    /**
     * Filters input into the edit text and moves the focus between edit texts.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String value = null;

        // Returning "" drops the input, and returning null keeps it as typed. Anything that fails
        // isSingleAlphanumeric is dropped.
        if (! editText.isSingleAlphanumeric(source.toString())) {
            value = "";
        } else {
            // Consume the clearOnFocus flag
            if (editText.clearOnFocus) {
                // The first accepted input after focus only clears the flag, and the input is
                // kept.
                editText.clearOnFocus = false;
            }
            else {
                // Remove the stored text
                if (editText.tag != null) {
                    // A stored tag absorbs exactly one edit, which is kept as typed.
                    editText.tag = null;
                }
                // Normal edit
                else {
                    // dend 1 means the field's single character is being replaced. Empty input is
                    // a delete, so focus moves back. Other input goes to the next field.
                    if (dend == 1) {
                        if (source.toString().equals("")) {
                            // Focus the previous edit text
                            editText.focusPrevious(null);
                        }
                        else {
                            // Pass the text on to the next edit text and keep this one unchanged
                            editText.focusNext(source.toString());
                            value = "";
                        }
                    }
                    else if (dend == 0) {
                        // dend 0 means the edit is at the start. Larger dend values fall through
                        // and advance focus.
                        if (source.toString().equals("")) {
                            // Move backwards a digit
                            editText.focusPrevious("");
                        } else {
                            // Store the input if this edit text already has text
                            if (editText.getText().toString().length() > 0 && editText.tag == null) {
                                editText.tag = source.toString();
                            }
                        }
                    } else {
                        // Advance to the next edit text
                        editText.focusNext(null);
                    }
                }
            }
        }

        return value;
    }
}
