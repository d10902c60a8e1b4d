/*
 * Wires a FormValidator to a button with three rules. After each edit it checks that the button is
 * enabled only while the phone rule, the code length and the ticked agreement all pass.
 */
package com.evlavo.lib.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login form's button stays off while a text rule fails or the agreement box is unticked. */
@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {

    @Test
    public void enablesTheButtonOnlyWhenEveryRulePasses() {
        Context c = RuntimeEnvironment.getApplication();
        Button login = new Button(c);
        EditText phone = new EditText(c), code = new EditText(c);
        CheckBox agree = new CheckBox(c);
        new FormValidator(login).addRule(new FormValidator.ValidationRule(FieldValidator.ValidateRule.TYPE_PHONE, phone))
                .addRule(new FormValidator.ValidationRule(FieldValidator.ValidateRule.TYPE_MIN_LENGTH, 6, code))
                .addRule(new FormValidator.ValidationRule(FieldValidator.ValidateRule.TYPE_NON_EMPTY, agree));

        // Spaces inside the number are accepted.
        phone.setText("138 0013 8000");
        // Five digits miss the six-digit minimum.
        code.setText("12345");
        assertFalse(login.isEnabled());
        code.setText("123456");
        assertFalse(login.isEnabled());
        // A checkbox under the non-empty rule passes only when ticked.
        agree.setChecked(true);
        assertTrue(login.isEnabled());
        agree.setChecked(false);
        assertFalse(login.isEnabled());
        agree.setChecked(true);
        // The box was ticked again, so only the phone rule, failing on a number starting with 2,
        // keeps the button off.
        phone.setText("2380013800");
        assertFalse(login.isEnabled());
    }
}
