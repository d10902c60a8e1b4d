package com.evlavo.fund.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.RxManager;
import com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout;
import com.evlavo.fund.main.adp.AdpHomeRecycleViewFund;
import com.evlavo.fund.main.module.ModuleHomeBottom;
import com.evlavo.fund.main.module.ModuleHomeHead;
import com.evlavo.fund.main.module.ModuleHomeNavigation;
import com.evlavo.fund.main.module.ModuleHomePlayer;
import com.evlavo.fund.main.module.ModuleHomeTab;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.fund.main.mvp.FundHomePresenterImpl;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.utils.ViewUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import io.reactivex.ObservableTransformer;

/**
 Description: 基金首页
 */
public class FragTbFund extends AbsHbFrag implements FundHomeContract.FundHomeView {

    @BindView(R.id.iv_empty) ImageView mIvEmpty;
    @BindView(R.id.rc_home) RecyclerView mRcView;
    @BindView(R.id.pb_loading) View mPbLoading;
    @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_play_service) ImageView mIvPlayService;
    @BindView(R.id.iv_message) ImageView mIvMsg;

    private final FundHomePresenterImpl mPresenter = new FundHomePresenterImpl();
    private AdpHomeRecycleViewFund mAdapter;
    /** Streams bound to this tab (bindToLifecycle), cancelled when it is destroyed. */
    private final RxManager mRxManager = new RxManager();
    /** Turns the audio button while a programme plays; ModuleHomePlayer starts and cancels it. */
    public ObjectAnimator playAnimator;
    /** Whether the audio player bar is slid in (animatePlayer 0) or out of sight (animatePlayer 1). */
    public boolean playerVisibleState = true;

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility(!hidden);
        // The play icon follows the player state on every show or hide, whether or not the page
        // became visible.
        boolean isPlaying = XmPlayerManager.getInstance(getActivity()).isPlaying();
        ViewUtils.setVisibility(mIvPlayService, isPlaying ? View.VISIBLE : View.GONE);
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_tb_fund;
    }

    @Override protected void onInitView(View v, Bundle savedInstanceState) {
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener((com.evlavo.hbrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            // A refresh can fire before the views are bound, and no request is made until then.
            if (null != mRcView) {
                mPresenter.showLoading();
            }
        });
        // The layout's buttons are answered by onXmlBtClick.
        for (int id : new int[]{R.id.iv_play_service, R.id.lay_fund_search, R.id.iv_empty, R.id.iv_message}) {
            v.findViewById(id).setOnClickListener(this::onXmlBtClick);
        }
    }

    @Override protected void onInitData(Bundle savedInstanceState) {
        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcView.setHasFixedSize(false);
        // Function icon holders (type 2) are never taken from the recycled pool.
        mRcView.getRecycledViewPool().setMaxRecycledViews(2, 0); // 功能图标

        mRcView.setItemViewCacheSize(20);
        ((DefaultItemAnimator) mRcView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRcView.getItemAnimator().setAddDuration(0);
        mRcView.getItemAnimator().setChangeDuration(0);

        mPresenter.attachView(this);
        // The page's parts, under the keys the presenter looks them up by (navigation, head,
        // player, tab, bottom); each binds its views and is released when the page is destroyed.
        SparseArray<FundHomeContract.Module> modules = new SparseArray<>();
        modules.put(0, new ModuleHomeNavigation(mPresenter));
        modules.put(1, new ModuleHomeHead(mPresenter));
        modules.put(2, new ModuleHomePlayer(mPresenter));
        modules.put(3, new ModuleHomeTab(mPresenter));
        modules.put(4, new ModuleHomeBottom(mPresenter));
        for (int i = 0; i < modules.size(); i++) {
            modules.valueAt(i).bindView(getView());
            getLifecycle().addObserver(modules.valueAt(i));
        }
        mPresenter.setModules(modules);
        mPresenter.onReady();
        // Cached home data is bound at once (hideLoading); the home request is sent either way
        // (showLoading), with the spinner shown until its reply.
        mPresenter.hideLoading();
        mPbLoading.setVisibility(View.VISIBLE);
        mPresenter.showLoading();
        mPresenter.refresh();
    }

    @Override public void onResume() {
        super.onResume();
        // The options menu is rebuilt on every resume so it matches this tab.
        getActivity().invalidateOptionsMenu();
        dispatchVisibility(true);
    }

    @Override public void onPause() {
        super.onPause();
        dispatchVisibility(false);
    }

    private void dispatchVisibility(boolean visible) {
        // This can be called from onHiddenChanged or onPause before onInitData has created the
        // adapter.
        if (null != mAdapter) {
            mPresenter.setItemsVisible(visible);
        }
    }

    @Override public boolean onXmlBtClick(View v) {
        boolean handled = false;
        int id = v.getId();
        if (id == R.id.iv_play_service) { // 语音
            mPresenter.onPause2();
            handled = true;
        } else if (id == R.id.lay_fund_search) {
            mPresenter.onStart();
            handled = true;
        } else if (id == R.id.iv_empty) {
            mRefreshLayout.autoRefresh();
            handled = true;
        } else if (id == R.id.iv_message) {
            mPresenter.onStop();
            handled = true;
        }
        return handled ? true : super.onXmlBtClick(v);
    }

    @Override public void setAdapter(AdpHomeRecycleViewFund adapter) {
        mAdapter = adapter;
        if (mRcView.getAdapter() != adapter) {
            mRcView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }

    @Override public void setAdapterItem(AdpHomeRecycleViewFund adapter, int position) {
        // Drops the section of that type (the notice, when there is none to show).
        if (null != adapter) {
            adapter.removeByType(position);
        }
    }

    @Override public RecyclerView getRecyclerView() {
        return mRcView;
    }

    @Override public void onRefreshComplete() {
        mRefreshLayout.finishRefresh();
        updateEmptyState();
    }

    @Override public void onLoadComplete() {
        updateEmptyState();
    }

    private void updateEmptyState() {
        mPbLoading.setVisibility(View.GONE);
        // The empty image shows only when no section at all is present, including the footer.
        boolean empty = mPresenter.getHomeItems() == null || mPresenter.getHomeItems().size() <= 0;
        mIvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** The audio button the player module shows; playAnimator turns it. */
    public void setPlayButton(View playButton) {
        if (playAnimator != null) {
            playAnimator.cancel();
        }
        playAnimator = ObjectAnimator.ofFloat(playButton, "rotation", 0f, 360f);
        playAnimator.setDuration(3000);
        playAnimator.setRepeatCount(ValueAnimator.INFINITE);
        playAnimator.setInterpolator(new LinearInterpolator());
    }

    /** Slides the player bar back in (0, scrolling up) or down out of sight (1, scrolling down). */
    public void animatePlayer(SmCollegeAudioPlayerLayout playerLayout, int type) {
        playerVisibleState = type == 0;
        playerLayout.animate().cancel();
        playerLayout.animate().translationY(type == 0 ? 0 : playerLayout.getHeight()).setDuration(300).start();
    }

    /** Ties a stream to this tab: it is disposed when the tab is destroyed. */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return mRxManager.bindDisposable();
    }

    @Override public void onDestroy() {
        mRxManager.clear();
        mPresenter.detachView();
        super.onDestroy();
    }
}
