/*
 * Shows one tab's paged product list, loading lazily through SimuRequests.getBestRx with the key
 * from its IT_ENTITY arguments. loadData records a request kind (1 first load with progress, 2
 * pull-to-refresh, 4 load more), and onReqNetFinished uses that kind to either replace or append
 * the adapter items. After the last page, a disclaimer footer that expands on tap is added once
 * and load-more is turned off. On a first page for the gpx and dcx tabs, a one-time guide overlay
 * may be anchored on the first row, and a touch listener clears the adapter's shared long-press
 * flag.
 */
package com.evlavo.fund.simu.smbest;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.base.frag.FragLazyList;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuBestBody;
import com.evlavo.fund.simu.entity.SimuBestItem;
import com.evlavo.fund.simu.widget.GuideView;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

public class FragSmBestList extends FragLazyList implements IReqNetFinished {
    /**
     * Passed as the request's handle type and checked again in onReqNetFinished, so only replies
     * tagged with it are handled here.
     */
    private static final int REFRESH_TYPE = 1;

    private BestItemAdapter adapter;
    private String[] listParams;
    /**
     * One-based page to request next; it is reset to 1 for any kind other than 4 and incremented
     * after each successful reply.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Kind of the latest request, read when its reply arrives to decide between replacing and
     * appending items.
     */
    private int requestType;

    private GuideView guideView;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        listView.setDividerHeight(DensityUtils.dip2px(10.0F));
        // The adapter survives view recreation, so items already loaded are reattached rather than
        // lost.
        if (adapter == null) {
            adapter = new BestItemAdapter(getActivity(), null);
        }
        listView.setAdapter(adapter);
        setupTouchListener();
    }

    @Override
    protected void parseArgs(Bundle bundle) {
        super.parseArgs(bundle);
        if (bundle != null) {
            // Expected to hold the label and key pair from AdpSmBestPager; loadData and
            // showGuideTip read index 1.
            this.listParams = bundle.getStringArray("IT_ENTITY");
        }
    }

    @Override
    public void lazyLoad() {
        this.loadData(1);
    }

    @Override
    public void initPullMode() {
        setPullMode(true, true);
    }

    private void loadData(int typeInit) {
        requestType = typeInit;
        // 加载更多时保留当前页码
        if (typeInit != 4)
            pageIndex = 1;
        if (typeInit == 1)
            showProgress(true);
        // Example: a first load sends page 1 and size 20; three load-more calls later the same key
        // is sent with page 4.
        SimuRequests.getBestRx(listParams[1], "" + pageIndex,
                "" + pageSize, REFRESH_TYPE, new NetCallback(this, this));

    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        showProgress(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (result.mReqOpt.getHandleType() == REFRESH_TYPE) {
            if (result.isSuccess() && result.mData != null) {
                SimuBestBody dataBody = (SimuBestBody) result.mData;
                // A size that is missing or cannot be parsed counts as 0, so the count check below
                // then stops load-more after any reply.
                int total = NumberUtils.parseIntOrDefault(dataBody.getResultListSize(), 0);
                List<SimuBestItem> datas = dataBody.getResultList();
                if (requestType == 4) {
                    adapter.addItems(datas, true);
                } else {
                    adapter.setItems(datas, true);
                    // The 50ms delay lets the list lay out the new rows before showGuideTip
                    // inspects getChildCount and the first child.
                    listView.postDelayed(() -> {
                        showGuideTip();
                    }, 50);
                }
                pageIndex++;
                // Example: total 45 with 20 per page gives 20, then 40, then 45 items; only on the
                // third reply is the footer added and load-more disabled.
                if (adapter.getCount() >= total) {
                    if (total > 0) {
                        addDisclaimerFooter();
                    }
                    setPullMode(true, false);
                } else {
                    setPullMode(true, true);
                }
                // A reply that succeeds but leaves the adapter empty shows the same empty state as
                // a failed reply.
                if (adapter.getCount() == 0) {
                    setStateViews(true, false, true, false, false);
                    setEmptyView(R.drawable.materials_empty, "", "");
                }
            } else {
                setStateViews(true, false, true, false, false);
                setEmptyView(R.drawable.materials_empty, "", "");
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        this.loadData(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        this.loadData(4);
    }

    private void addDisclaimerFooter() {
        // The footer count guard keeps repeated final replies, such as after a refresh, from
        // stacking copies of the footer.
        if (listView.getFooterViewsCount() > 0) {
            return;
        }
        // A one-element array lets the anonymous listener flip a value captured from this method.
        final boolean[] isDetailShow = new boolean[]{false};
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.lay_sm_disclaimer_footer, null);
        TextView tvDeclaration = footerView.findViewById(R.id.tv_declaration);
        // setFlags replaces every paint flag with the underline flag alone.
        tvDeclaration.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ImageView arrowImage = (ImageView) footerView.findViewById(R.id.iv_bottom_arrow);
        TextView detailText = (TextView) footerView.findViewById(R.id.tv_detail);
        footerView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Each tap toggles between the collapsed state (down arrow, detail hidden) and the
                // expanded one (up arrow, detail shown).
                isDetailShow[0] = !isDetailShow[0];
                adapter.notifyDataSetChanged();
                if (isDetailShow[0]) {
                    arrowImage.setImageResource(R.drawable.sm_smyx_list_up);
                    detailText.setVisibility(View.VISIBLE);
                } else {
                    arrowImage.setImageResource(R.drawable.sm_smyx_list_down);
                    detailText.setVisibility(View.GONE);
                }
            }
        });
        listView.addFooterView(footerView);
    }

    private void setupTouchListener() {
        // BestItemAdapter.longClickPending is static, so the state is shared by every list that
        // uses that adapter class.
        listView.setOnTouchListener((view, event) -> {
            if (BestItemAdapter.longClickPending) {
                // 手指按下时取消长按状态并刷新列表
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    BestItemAdapter.longClickPending = false;
                    adapter.notifyDataSetChanged();
                }
            }
            // Returning false leaves scrolling and item clicks to the list's normal handling.
            return false;
        });
    }

    private void showGuideTip() {
        if (getActivity() != null && !getActivity().isFinishing())
            if (listView.getChildCount() > 0 && listView.getFirstVisiblePosition() == 0) {
                if (StringUtils.isEqual((Object) "gpx", (Object) listParams[1]) || StringUtils.isEqual((Object) "dcx", (Object) listParams[1])) {
                    // 仅在7.4.0版本且未展示过时显示长按引导
                    boolean isShowGuidTip = false;
                    // The tip shows only when the app's version name contains this string and the
                    // preference says it has not been shown yet.
                    if (SysUtils.getVersionName(getActivity()).contains("7.4.0")
                            && !SharedPrefsHelper.getPrefs().getBoolean("SF_SMYX_LONG_CLICK_TIPS", false))
                        isShowGuidTip = true;
                    if (isShowGuidTip) {
                        // The flag is saved before the guide is shown, so it will not appear again
                        // even if showing it fails.
                        SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs(),
                                (editor) -> {
                                    editor.putBoolean("SF_SMYX_LONG_CLICK_TIPS", true);
                                    return null;
                                });
                        View lay_content = listView.getChildAt(0).findViewById(R.id.lay_content);
                        ImageView imageView1 = new ImageView(getActivity());
                        imageView1.setImageResource(R.drawable.sm_img_tips_prolist_01);
                        ImageView imageView2 = new ImageView(getActivity());
                        imageView2.setImageResource(R.drawable.sm_img_tips_prodetail_01btn);
                        // The guide highlights the first row's lay_content with a rounded
                        // rectangle; the tip image sits above it and the button below, and an
                        // outside tap does not dismiss it.
                        guideView = GuideView.GuideViewBuilder.newInstance(getActivity())
                                .setTargetView(lay_content).setCustomGuideView(imageView1).setGuideButtonView(imageView2)
                                .setDirection(GuideView.GuideViewDirection.TOP).setButtonDirection(GuideView.GuideViewDirection.BOTTOM)
                                .setOffset(0, DensityUtils.dpToPixels(61.0F)).setButtonOffset(0, DensityUtils.dpToPixels(20.0F))
                                .setShape(GuideView.GuideViewShape.RECTANGULAR).setRadius(DensityUtils.dpToPixels(5.0F)).setOutsideTouchable(false)
                                .setBgColor(ColorParser.parseColor("#aa000000")).setOnGuideClickListener(() -> {
                                    // guideView is assigned by build() before any click can occur,
                                    // so the field is set when this runs.
                                    guideView.hide();
                                }).build();
                        guideView.show();
                    }
                }
            }
    }
}
