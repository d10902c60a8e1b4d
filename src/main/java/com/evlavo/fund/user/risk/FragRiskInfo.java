/*
 * Renders the user's risk-assessment result page. It takes the cached risk level, shows the level
 * text, tips and buy recommendation, and loads a KYC banner and a list of suggested funds over the
 * network. initData draws the first render and sends the fund-result request, and onReqNetFinished
 * routes each response by its handle type, either to the fund list or to the overstep-risk dialog.
 * When a re-evaluation comes back (activity result 51 or page event 140), checkOverstepRisk
 * compares the new level with riskLevelCode; if the level changed, it queries overstep risk and
 * reruns initData. The unfiltered fund result is kept so that "load all" can re-filter it without
 * a new request.
 */
package com.evlavo.fund.user.risk;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.OverstepRisk;
import com.evlavo.fund.user.entity.RiskFundResultEntity;
import com.evlavo.fund.user.entity.RiskFundWrapperEntity;
import com.evlavo.fund.user.risk.adaper.RiskFundAdaper;
import com.evlavo.fund.user.risk.view.RiskInfoHeadView;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragRiskInfo extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle types given to AccountApi requests and matched in onReqNetFinished; REQ_RISK_SETTING
     * is instead compared with the request code in onActivityResult.
     */
    private static final int REQ_OVERSTEP = 17;
    private static final int REQ_RISK_RESULT = 18;
    private static final int REQ_RISK_SETTING = 51;

    /**
     * Dialog type ids passed to DialogManager.showDialog and echoed back to the button listener,
     * which uses them to choose the page to open.
     */
    private static final int TYPE_HOLD = 34;
    private static final int TYPE_FIXED = 35;

    @BindView(R.id.tv_modify)
    TextView tvModify;

    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.tv_risk_max_tips)
    TextView mTvRiskMaxTips;
    @BindView(R.id.tv_risk_score)
    TextView mTvRiskScore;
    @BindView(R.id.view_dash)
    View mLineDash;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_risk_normal_tips)
    TextView mTvRiskNormalTips;
    @BindView(R.id.tv_risk_label)
    TextView mTvRiskLabel;
    @BindView(R.id.lay_buy_recommend)
    View mLayBuyRecommend;
    @BindView(R.id.tv_buy_recommend)
    TextView mTvBuyRecommend;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.risk_banner)
    HbBannerLayout mHomeAdvLayout;
    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    @BindView(R.id.tv_risk_load_all)
    TextView mRiskLoadAll;
    @BindView(R.id.lay_risk_level_min)
    View mLayRiskLevelMin;
    @BindView(R.id.lay_risk_standar)
    View mLayRiskStandar;
    @BindView(R.id.riskInfoHeadView)
    RiskInfoHeadView riskInfoHeadView;

    // 当前风险等级字符
    private String riskLevelCode;
    /**
     * Set only by checkOverstepRisk, true when the evaluated level differs from riskLevelCode;
     * onBackPressed reads it to choose between returning with or without refresh.
     */
    private boolean needRefreshRisk;

    /**
     * Full result from the last successful REQ_RISK_RESULT response. It stays null until then, and
     * filterFundResult turns null into an empty entity.
     */
    private RiskFundResultEntity riskFundResult;

    // 等级文字的原始背景
    private Drawable typeBackground;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_risk_info;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Vertical scrolling is turned off, so the RecyclerView never scrolls its rows on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                // 禁止滚动
                return false;
            }
        };
        mRcView.setLayoutManager(linearLayoutManager);
        // Saved before updateRiskView can swap in the not-evaluated circle, so that an evaluated
        // level can restore the original background later.
        typeBackground = mTvType.getBackground();

        // The submit button gets a rounded, solid-colour background built in code, with corner
        // radius 20.
        mTvSubmit.setBackground(new ShapeCreator().setCornerRadius(20.0F).setColor(getResources().getColor(R.color.cl_ff5736)).build());
    }

    @Override
    public boolean onBackPressed(boolean isByKey) {
        // needRefreshRisk stays false unless a re-evaluation changed the level; returning true
        // marks the back press as handled here.
        if (needRefreshRisk) {
            BundleBuilder.returnWithRefresh(this, null);
        } else {
            BundleBuilder.returnWithoutRefresh(this, null);
        }
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Nothing can be drawn without a cached risk level, so the host activity is closed. Every
        // later UserCache.getRiskLevel() call in this class relies on this check having passed.
        if (UserCache.getRiskLevel() == null) {
            getActivity().finish();
            return;
        }

        // 加载KYC banner
        initKycViewModel();

        // This becomes the baseline that checkOverstepRisk compares against. Because
        // checkOverstepRisk calls initData again, the baseline moves to the re-read cached level.
        riskLevelCode = UserCache.getRiskLevel().getCustRiskLevel();
        updateRiskView();

        // The error/placeholder state stays up until the fund-result response arrives, where
        // dismissException clears it whether the request succeeded or failed.
        showNetError();
        // 加载调整建议请求
        AccountApi.queryRiskFundResult(UserCache.getCurrentUser().getHboneNo(), REQ_RISK_RESULT, this);

        // 用户信息更新后刷新专业投资者展示
        UserCache.getUserInfLiveData().observe(this, custObserver);

        // The request goes through the global service manager with a null callback, so nothing in
        // this class reacts to its result.
        ReqOpt reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
        FundApp.getApp().getGlobalServiceMger().execute(reqOpt, null);

    }

    /**
     * A null result, a failed result, or data of another type all reach showBanner(null), which
     * hides the banner.
     */
    private void initKycViewModel() {
        ClearViewModel viewModel = ViewModels.get(this, ClearViewModel.class);
        viewModel.load(new KycBannerLoader().loadKycBanners())
                .observe(new Observer<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onChanged(@Nullable ReqResult<ReqNetOpt> result) {
                        handleBanners(result);
                    }

                    private void handleBanners(ReqResult<ReqNetOpt> result) {
                        if (result != null && result.isSuccess() && result.mData instanceof KycBannerWrapper) {
                            showBanner(((KycBannerWrapper) result.mData));
                        } else {
                            showBanner(null);
                        }
                    }
                });
    }

    /**
     * Runs on every user-info update. When the user needs the professional-investor check, it
     * shows the head view with its tag and the max-risk tip. A visible tag also makes the
     * tv_submit click start evaluation mode 2.
     */
    private Observer<CustInf> custObserver = new Observer<CustInf>() {
        @Override
        public void onChanged(CustInf custInf) {
            updateRiskHead(custInf);
        }

        public void updateRiskHead(CustInf inf) {
            if (!inf.isNeedCheckProInvestor()) {
                return;
            }
            // If the bound head view is null, the update is skipped and no other view is touched.
            if (riskInfoHeadView == null) {
                return;
            }
            riskInfoHeadView.setVisibility(View.VISIBLE);//专业投资者
            mTvRiskScore.setText(FormatUtils.formatNumber(UserCache.getRiskLevel().getRiskToleranceScore(), 0, "--") + "分");
            riskInfoHeadView.setTagVisible(true);
            mTvRiskMaxTips.setVisibility(View.VISIBLE);
            mTvRiskNormalTips.setVisibility(View.GONE);
        }
    };

    /**
     * Resets the views to the defaults for an evaluated user, then applies the
     * professional-investor overrides, then the not-evaluated overrides. The not-evaluated block
     * runs last so that it wins over everything before it.
     */
    private void updateRiskView() {
        boolean isProfession = UserCache.getRiskLevel().isProfessionalInvestor();

        RiskLevel2 riskLevel2 = PaySignMapper.fromValues(RiskLevel2.Level.values(), riskLevelCode);

        // Only these five levels have a buy-recommendation string below. Any other result,
        // including LT_MIN, hides the recommendation block.
        boolean showRecommend = riskLevel2 == RiskLevel2.Level.LT_LL || riskLevel2 == RiskLevel2.Level.LT_LM
                || riskLevel2 == RiskLevel2.Level.LT_MM || riskLevel2 == RiskLevel2.Level.LT_MH
                || riskLevel2 == RiskLevel2.Level.LT_HH;

        CharSequence typeText = UserCache.getRiskLevel().getCustRiskLevelStr();

        SpannableStringBuilder type = null;
        StringBuilder tempStr = new StringBuilder(typeText);

        // A label longer than three characters is broken after its third character, and a 19dp
        // size span covers the newline and the rest. Example: a five-character label becomes three
        // characters, a newline and two characters, with the span over indices 3 to 6.
        if (!StringUtils.isEmpty(tempStr.toString()) && tempStr.length() > 3) {
            tempStr.insert(3, '\n');
            typeText = tempStr;
            type = new SpannableStringBuilder(typeText);
            type.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(19.0F)), 3, tempStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Evaluated-user defaults; the later branches may override them.
        mTvSubmit.setVisibility(View.GONE);
        riskInfoHeadView.setVisibility(View.GONE);
        mTvRiskLabel.setText("您的风险等级类型为");
        mLineDash.setVisibility(View.VISIBLE);
        // Uses the spanned text when it was built, otherwise the unchanged label.
        mTvType.setText(type != null ? type : typeText);

        if (riskLevel2 == RiskLevel2.Level.LT_LL) {
            mTvBuyRecommend.setText(getResources().getString(R.string.risk_setting_ll_buy_recommend));
        } else if (riskLevel2 == RiskLevel2.Level.LT_LM) {
            mTvBuyRecommend.setText(getResources().getString(R.string.risk_setting_lm_buy_recommend));
        } else if (riskLevel2 == RiskLevel2.Level.LT_MM) {
            mTvBuyRecommend.setText(getResources().getString(R.string.risk_setting_mm_buy_recommend));
        } else if (riskLevel2 == RiskLevel2.Level.LT_MH) {
            mTvBuyRecommend.setText(getResources().getString(R.string.risk_setting_mh_buy_recommend));
        } else if (riskLevel2 == RiskLevel2.Level.LT_HH) {
            mTvBuyRecommend.setText(getResources().getString(R.string.risk_setting_hh_buy_recommend));
        }

        // The minimum-level panel shows only for a non-professional user at LT_MIN.
        mLayRiskLevelMin.setVisibility(!isProfession && riskLevel2 == RiskLevel2.Level.LT_MIN ? View.VISIBLE : View.GONE);
        mLayBuyRecommend.setVisibility(showRecommend ? View.VISIBLE : View.GONE);

        mTvRiskNormalTips.setVisibility(isProfession ? View.GONE : View.VISIBLE);
        mTvRiskMaxTips.setVisibility(isProfession ? View.VISIBLE : View.GONE);

        mLineDash.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Professional investors see their score with the tag hidden; custObserver later shows the
        // tag when the professional-investor check applies.
        if (isProfession) {
            riskInfoHeadView.setVisibility(View.VISIBLE);//专业投资者
            mTvRiskScore.setText(FormatUtils.formatNumber(UserCache.getRiskLevel().getRiskToleranceScore(), 0, "--") + "分");
            riskInfoHeadView.setTagVisible(false);
        }


        // Not-evaluated state: clears the level text and swaps in the empty circle. It hides the
        // banner, recommendation, minimum panel and dashed line, and shows the submit button
        // instead of the modify link.
        if (PaySignMapper.isNotEvaluated(riskLevel2)) {
            tvModify.setVisibility(View.GONE);
            mTvRiskLabel.setText("您还未完成风险等级测评");
            mTvType.setText("");
            mTvType.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_risk_circle_none));
            mHomeAdvLayout.setVisibility(View.GONE);
            mTvSubmit.setVisibility(View.VISIBLE);
            mLayBuyRecommend.setVisibility(View.GONE);
            mLayRiskLevelMin.setVisibility(View.GONE);
            mLineDash.setVisibility(View.GONE);
        } else {
            tvModify.setVisibility(View.VISIBLE);
            // Puts the saved background back, because an earlier render may have left the
            // not-evaluated circle in place.
            mTvType.setBackgroundDrawable(typeBackground);
        }
    }

    /**
     * Hidden at LT_MIN or when the response has no banners. The adapter gets the real count as its
     * second argument, while its own page count is 200 times larger.
     */
    private void showBanner(KycBannerWrapper result) {
        RiskLevel2 riskLevel2 = PaySignMapper.fromValues(RiskLevel2.Level.values(), riskLevelCode);
        int size = result != null && result.resultList != null ? result.resultList.size() : 0;

        if (riskLevel2 == RiskLevel2.Level.LT_MIN || size <= 0) {
            mHomeAdvLayout.setVisibility(View.GONE);
            return;
        }
        mHomeAdvLayout.setVisibility(View.VISIBLE);
        mHomeAdvLayout.setAdapter(new BannerAdapter(result.resultList), size);
    }

    @Override
    public boolean onXmlBtClick(View clickView) {
        // Dispatches clicks by view id; every branch still falls through to the superclass, whose
        // result is returned.
        int id = clickView.getId();
        if (id == R.id.tv_modify) {
            RiskEvaluationHelper.startRiskEvaluation(this, 1, null);
        } else if (id == R.id.tv_submit) {
            // 风险评测
            if (!UserCache.getRiskLevel().isProfessionalInvestor() && !riskInfoHeadView.isTagVisible()) {
                RiskEvaluationHelper.startRiskEvaluation(this, 1, null);
            } else {
                RiskEvaluationHelper.startRiskEvaluation(this, 2, null);
            }
        } else if (id == R.id.tv_risk_load_all) {
            // 全部加载
            showFundList(filterFundResult(riskFundResult, true));
            mRiskLoadAll.setVisibility(View.GONE);
        } else if (id == R.id.lay_risk_standar) {
            // 风险等级判定标准
            RouterHelper.launchFrag(this, "/sm/FragSmKycRiskTable",
                    BundleBuilder.of("风险等级判定标准", "IT_VALUE_1", riskLevelCode));
        }

        return super.onXmlBtClick(clickView);
    }

    /**
     * If the activity is gone, nothing runs.
     */
    private void checkOverstepRisk() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // An unchanged level leaves needRefreshRisk false and stops here, so nothing reloads.
        needRefreshRisk = !StringUtils.isEqual(RiskEvaluationHelper.getCustRiskLevel(), riskLevelCode);

        if (!needRefreshRisk) {
            // 风险类型未变
            // 不需要查询风险结果；
            return;
        }

        // 检测是否超过风险等级
        if (AccountOpenUtil.isAccountOpened()) {
            // The overstep query runs only for opened accounts, but initData reloads the page
            // either way.
            AccountApi.queryOverstepRisk(UserCache.getCurrentUser().getHboneNo(), REQ_OVERSTEP, this);
        }
        initData(null);
    }

    /**
     * Returns at once when neither holdings nor fixed investments exceed the user's tolerance.
     * Otherwise it builds the dialog on the UI thread, and the chosen type decides where "去看看"
     * leads. When both exceed, the type stays TYPE_HOLD, so the holdings list opens.
     */
    private void showOverstepDialog(boolean isHold, boolean isFixed) {
        if (!isHold && !isFixed) {
            return;
        }

        GlobalApp.getApp().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity is checked again because the posted runnable may run after the page
                // has closed.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                int type = TYPE_HOLD;
                String contentStr = "";
                if (isHold && isFixed) {
                    contentStr = "您的持仓和定投中有超过您风险承受能力的产品。特此警示：该等产品可能导致您承担超出自身承受能力损失以及不利后果。请审慎投资。";
                } else if (isHold) {
                    contentStr = "您的持仓中有超过您风险承受能力的产品。特此警示：该等产品可能导致您承担超出自身承受能力损失以及不利后果。请审慎投资。";
                } else {
                    type = TYPE_FIXED;
                    contentStr = "您的定投中有超过您风险承受能力的产品。特此警示：该等产品可能导致您承担超出自身承受能力损失以及不利后果。请审慎投资。";
                }

                DialogManager dialogManager = new DialogManager(new DialogManager.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int type, int which) {
                        // The type parameter here is the value passed to showDialog and shadows
                        // the outer local. Only which == 3 navigates: TYPE_HOLD opens the holdings
                        // list, and TYPE_FIXED opens the fixed-investment list in a single-task
                        // host with FLAG_ACTIVITY_CLEAR_TOP.
                        if (which == 3) {
                            if (type == TYPE_HOLD) {
                                RouterHelper.launchFrag(FragRiskInfo.this, "/gm/FragAllFundHoldList",
                                        BundleBuilder.of("基金持仓"));
                            } else if (type == TYPE_FIXED) {
                                RouterHelper.launchFragInActivity(FragRiskInfo.this, "/base/AtyEmptySingleTask", "/gm/FragFixedTradeList",
                                        BundleBuilder.of("定投管理"), Intent.FLAG_ACTIVITY_CLEAR_TOP, 0);
                            }
                        }

                    }
                });
                // Cancelable both by back and by touching outside; the content text was chosen
                // above from the two flags.
                dialogManager.showDialog(getContext(),
                        new DialogManager.Builder("取消", "去看看", null, contentStr).setCancelable(true)
                                .setCanceledOnTouchOutside(true), type);
            }
        }, 0L);


    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A response that arrives after the activity has closed is dropped before any view is
        // touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            // 界面已经退出
            return;
        }

        // The handle type set when the request was sent says which flow this response belongs to.
        int reqHandlerType = result.mReqOpt.getHandleType();
        if (reqHandlerType == REQ_OVERSTEP) {
            // A failed overstep query is ignored and no dialog appears.
            if (result.isSuccess() && result.mData != null) {
                OverstepRisk overstepRisk = (OverstepRisk) result.mData;
                showOverstepDialog(overstepRisk.isHoldOverstepRisk(), overstepRisk.isFixedOverstepRisk());
            }
        } else if (reqHandlerType == REQ_RISK_RESULT) {
            dismissException();
            // On success the full result is stored and up to five items per category are shown; on
            // failure the whole fund section is hidden.
            if (result.isSuccess() && result.mData != null) {
                riskFundResult = (RiskFundResultEntity) result.mData;
                // 筛选基金
                RiskFundResultEntity riskFundResultEntity = filterFundResult(riskFundResult, false);
                showFundList(riskFundResultEntity);
            } else {
                lay1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Always returns a new entity and never changes its input. As a side effect it updates the
     * load-all button, even when isAll is true. Example: 8 funds, 3 groups and a null private list
     * give funds 0 to 5, all 3 groups and a null private list, with load-all visible.
     */
    private RiskFundResultEntity filterFundResult(RiskFundResultEntity riskFundResult, boolean isAll) {
        RiskFundResultEntity fundResultEntity = new RiskFundResultEntity();
        if (null == riskFundResult) {
            return fundResultEntity;
        }

        if ((riskFundResult.getFundList() != null && riskFundResult.getFundList().size() > 5)
                || (riskFundResult.getGroupList() != null && riskFundResult.getGroupList().size() > 5)
                || (riskFundResult.getHighList() != null && riskFundResult.getHighList().size() > 5)) {
            mRiskLoadAll.setVisibility(View.VISIBLE);
        } else {
            mRiskLoadAll.setVisibility(View.GONE);
        }

        if (!isAll) {
            // 每类最多只取前五个
            if (riskFundResult.getFundList() != null && riskFundResult.getFundList().size() > 5) {
                // subList returns a view backed by the stored list rather than a copy.
                fundResultEntity.setFundList(riskFundResult.getFundList().subList(0, 5));
            } else {
                fundResultEntity.setFundList(riskFundResult.getFundList());
            }

            if (riskFundResult.getGroupList() != null && riskFundResult.getGroupList().size() > 5) {
                fundResultEntity.setGroupList(riskFundResult.getGroupList().subList(0, 5));
            } else {
                fundResultEntity.setGroupList(riskFundResult.getGroupList());
            }

            if (riskFundResult.getHighList() != null && riskFundResult.getHighList().size() > 5) {
                fundResultEntity.setHighList(riskFundResult.getHighList().subList(0, 5));
            } else {
                fundResultEntity.setHighList(riskFundResult.getHighList());
            }
        } else {
            // 全部
            fundResultEntity.setFundList(riskFundResult.getFundList());
            fundResultEntity.setGroupList(riskFundResult.getGroupList());
            fundResultEntity.setHighList(riskFundResult.getHighList());
        }
        return fundResultEntity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the risk-setting request code triggers the level check; every result still reaches
        // super first.
        if (requestCode == REQ_RISK_SETTING) {
            checkOverstepRisk();
        }
    }

    @Override
    public boolean onPageEvent(int eventCode, Bundle reBundle) {
        // Event code 140 runs the same level check as the risk-setting result; every event is
        // still passed to super.
        if (eventCode == 140) {
            checkOverstepRisk();
        }
        return super.onPageEvent(eventCode, reBundle);
    }

    private void showFundList(RiskFundResultEntity riskFundResult) {
        // An empty entity hides the whole fund section instead of showing an empty list.
        if (riskFundResult.isEmpty()) {
            lay1.setVisibility(View.GONE);
            return;
        } else {
            lay1.setVisibility(View.VISIBLE);
        }

        // Builds a new adapter on every call, so "load all" replaces the capped rows.
        RiskFundAdaper riskFundAdaper = new RiskFundAdaper(getContext(), buildFundWrappers(riskFundResult));
        mRcView.setAdapter(riskFundAdaper);
    }

    /**
     * Adds one titled section per non-empty list, always in the order public single funds, public
     * portfolios, private funds; a null input gives an empty list.
     */
    private List<RiskFundWrapperEntity> buildFundWrappers(RiskFundResultEntity riskFundResult) {
        List<RiskFundWrapperEntity> newArrayList = new ArrayList<>();
        if (riskFundResult != null && riskFundResult.getFundList() != null && riskFundResult.getFundList().size() > 0) {
            // 公募单基金
            newArrayList.add(new RiskFundWrapperEntity("公募单基金", riskFundResult.getFundList()));
        }

        if (riskFundResult != null && riskFundResult.getGroupList() != null && riskFundResult.getGroupList().size() > 0) {
            newArrayList.add(new RiskFundWrapperEntity("公募组合", riskFundResult.getGroupList()));
        }

        if (riskFundResult != null && riskFundResult.getHighList() != null && riskFundResult.getHighList().size() > 0) {
            newArrayList.add(new RiskFundWrapperEntity("私募基金", riskFundResult.getHighList()));
        }
        return newArrayList;
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    /**
     * Turns HttpCaller's callback into LiveData. postValue hands the result to the main thread
     * whichever thread the callback runs on. Each call starts a new request with its own LiveData.
     */
    private static class KycBannerLoader {
        LiveData<ReqResult<ReqNetOpt>> loadKycBanners() {
            final MutableLiveData<ReqResult<ReqNetOpt>> liveData = new MutableLiveData<>();
            // The query fixes the banner key and the requested image size of 1242 by 350.
            HttpCaller.getInstance().requestNormal(
                    "main/adbannerlist.json?key=KYC_Result&imageWidth=1242&imageHeight=350",
                    KycBannerWrapper.class,
                    false,
                    null,
                    0,
                    new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> netOptReqResult) {
                            liveData.postValue(netOptReqResult);
                        }
                    });
            return liveData;
        }
    }

    /**
     * 为了展现循环的效果，getCount 返回数量的200倍，在实例化Item处进行position映射
     */
    private class BannerAdapter extends PagerAdapter {
        /**
         * Real banner list; showBanner only builds this adapter when the list is non-empty.
         */
        List<KycBanner> banners;

        public BannerAdapter(List<KycBanner> banners) {
            this.banners = banners;
        }

        @Override
        public int getCount() {
            // Example: 3 banners give 600 pages. An empty list would give 0 pages, which
            // showBanner prevents by hiding the banner first.
            return banners.size() * 200;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int realPosition) {
            // 控制banner循环滚动的关键配置
            int position = realPosition % banners.size();
            // Each page is a new ImageView. The position reduced by modulo is what both the image
            // load and the click use, so page 7 of 3 banners shows banner 1.
            ImageView imageView = new ImageView(getActivity());
            ImageLoader.load(banners.get(position).picUrl, imageView);

            container.addView(imageView);
            imageView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The debounced click hands the banner's urlLink to PushHelper with the
                    // current activity.
                    PushHelper.show(getActivity(), banners.get(position).urlLink);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added; isViewFromObject works because that
            // view itself is the returned key.
            container.removeView((View) object);
        }
    }


}
