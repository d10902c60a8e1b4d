/*
 * A host fragment that switches between two child pages, picked from a spinner that it adds to the
 * host activity's toolbar. onCreate turns off the action bar title. initViews adds the spinner and
 * a page listener, and parseArguments gives the argument bundle to the pager adapter, which uses
 * the child fragment manager. onNotify forwards each message to every child fragment, and
 * onDestroyView takes the spinner out of the toolbar again.
 */
package com.evlavo.fund.archive.heavy.gm;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.archive.adapter.spinner.ToolbarSpinnerAdapter;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.lib.aty.AbsFragment;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.List;

public class FragHeavyHoldTab extends BaseFragment implements AdapterView.OnItemSelectedListener{

    /**
     * 定义子Fragment标题
     */
    public final static String[] titles = new String[]{"重仓持股", "资产配置"};
    /**
     * 定于当前选择的子Fragment索引
     */
    int currentIndex;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    AppCompatSpinner spinner;
    private View toolbarSpinnerView;

    public FragHeavyHoldTab() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a support action bar, the title stays as it is.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar aBar = activity.getSupportActionBar();
            if (aBar != null) {
                aBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_viewpager_layout;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        setupToolbarSpinner();
        // The listener gets this fragment; it is added after the spinner exists.
        mViewPager.addOnPageChangeListener(new HeavyHoldPageListener(this));
    }
    @Override
    protected void parseArguments(Bundle bundle) {
        // The bundle goes to the pager adapter unchanged. Using the child fragment manager makes
        // the pages nested fragments, which onNotify can then find through getFragments.
        HeavyHoldPagerAdapter adapter = new HeavyHoldPagerAdapter(getActivity(), this.getChildFragmentManager(), bundle);
        mViewPager.setAdapter(adapter);
    }
    /**
     * 设置Actionbar 下拉选择列表
     */
    private void setupToolbarSpinner() {
        // The host activity must be an AtyEmpty for this cast. The added spinner view is removed
        // from the toolbar again in onDestroyView.
        Toolbar toolbar = ((AtyEmpty)getActivity()).getToolbar();
        View view  = LayoutInflater.from(getActivity()).inflate(R.layout.toolbar_spinner, null);
        toolbar.addView(view);
        toolbarSpinnerView = view;
        spinner = (AppCompatSpinner) view.findViewById(R.id.toolbar_spinner);
        List<String> datas = new ArrayList<>();
        // The spinner position matches the titles index and is passed straight to setCurrentItem
        // as the page index.
        for (int i=0;i< titles.length;i++) {
            datas.add(titles[i]);
        }
        ToolbarSpinnerAdapter transactionAdapter = new ToolbarSpinnerAdapter(
                getActivity(), datas);
        spinner.setAdapter(transactionAdapter);
        // Spinner calls onItemSelected for its first selection after layout. With position 0 and
        // currentIndex 0, that first call does nothing.
        spinner.setOnItemSelectedListener(this);
    }
    @Override
    public boolean onNotify(int msgId, int requestId) {
        // The list can hold null entries, so each one is null-checked. The cast requires every
        // child fragment to be an AbsFragment. The method returns true whatever the children
        // return.
        List<Fragment> childs = getChildFragmentManager().getFragments();
        int size = childs == null ? 0 : childs.size();
        for (int i=0;i<size;i++) {
            AbsFragment tab = (AbsFragment) childs.get(i);
            if (tab != null) {
                tab.onNotify(msgId, requestId);
            }
        }
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Example: with currentIndex 0, picking position 1 calls setCurrentItem(1), while picking
        // position 0 again does nothing.
        if (currentIndex != position) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDestroyView() {
        // The spinner was added to the activity's toolbar, which outlives this view. Removing it
        // here stops the next setupToolbarSpinner call from adding a second spinner.
        if (toolbarSpinnerView != null && toolbarSpinnerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) toolbarSpinnerView.getParent()).removeView(toolbarSpinnerView);
        }
        toolbarSpinnerView = null;
        super.onDestroyView();
    }
}
