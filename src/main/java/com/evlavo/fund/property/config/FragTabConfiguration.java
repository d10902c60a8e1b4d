/*
 * Drives the configuration tab screen: a two-page pager with a matching segmented switch, and a
 * risk-profile header built from the cached user's risk level. initView wires the presenter,
 * pager, tabs and listeners and paints the risk header. initData restores the selected page and
 * asks the presenter for data, which returns through setTitle, setPageState and
 * setProgressVisibility. onResume and page event 140 both re-request presenter data and reload the
 * first recommendation child fragment found, and event 140 also repaints the risk header. Page
 * events pass through ExceptionTrace before the static handler runs.
 */
package com.evlavo.fund.property.config;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.property.FragSuggestReason;
import com.evlavo.fund.property.config.configuraterecommend.FragConfigurateRecommendConfig;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 配置tab的主页
 *
 */
public class FragTabConfiguration extends AbsHbFrag implements ConfigContract.ConfigView {

    @BindView(R.id.tab_configuration)
    TabLayout mTabConfiguration;

    @BindView(R.id.vp_configuration)
    CustomViewPager mViewPager;
    @BindView(R.id.lay_evaluation_parent)
    LinearLayout mEvaluationParent;
    @BindView(R.id.rbt_suggest)
    RadioButton mRbtSuggest;
    @BindView(R.id.rbt_recommend_config)
    RadioButton mRbtRecommendConfig;
    @BindView(R.id.segment_group)
    SegmentedGroup mSegmentedGroup;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.evaluation)
    Button mEvaluation;

    @BindView(R.id.rb_risk_1)
    RatingBar mRbRisk1;
    @BindView(R.id.rb_risk_2)
    RatingBar mRbRisk2;
    @BindView(R.id.rb_risk_3)
    RatingBar mRbRisk3;
    @BindView(R.id.lay_rank_start)
    LinearLayout mRankParent;
    @BindView(R.id.risk_tips)
    ImageView mRiskTips;
    @BindView(R.id.tv_risk_desc)
    TextView mTvRiskDesc;
    @BindView(R.id.tv_risk_type)
    TextView mTvRiskType;
    @BindView(R.id.tv_no_config_hint)
    TextView mTvNoConfigHint;
    @BindView(R.id.pb_config)
    ProgressBar mPbConfig;

    /**
     * Created and attached in initView; the null checks in initData and onResume guard against
     * calls made before that.
     */
    private TabConfigPresenter presenter;
    /**
     * Page restored in initData from the saved bundle key IT_ID; 0 selects the suggestion page and
     * any other value selects the recommendation page.
     */
    private int currentTab = 0;

    /**
     * Seven dialog texts used by the risk-tips click. Index 6 is kept for professional investors,
     * and each of the six ordinary levels maps to one of indices 0 to 5; for example, LT_MH shows
     * index 4 and LT_HH shows index 5.
     */
    private  String[] riskDescriptions = {
            "您的投资目标是寻求资本的保值，可承受的风险极低。",
            "您的投资目标是寻求资本的保值，其次为资本的缓和升值。可承受的风险较低。",
            "您的投资目标是稳中有进，适度参与较低风险的投资。可承受的中低风险。",
            "您的投资目标是寻求资本缓和升值，其次为资本保值。可承担中等风险。",
            "您的投资目标是寻求资本较快升值，可承担中等风险。",
            "您的投资目标是增值财富，您可承受一定风险，了解高收益总是与高风险相伴随",
            "您拥有一定的财富，并已具有两年以上的投资经历或金融领域工作经验，具有相当程度的风险承受能力，是符合条件的专业投资者。"};
    @Override
    protected int getLayoutId() {
        return R.layout.frag_tab_configuration_layout;
    }

    @Override
    protected void initView(View v, Bundle savedInst) {
        // The presenter receives this view both in its constructor and through attachView, and
        // both happen before any data request.
        presenter = new TabConfigPresenter(this);
        presenter.attachView(this);
        mSegmentedGroup.updateBackground();
        mSegmentedGroup.setOnCheckedChangeListener(checkedListener);
        mTabConfiguration.setTabMode(TabLayout.MODE_FIXED);
        ConfiguratePagerAdapter adapter = new ConfiguratePagerAdapter(getChildFragmentManager(), mViewPager);
        // Page 0 is refreshed before the adapter is attached, and onPageSelected below refreshes
        // each newly selected page the same way.
        mViewPager.refreshPage(0);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so the tab row
        // follows the adapter's titles array.
        mTabConfiguration.setupWithViewPager(mViewPager);
        // Keeps the segmented buttons in step with swipes. Checking a button fires
        // checkedListener, which asks for the page that is already current, and ViewPager does not
        // report an unchanged selection again, so the two listeners do not loop.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mRbtSuggest.setChecked(true);
                } else if (position == 1) {
                    mRbtRecommendConfig.setChecked(true);
                }
                mViewPager.refreshPage(position);
            }
        });
        // Writes a true flag under openConfigReason to the app preferences from getsF each time
        // the view is built.
        FundApp.getApp().getsF().edit().putBoolean("openConfigReason", true).apply();

        // Gives the evaluation button an outlined look: a transparent fill, a stroke of width 3 in
        // cl_dbdef0 and a corner radius of 5.
        mEvaluation.setBackground(new ShapeCreator().setStrokeWidth(3).setStrokeColor(getContext().getResources().getColor(R.color.cl_dbdef0))
                .setColor(Color.TRANSPARENT).setCornerRadius(5).build());
        // The risk header is painted here from the cache. In this class, later repaints come only
        // from page event 140.
        refreshRiskState();
        bindListeners();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A saved bundle overrides the default page 0. The pager jumps without animation, and
        // checking the matching button makes checkedListener select that same page.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("IT_ID", 0);
        }
        mViewPager.setCurrentItem(currentTab, false);
        if (currentTab == 0) {
            mRbtSuggest.setChecked(true);
        } else {
            mRbtRecommendConfig.setChecked(true);
        }
        if (null != presenter) {
            presenter.requestData(getActivity());
        }
    }

    @Override
    public void setTitle(String title) {
        mTvNoConfigHint.setText(title);
    }

    @Override
    public void setPageState(int resId) {
        mTvNoConfigHint.setVisibility(View.GONE);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        mPbConfig.setVisibility(visibility);
    }

    /**
     * Active means the fragment still has a host activity; getActivity returns null once the
     * fragment is detached.
     */
    @Override
    public boolean isActive() {
        return getActivity() != null;
    }

    /**
     * Attaches three click handlers. The reason text opens FragSuggestReason, the evaluation
     * button leads to login or the risk check, and the tips icon shows the level description.
     */
    private void bindListeners() {
        mTvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment class name and an argument bundle travel to AtyEmpty as extras
                // under KEY_FRAG_NAME and KEY_FRAG_ARG.
                Intent intent = new Intent(getActivity(), AtyEmpty.class);
                intent.putExtra("KEY_FRAG_ARG", BundleBuilder.create("两大理由选择明达资产配置", "IT_TYPE", true));
                intent.putExtra("KEY_FRAG_NAME", FragSuggestReason.class.getName());
                startActivity(intent);
            }
        });

        mEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login first. Logged-in users go to
                // RiskEvaluationHelper.checkRiskExpired with this fragment and three flags.
                if (!UserCache.getCurrentUser().isLogined()) {
                    openLogin();
                } else {
                    RiskEvaluationHelper.checkRiskExpired(FragTabConfiguration.this, false, true, true);
                }
            }
        });

        mRiskTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Professional investors are checked first and get the last description. Otherwise
                // a null risk level shows nothing, and the level code is mapped through
                // PaySignMapper to a RiskLevel2 value. A value matching none of the six branches
                // also shows nothing.
                if(UserCache.getRiskLevel()!=null && UserCache.getRiskLevel().isProfessionalInvestor()){
                    showDialog(riskDescriptions[6]);
                }else {
                    if (UserCache.getRiskLevel() == null){
                        return;
                    }
                    RiskLevel2 hbLevel = PaySignMapper.fromCode(RiskLevel2.Level.values(), UserCache.getRiskLevel().getCustRiskLevel());
                    if (hbLevel == RiskLevel2.Level.LT_LL) {
                        showDialog(riskDescriptions[1]);
                    } else if (hbLevel == RiskLevel2.Level.LT_MIN) {
                        showDialog(riskDescriptions[0]);
                    } else if (hbLevel == RiskLevel2.Level.LT_LM) {
                        showDialog(riskDescriptions[2]);
                    } else if (hbLevel == RiskLevel2.Level.LT_MM) {
                        showDialog(riskDescriptions[3]);
                    } else if (hbLevel == RiskLevel2.Level.LT_HH) {
                        showDialog(riskDescriptions[5]);
                    } else if (hbLevel == RiskLevel2.Level.LT_MH) {
                        showDialog(riskDescriptions[4]);
                    }
                }

            }
        });
    }

    private void showDialog(String content) {
        // The click listener is empty, so the button adds no action beyond what DialogManager does
        // itself. The dialog can also be dismissed with back or by touching outside it.
        DialogManager dialogManager=new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int index, int index2) {

            }
        });
        dialogManager.showDialog(getActivity(), new DialogManager.Builder("","我知道了","",content).setCancelable(true).setCanceledOnTouchOutside(true),0);

    }

    /**
     * Maps the two segment buttons to pager pages 0 and 1. The null checks cover a check change
     * that arrives before the pager is bound.
     */
    private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rbt_suggest) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(0);
                }
            } else if (checkedId == R.id.rbt_recommend_config) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(1);
                }
            }
        }
    };

    /**
     * Chooses one of four header states in this order: logged out, professional investor,
     * untested, then tested. Because the professional test comes first, a professional investor
     * whose isTestRisk is 0 still sees the professional header with fixed ratings 4, 4, 3.
     */
    private void refreshRiskState() {
        if (!UserCache.getCurrentUser().isLogined()) {
            setEvaluationVisible(false);
            mTvRiskDesc.setText("您的风险偏好");
            mTvRiskType.setText("未测评");
        } else {
            if(UserCache.getRiskLevel()!=null && UserCache.getRiskLevel().isProfessionalInvestor()){
                setEvaluationVisible(true);
                mRbRisk1.setRating(4);
                mRbRisk2.setRating(4);
                mRbRisk3.setRating(3);
                mTvRiskDesc.setText("您的投资者等级");
                mTvRiskType.setText("专业投资者");
            } else if (UserCache.getRiskLevel() == null || "0".equals(UserCache.getRiskLevel().getIsTestRisk()) || StringUtils.isEmpty(UserCache.getRiskLevel().getCustRiskLevel())) {
                setEvaluationVisible(false);
                mTvRiskDesc.setText("您的风险偏好");
                mTvRiskType.setText("未测评");
            } else if ("1".equals(UserCache.getRiskLevel().getIsTestExpire())) {
                setEvaluationVisible(true);
                mTvRiskDesc.setText("您的风险偏好");

                showRiskRating();
            }else {
                setEvaluationVisible(true);
                mTvRiskDesc.setText("您的风险偏好");
                showRiskRating();
            }
        }
    }

    /**
     * Called only after refreshRiskState has ruled out a null level and an empty level code. Each
     * of the six levels sets the three bars to a fixed triple, for example 3, 3, 3 for LT_MM and
     * 1, 1, 5 for LT_MIN, and shows the cached level label. An unmatched level leaves the bars and
     * the label unchanged.
     */
    private void showRiskRating() {
        RiskLevel2 hbLevel = PaySignMapper.fromCode(RiskLevel2.Level.values(), UserCache.getRiskLevel().getCustRiskLevel());
        if (hbLevel == RiskLevel2.Level.LT_LL) {
            mRbRisk1.setRating(1);
            mRbRisk2.setRating(1);
            mRbRisk3.setRating(4);
            mTvRiskType.setText(UserCache.getRiskLevel().getCustRiskLevelStr());
        } else if (hbLevel == RiskLevel2.Level.LT_MIN) {
            mRbRisk1.setRating(1);
            mRbRisk2.setRating(1);
            mRbRisk3.setRating(5);
            mTvRiskType.setText(UserCache.getRiskLevel().getCustRiskLevelStr());
        } else if (hbLevel == RiskLevel2.Level.LT_LM) {
            mRbRisk1.setRating(2);
            mRbRisk2.setRating(3);
            mRbRisk3.setRating(3);
            mTvRiskType.setText(UserCache.getRiskLevel().getCustRiskLevelStr());
        } else if (hbLevel == RiskLevel2.Level.LT_MM) {
            mRbRisk1.setRating(3);
            mRbRisk2.setRating(3);
            mRbRisk3.setRating(3);
            mTvRiskType.setText(UserCache.getRiskLevel().getCustRiskLevelStr());
        } else if (hbLevel == RiskLevel2.Level.LT_HH) {
            mRbRisk1.setRating(4);
            mRbRisk2.setRating(4);
            mRbRisk3.setRating(3);
            mTvRiskType.setText(UserCache.getRiskLevel().getCustRiskLevelStr());
        } else if (hbLevel == RiskLevel2.Level.LT_MH) {
            mRbRisk1.setRating(4);
            mRbRisk2.setRating(3);
            mRbRisk3.setRating(3);
            mTvRiskType.setText(UserCache.getRiskLevel().getCustRiskLevelStr());
        }
    }

    /**
     * true shows the tips icon and the rating row and hides the evaluation prompt block; false
     * does the reverse. The callers pass false only for logged-out or untested users, so only they
     * see the prompt.
     */
    private void setEvaluationVisible(boolean isShow) {
        mEvaluationParent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mRiskTips.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mRankParent.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    /**
     * Static description of the page-event method, built once in the static block and combined
     * with the live arguments on each call.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FragTabConfiguration.java", FragTabConfiguration.class);
        // The signature names a method that takes an int and a Bundle and returns a boolean, which
        // matches onPageEvent's parameters.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceiveBroadcast", "com.evlavo.fund.property.config.FragTabConfiguration", "int:android.os.Bundle", "from:b", "", "boolean"), 336);
    }


    // Woven entry: the real work runs in handleReceiveBroadcast through the ExceptionTrace aspect.
    @Override
    public boolean onPageEvent(int from, Bundle b) {
        try {
            // The int is boxed and packed into the closure together with this, the Bundle and the
            // join point. ExceptionTrace runs the closure, and the boxed result is turned back
            // into a boolean.
            JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, Conversions.intObject(from), b);
            return Conversions.booleanValue(ExceptionTrace.getInstance().traceExceptions(new FragTabConfigurationClosure(new Object[]{this, Conversions.intObject(from), b, currentJoinPoint}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            // Any throwable, checked or unchecked, leaves unchanged through rethrow$ and is not
            // wrapped.
            throw rethrow$(throwable);
        }
    }


    /**
     * Static body that receives the fragment as from. The base implementation always runs first,
     * and this method returns false for every event code.
     */
    final static boolean handleReceiveBroadcast(FragTabConfiguration from, int what, Bundle b, JoinPoint ajc$tjp_0) {
        from.super$onReceiveBroadcast(what, b);
        switch (what) {
            // Event 140 repaints the risk header, re-requests presenter data and reloads the first
            // FragConfigurateRecommendConfig child it finds. Other codes do nothing after the base
            // call.
            case 140:


                from.refreshRiskState();
                if (null != from.presenter) {
                    from.presenter.requestData(from.getActivity());
                }
                List<Fragment> fragmentList = from.getChildFragmentManager().getFragments();
                // A null or empty child list ends the case before the loop.
                if(fragmentList==null || fragmentList.isEmpty()){
                    break;
                }
                for(Fragment frag:fragmentList){
                    if(frag instanceof FragConfigurateRecommendConfig){
                        ((FragConfigurateRecommendConfig)frag).loadData();
                        break;
                    }
                }
                break;
        }

        return false;
    }

    public void openLogin() {
        // The result callback is empty, so this screen does not update from the login outcome
        // here.
        LoginNavigator.launch(getActivity(), null, 0, new LoginCallback() {

            @Override
            public void onResult(int requestCode, Bundle resultData, LoginResult loginResult) {

            }

        }, 128);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.requestData(getActivity());
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if(fragmentList==null || fragmentList.isEmpty()){
                return;
            }
            for(Fragment frag:fragmentList){
                if(frag instanceof FragConfigurateRecommendConfig){
                    ((FragConfigurateRecommendConfig)frag).loadData();
                    return;
                }
            }
        }
    }

    /**
     * The cast to an unchecked type parameter lets a checked throwable leave onPageEvent without
     * being declared. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Lets the static woven body reach the superclass implementation.
    private boolean super$onReceiveBroadcast(int what, Bundle b) {
        return super.onPageEvent(what, b);
    }

}
