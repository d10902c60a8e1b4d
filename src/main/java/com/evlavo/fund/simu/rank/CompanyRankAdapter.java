/*
 * Fills rows of a paged company ranking list from SmComRankItem entries. The owner calls
 * setCompanyAndPage before rows bind. Each bind then does four things: it derives the row's
 * overall rank from pageNum and the holder position, badges the first three ranks, fills the text
 * fields with "--" fallbacks, and gives the row whose getJgdm matches companyCode a distinct
 * background.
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
import com.evlavo.fund.simu.entity.SmComRankItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * <Pre>
 * 描述： 公司排行 适配器
 * </Pre>
 */
public class CompanyRankAdapter extends AdapterProvider<SmComRankItem> {

    /**
     * Kept for resolving drawables during bind.
     */
    private Context context;
    private String companyCode;
    /**
     * One-based page number; it starts at 1 so ranks are already correct before setCompanyAndPage
     * is called.
     */
    private int pageNum = 1;

    public CompanyRankAdapter(Context context, List<SmComRankItem> list) {
        super(context, list);
        this.context = context;
    }

    /**
     * Both values are read at bind time, so they only affect rows bound after this call; rows
     * already shown keep their old rank and highlight until they are bound again.
     */
    public void setCompanyAndPage(String companyCode, int pageNum) {
        this.companyCode = companyCode;
        this.pageNum = pageNum;
    }

    @Override
    protected View onCreateItemView(int itemType, ViewGroup parent) {
        return inflater.inflate(R.layout.adp_sm_company_rank_item_layout, null);
    }

    @Override
    protected BaseViewHolder<SmComRankItem> onCreateHolder() {
        return new CompanyRankHolder();
    }


    public class CompanyRankHolder extends BaseViewHolder<SmComRankItem> {
        private TextView nameView;
        private TextView valueView;
        private TextView mgrNameView;
        private TextView fundNameView;
        private TextView rankTagView;
        private View rowLayout;

        @Override
        protected void bindViews(View view, int itemType) {
            rowLayout = view.findViewById(R.id.lay_company_rank_item);
            rankTagView = view.findViewById(R.id.tv_sm_company_rank_head_tag);
            nameView = view.findViewById(R.id.tv_sm_company_rank_name);
            mgrNameView = view.findViewById(R.id.tv_sm_company_rank_mgr_name);
            fundNameView = view.findViewById(R.id.tv_sm_company_rank_fund_name);
            valueView = view.findViewById(R.id.tv_sm_company_rank_value);
        }

        @Override
        protected void bindData(SmComRankItem mData, boolean isSelected) {
            // A page size of 20 is fixed here: on page 2 the row at position 0 gets 21, and on
            // page 1 it gets 1.
            int count = (pageNum - 1) * 20 + position + 1;
            // Only ranks 1 to 3 get the sm_icon_list2 badge and every other rank gets the grey
            // tag; because both branches set a background, each bind replaces the earlier one.
            if (count <= 3) {
                ViewUtils.setBackgroundCompat(rankTagView, ResourcesCompat.getDrawable(context.getResources(), R.drawable.sm_icon_list2, null));
            } else {
                ViewUtils.setBackgroundCompat(rankTagView, ResourcesCompat.getDrawable(context.getResources(), R.drawable.fd_bg_gray_bg_tag_fillet, null));
            }
            rankTagView.setText(count + "");
            String name = mData.getJgjc();
            if (StringUtils.isEmpty(name)) {
                name = "--";
            }
            nameView.setText(name);

            String dateStr = mData.getRyxm();
            if (StringUtils.isEmpty(dateStr)) {
                dateStr = "--";
            }
            mgrNameView.setText(dateStr);

            String managerNameStr = mData.getJjjcscclzyjj();
            if (StringUtils.isEmpty(managerNameStr)) {
                managerNameStr = "--";
            }
            fundNameView.setText(managerNameStr);

            // The getHb1nscclzyjj text goes to FormatUtils.formatRate without the "--" fallback
            // the other fields get.
            String value = mData.getHb1nscclzyjj();
            FormatUtils.formatRate(valueView, value);
            // Marks the row whose getJgdm equals companyCode, while all other rows get the plain
            // bottom background.
            if (StringUtils.isEqual(companyCode, mData.getJgdm())) {
                ViewUtils.setBackgroundCompat(rowLayout, ContextCompat.getDrawable(context, R.drawable.fd_bg_sm_rank_item_top_bottom));
            } else {
                ViewUtils.setBackgroundCompat(rowLayout, ContextCompat.getDrawable(context, R.drawable.fd_bg_item_bottom));
            }
        }
    }

}
