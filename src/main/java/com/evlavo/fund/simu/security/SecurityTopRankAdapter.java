/*
 * Binds a list of SmTopRank records to row views, one TopRankHolder per row. Each row shows the
 * short name, an optional hmdp line, and the formatted syzd percentage with a smaller percent sign
 * and a colour chosen by syzdColor, plus its title. Tapping a row opens the product detail screen
 * as PROD_SM for that record's code and name, then sends an analytics event. The base
 * AdapterProvider supplies layoutInflater and calls createItemView, createViewHolder, initView and
 * bindData.
 */
package com.evlavo.fund.simu.security;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmTopRank;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class SecurityTopRankAdapter extends AdapterProvider<SmTopRank> {

    /**
     * Kept so the click listener created in bindData can start navigation and tracking long after
     * the constructor returns.
     */
    private Context context;

    public SecurityTopRankAdapter(Context pCxt, List<SmTopRank> pList) {
        super(pCxt, pList);
        this.context = pCxt;
    }

    @Override
    protected View createItemView(int iType, ViewGroup parent) {
        // Inflated with a null parent, so the row's root layout parameters from XML are not
        // applied against the list.
        return layoutInflater.inflate(R.layout.item_simu_security_product_nest, null);

    }

    @Override
    protected BaseViewHolder<SmTopRank> createViewHolder() {
        return new TopRankHolder();
    }

    /**
     * Non-static inner class, so it reads the adapter's context field through
     * SecurityTopRankAdapter.this.
     */
    class TopRankHolder extends BaseViewHolder<SmTopRank> {

        TextView tv_zf;
        TextView tv_zf_desc;
        TextView tv_name;
        TextView tv_hmdp;
        View lay_sercurity_top_rank_item;

        @Override
        protected void initView(View contentView, int iType) {

            // Looks up the row's views once; bindData then only writes to these cached references
            // on every reuse.
            lay_sercurity_top_rank_item = contentView.findViewById(R.id.lay_sercurity_top_rank_item);
            tv_zf = contentView.findViewById(R.id.tv_zf);
            tv_zf_desc = contentView.findViewById(R.id.tv_zf_desc);
            tv_name = contentView.findViewById(R.id.tv_name);
            tv_hmdp = contentView.findViewById(R.id.tv_hmdp);
        }


        @Override
        protected void bindData(final SmTopRank rankInfo, boolean iSelected) {
            tv_name.setText(FormatUtils.formatText(rankInfo.getJjjc(), 0, "--"));
            // The hmdp line is hidden for empty text so that a recycled row never keeps the
            // previous record's value.
            if (StringUtils.isEmpty(rankInfo.getHmdp())) {
                tv_hmdp.setVisibility(View.GONE);
            } else {
                tv_hmdp.setText(rankInfo.getHmdp());
                tv_hmdp.setVisibility(View.VISIBLE);
            }
            String syzd = FormatUtils.formatPercent(null, rankInfo.getSyzd());
            // Only text that contains a percent sign gets the smaller span; any other result from
            // formatPercent is shown as it is.
            if (syzd.contains("%")) {
                SpannableString ss = new SpannableString(syzd);
                // The span runs from the first '%' to the end of the string; for "12.34%" that is
                // index 5 to 6, so only the sign is drawn at 12dp.
                ss.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(12.0F)), syzd.indexOf("%"), syzd.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_zf.setText(ss);
            } else {
                tv_zf.setText(syzd);
            }
            // Codes "0", "1" and "2" each pick a fixed ARGB colour; any other value, including
            // null, falls back to the same colour as "0".
            if (StringUtils.isEqual((Object) "0", (Object) rankInfo.getSyzdColor())) {

                tv_zf.setTextColor(0xFF4B4E61);
            } else if (StringUtils.isEqual((Object) "1", (Object) rankInfo.getSyzdColor())) {

                tv_zf.setTextColor(0xFFFF5736);
            } else if (StringUtils.isEqual((Object) "2", (Object) rankInfo.getSyzdColor())) {

                tv_zf.setTextColor(0xFF00A300);
            } else {
                tv_zf.setTextColor(0xFF4B4E61);
            }
            tv_zf_desc.setText(FormatUtils.formatText(rankInfo.getSyzdTitle(), 0, "--"));
            // A new listener is set on every bind so the captured rankInfo always matches the
            // record currently shown in this row.
            lay_sercurity_top_rank_item.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    ProductRouter.openProductDetail(SecurityTopRankAdapter.this.context, ProductRouter.ProductType.PROD_SM,
                            rankInfo.getJjdm(), rankInfo.getJjjc(), 0);
                    AnalyticsHelper.trackEventVarargs(SecurityTopRankAdapter.this.context, String.valueOf(75330));
                }
            });
        }
    }
}
