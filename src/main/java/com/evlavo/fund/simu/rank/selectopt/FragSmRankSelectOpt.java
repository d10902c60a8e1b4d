/*
 * Hosts the filter screen for a ranking: it builds a vertical list with the selection adapter and,
 * when restored from saved state, creates the presenter, hands it the adapter and the previous
 * selections, and loads the option groups. Pressing submit returns the four selected indexes to
 * the calling activity as its result and closes it. The reset menu item asks the presenter to
 * restore the preset for the current type.
 */
package com.evlavo.fund.simu.rank.selectopt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.simu.R;

/**
 * 名人榜单塞选项
 */

public class FragSmRankSelectOpt extends AbsHbFrag implements SelectOptContract.View2 {
    public static final String EXTRA_RANK_OPT_KEY = "smRankOPt";
    private int optType;
    private SelectOptPresenter presenter;
    @BindView(R.id.rcv_tag)
    RecyclerView mRcvTag;
    @BindView(R.id.pb_load)
    ProgressBar mPb;
    private AdpRankSelectOpt adapter;

    /**
     * Only type TYPE_SUBMIT, which the adapter passes from its submit row, produces a result. The
     * int[] holds one zero-based index per group in key order; nothing happens if the fragment is
     * no longer attached to an activity.
     */
    private OptSelectCallback submitListener = new OptSelectCallback() {
        @Override
        public void onResult(int type, Object data) {
            if (type == AdpRankSelectOpt.TYPE_SUBMIT) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_RANK_OPT_KEY, (int[]) data);
                if (getActivity()!=null){
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }
    };

    @Override
    public void attachPresenter(Object presenter) {
        setPresenter((SelectOptPresenter) presenter);
    }

    @Override
    protected int getFragLayout() {
        return R.layout.frag_sm_select_opt;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        mRcvTag.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no items and no click listener; the presenter supplies items later through
        // setItems.
        adapter = new AdpRankSelectOpt(getActivity(), null, null, submitListener);
        mRcvTag.setAdapter(adapter);
    }

    @Override
    protected void initArgs(Bundle savedInstanceState) {
        int[] selectedIndexes = null;
        if (savedInstanceState != null) {
            // Both the type and the previous selections come only from the saved bundle; without
            // one, optType keeps its default of 0, no presenter is built and trackPage records
            // nothing.
            optType = savedInstanceState.getInt("IT_TYPE");
            selectedIndexes = savedInstanceState.getIntArray("IT_ID");

            // 构造时会通过 attachPresenter 回调赋值 presenter
            presenter = new SelectOptPresenter(this, optType);
            // attachAdapter must come before loadData, because the presenter only pushes items to
            // an adapter it already holds.
            if (presenter != null) {
                presenter.attachAdapter(adapter);
                adapter.setSelectedIndexes(selectedIndexes);
                presenter.loadData();
            }
        }
        trackPage(optType);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sm_opt, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_what_reset) {
            if (presenter != null) {
                // Resets the selections in place through the adapter; no new result is sent until
                // submit is pressed.
                presenter.applyPreset(optType);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void setPresenter(SelectOptPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showData(Object data) {
    }

    @Override
    public void showLoading(boolean show) {
        mPb.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void trackPage(int optType) {
        if (optType == OptSelectCallback.TYPE_THIRD) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmRankSelectOpt1");
        } else if (optType == OptSelectCallback.TYPE_SECOND) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmRankSelectOpt2");
        } else if (optType == OptSelectCallback.TYPE_FIRST) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmRankSelectOpt3");
        }
    }

}
