/*
 * Opens FragSmAskNAnswer inside AtyEmpty with no backend and checks its two modes, chosen by its
 * arguments. An IT_ID product id gives the ask page, titled 提问, which shows the fund and hides the
 * answer layout. An IT_VALUE_1 question id gives the answer page, titled 回答, which shows the
 * answer layout and hides the fund. Both tests read the views straight after setup, so these
 * states must be set while the fragment is created.
 */
package com.evlavo.fund.simu.archive.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ask page binds its views through its ButterKnife binding and tells asking from answering. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmAskNAnswerTest {

    /**
     * The host activity is built the way the app does it: AtyEmpty receives the fragment's class
     * name and its argument bundle as extras. setup() then runs the activity through create, start
     * and resume.
     */
    private static AtyEmpty open(Bundle args) {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmAskNAnswer.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    @Test
    public void asksAboutTheProductAndCountsWhatIsLeft() {
        Bundle args = new Bundle();
        args.putString("IT_ID", "S00001");
        AtyEmpty aty = open(args);
        assertEquals("提问", ((TextView) aty.findViewById(R.id.tv_page_title)).getText().toString());
        assertEquals(View.GONE, aty.findViewById(R.id.lay_answer).getVisibility());
        assertEquals("S00001", ((TextView) aty.findViewById(R.id.tv_fund)).getText().toString());
        TextView submit = aty.findViewById(R.id.tv_submit);
        // Submit stays disabled while the editor is empty and becomes enabled by typing alone.
        assertFalse(submit.isEnabled());
        ((EditText) aty.findViewById(R.id.et_editor_detail)).setText("收益如何");
        // Four characters typed leave 196, so the ask page's limit is 200.
        assertEquals("还可输入196个字", ((TextView) aty.findViewById(R.id.tv_editor_detail_font_count)).getText().toString());
        assertTrue(submit.isEnabled());
    }

    @Test
    public void aQuestionIdMakesItAnAnswerWithBold() {
        Bundle args = new Bundle();
        args.putString("IT_VALUE_1", "Q1");
        AtyEmpty aty = open(args);
        assertEquals("回答", ((TextView) aty.findViewById(R.id.tv_page_title)).getText().toString());
        assertEquals(View.VISIBLE, aty.findViewById(R.id.lay_answer).getVisibility());
        assertEquals(View.GONE, aty.findViewById(R.id.tv_fund).getVisibility());
        // With nothing typed, the answer page's counter starts from 1500.
        assertEquals("还可输入1500个字", ((TextView) aty.findViewById(R.id.tv_answer_font_count)).getText().toString());
        EditText editor = aty.findViewById(R.id.et_editor_detail);
        editor.setText("好的回答");
        // Selecting the first two characters and tapping bold must add one StyleSpan that ends at
        // 2, covering just the selection.
        editor.setSelection(0, 2);
        aty.findViewById(R.id.tv_bold).performClick();
        android.text.style.StyleSpan[] bold = editor.getText().getSpans(0, editor.length(), android.text.style.StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(2, editor.getText().getSpanEnd(bold[0]));
    }
}
