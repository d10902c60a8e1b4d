/*
 * Shows a fund's performance ranking list with an optional expand/collapse footer and a help
 * dialog on the title. bindView binds the ButterKnife fields inside the performance section and
 * attaches the title click, so it must run before bindPerformance. bindPerformance hides the
 * section when there is no ranking data. Otherwise it adjusts the title help icon by fund class,
 * adds the footer once more than three rows arrive, and creates or refreshes the adapter. The
 * footer click and the adapter share the expanded flag, which decides whether all rows are shown.
 */
package com.evlavo.fund.archive.modules;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.performance.PerformAdapter;
import com.evlavo.fund.archive.mode.AchievementList;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.entity.FundHold;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * @description 绩效排行 模块
 */

public class ModulePerformance extends FundArchiveContract.Module {

    private View rootView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.lv_perform)
    ListView mListView;
    private TextView expandText;
    private ImageView expandIcon;
    View footerView;
    private boolean expanded =  false;
    private PerformAdapter adapter;

    public ModulePerformance(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {
        rootView = view.findViewById(R.id.fund_details_performance);
        // Fills tv_title, tv_desc and mListView through ModulePerformance_ViewBinding;
        // bindTitleClick below relies on tv_title already being set.
        ButterKnife.bind(this, rootView);
        bindTitleClick();
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
    }

    public void bindPerformance(FundDetail fundDetail) {
        AchievementList yjpm = fundDetail.yjpm;
        if (yjpm == null || CollectionUtils.isEmpty(yjpm.dataList)) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);

        // FENGBI and OTHER fund classes get no help icon and no description. Both checks need the
        // chart and its fund type info to be present; otherwise the icon and description are
        // shown.
        if(presenter.getChart()!=null&& presenter.getChart().getFundTypeInfo()!=null&& StringUtils.isEqual((Object) FundClassTypes.FundType2.FENGBI.getFundType(), (Object) presenter.getChart().getFundTypeInfo().ClassType)){
            tv_title.setCompoundDrawables(null,null,null,null);
            tv_desc.setVisibility(View.GONE);
        }else if(presenter.getChart()!=null&& presenter.getChart().getFundTypeInfo()!=null&&StringUtils.isEqual((Object) FundClassTypes.FundType2.OTHER.getFundType(), (Object) presenter.getChart().getFundTypeInfo().ClassType)){
            tv_title.setCompoundDrawables(null,null,null,null);
            tv_desc.setVisibility(View.GONE);
        }else{
            // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must be
            // set before the call.
            Drawable dw = ContextCompat.getDrawable(rootView.getContext(), R.drawable.icon_detail_help);
            //使用图片原本的尺寸
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
            tv_title.setCompoundDrawables(null, null, dw, null);
            tv_desc.setVisibility(View.VISIBLE);
        }
        int size = yjpm.dataList.size();
        // The footer is added at most once, the first time more than three rows arrive; for
        // example, 4 rows add it and 3 rows do not.
        if (footerView == null && size > 3) {
            addFooter();
        }
        // The first bind creates the adapter with the current expanded state and the fund type;
        // later binds pass the new rows to the existing adapter.
        if (adapter == null) {
            adapter = new PerformAdapter(rootView.getContext(), yjpm.dataList, expanded);
            if(presenter.getFundDetail()!=null&& presenter.getFundDetail().jb!=null)
            adapter.setFundType(presenter.getFundDetail().jb.wzfl);
            mListView.setAdapter(adapter);
        } else {
            adapter.setData(yjpm.dataList, true);
        }
        ViewUtils.getListViewHeight(mListView);
    }
    public void updateForHold(FundHold fundHold) {
        // Only hides the section; nothing in this class shows it again for other holdings.
        if(fundHold.isRg()){
           rootView.setVisibility(View.GONE);
        }
    }
    private void addFooter(){
            footerView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.frag_gm_fund_perfrom_foot_layout, null);
            View expandLayout = footerView.findViewById(R.id.lay_gm_fund_perform_foot_expand);
            expandText = footerView.findViewById(R.id.tv_gm_fund_perform_foot_expand);
            expandIcon = footerView.findViewById(R.id.iv_gm_fund_perform_foot_expand);

            mListView.addFooterView(footerView);

        // Each click flips expanded and tells the adapter whether to show all rows. It also swaps
        // the label between 展开 (expand) and 收起 (collapse), and turns the arrow 180 degrees about
        // its centre over 200 ms, keeping the end angle.
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.lay_gm_fund_perform_foot_expand) {
                    RotateAnimation rotate;
                    if (expanded) {
                        rotate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        adapter.setShowAll(false);
                        expandText.setText("展开");
                        expanded = false;
                    } else {
                        adapter.setShowAll(true);
                        rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        expandText.setText("收起");
                        expanded = true;
                    }
                    rotate.setDuration(200);
                    rotate.setFillAfter(true);
                    expandIcon.startAnimation(rotate);
                    // Called after every change to the row set, as in bindPerformance.
                    ViewUtils.getListViewHeight(mListView);
                }
            }
        });
    }
    private void bindTitleClick() {
        // The help dialog is skipped for FENGBI and OTHER classes, matching the hidden icon, and
        // also when basic fund info is missing.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getChart() != null && presenter.getChart().getFundTypeInfo() != null &&
                        StringUtils.isEqual((Object) FundClassTypes.FundType2.FENGBI.getFundType(), (Object) presenter.getChart().getFundTypeInfo().ClassType)) {
                    return;
                }
                if (presenter.getChart() != null && presenter.getChart().getFundTypeInfo() != null &&
                        StringUtils.isEqual((Object) FundClassTypes.FundType2.OTHER.getFundType(), (Object) presenter.getChart().getFundTypeInfo().ClassType)) {
                    return;
                }
                if (presenter.getFundDetail()==null || presenter.getFundDetail().jb == null) {
                    return;
                }
                DialogManager dm = new DialogManager();
                // A single-button dialog stating that the rank is among all funds of the category
                // named by jb.wzflmc.
                DialogManager.Builder builder = new DialogManager.Builder("我知道了", "", "", "本排名为该基金在所有" + presenter.getFundDetail().jb.wzflmc + "基金中的排名情况");
                dm.showDialog(rootView.getContext(), builder, 0);
            }
        });
    }
    @Override
    protected void onRelease() {

    }
}
