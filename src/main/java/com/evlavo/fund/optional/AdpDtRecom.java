/*
 * Shows a list of recommendation entries, one row per FundDtRecommendContent. Each row has a
 * styled name, an earnings label and percent value, a reason text, a second label and an action
 * button. The base AdapterProvider asks createItemView for the row layout and createHolder for a
 * SearchHotHolder. The holder binds its views with ButterKnife in bindViews and fills them in
 * bindData, which relies on those fields already being set. Each row gets two click handlers: the
 * button opens its target through PushHelper, and the row opens the fund detail screen.
 */
package com.evlavo.fund.optional;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.optional.entity.FundOptionalDtRecommendListModel;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.SpanBuilder;

import java.util.List;

public class AdpDtRecom extends AdapterProvider<FundOptionalDtRecommendListModel.FundDtRecommendContent> {

    /**
     * Kept for color lookups and as the context handed to both click handlers.
     */
    private Context mContext;

    public AdpDtRecom(Context context, List<FundOptionalDtRecommendListModel.FundDtRecommendContent> tCollection) {
        super(context, tCollection);
        mContext = context;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // With a null parent, the layout_ attributes on the item layout's root element have no
        // parent to apply to.
        return inflater.inflate(R.layout.adp_dt_recom_item_layout, null);
    }

    @Override
    protected BaseViewHolder<FundOptionalDtRecommendListModel.FundDtRecommendContent> createHolder() {
        return new SearchHotHolder();
    }

    class SearchHotHolder extends BaseViewHolder<FundOptionalDtRecommendListModel.FundDtRecommendContent> {

        @BindView(R.id.lay_0)
        LinearLayout lay_0;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_income_value)
        TextView tv_income_value;
        @BindView(R.id.tv_income_label)
        TextView tv_income_label;
        @BindView(R.id.tv_peoples)
        TextView tv_peoples;
        @BindView(R.id.tv_dt_label)
        TextView tv_dt_label;
        @BindView(R.id.tv_go_dt)
        TextView tv_go_dt;


        @Override
        protected void bindViews(View root, int pos) {
            ButterKnife.bind(this, root);
        }

        @Override
        protected void bindData(FundOptionalDtRecommendListModel.FundDtRecommendContent content, boolean empty) {
            // The name goes in with one color at size 16, followed by the fund type value after
            // four spaces with a second color at size 12, all in one TextView.
            tv_name.setText(SpanBuilder.build(content.getName(),
                    ContextCompat.getColor(mContext, R.color.cl_2a3050), 16, "    " + content.getFundTypeValue(),
                    ContextCompat.getColor(mContext, R.color.cl_878ba5), 12));
            tv_income_label.setText(content.getEarnTypeName());
            FormatUtils.setPercentText(tv_income_value, content.getEarnValue());
            //REASON推荐理由
            tv_peoples.setText(content.getRecommendReason());

            tv_dt_label.setText(content.getOrderAddr());

            tv_go_dt.setText(content.getRecomName1());
            // A new rounded, stroked drawable is built on every bind rather than shared between
            // rows.
            tv_go_dt.setBackground(new ShapeCreator().setCornerRadius(5f).setStrokeWidth(2f)
                    .setStrokeColor(ContextCompat.getColor(mContext, R.color.cl_5a6efa))
                    .setColor(ContextCompat.getColor(mContext, R.color.white)).build());

            // Both listeners are set again on each bind and capture this bind's content, so a
            // recycled row acts on the entry it currently shows.
            tv_go_dt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PushHelper.show(mContext, content.getRecomValue1(), "", true);
                }
            });

            lay_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FundCollectHelper.openFundDetailByCode(mContext, content.getFundTypeValue(), content.getName(), "", 0);
                }
            });

        }


    }

}
