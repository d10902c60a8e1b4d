/*
 * Turns a list of HistoryEntity records into search-history rows. The base AdapterProvider asks
 * createItemView for each row view and createViewHolder for a HistoryHolder. That holder binds its
 * two text views through ButterKnife and then fills them for each item. The name is always shown,
 * while the code text is shown only when the item's flag is outside a fixed set of types.
 */
package com.evlavo.fund.init.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.fund.init.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class AdpSmSearchHistory extends AdapterProvider<HistoryEntity> {


    public AdpSmSearchHistory(Context context, List<HistoryEntity> list) {
        super(context, list);
    }

    @Override
    protected View createItemView(int type, ViewGroup parent) {
        // With a null parent, the row root's XML layout params are not applied against the list.
        return inflater.inflate(R.layout.layout_search_history_item_sm, null);
    }

    @Override
    protected BaseViewHolder<HistoryEntity> createViewHolder() {
        return new HistoryHolder();
    }

    class HistoryHolder extends BaseViewHolder<HistoryEntity> {

        @BindView(R.id.tv_history_name1)
        TextView view;
        @BindView(R.id.tv_history_code1)
        TextView hisCode;
        @Override
        protected void initView(View view, int viewType) {
            // This must run before bindData, since view and hisCode stay null until ButterKnife
            // fills them here.
            ButterKnife.bind(this, view);

        }

        @Override
        protected void bindData(HistoryEntity item, boolean stateChanged) {
            view.setText(item.getHisItemName());
            // The flag alone picks the branch below, so a new entry type that has no code must be
            // added to that list or an empty code line appears.
            String type = item.getHisItemFlag();
            // managers, companies, media and groups have no code to show
            if (StringUtils.isEqual(type, "smMgr")
                    || StringUtils.isEqual(type, "smCom")
                    || StringUtils.isEqual(type, "smVideo")
                    || StringUtils.isEqual(type, "smAudio")
                    || StringUtils.isEqual(type, "smNews")
                    || StringUtils.isEqual(type, "gmGroup")
                   ) {
                ViewUtils.setVisibilityIfChanged(hisCode, View.GONE);
            }else {
                // Visibility is set in both branches so that a holder reused after a hidden-code
                // entry shows its code again.
                ViewUtils.setVisibilityIfChanged(hisCode, View.VISIBLE);
                hisCode.setText(item.getHisItemCode());
            }
        }


    }
}
