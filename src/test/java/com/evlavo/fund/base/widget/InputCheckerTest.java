/*
 * Checks that InputChecker keeps its target disabled after setEnable(false) even once both of its
 * rules, one on an EditText and one on a CheckBox, are met.
 */
package com.evlavo.fund.base.widget;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The checker enables its targets once every field is valid, within what setEnable allows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class InputCheckerTest {

    @Test
    public void aCheckboxRuleStillHoldsTheTargetsDisabledWhenSetEnableIsFalse() {
        Context context = RuntimeEnvironment.getApplication();
        TextView submit = new TextView(context);
        EditText name = new EditText(context);
        CheckBox agree = new CheckBox(context);
        InputChecker checker = new InputChecker(submit)
                .addValidator(new InputChecker.ValidationRule(InputChecker.ValidationRule.TYPE_A, name))
                .addValidator(new InputChecker.ValidationRule(InputChecker.ValidationRule.TYPE_A, agree));
        // Called before the fields change, so the text and check events that follow are the ones
        // the checker must not act on by enabling submit.
        checker.setEnable(false);

        name.setText("Li Wen");
        agree.setChecked(true);
        assertFalse(submit.isEnabled());
    }
}
