/*
 * Acts as the view for SmPkListPresenter: it builds the presenter in initView, stores it when
 * setPresenter is called, and passes it clicks and activity results. The presenter calls back
 * setPkAdapter, getExceptionLayout, setPkEnabled and openPkPage, and openPkPage opens either the
 * fund search page (page 0) or the comparison result page (page 1) with the current list. The
 * search page returns its result through onActivityResult under REQUEST_CODE_SEARCH. A long press
 * on a fund shows a delete popup that asks the presenter to remove that position.
 */
package com.evlavo.fund.simu.pk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.SimplePopupWindow;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.BasePresenter;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragSmFundPkList extends AbsHbFrag<SmPkListPresenter> implements SmPkListContract.PkView {
    /**
     * Request code for the search page; onActivityResult handles only this code.
     */
    private static final int REQUEST_CODE_SEARCH = 1;
    @BindView(R.id.lay_pk_list_add)
    View mLayAdd;
    @BindView(R.id.rcv_pk)
    RecyclerView mRcviewPk;
    @BindView(R.id.tv_pk)
    TextView mTvPk;
    @BindView(R.id.lay_pk_list_bottom_hint)
    View mLayStepHint;

    private SimplePopupWindow deletePopup;

    /**
     * Passed to the presenter in loadData; opens the search page, as the add button does.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.requestOpenPage(0);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_fund_pk_list_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The compare button stays disabled until the presenter calls setPkEnabled(true).
        mTvPk.setEnabled(false);
        mRcviewPk.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The instance is not kept here; presenter is assigned only through setPresenter.
        new SmPkListPresenter(getActivity(), this);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Any presenter that is not a SmPkListPresenter throws ClassCastException.
        this.presenter = (SmPkListPresenter) presenter;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Nothing loads if no presenter has been assigned by this point.
        if (null != presenter) {
            presenter.loadData(savedInstanceState, addClickListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SEARCH) {
            // RESULT_OK with data is forwarded, result code 2 calls onResultCleared, and any other
            // result is ignored.
            if (resultCode == Activity.RESULT_OK && null != data) {
                presenter.handleActivityResult(requestCode, resultCode, data);
            } else if (resultCode == 2) {
                presenter.onResultCleared();
            }
        }
    }

    @Override
    public boolean onXmlBtClick(View btView) {
        int i = btView.getId();
        if (i == R.id.lay_pk_list_add) {
            presenter.requestOpenPage(0);

        } else if (i == R.id.tv_pk) {
            presenter.requestOpenPage(1);
        }
        // After dispatching, the base class result is returned for every id.
        return super.onXmlBtClick(btView);
    }

    @Override
    public boolean isViewActive() {
        // Lets the presenter skip view updates once the activity is gone or finishing.
        return null != getActivity() && !getActivity().isFinishing();
    }

    @Override
    public void setPkAdapter(AdpSmPkListRcyView adpSmPkListRcyView) {
        mRcviewPk.setAdapter(adpSmPkListRcyView);
    }

    @Override
    public void openPkPage(int page, List<NetWorthBean> list) {
        if (page == 0) {
            // Only the search launch passes REQUEST_CODE_SEARCH, so only it comes back to
            // onActivityResult; the result page uses 0.
            ActivityLauncher.launch(this, AtyEmpty.class, FragSmFundPkSearch.class.getName(), ActivityLauncher.buildArgs("添加基金", "IT_ENTITY", list), REQUEST_CODE_SEARCH);

        } else if (page == 1) {
            ActivityLauncher.launch(this, AtyEmpty.class, FragSmFundPkResult.class.getName(), ActivityLauncher.buildArgs("基金对比", "IT_ENTITY", list), 0);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        showDeletePopup(view, position);
    }

    private void showDeletePopup(View view, final int position) {
        deletePopup = new SimplePopupWindow(getActivity(), R.layout.popup_delete_layout);
        deletePopup.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup before asking the presenter to delete the long-pressed
                // position.
                if (null != deletePopup) {
                    deletePopup.dismiss();
                }
                presenter.deleteItem(position);
            }
        });
        // A drawable with no bitmap, so the popup draws no background of its own.
        deletePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        int width = deletePopup.getWidth();
        // Centres the popup horizontally, e.g. screen 1080 and popup 400 give an x offset of 340.
        int ListXoffset = (SysUtils.getWidth(getActivity()) - width) / 2;
        // The negative y offset lifts the popup so its bottom meets the anchor's vertical middle,
        // e.g. popup 120 and row 200 give -220 from the row's bottom.
        int ListYoffset = deletePopup.getHeight() + view.getHeight() / 2;
        deletePopup.showAsDropDown(view, ListXoffset, -ListYoffset);
    }

    @Override
    public void getExceptionLayout(boolean hasData) {
        // INVISIBLE rather than GONE keeps the compare button's space in the layout.
        ViewUtils.setVisibility(mTvPk, hasData ? View.VISIBLE : View.INVISIBLE);
        // With data the add button shows and the step hint hides; without data it is the reverse.
        if (hasData) {
            ViewUtils.setVisibility(mLayStepHint, View.GONE);
            ViewUtils.setVisibility(mLayAdd, View.VISIBLE);

        } else {
            ViewUtils.setVisibility(mLayStepHint, View.VISIBLE);
            ViewUtils.setVisibility(mLayAdd, View.GONE);
        }
    }

    @Override
    public void setPkEnabled(boolean hasData) {
        mTvPk.setEnabled(hasData);
    }

    /**
     * These page lifecycle callbacks do nothing in this fragment.
     */
    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageStop() {

    }

    @Override
    public void onPageEnd() {

    }
}
