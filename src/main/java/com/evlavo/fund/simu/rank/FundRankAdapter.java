/*
 * Fills rows of a paged private fund ranking list from SmFundRankItem entries. Two setters
 * configure shared state that is read at bind time. setFundCodeAndPage gives the page used for the
 * overall rank and the fund code to highlight. setRankTypeAndLabel picks which return period
 * getRankValue reads from each item and the label shown beside it. Each bind computes the rank,
 * badges the first three, fills name, manager, net value and date, formats the chosen return and
 * highlights the matching fund's row.
 */
package com.evlavo.fund.simu.rank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.fund.simu.entity.SmFundRankItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * <Pre>
 * 私募基金排行列表适配器
 * </Pre>
 */
public class FundRankAdapter extends AdapterProvider<SmFundRankItem> {

    /**
     * Compared with each item's getFundCode to choose the highlighted row.
     */
    private String fundCode;
    private Context context;
    /**
     * Selects the return field in getRankValue; a code matching none of its branches yields an
     * empty value.
     */
    private String rankType;
    private int pageNum = 1;
    /**
     * Shown in front of the word "涨幅" under the return; it goes through formatOrDefault with "--"
     * as the default.
     */
    private String rateLabel;

    public FundRankAdapter(Context context, List<SmFundRankItem> list) {
        super(context, list);
        this.context = context;
    }

    /**
     * 设置需要高亮的基金代码及当前页码
     */
    public void setFundCodeAndPage(String fundCode, int pageNum) {
        this.fundCode = fundCode;
        this.pageNum = pageNum;
    }

    @Override
    protected View onCreateItemView(int itemType, ViewGroup parent) {
        return inflater.inflate(R.layout.list_item_sm_rank_layout, null);
    }

    @Override
    protected BaseViewHolder<SmFundRankItem> onCreateHolder() {
        return new FundRankHolder();
    }

    public class FundRankHolder extends BaseViewHolder<SmFundRankItem> {
        private TextView nameView;
        private TextView qualifiedView;
        private TextView mgrNameView;
        private TextView navValueView;
        private TextView dateView;
        private TextView rateView;
        private TextView tagView;
        private View rowLayout;
        private TextView rateDescView;

        @Override
        protected void bindViews(View view, int itemType) {
            rowLayout = view.findViewById(R.id.lay_fund_rank_item);
            tagView = view.findViewById(R.id.tv_tag);
            nameView = view.findViewById(R.id.tv_name);
            qualifiedView = view.findViewById(R.id.tv_mark2);
            mgrNameView = view.findViewById(R.id.tv_mgr_name);
            navValueView = view.findViewById(R.id.tv_jjjz);
            rateView = view.findViewById(R.id.tv_zf);
            dateView = view.findViewById(R.id.tv_date);
            rateDescView = view.findViewById(R.id.tv_zf_desc);
        }

        @Override
        protected void bindData(SmFundRankItem mData, boolean isSelected) {
            // A null item leaves every view of the row as it was.
            if (null == mData) {
                return;
            }

            // The page size of 20 is fixed here: position 4 on page 3 gives (3 - 1) * 20 + 4 + 1 =
            // 45.
            int count = (pageNum - 1) * 20 + position + 1;
            if (count <= 3) {
                ViewUtils.setBackgroundCompat(tagView, ResourcesCompat.getDrawable(context.getResources(), R.drawable.sm_icon_list2, null));
            } else {
                ViewUtils.setBackgroundCompat(tagView, ResourcesCompat.getDrawable(context.getResources(), R.drawable.fd_bg_gray_bg_tag_fillet, null));
            }
            tagView.setText(count + "");
            nameView.setText(StringUtils.isEmpty(mData.getFundName()) ? "--" : mData.getFundName());
            // Shown only when getSfqj is exactly "1"; otherwise the view is GONE, so it takes no
            // space.
            ViewUtils.setVisibilityIfChanged(qualifiedView, StringUtils.isEqual("1", mData.getSfqj()) ? View.VISIBLE : View.GONE);
            mgrNameView.setText(FormatUtils.formatOrDefault(mData.getManagerName(), 0, "--"));
            navValueView.setText(FormatUtils.formatOrDefault(mData.getJjjzStr(), 0, "--"));
            // The value depends on rankType, so the same item can show a different return after
            // setRankTypeAndLabel.
            FormatUtils.formatRate(rateView, getRankValue(mData));
            rateDescView.setText(FormatUtils.formatOrDefault(rateLabel, 0, "--") + "涨幅");
            // The net value date is reformatted from the yyyy-MM-dd pattern to MM-dd and wrapped
            // as "净值(...)".
            dateView.setText(String.format("净值(%1$s)", DateUtils.formatDate(mData.getNetValueDate(), "yyyy-MM-dd", "MM-dd")));
            // Both branches set a background, so each bind replaces the highlight left by an
            // earlier item.
            if (StringUtils.isEqual(fundCode, mData.getFundCode())) {
                ViewUtils.setBackgroundCompat(rowLayout, ContextCompat.getDrawable(context, R.drawable.fd_bg_sm_rank_item_top_bottom));
            } else {
                ViewUtils.setBackgroundCompat(rowLayout, ContextCompat.getDrawable(context, R.drawable.fd_bg_item_bottom));
            }
        }
    }


    /**
     * Only rows bound after this call use the new period and label; rows already shown keep their
     * old values until rebound.
     */
    public void setRankTypeAndLabel(String type, String rateLabel) {
        rankType = type;
        this.rateLabel = rateLabel;
    }

    /**
     * Compares rankType against each RANK_LIST_AREAR code in turn and returns the first matching
     * field. For example, the TYPE_3M code returns getHb3y and TYPE_YEARS returns getHbjn.
     */
    private String getRankValue(SmFundRankItem entity) {
        if (StringUtils.isEqual(rankType, SmConstantEnum.RANK_LIST_AREAR.TYPE_YEARS.getCode())) {
            return entity.getHbjn();
        } else if (StringUtils.isEqual(rankType, SmConstantEnum.RANK_LIST_AREAR.TYPE_1M.getCode())) {  //近一月
            return entity.getHb1y();
        } else if (StringUtils.isEqual(rankType, SmConstantEnum.RANK_LIST_AREAR.TYPE_3M.getCode())) {  //近三月
            return entity.getHb3y();
        } else if (StringUtils.isEqual(rankType, SmConstantEnum.RANK_LIST_AREAR.TYPE_6M.getCode())) {  //近6月
            return entity.getHb6y();
        } else if (StringUtils.isEqual(rankType, SmConstantEnum.RANK_LIST_AREAR.TYPE_1Y.getCode())) {  //近1年
            return entity.getHb1n();
        } else if (StringUtils.isEqual(rankType, SmConstantEnum.RANK_LIST_AREAR.TYPE_3Y.getCode())) {  //近3年
            return entity.getHb3n();
        }
        // Any type not matched above ends here, and the empty string is what
        // FormatUtils.formatRate receives.
        return "";
    }


}
