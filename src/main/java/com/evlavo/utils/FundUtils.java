package com.evlavo.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.args.BundleBuilder;

import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.entity.OptionalEntity;
import com.evlavo.fund.common.proto.CompDetailProto;

import java.util.ArrayList;
import java.util.List;

/** Fund helpers of the older group and property pages. */
public class FundUtils {

    /**
     * Adds a group's funds to the watch list, or takes them off it (the list's own limit and toasts apply).
     * notify: the older pages' flag for telling the watch list's listeners, which the list always does.
     */
    public static void setOptional(Context context, List<CompDetailProto.CompDetail> funds, boolean add, boolean notify) {
        ArrayList<OptionalEntity> entities = new ArrayList<>();
        for (CompDetailProto.CompDetail fund : funds) {
            OptionalEntity entity = new OptionalEntity(fund.getJjdm(), fund.getWzfl());
            entity.setJjmc(fund.getJjjc());
            entities.add(entity);
        }
        FundCollectHelper.updateOptionalList(entities, add);
    }

    /** Opens the main screen at a tab (TAB_INDEX), on top of the pages above it; flags: the launch's extra intent flags. */
    public static void openFundPage(Object host, int tab, int flags) {
        ARouter.getInstance().build("/main/AtyTbMain")
                .withInt("TAB_INDEX", tab)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | flags)
                .navigation(BundleBuilder.contextOf(host));
    }
}
