/*
 * Lists a manager's past funds as the main list of FragFundManager. Each row is a GmManagerHolder
 * that binds its views with ButterKnife and fills them from a HisManagedFundInfo. A row shows the
 * name, an optional type label, two rate values, a slash-joined pair from getPmrq and getPmsl, and
 * a divider whose side inset depends on the row's place in mItems.
 */
package com.evlavo.fund.archive.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.proto.MultiManagerinfoProto;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * Description: 基金经理历史基金
 * <p>
 */
public class AdpFundMagerHistoryFunds extends AdapterProvider<MultiManagerinfoProto.HisManagedFundInfo> {

    public AdpFundMagerHistoryFunds(Context context, List list) {
        super(context, list);
    }

    @Override
    protected View getItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.frag_fund_gm_mager_hisfund_item_layout, null);
    }

    @Override
    protected BaseViewHolder createHolder() {
        return new GmManagerHolder();
    }

    class GmManagerHolder extends BaseViewHolder<MultiManagerinfoProto.HisManagedFundInfo> {
        @BindView(R.id.tv_fund_name)
        TextView tvFundName;
        @BindView(R.id.tv_fund_type)
        TextView tvFundType;
        @BindView(R.id.tv_fund_hbrq)
        TextView tvFundHbrq;
        @BindView(R.id.tv_fund_pmrq)
        TextView tvFundPmrq;
        @BindView(R.id.tv_fund_hbtl)
        TextView tvFundHbtl;
        @BindView(R.id.view_diver_line)
        View view_diver_line;

        @Override
        protected void initViews(View view, int type) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(MultiManagerinfoProto.HisManagedFundInfo item, boolean varChanged) {
            TextHelper.setTextOrDefault(tvFundName, item.getJjjc(), 0);

            // INVISIBLE rather than GONE keeps the type label's space in the row layout when
            // getJjlx is empty.
            if(StringUtils.isEmpty(item.getJjlx()) ){
                tvFundType.setVisibility(View.INVISIBLE);
            }else {
                tvFundType.setVisibility(View.VISIBLE);
                tvFundType.setText(item.getJjlx());
            }

            FormatUtils.setRateText(tvFundHbrq, item.getHbrq());
            // The two values are joined before the empty check, so the string passed in always
            // contains the slash; for getPmrq 3 and getPmsl 120 it reads 3/120.
            TextHelper.setTextOrDefault(tvFundPmrq,item.getPmrq()+"/"+item.getPmsl(),0);
            FormatUtils.setRateText(tvFundHbtl, item.getHbtl());

            // the last item's divider spans the full width
            if (mItems != null && mItems.indexOf(item) > -1) {
                // indexOf matches by equality and gives -1 when the item is absent, and then the
                // padding is left as the reused row view had it. With three items, index 2 is last
                // and gets zero padding, while indices 0 and 1 get a 16dp inset on both sides.
                if (mItems.indexOf(item) == mItems.size() - 1) {
                    view_diver_line.setPadding(0, 0, 0, 0);
                } else {
                    view_diver_line.setPadding( DensityUtils.dp2px(16.0F), 0, DensityUtils.dp2px(16.0F), 0);
                }
            }
        }

    }
}
