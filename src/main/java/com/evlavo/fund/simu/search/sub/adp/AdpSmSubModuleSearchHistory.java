/*
 * Lists previous search entries, one text row per item, on the shared list adapter base. The base
 * asks for a row view and a holder. The holder binds its text view through Butter Knife, then
 * fills it with each item's title.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.simu.R;
import com.evlavo.lib.adapter.AbsAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;

import java.util.List;

public class AdpSmSubModuleSearchHistory extends AbsAdapter<SearchItem> {


    public AdpSmSubModuleSearchHistory(Context context, List<SearchItem> datas) {
        super(context, datas);
    }

    @Override
    protected View getItemView(int type, ViewGroup p) {
        return inflater.inflate(R.layout.layout_head_search_history_item,null);
    }

    @Override
    protected AbsViewHolder<SearchItem> newHolder() {
        return new HistoryHolder();
    }

    class HistoryHolder extends AbsViewHolder<SearchItem> {

        @BindView(R.id.tv_history_name) TextView view;

        @Override
        protected void bindViews(View view, int pos) {
            // Assigns the annotated view field through the matching binding class; bindData relies
            // on this having run first.
            ButterKnife.bind(this,view);
        }

        @Override
        protected void bindData(SearchItem bean, boolean isSelect) {
          view.setText(bean.getTitle());

        }
    }

}
