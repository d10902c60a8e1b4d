/*
 * Hosts the tabbed basic-info screen for one fund. It reads the fund code from its arguments,
 * creates the presenter and starts loading. As the view, it shows a loading dialog, an error panel
 * with retry, or a TabLayout bound to a ViewPager of child fragments. The VmBasicInfo returned by
 * getViewModel is scoped to this fragment, and child pages look it up through their parent
 * fragment, which is how the fetched data reaches them. handleResult passes a result to every
 * child and then reloads.
 */
package com.evlavo.fund.archive.basicinfo;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 基金详情-概况(基本信息)
 */
public class FragTbBasicInfo extends AbsHbFrag implements BasicInfoContract.BasicInfoView {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CommonExceptionEmptyView emptyView;

    private BasicInfoContract.BasicInfoPresenter presenter;
    private Bundle arguments;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_tab_viewpager_layout;
    }

    @Override
    protected void initData(Bundle arg) {
        // The arguments are kept because showPages later reads the starting tab from them.
        this.arguments = arg;
        String fundCode = null;
        if (arguments != null) {
            fundCode = arguments.getString("IT_FROM");
        }
        // 基金代码不能为空
        if (StringUtils.isEmpty(fundCode)) {
            // Without a fund code nothing can be loaded, so the host activity is closed and no
            // presenter is created.
            AppLog.logError("fund code cannot be empty");
            getActivity().finish();
            return;
        }
        presenter = new BasicInfoPresenterImpl(this, fundCode);
        presenter.loadData();
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        tabLayout = v.findViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager = v.findViewById(R.id.viewpager);
        emptyView = v.findViewById(R.id.rootView);
        // The retry callback reads presenter when it is clicked, so it uses whichever presenter
        // initData created.
        emptyView.setmRetryCallBack(() -> presenter.loadData());
    }

    @Override
    public boolean handleResult(int requestCode, int resultCode) {
        // Every child fragment is cast to AbsFrag and given the result first; then the whole
        // screen reloads, and returning true reports the result as handled.
        List<Fragment> fragmentList = this.getChildFragmentManager().getFragments();
        int listSize = fragmentList.size();
        for (int i = 0; i < listSize; i++) {
            AbsFrag frag = (AbsFrag) fragmentList.get(i);
            if (frag != null) {
                frag.handleResult(requestCode, resultCode);
            }
        }
        presenter.loadData();
        return true;
    }

    @Override
    public void showLoading2() {
        showLoadingMsg("正在请求...", false, false);
    }

    @Override
    public void hideLoading2() {
        showLoadingDialog(null, 0);
    }

    @Override
    public void showNetworkError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTipText("","请检查网络或稍后刷新重试");
        emptyView.setDisplayState(true, false, true, true);
    }

    /**
     * Shows the same panel, text and state as showNetworkError.
     */
    @Override
    public void showDataError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTipText("","请检查网络或稍后刷新重试");
        emptyView.setDisplayState(true, false, true, true);
    }

    @Override
    public void showPages(List<String> titleList, List<Class<? extends Fragment>> fragList) {
        emptyView.setVisibility(View.GONE);
        // The error panel is hidden first. Tabs are only built when both lists are non-empty and
        // of equal length, because the pager adapter pairs them by index.
        if (titleList.isEmpty() || fragList.isEmpty() || titleList.size() != fragList.size()) {
            return;
        }
        FragmentActivity activity = getActivity();
        // The request may return after the fragment has left its activity, in which case
        // getActivity is null and no pages are built.
        if (activity == null) {
            return;
        }
        AdpBasicInfoPager adapter = new AdpBasicInfoPager(getChildFragmentManager(), activity, titleList, fragList);
        int currentItem = 0;
        // IT_VALUE_1 optionally picks the starting tab; without it the first tab is shown.
        if (arguments != null && arguments.containsKey("IT_VALUE_1")) {
            currentItem = arguments.getInt("IT_VALUE_1");
        }
        viewPager.setAdapter(adapter);
        // The presenter creates at most four tabs, so a limit of 4 keeps every created page alive
        // while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        // The tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Selected after the adapter is set; ViewPager clamps an index beyond the last page.
        viewPager.setCurrentItem(currentItem);
    }

    @Override
    public VmBasicInfo getViewModel() {
        // FragFundCompany fetches the same instance with ViewModels.of(getParentFragment(), ...),
        // so the values the presenter writes here reach the child tabs.
        return ViewModels.of(this, VmBasicInfo.class);
    }
}
