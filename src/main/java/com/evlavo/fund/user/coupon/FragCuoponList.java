/*
 * Lets the user choose one coupon for a trade amount, or choose none, and hands the choice back
 * through finishWithResult. Amount, product code, coupons, a preselected coupon and a no-coupon
 * flag are read from the bundle given to initData. If that bundle holds coupons they are used
 * directly; otherwise the list is fetched. refreshCouponStates puts usable coupons before unusable
 * ones and marks the first unusable one for a header. It checks the preselected coupon or, after a
 * fetch with nothing preselected, the first usable one.
 */
package com.evlavo.fund.user.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.Coupon;
import com.evlavo.fund.user.entity.CouponList;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

public class FragCuoponList extends AbsHbFrag implements View.OnClickListener, IReqNetFinished {

    private ListView listView;
    private CouponListAdapter adapter;
    private ImageView noUseView;
    private String amount;
    private List<Coupon> coupons = new ArrayList<>();
    private Coupon selectedCoupon;
    private String productCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.frag_coupon_select_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        listView = (ListView) view.findViewById(R.id.list);
        noUseView = (ImageView) view.findViewById(R.id.iv_nouse);
        noUseView.setOnClickListener(this);
    }

    private void requestCoupons() {
        // The fragment passes itself as the callback, so the response arrives in onReqNetFinished.
        AccountApi.queryCouponList(UserCache.getCurrentUser().getHboneNo(), "NEW", productCode, "1", "1000", 1, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        boolean nouse = false;
        // Values are read only when a bundle is supplied; with none, amount stays null and the
        // coupons are fetched.
        if (savedInstanceState != null) {
            amount = savedInstanceState.getString("IT_VALUE_1");
            productCode = savedInstanceState.getString("IT_VALUE_2");
            CouponList entity = savedInstanceState.getParcelable("IT_ENTITY");
            nouse = savedInstanceState.getBoolean("IT_VALUE_3", false);
            if (entity != null && entity.getList() != null) {
                coupons = entity.getList();
            }
            selectedCoupon = savedInstanceState.getParcelable("IT_BEAN");
        }
        if (nouse) {
            if (noUseView != null) {
                noUseView.setImageResource(R.drawable.btn_checkbox);
            }
        }
        // Coupons passed in are prepared without an automatic selection; only fetched coupons can
        // get a default pick.
        if (coupons != null && coupons.isEmpty() == false) {
            refreshCouponStates(false);
        } else {
            requestCoupons();
        }
        // The adapter compares rows with the same amount used by refreshCouponStates, so the
        // greyed rows and the sort order agree.
        adapter = new CouponListAdapter(getActivity(), coupons, amount);
        listView.setAdapter(adapter);
        adapter.setOnCouponClickListener(new CouponListAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(Coupon item) {
                returnCoupon(item, false);
            }
        });

    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A failed request, null data or an empty list leaves the current rows as they are.
        if (result.isSuccess()) {
            if (result.mData != null) {
                CouponList entity = (CouponList) result.mData;
                if (entity != null && entity.getList() != null && entity.getList().isEmpty() == false) {
                    this.coupons = entity.getList();
                    // Passing true lets refreshCouponStates check the first usable coupon when
                    // none was preselected.
                    refreshCouponStates(true);
                    adapter.setItems(coupons, true);
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_nouse) {
            // Choosing no coupon returns a null entity with the IT_TYPE flag set to true.
            noUseView.setImageResource(R.drawable.btn_checkbox);
            returnCoupon(null, true);
        }
    }

    /**
     * Puts the coupon, or null for none, under IT_ENTITY and the no-coupon flag under IT_TYPE,
     * then finishes with that bundle as the result.
     */
    public void returnCoupon(Coupon item, boolean nouse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("IT_ENTITY", item);
        bundle.putBoolean("IT_TYPE", nouse);
        BundleBuilder.finishWithResult(this, bundle);
    }

    private void refreshCouponStates(boolean calculateMax) {

        if (StringUtils.isEmpty(amount) == false) {
            List<Coupon> tmp = new ArrayList<>();
            List<Coupon> tmp1 = new ArrayList<>();

            boolean hasMarked = false;
            // 遍历可使用列表
            for (Coupon cp : coupons) {
                // Both flags are cleared first so marks from an earlier pass do not linger.
                cp.setNotSupport(0);
                cp.setIsCheck(0);
                if (selectedCoupon != null) {
                    if (StringUtils.isEqual((Object) selectedCoupon.getCpInstanceId(), (Object) cp.getCpInstanceId())) {
                        cp.setIsCheck(1);
                    }
                } else if (calculateMax && SysUtils.compareNumber(cp.getMinTradeAmt(), amount) != 1) {
                    selectedCoupon = cp;
                    cp.setIsCheck(1);
                }

                // Coupons are split into usable and unusable lists, each keeping its order. The
                // order U1, X1, U2, X2 becomes U1, U2, X1, X2, and only X1 gets notSupport 1.
                if (SysUtils.compareNumber(cp.getMinTradeAmt(), amount) != 1) {
                    tmp.add(cp);
                } else {
                    if (hasMarked == false) {
                        cp.setNotSupport(1);
                        hasMarked = true;
                    }
                    tmp1.add(cp);
                }
            }

            // The existing list object is refilled in place instead of being replaced by a new
            // one.
            coupons.clear();
            coupons.addAll(tmp);
            coupons.addAll(tmp1);

        } else {
            // With no amount, nothing is sorted or checked and the header is shown above the first
            // coupon. This needs a non-empty list, which both callers check before calling.
            coupons.get(0).setNotSupport(1);// 金额为空时，第一位标记不支持
        }
    }
}
