/*
 * Lists recommended funds as RecommendItem rows, each with a name, reason, return rate, return
 * type and a checkbox that adds the fund to or removes it from the collection. AdapterProvider
 * creates rows from adp_optional_recom_item_layout and a SearchHotHolder for each row. The holder
 * binds its views with ButterKnife and fills them in bindItem, leaving bindData empty. A checkbox
 * tap updates the collection through FundCollectHelper, stores the result in the item's
 * selectFlag, tells the optional OnSelectChangedListener, refreshes the whole list and logs an
 * analytics event.
 */
package com.evlavo.fund.optional;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.compont.GlobalApp;

import java.util.List;

/**
 * 自选---适配器
 */

public class AdpOptionalRecom extends AdapterProvider<RecommendItem> {

    /**
     * Called after every checkbox tap, whether or not the collection update succeeded.
     */
    public interface OnSelectChangedListener {
        void onSelectChanged();
    }

    private Context mContext;
    /**
     * May stay null; it is checked before each call.
     */
    private OnSelectChangedListener listener;

    public AdpOptionalRecom(Context context, List<RecommendItem> tCollection) {
        super(context, tCollection);
        mContext = context;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return inflater.inflate(R.layout.adp_optional_recom_item_layout, null);
    }

    @Override
    protected BaseViewHolder<RecommendItem> createHolder() {
        return new SearchHotHolder();
    }

    public void setListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    class SearchHotHolder extends BaseViewHolder<RecommendItem> {
        @BindView(R.id.lay_0)
        LinearLayout lay_0;

        @BindView(R.id.layout_search_hot)
        View layItem;

        /* 名称 */
        @BindView(R.id.tv_search_hot_name)
        TextView tvFundName;

        /* 代码 */
        @BindView(R.id.tv_search_hot_code)
        TextView tvFundCode;

        /* 收益率 */
        @BindView(R.id.tv_search_hot_incomeRate)
        TextView tvIncomeRate;

        /* 收益类型 */
        @BindView(R.id.tv_search_hot_incomeType)
        TextView tvIncomeType;

        /* 标示 */
        @BindView(R.id.chk_search_hot_checkbox)
        CheckBox chkOptional;

        @Override
        protected void bindViews(View root, int pos) {
            ButterKnife.bind(this, root);
        }

        @Override
        protected void bindItem(RecommendItem item, int pos) {
            layItem.setTag(this);
            tvFundName.setText(FormatUtils.formatOrDefault(item.getJjjc(), 0, "--"));
            tvFundCode.setText(FormatUtils.formatOrDefault(item.getReason(), 0, ""));
            FormatUtils.setPercentText(tvIncomeRate, item.getHb1y());
            tvIncomeType.setText(FormatUtils.formatOrDefault(item.getHbdesc(), 0, "--"));
            // Any nonzero selectFlag shows as checked, so on each bind the box follows the item's
            // stored flag.
            chkOptional.setChecked(item.getSelectFlag() != 0);
            chkOptional.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before its click listener runs, so isChecked
                    // already gives the state the user asked for.
                    int flag = ((CheckBox) v).isChecked() ? 1 : 0;
                    if (flag != 0) {
                        if (FundCollectHelper.updateCollectStatus(item.getJjdm(), 1, item.getJjjc(),
                                null)) {//成功
                            // selectFlag changes only when updateCollectStatus returns true. When
                            // the refreshed list rebinds this row, bindItem resets the box from
                            // selectFlag, so a failed update shows the box in its previous state.
                            item.setSelectFlag(1);
                        }
                    } else {
                        if (FundCollectHelper.updateCollectStatus(item.getJjdm(), 0, item.getJjjc(),
                                null)) {
                            item.setSelectFlag(0);
                        }
                    }
                    // The event id follows the requested state, not the result: a tap that checks
                    // the box logs ADD_CUSTOM_FUNDS even if the update failed.
                    String eventId = flag == 0 ? "DELETE_CUSTOM_FUNDS" : "ADD_CUSTOM_FUNDS";
                    if (AdpOptionalRecom.this.listener != null) {
                        AdpOptionalRecom.this.listener.onSelectChanged();
                    }
                    AdpOptionalRecom.this.notifyDataSetChanged();
                    GlobalApp.getApp().getAnalyticsHelper().trackEvent(mContext, eventId, "from", "热门基金");
                }
            });
            lay_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FundCollectHelper.openFundDetailByCode(mContext, item.getJjdm(), item.getJjjc(), "", 0);
                    // pos is the position captured when this row was bound, and it is stored as
                    // the repository's selection after the detail screen is opened.
                    RepositoryProvider.getOptionalRepository().setSelected(pos);
                }
            });
        }

        @Override
        protected void bindData(RecommendItem recommendItem, boolean empty) {

        }
    }
}
