/*
 * Binds SimuStockProduct items to list rows through the AdapterProvider base class. createItemView
 * inflates each row's layout and createViewHolder supplies a KeyFundHolder, whose initView looks
 * up the row's views and whose bindData fills them from one product. bindData sets text fields,
 * shows or hides an optional block, builds a signing-period line from two yyyyMMdd dates checked
 * against today, and toggles an end icon from a status value.
 */
package com.evlavo.fund.simu.stock.fof;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockProduct;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class KeyFundAdapter extends AdapterProvider<SimuStockProduct> {

    public KeyFundAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // With a null parent, LayoutInflater does not apply the root element's layout_ attributes
        // from the XML.
        return mInflater.inflate(R.layout.item_stock_list_key_fund_layout,null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new KeyFundHolder();
    }

    /**
     * Holds the row's views so that bindData can reuse them rather than finding them again.
     */
    class KeyFundHolder extends BaseViewHolder<SimuStockProduct> {
        TextView fundName;
        TextView org;
        TextView duration;
        TextView minBuy;
        TextView signTime;
        TextView hbdpText;
        View hbdpLayout;
        View endIcon;

        @Override
        protected void initView(View v, int position) {
            fundName = (TextView) v.findViewById(R.id.tv_key_fund_name);
            signTime = (TextView) v.findViewById(R.id.tv_key_fund_time);
            duration = (TextView) v.findViewById(R.id.tv_key_fund_duration);
            minBuy = (TextView) v.findViewById(R.id.tv_key_fund_min_buy);
            org = (TextView) v.findViewById(R.id.tv_key_fund_org);
            hbdpText = (TextView) v.findViewById(R.id.tv_key_fund_hbdp);
            hbdpLayout = v.findViewById(R.id.lay_key_fund_hbdp);
            endIcon = v.findViewById(R.id.iv_end);
        }

        @Override
        protected void bindData(SimuStockProduct product, boolean isFling) {
            fundName.setText(FormatUtils.formatText(product.getJjjc(), 0, "--"));
            minBuy.setText(FormatUtils.formatText(product.getLjztzje(), 0, "--"));
            duration.setText(FormatUtils.formatText(product.getCxqx(), 0, "--"));
            org.setText(FormatUtils.formatText(product.getJgjc(), 0, "--"));

            // The whole layout is hidden, not just its text, so an empty value leaves no empty
            // block; VISIBLE is set again because a reused row may have been hidden by an earlier
            // bind.
            if (StringUtils.isEmpty(product.getHmdp())) {
                hbdpLayout.setVisibility(View.GONE);
            } else {
                hbdpLayout.setVisibility(View.VISIBLE);
                hbdpText.setText(FormatUtils.formatText(product.getHmdp(), 0, "--"));
            }
            String signStartTime = DateUtils.convertFormat(product.getQysr(), "yyyyMMdd", "yyyy-MM-dd");
            String signEndTime = DateUtils.convertFormat(product.getQyzr(), "yyyyMMdd", "yyyy-MM-dd");
            // Today is formatted and then parsed again, so now is at the start of the day, like
            // endTime; on the end date itself endTime equals now, so the period still counts as
            // open.
            String nowTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");

            long endTime= DateUtils.parseTime(signEndTime,"yyyy-MM-dd");
            long now = DateUtils.parseTime(nowTime,"yyyy-MM-dd");

            // Forces the view back to VISIBLE (0) before the branches, because a reused row may
            // carry GONE (8) from an earlier past-end product.
            ViewUtils.setVisibilityIfChanged(signTime, 0);
            if ((StringUtils.isEmpty(signStartTime) && StringUtils.isEmpty(signEndTime))) {
                signTime.setText("签约时间:待定");
            } else if (endTime < now) {
                // signing period already over
                ViewUtils.setVisibilityIfChanged(signTime, 8);
            } else if (StringUtils.isEmpty(signStartTime) == false && StringUtils.isEmpty(signEndTime) == false) {
                signTime.setText("签约时间:" + signStartTime + " 至 " + signEndTime);
            } else {
                if (StringUtils.isEmpty(signStartTime) && StringUtils.isEmpty(signEndTime) == false) {
                    signTime.setText("签约时间:" + nowTime + " 至 " + signEndTime);
                }
            }
            // The cast to Object selects the Object overload of isEqual; the icon shows only when
            // getMjzt equals "2".
            if(StringUtils.isEqual((Object)"2",(Object)product.getMjzt())){
                ViewUtils.setVisibilityIfChanged(endIcon,View.VISIBLE);
            }else{
                ViewUtils.setVisibilityIfChanged(endIcon,View.GONE);
            }

        }

    }

}
