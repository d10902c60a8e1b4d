package com.evlavo.lib.utils;

import android.widget.TextView;

/**
 * FieldValidator under the name some screens import: targets enabled while every rule passes.
 */
public class FormValidator extends FieldValidator {

    public FormValidator(TextView... targets) {
        super(targets);
    }

    public static class ValidationRule extends FieldValidator.ValidateRule {

        public ValidationRule(int type, TextView view) {
            super(type, view);
        }

        public ValidationRule(int type, int length, TextView view) {
            super(type, length, view);
        }
    }
}
