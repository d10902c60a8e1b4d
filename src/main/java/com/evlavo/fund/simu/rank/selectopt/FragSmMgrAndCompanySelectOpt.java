/*
 * Lets the user edit the manager or company ranking options in a RecyclerView list, then returns
 * the chosen indexes to the calling activity. The presenter is stored only through attachPresenter
 * or setPresenter, so every use of it is guarded by a null check. On restore, the saved type and
 * selected indexes set up the adapter before the presenter loads data. When the callback reports
 * type 4, the result int array is put in the result intent and the activity finishes.
 */
package com.evlavo.fund.simu.rank.selectopt;

import android.app.Activity;
import android.content.Intent;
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
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.adapter.AdpSmMgerRankSelectOpt;

/**
 * 经理排行和公司排行的选项卡修改
 *
 */
public class FragSmMgrAndCompanySelectOpt extends AbsHbFrag implements SelectOptContract.View2 {
    /**
     * Key of the int[] placed in the result intent for the caller.
     */
    public static final String EXTRA_RANK_OPT = "smRankOPt";
    @BindView(R.id.rcv_tag) RecyclerView mRcvTag;
    @BindView(R.id.pb_load) ProgressBar mPb;
    private AdpSmMgerRankSelectOpt adapter;
    private SelectOptPresenter presenter;
    private int type;
    /**
     * Passed to the adapter as its callback. Only type 4 produces a result, and its data must be
     * an int[] or the cast throws. Other types are ignored here.
     */
    private OptSelectCallback resultListener = new OptSelectCallback() {
        @Override public void onResult(int type, Object data) {
            if (type == 4) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_RANK_OPT, (int[]) data);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    };

    @Override public void attachPresenter(Object e) {
        setPresenter((SelectOptPresenter) e);
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_sm_select_opt;
    }

    @Override protected void initView(View contentView, Bundle savedInstanceState) {
        mRcvTag.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with null data. Its content and selection come later through the
        // presenter and setSelectedIndexes.
        adapter = new AdpSmMgerRankSelectOpt(getActivity(), null, null, resultListener);
        mRcvTag.setAdapter(adapter);
    }

    @Override protected void initData(Bundle savedInstanceState) {
        // All setup runs only when a saved state bundle is given. Without one, type stays 0 and
        // nothing is loaded here.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("IT_TYPE");
            int[] opts = savedInstanceState.getIntArray("IT_ID");
            // 完成Presenter和View之间的相互绑定
            new SelectOptPresenter(this, type);
            // The adapter must be attached before the indexes are applied and before loadData, so
            // the presenter works on the same adapter whose selection was restored.
            if (presenter != null) {
                presenter.attachAdapter(adapter);
                adapter.setSelectedIndexes(opts);
            }
            if (presenter != null) {
                presenter.handleResult(null);
                presenter.loadData();
            }
        }

    }


    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sm_opt, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Reset applies the preset for the current type. It is skipped while no presenter is
        // attached.
        if (item.getItemId() == R.id.menu_what_reset && presenter != null) {
            presenter.applyPreset(type);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void showData(Object object) {

    }

    public void setPresenter(SelectOptPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
     */
    @Override public void showLoading(boolean show) {
        mPb.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
