/*
 * Fills the fund information card: fixed rows for size, founding date, company and risk level,
 * plus up to two extra rows whose labels depend on the fund class. bindView binds views under
 * fund_details_fundinfo, attaches click handlers that send page types 0 and 1 to the presenter,
 * and wraps each row layout in a FundInfoRow; the two extra rows start hidden. updateFundInfo
 * hides the card when fundDetail.jj is null. Otherwise it fills the class-specific rows, then
 * always rebuilds the fixed rows through setFundInfoItems.
 */
package com.evlavo.fund.archive.modules;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.mode.FundInfo;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.widget.FundInfoRow;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 详情：基金信息
 */
public class ModuleFundInfo extends FundArchiveContract.Module {

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    /**
     * Card root, found by id in bindView. Its visibility is the only on/off switch for the module.
     */
    View layRoot;

    @BindView(R.id.lay_basicinfo_special1)
    View lay_basicinfo_special1;
    @BindView(R.id.lay_basicinfo_special2)
    View lay_basicinfo_special2;
    @BindView(R.id.lay_basicinfo_size)
    View lay_basicinfo_size;
    @BindView(R.id.lay_basicinfo_fundDate)
    View lay_basicinfo_fundDate;
    @BindView(R.id.lay_basicinfo_company)
    View lay_basicinfo_company;
    @BindView(R.id.lay_basicinfo_risk_level)
    View lay_basicinfo_risk_level;

    //保本说明
    @BindView(R.id.lay_basicinfo_baoben_desc)
    LinearLayout lay_basicinfo_baoben_desc;
    @BindView(R.id.tv_basicinfo_baoben_buy_date)
    TextView tv_basicinfo_baoben_buy_date;
    @BindView(R.id.tv_basicinfo_baoben_end_date)
    TextView tv_basicinfo_baoben_end_date;

    /**
     * Row wrappers are created in bindView, so any setData call before bindView would hit null
     * fields.
     */
    private FundInfoRow itemSpecial1;
    private FundInfoRow itemSpecial2;
    private FundInfoRow itemSize;
    private FundInfoRow itemFundDate;
    private FundInfoRow itemCompany;
    private FundInfoRow itemRiskLevel;

    public ModuleFundInfo(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {
        layRoot = view.findViewById(R.id.fund_details_fundinfo);
        ButterKnife.bind(this,layRoot);
        bindListeners();

        itemSpecial1 = new FundInfoRow();
        itemSpecial1.bindView(lay_basicinfo_special1);
        itemSpecial1.setVisibility(View.GONE);

        itemSpecial2 = new FundInfoRow();
        itemSpecial2.bindView(lay_basicinfo_special2);
        itemSpecial2.setVisibility(View.GONE);

        itemSize = new FundInfoRow();
        itemSize.bindView(lay_basicinfo_size);

        itemFundDate = new FundInfoRow();
        itemFundDate.bindView(lay_basicinfo_fundDate);

        itemCompany = new FundInfoRow();
        itemCompany.bindView(lay_basicinfo_company);

        itemRiskLevel = new FundInfoRow();
        itemRiskLevel.bindView(lay_basicinfo_risk_level);
    }


    public void updateFundInfo(FundDetail fundDetail, FundClassTypes.FundTypeInfo fundTypeInfo){
        FundInfo fundInfo = fundDetail.jj;
        if (null == fundInfo) {
            layRoot.setVisibility(View.GONE);
        }else{
            layRoot.setVisibility(View.VISIBLE);
            // A null type info yields an empty class string, which matches neither branch below,
            // so only the fixed rows get filled.
            String curFundType = fundTypeInfo != null ? fundTypeInfo.ClassType : "";
            boolean isBaoben = StringUtils.isEqual(FundClassTypes.FundType.BAOBEN.getFundType(), curFundType);
            boolean hasZhishu = StringUtils.isEqual(FundClassTypes.FundType.ZHISHU.getFundType(), curFundType);
            // The first branch needs both a matching class and a non-null bb. The index branch is
            // tried only when that fails, so each call fills at most one set of extra rows.
            if (isBaoben&&fundInfo.bb!=null) {
                itemSpecial1.setVisibility(View.VISIBLE);
                lay_basicinfo_baoben_desc.setVisibility(View.VISIBLE);

                String buyDateStr = DateUtils.formatDate(fundInfo.bb.bbqsrq, "yyyyMMdd", "yyyy-MM-dd");
                String endDateStr = DateUtils.formatDate(fundInfo.bb.bbjzrq, "yyyyMMdd", "yyyy-MM-dd");
                // Shows the purchase window, with its start and end dates reformatted from
                // yyyyMMdd to yyyy-MM-dd.
                tv_basicinfo_baoben_buy_date.setText(String.format("1. 在认购期或集中申购期(%1$s至%2$s)购买;", buyDateStr, endDateStr));

                String endDateDesc = !TextUtils.isEmpty(fundInfo.bb.bbzqstr)?fundInfo.bb.bbzqstr:"--";
                tv_basicinfo_baoben_end_date.setText(String.format("2. 持有至保本期结束(%1$s)。", endDateDesc));

                itemSpecial1.setData("现在购买是否保本", fundInfo.bb.returnSfbb());
            } else if (hasZhishu&&fundInfo.zs != null) {
                itemSpecial1.setVisibility(View.VISIBLE);
                itemSpecial2.setVisibility(View.VISIBLE);
                // Index rows: the name goes through FormatUtils with -- as the fallback, and an
                // empty trackType shows the no-data text.
                itemSpecial1.setData("跟踪指数", FormatUtils.formatValue(fundInfo.zs.name, 0, "--"));
                itemSpecial2.setData("跟踪方式", TextUtils.isEmpty(fundInfo.zs.trackType) ? "暂无数据" : fundInfo.zs.trackType);
            }

            //构建基础信息头列表
            setFundInfoItems(fundInfo);
        }
    }


    /**
     * 构建基础信息
     */
    private void setFundInfoItems(FundInfo fundInfo) {
        String riskLevel = fundInfo.jjfx;
        // An empty founding date shows --; otherwise the date is reformatted with the yyyy-M-d
        // pattern.
        itemFundDate.setData("成立时间", TextUtils.isEmpty(fundInfo.clrq)?"--":DateUtils.formatDate(fundInfo.clrq, "yyyyMMdd", "yyyy-M-d"));
        // Appends the unit suffix to the raw jzzc string; no number parsing happens here.
        itemSize.setData("当前规模", TextUtils.isEmpty(fundInfo.jzzc)?"--":fundInfo.jzzc + "亿元");
        // Maps the jjfx code to a level name from RiskLevel2.Level. An empty result, or the
        // unknown-status name, is replaced by the no-data text.
        String riskLevelString = PaySignMapper.getNameByCode(RiskLevel2.Level.values(), riskLevel);
        if (StringUtils.isEmpty(riskLevelString) || StringUtils.isEqual("未知状态", riskLevelString)) {
            riskLevelString = "暂无数据";
        }
        itemRiskLevel.setData("风险等级", riskLevelString);
        // The company value gets the link color because tapping its row sends page type 1 to the
        // presenter.
        itemCompany.tvValue.setTextColor(ContextCompat.getColor(itemCompany.tvValue.getContext(),R.color.cl_5a6efa));
        itemCompany.setData("基金公司",TextUtils.isEmpty(fundInfo.jgjc)?"暂无数据":fundInfo.jgjc);
    }


    private void bindListeners(){
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setPageType(0);
            }
        });
        //基金公司
        lay_basicinfo_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setPageType(1);
            }
        });
    }

    @Override
    protected void onRelease() {

    }
}
