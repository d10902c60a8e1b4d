/*
 * Adapter for the organisation list rows. createItemView inflates the row layout, and
 * createViewHolder supplies a holder whose initView looks up the row's views and whose bindData
 * fills them from one SimuStockOrg, passing each text through FormatUtils.formatText with "--".
 * The commentary block is hidden whenever its text is empty.
 */
package com.evlavo.fund.simu.stock.org;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockOrg;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class StockOrgListAdapter extends AdapterProvider<SimuStockOrg> {

    /**
     * The list is handed untyped to the base class; FragStockOrgList starts it with null and fills
     * it later through setItems and addItems.
     */
    public StockOrgListAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // The layout is inflated without a parent, so layout parameters declared on the row's root
        // are ignored.
        return mInflater.inflate(R.layout.item_stock_org_list_layout, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new StockOrgHolder();
    }


    class StockOrgHolder extends BaseViewHolder<SimuStockOrg> {

        TextView tvOrgTitle;

        TextView tvOrgCode;

        ImageView ivOrgLogo;

        TextView tvOrgLeader;

        TextView tvOrgType;

        TextView tvKeyFundHbdp;
        View layKeyFundHbdp;

        @Override
        protected void initView(View convertView, int pos) {
            tvOrgTitle = convertView.findViewById(R.id.tv_org_info_title);
            tvOrgCode = convertView.findViewById(R.id.tv_org_info_code);
            ivOrgLogo = convertView.findViewById(R.id.iv_org_info_logo);
            tvOrgLeader = convertView.findViewById(R.id.tv_org_info_leader);
            tvOrgType = convertView.findViewById(R.id.tv_org_info_type);
            tvKeyFundHbdp = convertView.findViewById(R.id.tv_key_fund_hbdp);
            layKeyFundHbdp = convertView.findViewById(R.id.lay_key_fund_hbdp);
        }

        @Override
        protected void bindData(SimuStockOrg entity, boolean selected) {
            // The block is set to visible or gone on every bind, because a reused row view keeps
            // whatever visibility it was last given.
            if (StringUtils.isEmpty(entity.getHmdp())) {
                layKeyFundHbdp.setVisibility(View.GONE);
            } else {
                layKeyFundHbdp.setVisibility(View.VISIBLE);
                tvKeyFundHbdp.setText(FormatUtils.formatText(entity.getHmdp(), 0, "--"));
            }
            tvOrgTitle.setText(FormatUtils.formatText(entity.getName(), 0, "--"));
            tvOrgCode.setText(FormatUtils.formatText(entity.getCode(), 0, "--"));
            tvOrgLeader.setText(FormatUtils.formatText(entity.getPeople(), 0, "--"));
            tvOrgType.setText(FormatUtils.formatText(entity.getType(), 0, "--"));
            ImageLoader.load(entity.getLogo(), ivOrgLogo);
        }
    }
}
