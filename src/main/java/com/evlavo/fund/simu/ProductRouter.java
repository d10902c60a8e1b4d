/*
 * Routes products by type. One method maps a fund type code to a favorite toggle with a category
 * and hint. Two methods map a ProductType to a detail fragment path and bundle, and the second
 * also passes a status. A private-fund product, or a null type, gets a NetWorthBean parcelable
 * carrying its code, its name and the "sm" class, while stock and fixed-income products pass only
 * their id.
 */
package com.evlavo.fund.simu;

import android.os.Bundle;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.simu.optional.OptionalFavoriteActions;
import com.evlavo.lib.utils.StringUtils;

public class ProductRouter extends TabSearchLauncher {

    /**
     * Type "2" uses the caller's hint with category "sm", while "3" and "4" use fixed hints with
     * categories "stock" and "fix". Any other type returns false without toggling anything.
     * Otherwise the result is whatever toggleFavorite reports.
     */
    public static boolean addToOptional(String fundCode, int optional, String fundType, String fundName, String hint) {
        if (StringUtils.isEqual("2", fundType)) { // 私募
            return OptionalFavoriteActions.toggleFavorite(FundApp.getApp(), fundCode, fundName, "sm", hint, optional);
        }
        if (StringUtils.isEqual("3", fundType)) { // 股权产品
            return OptionalFavoriteActions.toggleFavorite(FundApp.getApp(), fundCode, fundName, "stock", "私募股权", optional);
        }
        if (StringUtils.isEqual("4", fundType)) { // 固收产品
            return OptionalFavoriteActions.toggleFavorite(FundApp.getApp(), fundCode, fundName, "fix", "固定收益", optional);
        }
        return false;
    }



    public static void openProductDetail(final Object source, ProductType pt, String productId, String productName, int requestCode) {
        // A null type falls into the private-fund branch, so callers without a known group can
        // pass null. productName is only used in this branch.
        if (pt == null || pt == ProductType.PROD_SM) {
            //私募
            NetWorthBean netWorthBean = new NetWorthBean();
            netWorthBean.setJjdm(productId);
            netWorthBean.setJjmc(productName);
            netWorthBean.setJjfl("sm");
            Bundle bundle = BundleBuilder.create("基金详情");
            bundle.putParcelable("IT_ENTITY", netWorthBean);
            RouterHelper.launchFrag(source, "/sm/FragSimuDetails", bundle, requestCode);
        } else if (pt == ProductType.PROD_STOCK) {
            //股权
            RouterHelper.launchFrag(source, "/sm/FragStockProductDetail",
                    BundleBuilder.create("股权产品", "IT_ID", productId), requestCode);
        } else if (pt == ProductType.PROD_FIXED) {
            //固收
            RouterHelper.launchFrag(source, "/sm/FragFixedIncomeDetail",
                    BundleBuilder.create("基金详情", "IT_ID", productId), requestCode);
        }
    }

    /**
     * Package-private twin of openProductDetail that also puts the status under IT_STATUS in every
     * branch.
     */
    static void openProductDetailWithStatus(Object source, ProductType pt, String productId, String productName, String status, int requestCode) {
        if (pt == null || pt == ProductType.PROD_SM) {
            //私募
            NetWorthBean worthBean = new NetWorthBean();
            worthBean.setJjdm(productId);
            worthBean.setJjmc(productName);
            worthBean.setJjfl("sm");
            Bundle bundle = BundleBuilder.create("基金详情");
            bundle.putParcelable("IT_ENTITY", worthBean);
            bundle.putString("IT_STATUS", status);
            RouterHelper.launchFrag(source, "/sm/FragSimuDetails", bundle, requestCode);
        } else if (pt == ProductType.PROD_STOCK) {
            //股权
            RouterHelper.launchFrag(source, "/sm/FragStockProductDetail",
                    BundleBuilder.create("股权产品", "IT_ID", productId, "IT_STATUS", status),
                    requestCode);
        } else if (pt == ProductType.PROD_FIXED) {
            //固收
            RouterHelper.launchFrag(source, "/sm/FragFixedIncomeDetail",
                    BundleBuilder.create("基金详情", "IT_ID", productId, "IT_STATUS", status),
                    requestCode);
        }
    }

    /**
     * The routing methods compare these by identity and treat a null type the same as PROD_SM.
     */
    public enum ProductType {
        PROD_SM, PROD_STOCK, PROD_FIXED
    }
}
