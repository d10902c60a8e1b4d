package com.evlavo.fund.simu.archive;

import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.widget.FundInfoRow;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuBasicInfoBody;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * 功能描述:基本信息
 *
 */
public class FragSMFundBasicInfo extends AbsHbFrag {
    private FundInfoRow fundName;
    private FundInfoRow recordNum;
    private FundInfoRow fundType;
    private FundInfoRow fundRisk;
    private FundInfoRow fundDate;
    private FundInfoRow qyDate;
    private FundInfoRow struct;
    private FundInfoRow orgniza;
    private FundInfoRow fundAgency;
    private FundInfoRow tuoguanBank;
    private FundInfoRow fundStatus;
    private FundInfoRow currencyRow;
    private FundInfoRow netValue;
    private FundInfoRow fengbiDate;
    private FundInfoRow preFengbiDate;
    private FundInfoRow prodIntro;

    public static final String ARG_START_DATE = "";
    public static final String ARG_END_DATE = "";


    private String startDate;
    private String endDate;

    private View qyDateLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_fund_basic_info_layout;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        View fundNameView = contentView.findViewById(R.id.lay_sm_fundname);
        fundName = new FundInfoRow();
        fundName.bindView(fundNameView);

        View recordNumView = contentView.findViewById(R.id.lay_sm_record_num);
        recordNum = new FundInfoRow();
        recordNum.bindView(recordNumView);

        View fundTypeView = contentView.findViewById(R.id.lay_sm_fundtype);
        fundType = new FundInfoRow();
        fundType.bindView(fundTypeView);

        View fundRiskView = contentView.findViewById(R.id.lay_sm_fundrisk);
        fundRisk = new FundInfoRow();
        fundRisk.bindView(fundRiskView);

        View fundDateView = contentView.findViewById(R.id.lay_sm_funddate);
        fundDate = new FundInfoRow();
        fundDate.bindView(fundDateView);

        qyDateLayout = contentView.findViewById(R.id.lay_sm_qydate);
        qyDate = new FundInfoRow();
        qyDate.bindView(qyDateLayout);

        View structView = contentView.findViewById(R.id.lay_sm_struct);
        struct = new FundInfoRow();
        struct.bindView(structView);

        View orgnizaView = contentView.findViewById(R.id.lay_sm_orgniza);
        orgniza = new FundInfoRow();
        orgniza.bindView(orgnizaView);

        View agencyView = contentView.findViewById(R.id.lay_sm_fundagency);
        fundAgency = new FundInfoRow();
        fundAgency.bindView(agencyView);

        View bankView = contentView.findViewById(R.id.lay_sm_tuoguan_bank);
        tuoguanBank = new FundInfoRow();
        tuoguanBank.bindView(bankView);

        View statusView = contentView.findViewById(R.id.lay_sm_fundstatus);
        fundStatus = new FundInfoRow();
        fundStatus.bindView(statusView);

        View currencyView = contentView.findViewById(R.id.lay_sm_bizhong);
        currencyRow = new FundInfoRow();
        currencyRow.bindView(currencyView);

        View netValueView = contentView.findViewById(R.id.lay_sm_net_value);
        netValue = new FundInfoRow();
        netValue.bindView(netValueView);

        View fengbiView = contentView.findViewById(R.id.lay_sm_fengbi_date);
        fengbiDate = new FundInfoRow();
        fengbiDate.bindView(fengbiView);

        View preFengbiView = contentView.findViewById(R.id.lay_sm_pre_fengbi_date);
        preFengbiDate = new FundInfoRow();
        preFengbiDate.bindView(preFengbiView);

        View introView = contentView.findViewById(R.id.lay_sm_prod_intro);
        prodIntro = new FundInfoRow();
        prodIntro.bindView(introView);
        bindBasicInfo(null);
    }

    @Override
    protected void restoreEntity(Bundle bundle) {
        if (bundle != null){
            startDate = bundle.getString(ARG_START_DATE);
            endDate = bundle.getString(ARG_END_DATE);
            bindBasicInfo(bundle.getParcelable("IT_ENTITY"));
        }

    }

    private void bindBasicInfo(SimuBasicInfoBody body){
        if (body == null){
            fundName.setData("","--");
            recordNum.setData("","--");
            fundType.setData("","--");
            fundRisk.setData("","--");
            fundDate.setData("","--");
            qyDate.setData("签约起止时间","--");
            struct.setData("","");
            orgniza.setData("","--");
            fundAgency.setData("","--");
            tuoguanBank.setData("","--");
            fundStatus.setData("","--");
            currencyRow.setData("","--");
            netValue.setData("","--");
            fengbiDate.setData("","--");
            preFengbiDate.setData("","--");
            prodIntro.setData("产品期限说明","--");
            return;
        }

        String fundName1 = body.getJjmc();
       fundName1 = StringUtils.isEmpty(fundName1) ? "--" : fundName1;
        fundName.setData("",fundName1);

        String babh = body.getBabh();
        babh = TextHelper.formatText(babh,1);
        recordNum.setData("",babh);

        String jjlb = body.getFundType();
        jjlb =  StringUtils.isEmpty(jjlb) ? "--" : jjlb;
        fundType.setData("",jjlb);

        String hmfx = body.getHmfx();
        hmfx = StringUtils.isEmpty(hmfx) ? "--" : hmfx;
        fundRisk.setData("",hmfx);

        String clrq = DateUtils.formatDateStr(body.getClrq(),"","yyyy-MM-dd");
        clrq = StringUtils.isEmpty(clrq) ? "--" : clrq;
        fundDate.setData("",clrq);

        String startTime = DateUtils.formatDateStr(startDate,"","yyyy-MM-dd");
        String endTime =  DateUtils.formatDateStr(endDate,"","yyyy-MM-dd");
        String currentTime = DateUtils.formatMillis(System.currentTimeMillis(),"yyyy-MM-dd");
        long endLong = DateUtils.parseMillis(endTime,"yyyy-MM-dd");
        long currentLong = DateUtils.parseMillis(currentTime,"yyyy-MM-dd");
        if(StringUtils.isEmpty(startTime) && StringUtils.isEmpty(endTime)){
            ViewUtils.setVisibility(qyDateLayout,View.VISIBLE);
            qyDate.setValue("");
        }else {
            ViewUtils.setVisibility(qyDateLayout,View.VISIBLE);
            if(!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)){
                qyDate.setData("",startTime+""+endTime);
            }else{
                if(StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime) ){
                    qyDate.setData("",currentTime+""+endTime);
                }else  if(endLong < currentLong){
                    ViewUtils.setVisibility(qyDateLayout,View.VISIBLE);
                    qyDate.setValue("--");

                }
            }
        }

        String jgxs = body.getJgxs();
        jgxs =  StringUtils.isEmpty(jgxs) ? "--" : jgxs;
        struct.setData("",jgxs);

        String zzxc = body.getZzxc();
        zzxc =  StringUtils.isEmpty(zzxc) ? "--" : zzxc;
        orgniza.setData("",zzxc);

        String fxrm = body.getFxrm();
        fxrm = StringUtils.isEmpty(fxrm) ? "--" : fxrm;
        fundAgency.setData("",fxrm);

        String bank = body.getTgyh();
        bank = StringUtils.isEmpty(bank) ? "--" : bank;
        tuoguanBank.setData("",bank);


        String jjzt = body.getJjzt();
        jjzt = StringUtils.isEmpty(jjzt) ? "--" : jjzt;
        fundStatus.setData("",jjzt);

        String hbdw = body.getHbdw();
        hbdw = StringUtils.isEmpty(hbdw) ? "--" : hbdw;
        currencyRow.setData("",hbdw);

        String jzdw = body.getJzdw();
        jzdw = StringUtils.isEmpty(jzdw) ? "--" : jzdw;
        netValue.setData("",jzdw);

        String fbqx = body.getFbqx();
        fbqx = StringUtils.isEmpty(fbqx) ? "--" : fbqx;
        fengbiDate.setData("",fbqx);

        String zfbq = body.getZfbq();
        zfbq = StringUtils.isEmpty(zfbq) ? "--" : zfbq;
        preFengbiDate.setData("",zfbq);

        String qxsm = body.getQxsm();
        qxsm = StringUtils.isEmpty(qxsm) ? "--" : qxsm;
        prodIntro.setData("产品期限说明",qxsm);
    }
}
