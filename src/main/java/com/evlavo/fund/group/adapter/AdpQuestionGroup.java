/*
 * Shows a list of question titles, and tapping a row opens that question's URL in the in-app web
 * page. The adapter base drives the work: createItemView inflates one row layout and
 * createViewHolder supplies a holder. The holder's initView looks up the title and row views once,
 * and its bindData fills them for each item.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.entity.MyGroupQuestion;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class AdpQuestionGroup extends AdapterProvider<MyGroupQuestion> {

    /**
     * Kept because the click handler needs a context to launch the web page long after the
     * constructor has returned.
     */
    private Context context;

    public AdpQuestionGroup(Context context, List<MyGroupQuestion> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected View createItemView(int tag, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_question_group_item, null);
    }

    @Override
    protected BaseViewHolder<MyGroupQuestion> createViewHolder() {
        return new QuestionGroupViewHolder();
    }

    class QuestionGroupViewHolder extends BaseViewHolder<MyGroupQuestion> {
        TextView titleView;
        LinearLayout itemLayout;

        @Override
        protected void initView(View view, int tag) {
            titleView = (TextView) view.findViewById(R.id.tv_title);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
        }

        @Override
        protected void bindData(final MyGroupQuestion t, boolean isSelect) {
            titleView.setText(t.questionTitle);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("IT_URL", t.questionUrl);
                    RouterHelper.launchFrag(context, "/web/FragWebView", bundle);
                }
            });
        }
    }

}
