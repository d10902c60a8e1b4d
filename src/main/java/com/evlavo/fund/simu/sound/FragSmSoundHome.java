/*
 * Audio home screen that acts as the view for SoundHomePresenter: the presenter supplies the list
 * adapter and switches the progress bar and the empty view. The presenter is created and attached
 * in initView, started in initData and destroyed in onDestroy. The share menu item is forwarded to
 * the presenter and also tracked as an analytics event.
 */
package com.evlavo.fund.simu.sound;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.BaseCallback;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.ViewUtils;

/**
 * 音频首页
 *
 */
public class FragSmSoundHome extends AbsHbFrag implements SoundHomeContract.View {
    @BindView(R.id.rcv_stock) RecyclerView mRcyViewSound;
    @BindView(R.id.tv_simu_empty) View mEmptyView;
    @BindView(R.id.pb_simu) ProgressBar mPb;
    private SoundHomePresenter presenter;

    @Override protected int getLayoutId() {
        return R.layout.frag_sm_stock_home_layout;
    }

    @Override protected void initView(View contentView, Bundle savedInstanceState) {
        // The progress bar starts visible and stays so until the presenter calls hideLoading.
        ViewUtils.setVisibility(mPb, View.VISIBLE);
        mRcyViewSound.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new SoundHomePresenter();
        // The view is attached before start() in initData, so the presenter can call back into
        // this fragment when it starts.
        presenter.attachView(this);
    }

    @Override protected void initData(Bundle savedInstanceState) {
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Relies on initView having created the presenter. If initView never ran, this line throws
        // NullPointerException.
        presenter.destroy();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            presenter.share();
            AnalyticsHelper.trackEventVarargs(getActivity(), "40010", new String[0]);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override public Context getViewContext() {
        return getActivity();
    }

    @Override public void onStateChanged(BaseCallback state) {

    }

    /**
     * The presenter supplies the adapter; this fragment only installs it in the list.
     */
    @Override public void bindAdapter(AdpSmSoundRcyview homeRecyAdapter) {
        mRcyViewSound.setAdapter(homeRecyAdapter);
    }

    @Override public void showLoading() {
        ViewUtils.setVisibility(mPb, View.VISIBLE);
    }

    @Override public void hideLoading() {
        ViewUtils.setVisibility(mPb, View.GONE);
    }

    /**
     * Nothing here hides the empty view again once it is shown.
     */
    @Override public void showEmptyView() {
        ViewUtils.setVisibility(mEmptyView, View.VISIBLE);
    }

}
