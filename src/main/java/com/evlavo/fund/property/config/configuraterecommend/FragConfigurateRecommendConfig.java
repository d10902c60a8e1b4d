/*
 * Shows the recommendation page: two fixed entry cards, a risk-assessment prompt, the user's
 * holdings, a coupon block and a recommended portfolio with its chart. initViews creates the
 * presenter and attaches this fragment, and initData starts the presenter's request chain through
 * loadData. The presenter then calls back the show and setLoading methods to reveal or hide each
 * block. getFragment lets the presenter check that the fragment is still added and use it as the
 * network log callback.
 */
package com.evlavo.fund.property.config.configuraterecommend;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.entity.BeanCoupon;
import com.evlavo.fund.entity.CompallocationEntity;
import com.evlavo.fund.entity.TradeHoldFund;
import com.evlavo.fund.property.ConfigurateRecommendCouponView;
import com.evlavo.fund.property.ConfigurateRecommendGroupFundChartView;
import com.evlavo.fund.property.ConfigurateRecommendGroupFundView;
import com.evlavo.fund.property.ConfigurateRecommendMoreView;
import com.evlavo.fund.property.adapter.TradeHoldFundAdapter;
import com.evlavo.fund.property.config.FragTabConfiguration;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.provider.ICommonProvider;

import java.util.List;

/**
 * des:配置-推荐-配置
 */
public class FragConfigurateRecommendConfig extends AbsHbFrag implements ConfigurateRecommendContract.ConfigurateRecommendView{

    @BindView(R.id.part_one_guide)
    RelativeLayout mPartOneGuide;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_configurate_recommend_view;
    }
    @BindView(R.id.root)
    ConfigurateRecommendMoreView mRoot;
    @BindView(R.id.fund)
    ConfigurateRecommendMoreView mFund;
    /**
     * Created on the first non-empty holding list and reused for later ones.
     */
    private TradeHoldFundAdapter adapter;
    /**
     * Assessment prompt panel, visible only while setLoading(true) is in effect, which the
     * presenter uses for UNTESTED users.
     */
    @BindView(R.id.part_two_kyc)
    LinearLayout mPartTwoKyc;
    @BindView(R.id.lay_hold_tips)
    LinearLayout mLayHoldTips;
    @BindView(R.id.lv_group_fund)
    ListView mLvGroupFund;
    @BindView(R.id.part_four_groud_fund_recommend)
    ConfigurateRecommendGroupFundView configurateRecommendGroupFundView;
    @BindView(R.id.part_five_groud_fund_chart)
    ConfigurateRecommendGroupFundChartView configurateRecommendGroupFundChartView;
    @BindView(R.id.part_two_title)
    TextView  mPartTwoTitle;
    @BindView(R.id.part_two_desc)
    TextView mPartTwoDesc;
    @BindView(R.id.stock_entrance)
    ImageTextBtn mStockEntrance;
    @BindView(R.id.part_three_coupon)
    ConfigurateRecommendCouponView recommendCouponView;

    private ConfigurateRecommendPresenter presenter;

    /**
     * Must be set before initViews runs, or the root view is never registered with the pager at
     * position 1.
     */
    private CustomViewPager viewPager;
    public void setViewPager(CustomViewPager viewPager) {
        this.viewPager = viewPager;
    }
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        if (null != viewPager) {
            viewPager.setObjectForPosition(rootView,1);
        }
        presenter = new ConfigurateRecommendPresenter();
        presenter.attachView(this);
        // Opens the recommended-fund route with IT_FROM set to 1.
        mPartOneGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //推荐基金
                RouterHelper.launchFrag(FragConfigurateRecommendConfig.this, "/gm/FragTabHbRecommend",
                        BundleBuilder.create("", "IT_FROM", 1));
            }
        });
        bindCards();
    }

    /**
     * Fills both entry cards with fixed icons and text and wires their clicks.
     */
    private void bindCards() {
        mRoot.bindData(R.drawable.icon_recommend_root,"全球赢+","全球配置","智能再平衡","18种配比","抓住全球市场机会，享世界经济增长",true);
        mFund.bindData(R.drawable.icon_recommend_fund,"推荐基金","甄选精品","百里挑一","专业投研","专业研究团队筛选好基金，让你简单投资",false);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ICommonProvider service = ARouter.getInstance().navigation(
                        ICommonProvider.class);
                // If ARouter finds no ICommonProvider implementation, the click does nothing.
                if (service != null) {
                    service.openPage(getActivity(), "ROBOT_HOME", null, null);
                }
            }
        });
        mFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fund card passes a fixed command string to PushHelper instead of a route.
                PushHelper.show(getContext(),"T=(TJ)&V=(1)", "", false);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadData();
    }

    /**
     * Restarts the whole chain from the hold request, so holdings, plans, coupons and allocation
     * are all fetched again.
     */
    public void loadData() {
        presenter.requestByType(ConfigurateRecommendPresenter.HOLD_HANDLE_TYPE);
    }

    @Override
    public void setLoading(boolean loading) {
        // true shows the assessment prompt and false hides it; the presenter passes true only in
        // UNTESTED mode.
        mPartTwoKyc.setVisibility(loading ?View.VISIBLE : View.GONE);
        // For a level that maps to LT_MIN the prompt texts are replaced; other levels keep the
        // layout's texts.
        if(null != UserCache.getRiskLevel() && com.evlavo.fund.base.enums.mapper.PaySignMapper.fromCode(com.evlavo.fund.base.enums.RiskLevel2.Level.values(),
                UserCache.getRiskLevel().getCustRiskLevel()) == com.evlavo.fund.base.enums.RiskLevel2.Level.LT_MIN){
            mPartTwoTitle.setText("您的风险承受能力为保守型（最低）");
            mPartTwoDesc.setText("可购买活期、活期+、定期、货币及理财型基金");
            mStockEntrance.setText("重新测评");
        }
        // The listener is set again on every call, replacing the previous one. Logged-out users
        // are sent to login through the parent tab, which only happens when the parent is a
        // FragTabConfiguration; otherwise the click does nothing.
        mStockEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!UserCache.getCurrentUser().isLogined()){
                    if(getParentFragment() instanceof FragTabConfiguration){
                        ((FragTabConfiguration)getParentFragment()).openLogin();
                    }
                }else{
                    RiskEvaluationHelper.startRiskInfo(FragConfigurateRecommendConfig.this, 1,false,true);
                }

            }
        });
    }

    @Override
    public void showCoupon(BeanCoupon coupon, ConfigurateRecommendPresenter.RecommendMode recommendMode) {
        // A null coupon, a null list or an empty list all hide the coupon block.
        if(coupon == null || coupon.getList() == null || coupon.getList().size() == 0){
            recommendCouponView.setVisibility(View.GONE);
        }else{
            recommendCouponView.setVisibility(View.VISIBLE);
            recommendCouponView.bindCoupon(coupon, recommendMode);
        }
    }

    @Override
    public void showAllocation(CompallocationEntity allocation,ConfigurateRecommendPresenter.RecommendMode recommendMode) {
        // Null hides the recommended-portfolio block, as the presenter does for users with
        // holdings.
        if(allocation == null){
            configurateRecommendGroupFundView.setVisibility(View.GONE);
        }else{
            configurateRecommendGroupFundView.setVisibility(View.VISIBLE);
            configurateRecommendGroupFundView.bindData(allocation);
        }
    }

    @Override
    public void showAllocationDetail(CompallocationEntity allocation, ConfigurateRecommendPresenter.RecommendMode recommendMode) {
        if(allocation == null){
            configurateRecommendGroupFundChartView.setVisibility(View.GONE);
        }else{
            configurateRecommendGroupFundChartView.setVisibility(View.VISIBLE);
            // The chart view is bound with this fragment as well as the allocation.
            configurateRecommendGroupFundChartView.bindData(allocation,this);
        }
    }

    @Override
    public void showHoldFunds(List<TradeHoldFund> holdFundList) {
        // Null or empty hides both the tips row and the list.
        if(holdFundList == null || holdFundList.size() == 0){
            mLayHoldTips.setVisibility(View.GONE);
            mLvGroupFund.setVisibility(View.GONE);
        }else{
            mLayHoldTips.setVisibility(View.VISIBLE);
            mLvGroupFund.setVisibility(View.VISIBLE);
            if(adapter == null){
                adapter = new TradeHoldFundAdapter(getActivity(),null);
            }
            // The adapter is set again each time before the items are replaced, then
            // getListViewHeight runs on the list with the new items in place.
            mLvGroupFund.setAdapter(adapter);
            adapter.setItems(holdFundList,true);
            ViewUtils.getListViewHeight(mLvGroupFund);
        }
    }

    @Override
    public AbsFrag getFragment() {
        return this;
    }
}
