/*
 * Supplies the rows of a list of recommended funds. Each row shows the return figure, the fund
 * code and type, the name and an optional recommendation reason, and opens the fund's detail page
 * when tapped. The base BaseHolderAdapter inflates each row with createItemView and pairs it with
 * a FundRecommendHolder from createViewHolder. The holder's bindViews binds its fields, and
 * bindData fills them for each item.
 */
package com.evlavo.fund.recommend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.entity.RecommendFundItem;
import com.evlavo.lib.adapter.BaseHolderAdapter;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.widgets.MixTextView;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.utils.StringUtils;

import evlavo.android.palmfund.R;

import java.util.List;

public class AdpFundRecommend extends BaseHolderAdapter<RecommendFundItem> {

    private Context mContext;


    public AdpFundRecommend(Context context, List<RecommendFundItem> list ) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // The row is inflated without a parent.
        return mInflater.inflate(R.layout.com_recommend_item, null);
    }

    @Override
    protected AbsViewHolder createViewHolder() {
        return new FundRecommendHolder();
    }

    /**
     * Reused across rows, so bindData must set every view, and the listener, for each item.
     */
    class FundRecommendHolder extends AbsViewHolder<RecommendFundItem> {


        @BindView(R.id.ll_layout_fund_item)
        LinearLayout content;
        @BindView(R.id.tv_fund_name)
        TextView tvFundName;
        @BindView(R.id.tv_fund_type)
        TextView tvFundType;
        @BindView(R.id.tv_fund_income_rate)
        TextView tvFundVal;
        @BindView(R.id.tv_fund_income_type)
        TextView tvFundValDes;
        @BindView(R.id.tv_fund_recommend_reason)
        MixTextView tvReason;

        @Override
        protected void bindViews(View view, final int position) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(final RecommendFundItem item, boolean resume) {
            
            // An empty income value is shown as a newly issued fund with a fixed colour and the
            // text "暂无收益". Otherwise the rate is formatted, and the income type falls back to
            // "暂无数据".
            if( StringUtils.isEmpty(item.getIncomeValue())){
                FormatUtils.setColoredText(tvFundVal, null, "--", true);
                tvFundVal.setText("新发基金");
                tvFundVal.setTextColor(0xfff14a51);
                tvFundValDes.setText("暂无收益");
            }else{
                FormatUtils.formatRate(tvFundVal, item.getIncomeValue() );
                tvFundValDes.setText(FormatUtils.formatValue(
                        item.getIncomeType(), 0, "暂无数据"));
            }
            
            if( !StringUtils.isEmpty(item.getFundType())){
               // The fund type code is looked up in FundClassTypes, and the entry's FundName is
               // shown after the code in brackets, for example "(000001)" followed by the name.
               FundClassTypes.FundTypeInfo fundType = FundClassTypes.getInstance().getTypeInfo(item.getFundType());
                tvFundType.setText("(" +item.getProductCode() +")" + fundType.FundName
                );
                
            }else{
            // Without a fund type, the code in brackets is followed by "暂无数据".
            tvFundType.setText("(" +item.getProductCode() +")" + "暂无数据"
                    );
                
            }

            tvFundName.setText(FormatUtils.formatValue(
                    item.getProductName(), 0, "暂无数据"));
            String reason = item.getRecommendReason();
            if(!TextUtils.isEmpty(reason)){
                // The three "@@@" characters are placeholders that the image span below replaces
                // with the message icon. The two spaces separate the icon from the text.
                reason = "@@@  " + reason;
                Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_message);
                // An ImageSpan draws the drawable at its bounds, so the bounds are set to the
                // icon's intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                SpannableString spannedReason = new SpannableString(reason);
                ImageSpan imgSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The span covers indices 0 to 3, which are exactly the three placeholder
                // characters.
                spannedReason.setSpan(imgSpan,0,3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tvReason.setVisibility(View.VISIBLE);
                tvReason.setMText(spannedReason);
                tvReason.setTextColor(Color.parseColor("#888888"));
                tvReason.invalidate();
            }else{
                // Rows without a reason hide the view, so a recycled row does not keep an earlier
                // item's reason.
                tvReason.setVisibility(View.GONE);
            }
            

         
            // A new listener is set on each bind and captures this row's item. Taps on items with
            // an empty product code do nothing.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String productCode = item.getProductCode();
                    if(!StringUtils.isEmpty(productCode)){
                        FundCollectHelper.openFundDetailByCode(mContext, productCode, item.getProductName(), item.getFundType(), 0);
                    }
                }
            });

        }
    }
}
