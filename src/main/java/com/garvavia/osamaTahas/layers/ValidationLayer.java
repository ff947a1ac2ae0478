/*
 * Each check reads one EditText and returns whether it passes. On failure it sets a localized
 * error on that field and returns false. On success it returns true and does not clear any earlier
 * error, so callers combine the booleans to decide whether to go on.
 */
package com.garvavia.osamaTahas.layers;

import android.widget.EditText;

import com.garvavia.osamaTahas.R;

/**
 * Field checks for the sign-in and change-password forms. A check that fails shows its message on
 * the field and returns false.
 */
public class ValidationLayer {
    public static final int MIN_PASSWORD_LENGTH = 6;

    public static boolean validateEmpty(EditText editText) {
        // Trimming first means a whitespace-only entry such as "   " also fails as empty.
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(editText.getContext().getString(R.string.error_empty));
            return false;
        }
        return true;
    }

    public static boolean validateLength(EditText editText) {
        // The length is not trimmed, so spaces count: "     a" has 6 characters and passes.
        if (editText.getText().toString().length() < MIN_PASSWORD_LENGTH) {
            // The minimum is passed as a format argument, so the message shows the number 6.
            editText.setError(editText.getContext().getString(R.string.error_length, MIN_PASSWORD_LENGTH));
            return false;
        }
        return true;
    }

    public static boolean validateMatch(EditText repeated, EditText original) {
        // The match is exact and case-sensitive, and the error goes on the repeated field only.
        if (!repeated.getText().toString().equals(original.getText().toString())) {
            repeated.setError(repeated.getContext().getString(R.string.error_match));
            return false;
        }
        return true;
    }
}
