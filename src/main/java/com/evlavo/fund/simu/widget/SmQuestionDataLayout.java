package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.QuestionData;
import com.evlavo.lib.utils.StringUtils;

/**
 * The product pages' questions block: a title with the number of questions, the latest question
 * with its answer, and an "ask" button. The pages set the clicks on its parts (mTvTitle and
 * mLayQuestion open the question list, mTvQuestionAsk the ask page).
 */
public class SmQuestionDataLayout extends LinearLayout {

    public TextView mTvTitle;
    public View mLayQuestion;
    public TextView mTvQuestionAsk;
    private TextView mTvQuestion;
    private TextView mTvAnswer;

    public SmQuestionDataLayout(Context context) {
        this(context, null);
    }

    public SmQuestionDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_sm_question_data, this, true);
        mTvTitle = findViewById(R.id.tv_question_title);
        mLayQuestion = findViewById(R.id.lay_question_content);
        mTvQuestion = findViewById(R.id.tv_question_content);
        mTvAnswer = findViewById(R.id.tv_answer_content);
        mTvQuestionAsk = findViewById(R.id.tv_question_ask);
    }

    /** Shows the count in the title and the latest question; with none, only the title and the ask button. */
    public void setData(QuestionData data) {
        String count = data == null ? null : data.getQuestionCount();
        mTvTitle.setText(StringUtils.isEmpty(count) ? "相关问答" : "相关问答(" + count + ")");
        if (data == null || StringUtils.isEmpty(data.getQuestionContent())) {
            mLayQuestion.setVisibility(GONE);
            return;
        }
        mLayQuestion.setVisibility(VISIBLE);
        mTvQuestion.setText(data.getQuestionContent());
        if (StringUtils.isEmpty(data.getAnswerContent())) {
            mTvAnswer.setVisibility(GONE);
        } else {
            mTvAnswer.setVisibility(VISIBLE);
            mTvAnswer.setText(data.getAnswerContent());
        }
    }
}
