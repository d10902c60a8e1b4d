/*
 * Opens FragHbPayTestNew through TradePages while logged out and drives two of its steps by
 * calling onXmlBtClick directly with the step's view. Step 1 must open a dialog, and the dialog's
 * add-card button must close it. Step 7 must leave the page resumed. findButton locates the
 * confirm button by its text.
 */
package com.evlavo.fund.init.other;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import evlavo.android.palmfund.R;

/** The pay test page's add-card step opens the card picker; its confirm runs the page's completion, which closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragHbPayTestNewTest {

    @Test
    public void addCardStepOpensAndConfirmCloses() {
        TestFundApplication.clearUserCache(); // logged out, whatever an earlier test left
        // TradePages.open hosts the page and returns it with its view created, so the step views
        // can be looked up right away.
        FragHbPayTestNew frag = TradePages.open(FragHbPayTestNew.class, BundleBuilder.build("支付测试"));

        // The handler is called directly with the step's view instead of going through a click on
        // that view.
        frag.onXmlBtClick(frag.getView().findViewById(R.id.tv_step_1));
        // The most recently shown dialog, which after step 1 is the card picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The search starts at the dialog's content root, so only the dialog's own buttons are
        // searched.
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        Button confirm = findButton(root, "添加一张银行卡");
        confirm.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void planStepLoggedOutLeavesThePageOpen() {
        TestFundApplication.clearUserCache(); // logged out: no card is selected
        FragHbPayTestNew frag = TradePages.open(FragHbPayTestNew.class, BundleBuilder.build("支付测试"));

        frag.onXmlBtClick(frag.getView().findViewById(R.id.tv_step_7));
        // Still resumed means step 7 did not finish or replace the page when no card is selected.
        assertTrue(frag.isResumed());
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals the given
     * text, or null if none does. contentEquals compares the button's text as a CharSequence, so
     * styled text with the same characters still matches.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
