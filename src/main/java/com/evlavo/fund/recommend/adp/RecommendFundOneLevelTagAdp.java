/*
 * Builds one tag TextView per first-level entry and styles it by the entry's choose flag. Chosen
 * tags get a cl_5a6efa fill with white text, and the others get a cl_f7f7f7 fill with cl_4b4e61
 * text, both with corner radius 20. A click passes the position and entry to OnTagClickListener.
 * Nothing here changes choose, so the listener must update the flags and redraw for the style to
 * change.
 */
package com.evlavo.fund.recommend.adp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.recommend.model.RecommendFundType.RecommendFundOneLevel;
import com.evlavo.fund.search.hotserch.BaseListAdapter;

import java.util.List;

public class RecommendFundOneLevelTagAdp extends BaseListAdapter<RecommendFundOneLevel> {

    /**
     * May be null, in which case clicks on tags are ignored.
     */
    OnTagClickListener listener;

    public RecommendFundOneLevelTagAdp(List<RecommendFundOneLevel> list, OnTagClickListener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    public View getView(ViewGroup parent, int position) {

        // A new view is inflated on every call and no old view is reused, so each call sets the
        // style and the click handler from scratch.
        TextView tvTag = (TextView) ItemViewInflater.inflateItem(R.layout.tag_diglog_recommend_fund_one_level, parent);
        RecommendFundOneLevel data = items.get(position);
        tvTag.setText(data.name);

        if (data.choose) {
            tvTag.setBackground(new ShapeCreator()
                    .setCornerRadius(20)
                    .setColor(ContextCompat.getColor(tvTag.getContext(), R.color.cl_5a6efa))
                    .build());
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.white));
        } else {
            tvTag.setBackground(new ShapeCreator()
                    .setCornerRadius(20)
                    .setColor(ContextCompat.getColor(tvTag.getContext(), R.color.cl_f7f7f7))
                    .build());
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.cl_4b4e61));
        }

        // The lambda keeps the position and entry from bind time, so the listener gets the entry
        // this view was drawn for.
        tvTag.setOnClickListener(v -> {
            if (listener!=null){
                listener.onTagClick(position, data);
            }
        });

        return tvTag;
    }

    public interface OnTagClickListener{
        void onTagClick(int position, RecommendFundOneLevel data);
    }
}
