/*
 * Shows the overseas best-product list through SimuRequests.getHwyxBest, with pull-to-refresh and
 * paging that mirror FragSmBestList. Each request is numbered, and only the reply to the newest
 * number reaches onReqNetFinished. Opening a product first requires the user to acknowledge a
 * disclaimer dialog, unless acceptance was stored earlier in shared preferences under a key that
 * includes the current user's hbone number. The product kind in cpfl selects which detail route
 * opens.
 */
package com.evlavo.fund.simu.smbest;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuBestBody;
import com.evlavo.fund.simu.entity.SimuBestItem;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class FragSmBestOverseaList extends FragNewHbList implements IReqNetFinished {

    private OverseaBestAdapter adapter;
    /**
     * Loaded per user in parseArgs and set to true once the dialog is confirmed with the box
     * checked.
     */
    private boolean disclaimerAccepted;

    private int pageIndex = 1;
    private int pageSize = 20;
    private static final int REFRESH_TYPE = 1;
    private int requestType;
    /**
     * Incremented for every request; a reply whose captured number no longer matches is dropped as
     * stale.
     */
    private int requestSeq;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        initPullMode();
        listView.setDividerHeight(DensityUtils.dip2px(10.0F));
        if (adapter == null) {
            adapter = new OverseaBestAdapter(getActivity(), null);
        }
        listView.setAdapter(adapter);
    }

    @Override
    protected void parseArgs(Bundle bundle) {
        super.parseArgs(bundle);
        // The first load starts here instead of through the empty loadData() override.
        this.loadData(1);
        // The key includes the current user's hbone number, so acceptance stored by one user does
        // not carry over to another.
        disclaimerAccepted = GlobalApp.getApp().getsF()
                .getBoolean("SF_SM_OVERSEA_DISCLAIMER_" + UserCache.getCurrentUser().getHboneNo(), false);
    }

    /**
     * The page loads from parseArgs and from its refresh and load-more callbacks.
     */
    @Override
    public void loadData() {
    }

    public void initPullMode() {
        setRefreshMode(true,true);
    }

    private void loadData(int typeInit) {
        requestType = typeInit;
        // 加载更多时保留当前页码
        if (typeInit != 4)
            pageIndex = 1;
        if (typeInit == 1)
            getExceptionLayout(true);
        // Example: a refresh takes number 3, then a load-more takes 4; when the reply for 3
        // arrives, 3 differs from 4 and it is ignored.
        final int seq = ++requestSeq;
        SimuRequests.getHwyxBest("" + pageIndex, "" + pageSize, REFRESH_TYPE, new NetCallback(this, result -> {
            if (seq == requestSeq) onReqNetFinished(result);
        }));
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        getExceptionLayout(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Replies are handled only when tagged with REFRESH_TYPE, the handle type every request
        // here sends.
        if (result.mReqOpt.getHandleType() == REFRESH_TYPE) {
            if (result.isSuccess() && result.mData != null) {
                SimuBestBody dataBody = (SimuBestBody) result.mData;
                int total = NumberUtils.parseIntOrDefault(dataBody.getResultListSize(), 0);
                List<SimuBestItem> datas = dataBody.getResultList();
                if (requestType == 4) {
                    adapter.addItems(datas, true);
                } else {
                    adapter.setItems(datas, true);
                }
                pageIndex++;
                // Load-more is turned off once all items are present; unlike the tab list, this
                // method never turns it back on.
                if (adapter.getCount() >= total) {
                    if (total > 0) {
                        addDisclaimerFooter();
                    }
                    setRefreshMode(true, false);
                }
                // Both an empty success and a failure show the same placeholder image and
                // coming-soon message.
                if (adapter.getCount() == 0) {
                    showEmptyLayout(true, false, true, false, false);
                    showEmptyInfo(R.drawable.materials_empty, "", "产品上架中，敬请期待");
                }
            } else {
                showEmptyLayout(true, false, true, false, false);
                showEmptyInfo(R.drawable.materials_empty, "", "产品上架中，敬请期待");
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // With stored acceptance the detail page opens at once; otherwise it opens only after the
        // dialog reports result 3.
        if (disclaimerAccepted) {
            openProductDetail(parent, position);
        } else {
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dlg_oversea_disclaimer, null);
            CheckBox checkBox = contentView.findViewById(R.id.check_box);
            new DialogManager((dialogId, resultWhich) -> {
                if (resultWhich == 3) {
                    openProductDetail(parent, position);
                    // Acceptance is remembered only when the box is checked; otherwise the dialog
                    // appears again on the next tap.
                    if (checkBox.isChecked()) {
                        disclaimerAccepted = true;
                        GlobalApp.getApp().getsF().edit().putBoolean("SF_SM_OVERSEA_DISCLAIMER_"
                                + UserCache.getCurrentUser().getHboneNo(), true).apply();
                    }
                }
            }).showDialog(getActivity(), new DialogManager.Builder(
                            "", "我知道了", "免责声明", contentView)
                            .setCancelable(true).setCanceledOnTouchOutside(true),
                    1);
        }
    }

    private void openProductDetail(AdapterView<?> parent, int position) {
        SimuBestItem item = (SimuBestItem) parent.getItemAtPosition(position);
        // A position without a SimuBestItem returns without navigating.
        if (item == null) return;
        // A cpfl that matches none of the three codes leaves the type null, and null is passed to
        // the router.
        ProductRouter.ProductType productType = null;
        if (StringUtils.isEqual((Object) SmConstantEnum.SmConfigProdType.TYPE_FIXED.getCode(), (Object) item.getCpfl())) {
            productType = ProductRouter.ProductType.PROD_FIXED;
        } else if (StringUtils.isEqual((Object) SmConstantEnum.SmConfigProdType.TYPE_FUND.getCode(), (Object) item.getCpfl())) {
            productType = ProductRouter.ProductType.PROD_SM;
        } else if (StringUtils.isEqual((Object) SmConstantEnum.SmConfigProdType.TYPE_STOCK.getCode(), (Object) item.getCpfl())) {
            productType = ProductRouter.ProductType.PROD_STOCK;
        }
        ProductRouter.openProductDetail(getActivity(), productType,
                item.getJjdm(), item.getJjjc(), 0);
    }

    private void addDisclaimerFooter() {
        if (listView.getFooterViewsCount() > 0) {
            return;
        }
        final boolean[] isDetailShow = new boolean[]{false};
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.lay_sm_disclaimer_footer, null);
        TextView tvDeclaration = footerView.findViewById(R.id.tv_declaration);
        // OR-ing in the underline flag keeps the paint's other flags, such as antialiasing.
        tvDeclaration.getPaint().setFlags(tvDeclaration.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ImageView arrowImage = (ImageView) footerView.findViewById(R.id.iv_bottom_arrow);
        TextView detailText = (TextView) footerView.findViewById(R.id.tv_detail);
        footerView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Unlike the tab list, toggling here only changes the footer views and does not
                // refresh the adapter.
                isDetailShow[0] = !isDetailShow[0];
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
}
