/*
 * The fragment lists the tax vouchers of the fund named by the "fundCode" argument. initArgs
 * stores the code and starts a refresh; onRefresh asks for page 1 with this fragment as the
 * callback. onReqNetFinished stops the refresh indicator, replaces the adapter's items and shows
 * the empty layout when there is nothing to list. The empty message differs for an empty reply and
 * a failed request. loadData does nothing, so no further pages are loaded.
 */
package com.evlavo.fund.tax;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * 个税递延扣税凭证 (/gm/FragTaxPayList), opened from a fund holding's detail with its "fundCode": the tax
 * deducted on the holding's trades, one voucher a row, pulled down to reload. Written from its one caller; the
 * request and its fields are this build's choice.
 */
public class FragTaxPayList extends FragNewHbList implements IReqNetFinished {

    private String fundCode;
    private VoucherAdapter adapter;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // The adapter must exist before any reply arrives, since onReqNetFinished writes to it.
        adapter = new VoucherAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    protected void initArgs(Bundle args) {
        // A missing argument leaves fundCode null, and it is sent as it is.
        fundCode = args.getString("fundCode");
        autoRefresh(true, false);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onRefresh() {
        // The page is fixed at 1 and each reply replaces the whole list.
        FundApi.getTaxVouchers(UserCache.getCurrentUser().getHboneNo(), fundCode, 1, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The indicator is stopped on success and on failure alike.
        refreshLayout.finishRefresh();
        // The list is null when the request failed or when the body is not a TaxVoucherList; the
        // null goes to the adapter too.
        List<TaxVoucherList.TaxVoucher> vouchers = result.isSuccess() && result.mData instanceof TaxVoucherList
                ? ((TaxVoucherList) result.mData).dataList : null;
        adapter.setItems(vouchers, true);
        boolean empty = vouchers == null || vouchers.isEmpty();
        showEmptyLayout(empty, true, false, false, false);
        if (empty) {
            // A successful but empty reply says there are no vouchers; a failure asks the user to
            // check the network and refresh.
            showEmptyInfo(0, result.isSuccess() ? "暂无扣税凭证" : "请检查网络或稍后刷新重试", "");
        }
    }

    static class VoucherAdapter extends AdapterProvider<TaxVoucherList.TaxVoucher> {

        VoucherAdapter(Context context) {
            super(context, null);
        }

        @Override
        protected View createItemView(int viewType, ViewGroup parent) {
            return inflater.inflate(R.layout.adp_tax_voucher_item, parent, false);
        }

        @Override
        protected BaseViewHolder<TaxVoucherList.TaxVoucher> createViewHolder() {
            return new BaseViewHolder<TaxVoucherList.TaxVoucher>() {
                private TextView dateView;
                private TextView busiView;
                private TextView taxView;
                private TextView detailView;

                @Override
                protected void initView(View root, int position) {
                    dateView = root.findViewById(R.id.tv_tax_date);
                    busiView = root.findViewById(R.id.tv_busi_name);
                    taxView = root.findViewById(R.id.tv_tax_amount);
                    detailView = root.findViewById(R.id.tv_tax_detail);
                }

                @Override
                protected void bindData(TaxVoucherList.TaxVoucher v, boolean last) {
                    dateView.setText(orDash(v.taxDate));
                    busiView.setText(orDash(v.busiName));
                    // The yuan suffix is added even to a dash, showing "--元".
                    taxView.setText(orDash(v.taxAmount) + "元");
                    detailView.setText("凭证号 " + orDash(v.voucherNo) + "  计税金额 " + orDash(v.taxableAmount) + "元");
                }
            };
        }

        private static String orDash(String s) {
            // Both null and empty strings show as "--".
            return s == null || s.isEmpty() ? "--" : s;
        }
    }
}
