/*
 * Renders a fund's archive page from two protos that initData reads out of DataCache: the full
 * archive and the limit archive. The fund type comes from the fragment arguments. bindFullArchive
 * first derives type flags from that type and toggles the rows for each type. It then fills basic
 * info, the analysis charts, the heavy-holding list and the risk text. The limit archive then
 * feeds the investment-style radar data and can re-show the fhfc row for money funds.
 * bindLimitArchive reads isHuobi and fullArchive, which only the full-archive pass sets, so that
 * pass must run first. The shared ArchiveLoader is marked active only while the fragment is
 * resumed, and weights it loads come back through onWeightsLoaded.
 */
package com.evlavo.fund.archive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.heavilyhold.HeavilyFundLayout;
import com.evlavo.fund.archive.manager.FragFundMgerTab;
import com.evlavo.fund.archive.manager.ItemGmManagerView;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.archive.mode.HeavyHoldItem;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.proto.FundArchiveFullProto;
import com.evlavo.fund.common.proto.FundArchiveLimitProto;
import com.evlavo.fund.common.widget.FundInfoRow;
import com.evlavo.fund.core.DataCache;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 基金档案
 */
public class FragFundArchive extends AbsHbFrag implements ArchiveLoader.ArchiveListener{

    @BindView(R.id.lay_fund_heavy_hold)
    HeavilyFundLayout heavyHoldRl;
    @BindView(R.id.lay_fund_fhfc)
    RelativeLayout fhfcRl;
    @BindView(R.id.item_gm_manager_view)
    ItemGmManagerView itemGmManagerView;
    @BindView(R.id.lay_fund_analysis)
    FundDetailAnaly fundDetailAnaly;
    @BindView(R.id.lay_fund_similar_recommendation)
    View mLaySimilarRecommend;

    @BindView(R.id.lay_basicinfo_baoben_desc)
    View mLayBaoben;
    @BindView(R.id.tv_basicinfo_baoben_buy_date)
    TextView mTvBaobenBuyDate;
    @BindView(R.id.tv_basicinfo_baoben_end_date)
    TextView mTvBaobenEndDate;
    @BindView(R.id.tv_risk)
    TextView mTvRisk;

    /**
     * Info rows bound in initView. The two special rows start hidden and are shown only for
     * capital-guaranteed and index funds.
     */
    private FundInfoRow specialInfoOne;
    private FundInfoRow specialInfoTwo;
    private FundInfoRow sizeInfo;
    private FundInfoRow fundDateInfo;
    private FundInfoRow companyInfo;
    private FundInfoRow riskInfo;
    private String fundId;
    private ArchiveLoader archiveLoader;

    /**
     * Type flags set in bindFullArchive from itemType. They stay false when itemType is null or
     * the full archive is absent, so the page then falls back to the generic layout.
     */
    private boolean isZhaiquan;
    private boolean isHuobi;
    private boolean isBaoben;
    private boolean isZhishu;
    private String fundType;
    private FundClassTypes.FundType[] fundTypes;

    private FundClassTypes.FundTypeInfo itemType = null;
    private FundArchiveFullProto.FundArchiveFull fullArchive;
    /**
     * Package-private so the static drawTzfgChart can read it through the fragment reference.
     */
    FundArchiveLimitProto.FundArchiveLimit archiveLimit;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_archive;
    }

    @Override
    protected void initView(View content, Bundle savedInstanceState) {
        View layBasicOne = content.findViewById(R.id.lay_basicinfo_special1);
        specialInfoOne = new FundInfoRow();
        specialInfoOne.bindView(layBasicOne);
        specialInfoOne.setVisibility(View.GONE);

        View layBasicTwo = content.findViewById(R.id.lay_basicinfo_special2);
        specialInfoTwo = new FundInfoRow();
        specialInfoTwo.bindView(layBasicTwo);
        specialInfoTwo.setVisibility(View.GONE);

        View laySize = content.findViewById(R.id.lay_basicinfo_size);
        sizeInfo =new FundInfoRow();
        sizeInfo.bindView(laySize);

        View layFundDate = content.findViewById(R.id.lay_basicinfo_fundDate);
        fundDateInfo = new FundInfoRow();
        fundDateInfo.bindView(layFundDate);

        View layFundCompansy = content.findViewById(R.id.lay_basicinfo_company);
        companyInfo = new FundInfoRow();
        companyInfo.bindView(layFundCompansy);

        View layFundRisk = content.findViewById(R.id.lay_basicinfo_risk_level);
        riskInfo = new FundInfoRow();
        riskInfo.bindView(layFundRisk);
        // The loader is a shared instance. This fragment drives its active flag and asks it to
        // load holding weights.
        archiveLoader = ArchiveLoader.getInstance();
    }

    @Override
    protected void initData(Bundle bundle) {
        // Without arguments nothing is bound, and every view keeps its layout defaults.
        if (bundle != null) {
            fundTypes = FundClassTypes.FundType.values();
            itemType = bundle.getParcelable("IT_TYPE");
            fundId = bundle.getString("IT_ID");
            // Both cached values are cast to their proto types below. A missing entry just skips
            // its binding step.
            Object fullData = DataCache.get("KEY_FUND_DETAILS_FULL_ARCHIVE_DATA");
            Object limitData = DataCache.get("KEY_FUND_DETAILS_LIMIT_ARCHIVE_DATA");
            if (fullData != null) {
                fullArchive = (FundArchiveFullProto.FundArchiveFull) fullData;
                // Must run before bindLimitArchive, which depends on isHuobi and fullArchive set
                // here.
                bindFullArchive();
            }
            if (limitData != null) {
                archiveLimit = (FundArchiveLimitProto.FundArchiveLimit) limitData;
                setJjfgUIData();
                bindLimitArchive();
            }
        }
    }

    /**
     * Picks the risk warning text. Money funds get the huobi text, capital-guaranteed funds the
     * baoben text, and every other type gets the common text. A null fundType matches neither, so
     * it also gets the common text.
     */
    private void initJoinPoints() {
        int resId = R.string.risk_comm_warning;

        // A local shadowing the field with the same comparison, so this method works from fundType
        // alone.
        boolean isBaoben = FundClassTypes.FundType.BAOBEN.getFundType().equals(fundType);
        if (FundClassTypes.FundType.HUOBI.getFundType().equals(fundType)) {
            resId = R.string.risk_huobi_warning;
        } else if (isBaoben) {
            resId = R.string.risk_baoben_warning;
        }
        mTvRisk.setText(getResources().getString(resId));
    }

    private void bindFullArchive() {
        if (itemType != null) {
            fundType = itemType.ClassType;
            isZhaiquan = FundClassTypes.FundType.ZHAIQUAN.getFundType().equals(fundType);
            isBaoben = FundClassTypes.FundType.BAOBEN.getFundType().equals(fundType);
            isZhishu = FundClassTypes.FundType.ZHISHU.getFundType().equals(fundType);
            // The money-fund flag comes from itemType.isHuobi() rather than a string compare on
            // ClassType.
            isHuobi = itemType.isHuobi();
        }
        // Only the first matching branch runs. A fund flagged as both bond and money is handled as
        // a bond fund.
        if (isZhaiquan) {// 债券类
            heavyHoldRl.setVisibility(View.GONE);
        } else if (isHuobi) {// 货币型
            ViewUtils.setVisibility(heavyHoldRl, View.GONE);
            ViewUtils.setVisibility(fhfcRl, View.GONE);
        } else if (isBaoben) {// 保本型
            specialInfoOne.setVisibility(View.VISIBLE);
            mLayBaoben.setVisibility(View.VISIBLE);

            // Both guarantee dates are converted from yyyyMMdd to yyyy-MM-dd. For example,
            // "20200101" becomes "2020-01-01".
            String bbqsrq = DateUtils.formatDate(fullArchive.getBbqsrq(), "yyyyMMdd", "yyyy-MM-dd");
            String bbjzrq = DateUtils.formatDate(fullArchive.getBbjzrq(), "yyyyMMdd", "yyyy-MM-dd");
            String bbzqstr = fullArchive.getBbzqstr();
            if (TextUtils.isEmpty(bbzqstr)) {
                bbzqstr = "--";
            }

            // Only sfbb equal to "1" reads as yes. An empty or other value shows no.
            String buyBaoben = "1".equals(fullArchive.getSfbb()) ? "是" : "否";
            // With the dates above and an end of "2020-03-31", the text becomes "1.
            // 在认购期或集中申购期2020-01-01至2020-03-31购买;".
            mTvBaobenBuyDate.setText(String.format("1. 在认购期或集中申购期%1$s至%2$s购买;", bbqsrq, bbjzrq));
            mTvBaobenEndDate.setText(String.format("2. 持有至保本期结束(%1$s)。", bbzqstr));

            specialInfoOne.setData("现在购买是否保本", buyBaoben);
        } else if (isZhishu) {// 指数型
            specialInfoOne.setVisibility(View.VISIBLE);
            specialInfoTwo.setVisibility(View.VISIBLE);
            String gzzs = FormatUtils.format(fullArchive.getGzzs(), 0, "--");
            String gzfs = fullArchive.getGzfs();
            if (StringUtils.isEmpty(gzfs))// 跟踪方式
                gzfs = "暂无数据";
            specialInfoOne.setData("跟踪指数", gzzs);
            specialInfoTwo.setData("跟踪方式", gzfs);
        }
        bindBasicInfo(fullArchive);
        bindAnalysis(fullArchive);
        // FOF funds list held funds without any loader call. Other types list held securities and
        // start the asynchronous weight load. Bond and money funds get neither, and the holding
        // layout stays hidden from the branch above.
        if (FundClassTypes.FundType.FOF.getFundType().equals(fundType)) {
            bindFundWeightList(fullArchive);
        } else if (!isZhaiquan && !isHuobi) {
            bindWeightList(fullArchive);
        }
        // Runs after the type branches, so a closed fund hides the fhfc row whatever its type.
        if (fullArchive != null && isStatusClosed(fullArchive.getJjzt())) {
            fhfcRl.setVisibility(View.GONE);
        }
        initJoinPoints();
    }

    private void bindLimitArchive() {
        // Re-shows fhfc only for a money fund whose jzplfs is "1" and that is not closed. A null
        // full archive counts as not closed here.
        if (isHuobi && archiveLimit != null && StringUtils.isEqual((Object) "1", (Object) archiveLimit.getJzplfs())
                && (fullArchive == null || !isStatusClosed(fullArchive.getJjzt()))) {
            ViewUtils.setVisibility(fhfcRl, View.VISIBLE);
        }
    }

    private void bindAnalysis(FundArchiveFullProto.FundArchiveFull full) {
        if (full != null && !isStatusClosed(full.getJjzt())) {
            ViewUtils.setVisibility(fundDetailAnaly, View.VISIBLE);
            fundDetailAnaly.setAnalyData(full);
        } else {
            ViewUtils.setVisibility(fundDetailAnaly, View.GONE);
        }
    }

    /**
     * Status "1" or "4" counts as closed. Closed funds hide the analysis section and the fhfc row.
     * A null status is not closed.
     */
    private boolean isStatusClosed(String status) {
        return "1".equals(status) || "4".equals(status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loader is active only between onResume and onPause.
        archiveLoader.setActive(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        archiveLoader.setActive(false);
    }

    private void bindBasicInfo(final FundArchiveFullProto.FundArchiveFull archive) {
        if (archive != null) {
            String fundSize = archive.getJzzc();
            String fundClrq = archive.getClrq();
            String fundCompany = archive.getJgjc();
            String fundRisk = archive.getJjfx();
            // An empty size still gets the unit suffix: "" becomes "--亿元", and "12.5" becomes
            // "12.5亿元".
            if (TextUtils.isEmpty(fundSize)) {
                fundSize = "--";
            }
            sizeInfo.setData("基金规模", fundSize + "亿元");

            // Uses a non-padded pattern, so "20150608" shows as "2015-6-8".
            if (!StringUtils.isEmpty(fundClrq))
                fundClrq = DateUtils.formatDate(fundClrq, "yyyyMMdd", "yyyy-M-d");
            else
                fundClrq = "--";
            fundDateInfo.setData("成立时间", fundClrq);

            if (StringUtils.isEmpty(fundCompany))// 公司
                fundCompany = "暂无数据";
            companyInfo.setData("公司名称", fundCompany);

            // Maps the risk code to a level name. An empty result or the "未知状态" name both show as
            // 暂无数据.
            String fundState = PaySignMapper.getNameByCode(RiskLevel2.Level.values(), fundRisk);
            if (StringUtils.isEmpty(fundState) || "未知状态".equals(fundState))// 风险
                fundState = "暂无数据";
            riskInfo.setData("风险等级", fundState);
            itemGmManagerView.setManagerItemInfo(archive);

            // The listener captures this archive, so a later click builds its manager list from
            // the data bound now.
            itemGmManagerView.setOnGmManagerListItemClick(new ItemGmManagerView.OnManagerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    openManagerTab(archive,position);
                }
            });
        }
    }

    /**
     * 跳转到基金经理页面
     */
    private void openManagerTab(FundArchiveFullProto.FundArchiveFull full, int pos) {
        if (full != null) {
            // Joins every manager's rydm with commas and no trailing separator. Managers A, B and
            // C give "A,B,C"; no managers give "".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < full.getManagerInfoListCount(); i++) {
                sb.append(full.getManagerInfoList(i).getRydm());
                if (i != full.getManagerInfoListCount() - 1) {
                    sb.append(",");
                }
            }
            // Opens FragFundMgerTab inside AtyEmpty, passing the clicked position and the joined
            // code string.
            ActivityLauncher.launch(FragFundArchive.this, AtyEmpty.class,
                    FragFundMgerTab.class.getName(),
                    ActivityLauncher.buildArgs("基金经理", "IT_ID", pos, "IT_ENTITY", sb.toString()), 0);
        }
    }

    /**
     * Callback for archiveLoader.loadWeights started in bindWeightList. It refreshes the holding
     * layout with the loaded weights.
     */
    @Override
    public void onWeightsLoaded(List<HeavyHoldItem> weights) {
        heavyHoldRl.refreshData(weights);
    }

    /**
     * 重仓基金，股票，债券
     */
    private void bindWeightList(FundArchiveFullProto.FundArchiveFull fullInfo) {
        if (fullInfo != null) {
            List<HeavyHoldItem> weights = HeavyHoldItem.fromWeightList(fullInfo.getWeightListList());
            // An empty list hides the holding layout and skips the load request.
            if (weights.size() > 0) {
                heavyHoldRl.setHeavyData(weights, fundType);
                heavyHoldRl.setVisibility(View.VISIBLE);
                // Passes this fragment as the listener, so results arrive in onWeightsLoaded.
                archiveLoader.loadWeights(weights, this);
            } else
                heavyHoldRl.setVisibility(View.GONE);
        }
    }

    /**
     * 重仓基金，自定义数据格式
     */
    private void bindFundWeightList(FundArchiveFullProto.FundArchiveFull fullInfo) {
        if (fullInfo != null) {
            // The FOF list is shown as converted, with no further loading.
            List<HeavyHoldItem> weights = HeavyHoldItem.fromFundWeightList(fullInfo.getWeightFundListList());
            if (weights.size() > 0) {
                heavyHoldRl.setHeavyData(weights, fundType);
                heavyHoldRl.setVisibility(View.VISIBLE);
            } else
                heavyHoldRl.setVisibility(View.GONE);
        }
    }


    @ExceptionAnnotation
    private void setJjfgUIData() {
        drawTzfgChart(this);
    }

    /**
     * Builds the radar input from the limit archive's tzfg list. It returns early when any level
     * of that chain is null or the list is empty.
     */
    private static void drawTzfgChart(FragFundArchive fragFundArchive) {
        if (fragFundArchive.archiveLimit == null || fragFundArchive.archiveLimit.getTzfg() == null
                || fragFundArchive.archiveLimit.getTzfg().getTzfgListList() == null
                || fragFundArchive.archiveLimit.getTzfg().getTzfgListList().size() == 0) {
            return;
        }
        List<FundArchiveLimitProto.TzfgDataList> tzfgDataLists = fragFundArchive.archiveLimit.getTzfg().getTzfgListList();
        // One x label and a row of five values per entry, so both arrays have the list's length.
        // The columns are qstzz, hyjxtzz, hyldtzz, ggjxtzz and ggjytzz, in that order.
        String[] xDates = new String[tzfgDataLists.size()];
        float[][] data = new float[tzfgDataLists.size()][5];
        for (int i = 0; i < tzfgDataLists.size(); i++) {
            FundArchiveLimitProto.TzfgDataList tzfgDataList = tzfgDataLists.get(i);
            // A null entry leaves its date null and its row all zeros.
            if (tzfgDataList != null) {
                xDates[i] = tzfgDataList.getJsrq();
                // Float.parseFloat throws NumberFormatException for an empty or non-numeric
                // string, and NullPointerException for null.
                data[i][0] = Float.parseFloat(tzfgDataList.getQstzz());
                data[i][1] = Float.parseFloat(tzfgDataList.getHyjxtzz());
                data[i][2] = Float.parseFloat(tzfgDataList.getHyldtzz());
                data[i][3] = Float.parseFloat(tzfgDataList.getGgjxtzz());
                data[i][4] = Float.parseFloat(tzfgDataList.getGgjytzz());
            }
        }
        // FundDetailAnaly turns each date into a selectable segment that shows the matching row on
        // the radar.
        fragFundArchive.fundDetailAnaly.setTzfgData(xDates, data);
    }

}
