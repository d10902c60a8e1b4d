/*
 * Looks up nine views in a source view by resource id and stores them into fields of a
 * FragSmAskNAnswer, then clears those same fields on unbind. The constructor does every lookup at
 * once. unbind is the matching teardown and works only once for each binding object.
 */
package com.evlavo.fund.simu.archive.question;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmAskNAnswer_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. After that it is null, which is how a second unbind call is
     * detected.
     */
    private FragSmAskNAnswer target;

    public FragSmAskNAnswer_ViewBinding(FragSmAskNAnswer target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view is not of the requested
        // class, and the quoted field name appears in that failure.
        target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_editor_detail, "field 'mEtDetail'", EditText.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_editor_detail_font_count, "field 'mTvCount'", TextView.class);
        target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvPageTitle'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvCancel'", TextView.class);
        target.mTvFund = Utils.findRequiredViewAsType(source, R.id.tv_fund, "field 'mTvFund'", TextView.class);
        // Taken as a plain View, so only its presence is checked, not its class.
        target.mLayAnswer = Utils.findRequiredView(source, R.id.lay_answer, "field 'mLayAnswer'");
        target.mTvBold = Utils.findRequiredViewAsType(source, R.id.tv_bold, "field 'mTvBold'", TextView.class);
        target.mTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_font_count, "field 'mTvAnswerCount'", TextView.class);
    }

    @Override
    public void unbind() {
        FragSmAskNAnswer target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer points
        // at the fragment.
        this.target = null;

        // Nulling each bound field drops the fragment's references to these views.
        target.mEtDetail = null;
        target.mTvCount = null;
        target.mTvPageTitle = null;
        target.mTvSubmit = null;
        target.mTvCancel = null;
        target.mTvFund = null;
        target.mLayAnswer = null;
        target.mTvBold = null;
        target.mTvAnswerCount = null;
    }
}
