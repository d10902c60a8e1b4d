/*
 * Turns each answer into a row through the AbsAdapter base, which receives the context and list.
 * getView reuses a recycled row when it is given one, inflates item_sm_answer otherwise, and then
 * refills the row's three text views from the answer at that position.
 */
package com.evlavo.fund.simu.archive.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.QuestionDetail;
import com.evlavo.lib.adp.AbsAdapter;

import java.util.List;

/**
 * A question's answers as rows: who answered and when, the answer, its likes (marked when liked here).
 */
public class AnswerAdapter extends AbsAdapter<QuestionDetail.Answer> {

    public AnswerAdapter(Context context, List<QuestionDetail.Answer> answers) {
        super(context, answers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating a new row on every scroll; no holder is kept, so
        // the row's views are looked up by id on each bind.
        View row = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_sm_answer, parent, false);
        // The owner line joins name and time with two spaces; the like label changes its prefix
        // with isThum, so a liked answer with 3 likes reads "已赞 3" and an unliked one "赞 3".
        QuestionDetail.Answer answer = getItem(position);
        ((TextView) row.findViewById(R.id.tv_answer_owner)).setText(answer.getAnswererName() + "  " + answer.getAnswerTime());
        ((TextView) row.findViewById(R.id.tv_answer_content)).setText(answer.getAnswerContent());
        ((TextView) row.findViewById(R.id.tv_answer_thum)).setText((answer.isThum() ? "已赞 " : "赞 ") + answer.getThumCount());
        return row;
    }
}
