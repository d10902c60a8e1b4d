package com.evlavo.fund.archive.fundinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.basicinfo.JjBean;
import com.evlavo.fund.archive.basicinfo.VmBasicInfo;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.common.widget.FundInfoRow;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 基金基本信息的fragment
 */
public class FragGMFundBasicInfo extends AbsHbFrag {

    private FundInfoRow fundNameRow;
    private FundInfoRow fundCodeRow;
    private FundInfoRow fundTypeRow;
    private FundInfoRow riskLevelRow;
    private FundInfoRow fundDateRow;
    private FundInfoRow fundStatusRow;
    private FundInfoRow firstSizeRow;
    private FundInfoRow shareRow;
    private FundInfoRow lastSizeRow;
    private FundInfoRow custodianBankRow;
    private FundInfoRow managerFeeRow;
    private FundInfoRow custodianFeeRow;
    private FundInfoRow saleFeeRow;
    private FundInfoRow special1Row;
    private FundInfoRow special2Row;
    private View rengouHintView;
    private View baobenDescView;
    private TextView baobenBuyDateView;
    private TextView baobenEndDateView;

    private RiskLevel2.Item[] statusItems;
    private FundClassTypes fundTypeHelper;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_gm_fund_basic_info_layout;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        rengouHintView = contentView.findViewById(R.id.lay_gm_fund_rengou_hint);

        View nameRowView = contentView.findViewById(R.id.lay_gm_fundname);
        fundNameRow = new FundInfoRow();
        fundNameRow.bindView(nameRowView);

        View codeRowView = contentView.findViewById(R.id.lay_gm_fundcode);
        fundCodeRow = new FundInfoRow();
        fundCodeRow.bindView(codeRowView);

        View typeRowView = contentView.findViewById(R.id.lay_gm_fundtype);
        fundTypeRow = new FundInfoRow();
        fundTypeRow.bindView(typeRowView);

        View riskRowView = contentView.findViewById(R.id.lay_gm_risklevle);
        riskLevelRow = new FundInfoRow();
        riskLevelRow.bindView(riskRowView);

        View special1View = contentView.findViewById(R.id.lay_gm_special1);
        special1Row = new FundInfoRow();
        special1Row.bindView(special1View);
        special1Row.setVisibility(View.GONE);


        View special2View = contentView.findViewById(R.id.lay_gm_special2);
        special2Row = new FundInfoRow();
        special2Row.bindView(special2View);
        special2Row.setVisibility(View.GONE);

        View createDateRowView = contentView.findViewById(R.id.lay_gm_funddate);
        fundDateRow = new FundInfoRow();
        fundDateRow.bindView(createDateRowView);

        View statusRowView = contentView.findViewById(R.id.lay_gm_fundstatus);
        fundStatusRow = new FundInfoRow();
        fundStatusRow.bindView(statusRowView);

        View firstSizeRowView = contentView.findViewById(R.id.lay_gm_fund_first_size);
        firstSizeRow = new FundInfoRow();
        firstSizeRow.bindView(firstSizeRowView);

        View lastSizeRowView = contentView.findViewById(R.id.lay_gm_fundshare);
        shareRow = new FundInfoRow();
        shareRow.bindView(lastSizeRowView);

        View lastFundSizeView = contentView.findViewById(R.id.lay_gm_fund_last_size);
        lastSizeRow = new FundInfoRow();
        lastSizeRow.bindView(lastFundSizeView);

        View tuoguanBankView = contentView.findViewById(R.id.lay_gm_fund_tuoguan_bank);
        custodianBankRow = new FundInfoRow();
        custodianBankRow.bindView(tuoguanBankView);

        View managerFeeView = contentView.findViewById(R.id.lay_gm_fund_manager_fee);
        managerFeeRow = new FundInfoRow();
        managerFeeRow.bindView(managerFeeView);

        View tuoguanFeeView = contentView.findViewById(R.id.lay_gm_fund_tuoguan_fee);
        custodianFeeRow = new FundInfoRow();
        custodianFeeRow.bindView(tuoguanFeeView);

        View saleFreeView = contentView.findViewById(R.id.lay_gm_fund_sale_fee);
        saleFeeRow = new FundInfoRow();
        saleFeeRow.bindView(saleFreeView);

        baobenDescView = contentView.findViewById(R.id.lay_basicinfo_baoben_desc);

        baobenBuyDateView = contentView.findViewById(R.id.tv_basicinfo_baoben_buy_date);
        baobenEndDateView = contentView.findViewById(R.id.tv_basicinfo_baoben_end_date);

        bindFundInfo(null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewModels.get(getParentFragment(), VmBasicInfo.class).getJjData().observe(this, data -> {
            if (data == null) {
                bindFundInfo(null);
            } else {
                updateTypeInfo(data);
                bindFundInfo(data);
            }
        });
        fundTypeHelper = FundClassTypes.getInstance();
        statusItems = RiskLevel2.Item.values();
    }

    private void updateTypeInfo(JjBean data) {
        if (isSubscribing(data.jjzt)) {
            rengouHintView.setVisibility(View.VISIBLE);
        }
        String classType = fundTypeHelper.findType(data.wzfl).ClassType;
        if (StringUtils.isEqual(classType, FundClassTypes.FundType2.BAOBEN.getFundType())) {
            special1Row.setVisibility(View.VISIBLE);
            baobenDescView.setVisibility(View.VISIBLE);
            special2Row.setVisibility(View.GONE);

            String title1 = "现在购买是否保本";
            String des1 = "1".equals(data.bb == null ? "" : data.bb.sfbb) ? "" : "";
            special1Row.setData(title1, des1);
            String start = DateUtils.format(data.bb == null ? "" : data.bb.bbqsrq, "", "yyyy-MM-dd");
            String end = DateUtils.format(data.bb == null ? "" : data.bb.bbjzrq, "", "yyyy-MM-dd");
            String zqstr = data.bb == null ? "" : data.bb.bbzqstr;
            if (TextUtils.isEmpty(zqstr)) {
                zqstr = "--";
            }
            baobenBuyDateView.setText(String.format("1. 在认购期或集中申购期%1$s至%2$s购买;", start, end));
            baobenEndDateView.setText(String.format("2. 持有至保本期结束(%1$s)。", zqstr));
        } else if (StringUtils.isEqual(classType, FundClassTypes.FundType2.ZHISHU.getFundType())) {
            special1Row.setVisibility(View.VISIBLE);
            special2Row.setVisibility(View.VISIBLE);
            baobenDescView.setVisibility(View.GONE);
            String des1 = FormatUtils.formatWithDefault(data.zs == null ? "" : data.zs.gzzs, 0, "--");
            special1Row.setData("", des1);

            String des2 = data.zs == null ? "" : data.zs.gzfs;
            if (StringUtils.isEmpty(des2)) {
                des2 = "";
            }
            special2Row.setData("", des2);
        }
    }

    /** Fund states "1" and "4" show the subscription hint. */
    private boolean isSubscribing(String state) {
        return "1".equals(state) || "4".equals(state);
    }

    private void bindFundInfo(JjBean data) {
        if (data != null) {
            String fundName = data.jjmc;
            fundName = StringUtils.isEmpty(fundName) ? "" : fundName;
            fundNameRow.setData("", fundName);

            String fundCode = data.jjdm;
            fundCode = StringUtils.isEmpty(fundCode) ? "" : fundCode;
            fundCodeRow.setData("", fundCode);

            String fundType = data.wzflmc;
            fundTypeRow.setData("", fundType);

            String riskLevel = data.jjfxmc;
            riskLevel = StringUtils.isEmpty(riskLevel) || "".equals(riskLevel) ? "" : riskLevel;
            riskLevelRow.setData("", riskLevel);

            String fundDate = DateUtils.format(data.clrq, "", "yyyy-M-d");
            fundDate = StringUtils.isEmpty(fundDate) ? "" : fundDate;
            fundDateRow.setData("", fundDate);

            String status = data.jjzt;
            status = StringUtils.isEmpty(status) ? "" : status;
            RiskLevel2 item = PaySignMapper.fromCode(statusItems, status);
            fundStatusRow.setData("", item.getDescribe());

            String firstSize = FormatUtils.formatAmount(data.sfgm, null, "--");
            firstSize = "--".equals(firstSize) ? firstSize : (firstSize + "");
            firstSizeRow.setData("", firstSize);

            String lastEftSize = FormatUtils.formatAmount(data.zxfe, null, "--");
            lastEftSize = "--".equals(lastEftSize) ? lastEftSize : (lastEftSize + "");
            shareRow.setData("", lastEftSize);

            String lastSize = FormatUtils.formatAmount(data.zxgm, null, "--");
            lastSize = "--".equals(lastSize) ? lastSize : (lastSize + "");
            lastSizeRow.setData("", lastSize);

            String tuoguanBank = data.tgyh;
            tuoguanBank = StringUtils.isEmpty(tuoguanBank) ? "" : tuoguanBank;
            custodianBankRow.setData("", tuoguanBank);

            String manageFee = FormatUtils.formatRate(null, data.jjglf);
            managerFeeRow.setData("", manageFee);

            String tuoguanFee = FormatUtils.formatRate(null, data.jjtgf);
            custodianFeeRow.setData("", tuoguanFee);

            String saleFee = FormatUtils.formatRate(null, data.xsfwf);
            saleFeeRow.setData("", saleFee);
        } else {
            fundNameRow.setData("", "");
            fundCodeRow.setData("", "");
            fundTypeRow.setData("", "");
            riskLevelRow.setData("", "");
            fundDateRow.setData("", "");
            fundStatusRow.setData("", "");
            firstSizeRow.setData("", "--");
            shareRow.setData("", "--");
            custodianBankRow.setData("", "");
            lastSizeRow.setData("", "");
            managerFeeRow.setData("", "--");
            custodianFeeRow.setData("", "--");
            saleFeeRow.setData("", "--");
        }
    }


}
