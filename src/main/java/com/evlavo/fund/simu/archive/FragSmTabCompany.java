/*
 * Shows one company's profile on a detail tab. It takes a company record handed over through the
 * app-wide cache map and fills the name, registered capital, type, founding date, summary and
 * philosophy views. When the record lists videos, it also shows the first one as a tappable card.
 * parseArguments runs the whole flow: it reads the record first, then calls bindCompanyInfo and
 * setupVideoView, which both read the companyInfo field.
 */
package com.evlavo.fund.simu.archive;

import com.evlavo.fund.base.router.RouterHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.common.proto.SimuCompany45Proto;
import com.evlavo.fund.common.proto.SmVedioProto;
import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.adapter.AdpSmVideo;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;

import java.util.List;

/**
 * <p/>
 * 详情-公司
 */
public class FragSmTabCompany extends AbsHbFrag {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.etv_company_summary)
    ExpandTextView etvCompanySummary;
    @BindView(R.id.etv_investment_philosophy)
    ExpandTextView etvInvestmentPhilosophy;
    @BindView(R.id.tv_company_register_money)
    TextView tvCompanyRegisterMoney;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_company_found_date)
    TextView tvCompanyFoundDate;
    @BindView(R.id.ll_sm_company_info_video_container)
    LinearLayout mLayoutVideoContainer;

    /**
     * Set only from the cache map in parseArguments; null means no record was handed over, and
     * both binding methods check for that.
     */
    private SimuCompany45Proto.SimuCompany45ProtoInfo companyInfo;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_sm_tab_company;
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        if (GlobalApp.getApp().getCacheMap().get("companyInfo") != null) {
            try {
                // remove takes the entry out of the shared cache, so it is consumed once and a
                // later parse will not find it. A value of another type throws on the cast, is
                // caught, and leaves companyInfo as it was.
                companyInfo = (SimuCompany45Proto.SimuCompany45ProtoInfo) GlobalApp.getApp().getCacheMap().remove("companyInfo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bindCompanyInfo();
        setupVideoView();
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {

    }

    private void bindCompanyInfo() {
        if (companyInfo != null) {
            TextHelper.setTextOrDefault(tvCompanyName, companyInfo.getCompanyName(), 1);

            // Registered capital is written only when formatting yields text; a formatted value V
            // shows as V万元, while an empty result leaves the view's layout text unchanged.
            String zczbStr = FormatUtils.formatNumber(companyInfo.getZczb(), null, "");
            if (!TextUtils.isEmpty(zczbStr)) {
                tvCompanyRegisterMoney.setText(String.format("%1$s万元", zczbStr));
            }
            TextHelper.setTextOrDefault(tvCompanyType, companyInfo.getCompanyType(), 1);
            // Converts dates stored as yyyyMMdd to dashed form, e.g. 20150301 becomes 2015-03-01,
            // before display.
            String clrqStr = DateUtils.formatDate(companyInfo.getClrq(), "yyyyMMdd", "yyyy-MM-dd");
            TextHelper.setTextOrDefault(tvCompanyFoundDate, clrqStr, 1);

            etvCompanySummary.setContent(TextHelper.defaultText(companyInfo.getGsjj(), 0));
            etvInvestmentPhilosophy.setContent(TextHelper.defaultText(companyInfo.getTzln(), 0));
        } else {
            etvCompanySummary.setContent("暂无数据");
            etvInvestmentPhilosophy.setContent("暂无数据");
        }
    }

    private void setupVideoView() {
        if (companyInfo == null) {
            return;
        }

        /* 视频信息 */
        final List<SmVedioProto.SmVedioProtoItem> vedioList = companyInfo.getVedioListList();
        // Only the first video is shown even when the list holds several; with an empty list the
        // container keeps its layout visibility.
        if (vedioList != null && vedioList.size() > 0) {
            AdpSmVideo adpVideoArea = new AdpSmVideo(getActivity(), null);
            adpVideoArea.setItems(vedioList, true);
            View videoView = adpVideoArea.getView(0, null, null);
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping opens the first video's URL through the web page route and then
                    // records an analytics event for that video's id.
                    RouterHelper.launchFrag(getActivity(), "/web/FragWebView", ActivityLauncher.createArgs("视频详情",
                            "IT_URL", vedioList.get(0).getVedioUrl()), 0);
                    InfoHelper.recordAnalysis(vedioList.get(0).getVedioid(), "6");
                }
            });
            mLayoutVideoContainer.setVisibility(View.VISIBLE);
            // Clearing before adding keeps repeated calls from stacking several video cards in the
            // container.
            mLayoutVideoContainer.removeAllViews();
            mLayoutVideoContainer.addView(videoView);
        }
    }

}
