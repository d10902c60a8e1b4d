/*
 * Adapter for the search history list. createView inflates each row and createHolder supplies a
 * HistoryHolder. The holder binds its views with ButterKnife in initView, and bindData then fills
 * them from a HistoryEntity.
 */
package com.evlavo.fund.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.lib.adapter.BaseHolder;
import com.evlavo.lib.adapter.BaseHolderAdapter;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import evlavo.android.palmfund.R;

import java.util.List;

public class AdpSearchHistory extends BaseHolderAdapter<HistoryEntity> {

    public AdpSearchHistory(Context context, List<HistoryEntity> entities) {
        super(context, entities);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        // Because the parent is null, the root element's layout_ attributes are not applied.
        return mInflater.inflate(R.layout.layout_search_history_item, null);
    }

    @Override
    protected BaseHolder<HistoryEntity> createHolder() {
        return new HistoryHolder();
    }

    /**
     * Holds one row's title, name and code views; the fields have package access so the generated
     * binding class can assign them.
     */
    class HistoryHolder extends BaseHolder<HistoryEntity> {
        @BindView(R.id.tv_history_title1)
        View tvTitle;
        @BindView(com.evlavo.fund.simu.R.id.tv_history_name1)
        TextView view;
        @BindView(com.evlavo.fund.simu.R.id.tv_history_code1)
        TextView hisCode;

        @Override
        protected void initView(View convertView, int position) {
            ButterKnife.bind(this, convertView);
        }

        @Override
        protected void bindData(HistoryEntity data, boolean reUsed) {
            // 仅第一项显示历史标题
            tvTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            this.view.setText(data.getHisItemName());
            String hisItemFlag = data.getHisItemFlag();
            // 私募的不显示基金代码
            if (StringUtils.isEqual(hisItemFlag, "smMgr") || StringUtils.isEqual(hisItemFlag, "smCom") || StringUtils.isEqual(hisItemFlag, "smVideo")
                || StringUtils.isEqual(hisItemFlag, "smNews")) {
                ViewUtils.setVisibility(hisCode, View.GONE);
            } else {
                // Visibility is set in both branches because a reused row may have been hidden
                // earlier for a private item.
                ViewUtils.setVisibility(hisCode, View.VISIBLE);
                this.hisCode.setText(data.getHisItemCode());
            }
        }
    }
}
