/*
 * Shows a fund's archive detail screen. initData reads the fund's net-worth entity and an optional
 * JSON command from the saved-state bundle and passes them to a presenter. If the presenter has a
 * chart, the fragment builds sixteen view modules under keys 0–15, and the presenter keeps them so
 * the fragment can fetch them by key later. Taps are passed on to presenter load calls or routed
 * to other fragments. The chart can open in a landscape page with request code 32, which sends out
 * the current tab and page indices and returns them in onActivityResult so the same positions are
 * restored.
 */
package com.evlavo.fund.archive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.GsonUtils;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.modules.ModuleChart;
import com.evlavo.fund.archive.modules.ModuleConfig;
import com.evlavo.fund.archive.modules.ModuleContentOpinion;
import com.evlavo.fund.archive.modules.ModuleFundInfo;
import com.evlavo.fund.archive.modules.ModuleFundManager;
import com.evlavo.fund.archive.modules.ModuleHeader;
import com.evlavo.fund.archive.modules.ModuleHold;
import com.evlavo.fund.archive.modules.ModuleInvestStyle;
import com.evlavo.fund.archive.modules.ModuleNavigation;
import com.evlavo.fund.archive.modules.ModuleOther;
import com.evlavo.fund.archive.modules.ModulePerformance;
import com.evlavo.fund.archive.modules.ModuleProductRecommend;
import com.evlavo.fund.archive.modules.ModuleRisk;
import com.evlavo.fund.archive.modules.ModuleRulesTrade;
import com.evlavo.fund.archive.modules.ModuleStockIndex;
import com.evlavo.fund.archive.modules.ModuleTrade;
import com.evlavo.fund.archive.tendcy.gm.FragGMIncomeTab;
import com.evlavo.fund.archive.tendcy.gm.FragGMJzTab;
import com.evlavo.fund.archive.tendcy.widget.GmDetailsCharLayout;
import com.evlavo.fund.archive.tendcy.widget.HbGmChartPortLayout;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.entity.SPPlanCmdModel;
import com.evlavo.fund.user.UserCache;

import java.io.Serializable;
import java.util.List;

/**
 * 基金档案详情页面
 */
public class FragFundDetails extends AbsHbFrag implements FundArchiveContract.ArchiveView {

  /**
   * Created in initData; every other method uses it without a null check, so they rely on initData
   * having run first.
   */
  private FundArchiveContract.Presenter presenter;
  /**
   * Time in milliseconds of the last launch accepted by startFragmentActivity, used to ignore
   * repeat launches within 500 ms.
   */
  private long lastStartTime = 0;
  /**
   * Taken from the restored entity's getJjdm; it stays null when no entity was restored and is
   * then passed as null to analytics and the calculator route.
   */
  private String fundCode;

  /**
   * Chart container whose parent pager and details layout gotoLand reads and onActivityResult
   * restores.
   */
  @BindView(R.id.lay_hb_chart)
  HbGmChartPortLayout mLayHbChart;
  @BindView(R.id.ll_fund_calculator)
  TextView mLlFundCalculator;
  @Override
  public boolean isSwipeBackEnabled() {
    return false; //禁止右滑关闭Activity
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frag_fund_gm_details;
  }

  /**
   * The cast assumes the host activity is AtyEmpty; any other host throws ClassCastException here.
   */
  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    ((AtyEmpty) getActivity()).setToolbarVisible(false);
  }

  /**
   * The keys are the ids later passed to presenter.getModule: 0 is cast to ModuleNavigation and 15
   * to ModuleTrade in onResume, and 1 to ModuleHeader in bindFundBean, so renumbering a module
   * breaks those casts.
   */
  private void setupModules() {
    SparseArray<FundArchiveContract.Module> modules = new SparseArray<>();
    modules.put(0, new ModuleNavigation(presenter));     //导航栏
    modules.put(1, new ModuleHeader(presenter));             //基金头部信息
    modules.put(2, new ModuleStockIndex(presenter));     //基金指标
    modules.put(3, new ModuleContentOpinion(presenter)); //基金观点
    modules.put(4, new ModuleChart(presenter));    //收益走势图表
    modules.put(5, new ModulePerformance(presenter));    //近期表现
    modules.put(6, new ModuleRisk(presenter));     //风险收益特征
    modules.put(7, new ModuleRulesTrade(presenter)); //交易规则
    modules.put(8, new ModuleFundInfo(presenter));      //基金信息
    modules.put(9, new ModuleFundManager(presenter)); //基金经理
    modules.put(10, new ModuleConfig(presenter));          //资产配置
    modules.put(11, new ModuleHold(presenter)); //基金持仓
    modules.put(12, new ModuleInvestStyle(presenter));  //投资风格
    modules.put(13, new ModuleOther(presenter));  //其他信息
    modules.put(14, new ModuleProductRecommend(presenter));  //产品推荐
    modules.put(15, new ModuleTrade(presenter));   //底部交易栏
    // SparseArray iterates in ascending key order, so modules bind to contentView and register as
    // lifecycle observers from key 0 to 15.
    for (int i = 0; i < modules.size(); i++) {
      modules.valueAt(i).bindView(contentView);
      getLifecycle().addObserver(modules.valueAt(i));
    }
    ((FundArchivePresenterImpl) presenter).setModules(modules);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    presenter = new FundArchivePresenterImpl(this);
    // Without a saved bundle the page shows a toast and finishes its activity; fundCode stays
    // null, and the tracking call below still runs.
    if (savedInstanceState != null) {
      String idString = savedInstanceState.getString("IT_ID");
      boolean isSdt = false;
      // A parse failure is only printed, so isSdt falls back to false.
      try {
        if (!TextUtils.isEmpty(idString)) {
          SPPlanCmdModel spPlanCmdModel = GsonUtils.toObj(idString, SPPlanCmdModel.class);
          if (spPlanCmdModel != null) {
            isSdt = spPlanCmdModel.isSdt();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      // Set before the entity is read, so the presenter gets this flag even when no entity is
      // present.
      presenter.setLoading(isSdt);

      NetWorthBean netWorthBean = savedInstanceState.getParcelable("IT_ENTITY");
      // Without an entity, no fund code is set and bindFundBean is skipped, so no modules are
      // built; onResume null-checks each module it fetches.
      if (netWorthBean != null) {
        presenter.setNetWorth(netWorthBean);
        NetWorthBean worthEntity = netWorthBean;
        fundCode = worthEntity.getJjdm();
        presenter.setFundCode(fundCode);
        bindFundBean(worthEntity);
      }
    } else {
      showToast("\u57fa\u91d1\u4fe1\u606f\u4e3anull", false);
      getActivity().finish();
    }
    // Runs on both branches, including the one that has just called finish.
    AnalyticsHelper.trackEventWithParams(getActivity(), "FragFundDetails", fundCode, null);
  }


  @ExceptionAnnotation
  @Override
  public void onResume() {
    super.onResume();
    presenter.setPageIndex(8);
    // Checked on every resume, so returning from the login page (opened by iv_new_register with
    // request code 256) updates the register entry and the trade bar text.
    if (UserCache.getCurrentUser().isLogined()) {
      ModuleNavigation moduleNavigation = (ModuleNavigation) presenter.getModule(0);
      if (moduleNavigation != null) {
        moduleNavigation.hideNewRegister();
      }
      //登录状态下设置定投文案
      ModuleTrade moduleTrade = (ModuleTrade) presenter.getModule(15);
      if (null != moduleTrade) {
        // The trade label is set only while logged in; the logged-out branch leaves it unchanged.
        moduleTrade.setFixedText("\u5b9a\u6295");
      }
    } else {
      ModuleNavigation moduleNavigation = (ModuleNavigation) presenter.getModule(0);
      if (moduleNavigation != null) {
        moduleNavigation.showNewRegister();
      }
    }
  }



  /**
   * 绑定基金
   *
   * @param worthEntity 基金净值信息
   */
  private void bindFundBean(NetWorthBean worthEntity) {
    // With no chart, the presenter is not added as an observer, no modules are built and basic
    // info is not loaded.
    if (presenter.getChart() == null) {
      return;
    }
    // The presenter is registered before the modules, so it is notified of lifecycle events ahead
    // of them.
    getLifecycle().addObserver(presenter);
    setupModules();
    // The header gets the entity before loadBasicInfo starts.
    ModuleHeader moduleHeader = (ModuleHeader) presenter.getModule(1);
    if (moduleHeader != null) {
      moduleHeader.bindNetWorth(worthEntity);
    }
    presenter.loadBasicInfo();
    ModuleNavigation moduleNavigation = (ModuleNavigation) presenter.getModule(0);
    if (moduleNavigation != null) {
      // The scroll manager can only be registered after setupModules has created the navigation
      // module.
      getLifecycle().addObserver(moduleNavigation.getScrollManager());
    }
  }

  //点击事件
  @Override
  public boolean onXmlBtClick(View v) {
    // The else-if chain runs at most one action per tap, and the result of super.onXmlBtClick is
    // always returned.
    int id = v.getId();
    if (id == R.id.lay_fund_fhfc) {
      presenter.loadNetWorth();
    } else if (id == R.id.iv_new_register) {
      LoginNavigator.navigate2LoginPageForResult(this, null, 0, null, 256);
    } else if (id == R.id.tv_fund_fixed) {
      presenter.loadCompany();
    } else if (id == R.id.tv_fund_buy) {
      presenter.loadRisk();
    } else if (id == R.id.lay_fund_similar_recommendation) { //同类基金推荐
      // The recommendation page opens only when both the fund detail and its jb field are present.
      if (presenter.getFundDetail() != null && presenter.getFundDetail().jb != null) {
        RouterHelper.launchFrag(this, "/gm/FragRecommendFund", BundleBuilder.createArgs("\u63a8\u8350\u57fa\u91d1"));
      }
    } else if (id == R.id.ll_fund_calculator) {  //基金计算器
      // The calculator receives fundCode under "IT_ID", which may be null.
      RouterHelper.launchFrag(this, "/gm/FragPlanCalculator", BundleBuilder
              .createArgs("", "IT_ID", fundCode));
    } else if (id == R.id.lay_etf_fund_info || id == R.id.tv_show_etf) {
      presenter.loadManager();
    } else if (id == R.id.tv_tips_etf) {
      presenter.refreshAll();
    } else if (id == R.id.lay_gongao) {
      presenter.loadRate();
    } else if (id == R.id.lay_hold) {
      presenter.loadHold();
    } else if (id == R.id.lay_char_frag) {
      gotoLand();
    }
    return super.onXmlBtClick(v);
  }

  /**
   * 切换到横屏图表页面
   */
  @ExceptionAnnotation
  private void gotoLand() {
    // Each index stays 0 when its view cannot be found.
    int currentPage = 0;
    int minuteItem = 0;
    int jzItem = 0;
    // A single-tab chart only gives minuteItem from its details layout. A null chart or a
    // multi-tab chart takes the else branch, which reads currentPage from the parent pager,
    // minuteItem from the income tab and jzItem from the net-value tab.
    if (presenter.getChart() != null && !presenter.getChart().hasMultiTab()) {
      GmDetailsCharLayout gmDetailsCharLayout = mLayHbChart.getDetailsChartLayout();
      if (gmDetailsCharLayout != null) {
        minuteItem = gmDetailsCharLayout.getCurrentPage();
      }
    } else {
      ViewPager viewPager = mLayHbChart.getChartParentPager();
      if (viewPager != null) {
        currentPage = viewPager.getCurrentItem();
      }

      GmDetailsCharLayout gmDetailsCharLayout = getIncomeGmDetailsCharLayout();
      if (gmDetailsCharLayout != null) {
        minuteItem = gmDetailsCharLayout.getCurrentPage();
      }

      GmDetailsCharLayout gmJzOGmDetailsCharLayout = getJzGmDetailsCharLayout();
      if (gmJzOGmDetailsCharLayout != null) {
        jzItem = gmJzOGmDetailsCharLayout.getCurrentPage();
      }
    }

    // Without fund detail no landscape page is launched, and the indices read above are discarded.
    if (presenter.getFundDetail() == null) return;
    // The event id depends on which tab fragment the chart adapter currently shows.
    if (mLayHbChart.getAdapter()!=null&&mLayHbChart.getAdapter().getCurrentFragment()!=null&&mLayHbChart.getAdapter().getCurrentFragment() instanceof FragGMJzTab)
        AnalyticsHelper.trackEventVarargs(getActivity(), "76880");
    else if (mLayHbChart.getAdapter()!=null&&mLayHbChart.getAdapter().getCurrentFragment()!=null&&mLayHbChart.getAdapter().getCurrentFragment() instanceof FragGMIncomeTab)
      AnalyticsHelper.trackEventVarargs(getActivity(), "76870");

    if (presenter.getChart() != null && !presenter.getChart().hasMultiTab()) {
      AnalyticsHelper.trackEventVarargs(getActivity(), "76870");
    }

    // The chart object goes to the landscape page through CacheStore under this key, not through
    // the launch arguments.
    CacheStore.put("KEY_CHART_PROVIDERDATA", presenter.getChart());
    // Request code 32 is the one onActivityResult handles; the boolean flag is false when the fund
    // rate is null.
    FragFundDetailsLand.launch(this, currentPage, minuteItem, jzItem, presenter.getFundRate() != null && presenter.getFundRate()
            .isJjzz(), presenter.getFundDetail(), 32);
  }

  @ExceptionAnnotation
  private GmDetailsCharLayout getIncomeGmDetailsCharLayout() {
    // Returns the chart view of the first FragGMIncomeTab among child fragments, or null when
    // there is none.
    if (getChildFragmentManager() == null) return null;

    List<Fragment> fragmentList = getChildFragmentManager().getFragments();
    if (CollectionUtils.isEmpty(fragmentList)) return null;

    for (int i = 0; i < fragmentList.size(); i++) {
      if (fragmentList.get(i) instanceof FragGMIncomeTab) {
        return ((FragGMIncomeTab) fragmentList.get(i)).getCharView();
      }

    }
    return null;
  }

  @ExceptionAnnotation
  private GmDetailsCharLayout getJzGmDetailsCharLayout() {
    // Returns the chart view of the first FragGMJzTab among child fragments, or null when there is
    // none.
    if (getChildFragmentManager() == null) return null;

    List<Fragment> fragmentList = getChildFragmentManager().getFragments();
    if (CollectionUtils.isEmpty(fragmentList)) return null;

    for (int i = 0; i < fragmentList.size(); i++) {
      if (fragmentList.get(i) instanceof FragGMJzTab) {
        return ((FragGMJzTab) fragmentList.get(i)).getCharView();
      }
    }
    return null;
  }

  @Override
  public boolean onBackPressed(boolean isNavigateBar) {
    if (getActivity() == null) {
      return super.onBackPressed(isNavigateBar);
    }

    // With chart result data, the activity is given result code 1 and the data under "IT_ENTITY",
    // then finished. The cast throws if that data is not Serializable. Both branches still return
    // super's result.
    if (presenter.getChart() != null && presenter.getChart().getResultData() != null) {

      Intent intent = new Intent();
      intent.putExtra("IT_ENTITY", (Serializable) presenter.getChart().getResultData());
      getActivity().setResult(1, intent);
      getActivity().finish();

      return super.onBackPressed(isNavigateBar);
    } else {
      return super.onBackPressed(isNavigateBar);
    }
  }

  /**
   * Debounces launches: at times 1000 and 1300 ms the second is ignored (300 ≤ 500), while a call
   * at 1600 ms goes through (600 > 500). lastStartTime is updated even when there is no activity
   * to start from.
   */
  private void startFragmentActivity(Bundle bundle, String fragName) {
    long nowTime = System.currentTimeMillis();
    if (nowTime - lastStartTime > 500) {
      Intent intent = new Intent(getActivity(), AtyEmpty.class);
      intent.putExtra("KEY_FRAG_NAME", fragName);
      intent.putExtra("KEY_FRAG_ARG", bundle);
      if (getActivity() != null) {
        getActivity().startActivity(intent);
      }
      lastStartTime = nowTime;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the landscape page's result is handled; other request codes only reach super.
    if (requestCode == 32) {
      int fromItem = 0;
      int chartItem = 0;
      int incomeJjItem = 0;
      // Missing data leaves all three indices at 0, resetting the chart to its first pages.
      if (data != null) {
        fromItem = data.getIntExtra("IT_FROM", 0);
        chartItem = data.getIntExtra("IT_ID", 0);
        incomeJjItem = data.getIntExtra("key_jz_item_current", 0);
      }

      // Mirrors gotoLand's branching, but a single-tab chart whose details layout is null also
      // falls into the multi-tab branch. IT_FROM goes to the parent pager, IT_ID to the details or
      // income page, and key_jz_item_current to the net-value page.
      if (presenter.getChart() != null && !presenter.getChart().hasMultiTab() && mLayHbChart.getDetailsChartLayout() != null) {
        mLayHbChart.getDetailsChartLayout().setCurrentPage(chartItem);
      } else {
        ViewPager vpFooter = mLayHbChart.getChartParentPager();
        if (vpFooter != null) {
          vpFooter.setCurrentItem(fromItem);
        }

        //收益率
        GmDetailsCharLayout mIncomeGmDetailsCharLayout = getIncomeGmDetailsCharLayout();
        //净值
        GmDetailsCharLayout mJzGmDetailsCharLayout = getJzGmDetailsCharLayout();

        if (mIncomeGmDetailsCharLayout != null) {
          mIncomeGmDetailsCharLayout.setCurrentPage(chartItem);
        }

        if (mJzGmDetailsCharLayout != null) {
          mJzGmDetailsCharLayout.setCurrentPage(incomeJjItem);
        }
      }


    }
  }

}
