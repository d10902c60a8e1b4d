/*
 * The mode is fixed once in initData by isAnswer, which checks that IT_VALUE_1 is non-empty; it
 * decides the title, hint, length limit, which counter shows and which request submit sends. A
 * text watcher re-runs showCount after every edit, keeping the remaining count current and
 * enabling submit only for text that is not blank. submit shows a loading message and sends
 * addAnswer or addQuestion with this fragment as the callback; onReqNetFinished handles both
 * replies the same way, hiding the loading message and either finishing the page or passing the
 * error on.
 */
package com.evlavo.fund.simu.archive.question;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.GsonUtils;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.QuestionRichData;
import com.evlavo.fund.simu.entity.QuestionRichText;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问 / 回答: one editor page for both. IT_ID is the product, manager or company code the question
 * is about (IT_TYPE its source: "4" manager, "5" company, "2" no product); with IT_VALUE_1 (a
 * question id) the page writes an answer to that question instead, where bold can be set on the
 * selected text. A submit that the server takes returns RESULT_OK and closes the page.
 */
public class FragSmAskNAnswer extends AbsHbFrag implements IReqNetFinished, View.OnClickListener {

    /**
     * Limits applied through an InputFilter.LengthFilter, which truncates typed or pasted text
     * beyond them.
     */
    private static final int MAX_QUESTION_LENGTH = 200;
    private static final int MAX_ANSWER_LENGTH = 1500;
    /**
     * Request handles passed to SimuRequests; onReqNetFinished does not tell them apart, since
     * both replies are handled alike.
     */
    private static final int REQ_ASK = 1;
    private static final int REQ_ANSWER = 2;

    EditText mEtDetail;
    TextView mTvCount;
    TextView mTvPageTitle;
    TextView mTvSubmit;
    TextView mTvCancel;
    TextView mTvFund;
    View mLayAnswer;
    TextView mTvBold;
    TextView mTvAnswerCount;

    /**
     * Read from the arguments in initData and never changed after; questionId alone decides the
     * mode through isAnswer.
     */
    private String code;
    private String source;
    private String questionId;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_ask_n_answer;
    }

    @Override
    protected void initData(Bundle args) {
        code = args.getString("IT_ID");
        // A missing IT_TYPE becomes "1"; the value goes unchanged to addQuestion as the source.
        source = args.getString("IT_TYPE", "1");
        questionId = args.getString("IT_VALUE_1");
        final boolean answer = isAnswer();
        // Captured once as final so the watcher below counts against the same limit as the filter.
        final int max = answer ? MAX_ANSWER_LENGTH : MAX_QUESTION_LENGTH;
        mTvPageTitle.setText(answer ? "回答" : "提问");
        mEtDetail.setHint(answer ? "请描述您的答案" : "想问点什么");
        // setFilters replaces any filters set in the layout with this one length filter.
        mEtDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        mLayAnswer.setVisibility(answer ? View.VISIBLE : View.GONE);
        // Answer mode shows its counter inside mLayAnswer (mTvAnswerCount) and hides mTvCount;
        // showCount picks the same view through isAnswer.
        mTvCount.setVisibility(answer ? View.GONE : View.VISIBLE);
        // The code label shows only when asking and when a code was given; its text is set either
        // way.
        mTvFund.setVisibility(StringUtils.isEmpty(code) || answer ? View.GONE : View.VISIBLE);
        mTvFund.setText(code);
        // The first call fills the counter and disables submit before any typing; with empty text
        // in question mode the remaining count is 200.
        showCount(max);
        mEtDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount(max);
            }
        });
        mTvSubmit.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvBold.setOnClickListener(this);
    }

    private boolean isAnswer() {
        return !StringUtils.isEmpty(questionId);
    }

    private void showCount(int max) {
        // Remaining = max minus current length; the length filter keeps the length at or below
        // max, so a 1500 limit with 20 characters typed shows 1480.
        String count = String.format(getString(R.string.write_character_count_format),
                String.valueOf(max - mEtDetail.length()));
        (isAnswer() ? mTvAnswerCount : mTvCount).setText(count);
        // Whitespace-only text leaves submit disabled.
        mTvSubmit.setEnabled(mEtDetail.getText().toString().trim().length() > 0);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity against the three views that initData registered with this
        // listener.
        if (v == mTvCancel) {
            getActivity().finish();
        } else if (v == mTvBold) {
            toggleBold();
        } else if (v == mTvSubmit) {
            submit();
        }
    }

    /** Makes the selected text bold, or plain again when a bold run already covers it. */
    private void toggleBold() {
        Editable text = mEtDetail.getText();
        int start = mEtDetail.getSelectionStart();
        int end = mEtDetail.getSelectionEnd();
        // An empty selection (a bare cursor) leaves the text as it is.
        if (start >= end) {
            return;
        }
        boolean removed = false;
        // getSpans returns every bold span overlapping the selection, and each is removed whole;
        // with bold on 0–10 and a selection of 5–8, all of 0–10 becomes plain.
        for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
            if (span.getStyle() == Typeface.BOLD) {
                text.removeSpan(span);
                removed = true;
            }
        }
        if (!removed) {
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the run from becoming bold.
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void submit() {
        String content = mEtDetail.getText().toString();
        // Blank or whitespace-only text sends nothing.
        if (StringUtils.isEmpty(content.trim())) {
            return;
        }
        TradeUserInf user = UserCache.getCurrentUser();
        // Without a current user, empty strings are sent for the account number and mobile; the
        // request still goes out.
        String hboneNo = user == null ? "" : user.getHboneNo();
        String mobile = user == null ? "" : user.getMobile();
        // Hidden again in onReqNetFinished once the reply arrives.
        showLoadingMsg("正在请求...", true, false);
        if (isAnswer()) {
            AnalyticsHelper.trackEventVarargs(getActivity(), AnalyticsHelper.fragSmAskNAnswer1);
            // An answer carries the question id and the bold runs; a question carries the code and
            // source. In both the content is sent untrimmed.
            SimuRequests.addAnswer(hboneNo, questionId, UserCache.getNickName(), UserCache.getUserName(), mobile,
                    content, boldRanges(), REQ_ANSWER, this);
        } else {
            AnalyticsHelper.trackEventVarargs(getActivity(), AnalyticsHelper.fragSmAskNAnswer0);
            SimuRequests.addQuestion(hboneNo, code, UserCache.getNickName(), UserCache.getUserName(), mobile,
                    content, source, REQ_ASK, this);
        }
    }

    /** The bold runs as the answer's rich-text JSON (start and length each), empty without any. */
    private String boldRanges() {
        Editable text = mEtDetail.getText();
        List<QuestionRichText> bold = new ArrayList<>();
        // Every bold span in the whole text becomes its start offset and length as strings; a run
        // from 3 to 8 gives "3" and "5". The second list in QuestionRichData is always empty here.
        for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
            if (span.getStyle() == Typeface.BOLD) {
                int start = text.getSpanStart(span);
                bold.add(new QuestionRichText(String.valueOf(start), String.valueOf(text.getSpanEnd(span) - start)));
            }
        }
        // With no bold run the request gets an empty string, not a JSON object.
        return bold.isEmpty() ? "" : GsonUtils.toJson(new QuestionRichData(bold, new ArrayList<QuestionRichText>()));
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The reply can arrive after the page has closed; then nothing is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        showLoadingMsg(null, false, false);
        // Success needs both the success flag and a body; otherwise the error goes to
        // HandleErrorMgr and the page stays open with its text.
        if (result.isSuccess() && result.mData != null) {
            AppLog.showToast("提交成功，审核通过后即可显示");
            BundleBuilder.finishWithResult(this, null);
        } else {
            HandleErrorMgr.handTradeErr(result.mErr, true, false);
        }
    }
}
