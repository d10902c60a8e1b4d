/*
 * Static helpers over NetWorthBean lists. markHasBuyFunds flags each bean by whether its code
 * appears in a code list, mergeNewFundData copies fields from data rows onto the matching beans,
 * and sortFundList sorts with a comparator from OptionSorter. Each helper changes the given list
 * or its beans in place and returns that same list. The one exception is that markHasBuyFunds
 * returns a new empty list when either argument is null.
 */
package com.evlavo.fund.optional.repository;

import android.text.TextUtils;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.optional.OptionSorter;
import com.evlavo.fund.optional.entity.NewFundInfo;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class FundListUtils {

    /**
     * Every bean is checked against every code. With ownedCodes ["000001"] and beans coded 000001
     * and 000002, the beans end with hasbuy "1" and "0". Null beans are skipped, empty codes never
     * match, and the first match stops the inner loop.
     */
    public static List<NetWorthBean> markHasBuyFunds(List<String> ownedCodes, List<NetWorthBean> fundList) {

        if (fundList == null || ownedCodes == null) {
            return new ArrayList<>();
        }

        NetWorthBean netWorthBean;
        for (Iterator localIterator1 = fundList.iterator(); localIterator1.hasNext(); ) {
            netWorthBean = (NetWorthBean) localIterator1.next();
            if (netWorthBean == null) {
                continue;
            }
            // Resetting first clears a flag left by an earlier call when the bean's code is no
            // longer in ownedCodes.
            netWorthBean.setHasbuy("0");
            for (String jjdm : ownedCodes) {
                if (!TextUtils.isEmpty(jjdm) && StringUtils.isEqual(netWorthBean.getJjdm(), jjdm)) {
                    netWorthBean.setHasbuy("1");
                    break;
                }
            }
        }

        return fundList;
    }

    /**
     * There are no null checks, so a null list throws. Only the first row with a matching code is
     * copied because of the break, and beans with no matching row keep their old values.
     */
    public static List<NetWorthBean> mergeNewFundData(List<NewFundInfo.NewFundData> newFundInfo, List<NetWorthBean> fundList) {

        for (NetWorthBean netWorthBean : fundList) {
            for (NewFundInfo.NewFundData data : newFundInfo) {
                if (StringUtils.isEqual(netWorthBean.getJjdm(), data.jjdm)) {
                    netWorthBean.setHmtj(data.hmtj);
                    netWorthBean.setDthj(data.dthj);
                    netWorthBean.setJzplfs(data.jzplfs);

                    netWorthBean.setJjjz(data.jjjz);
                    netWorthBean.setJzrq(data.jzrq);
                    netWorthBean.setHbdr(data.hbdr);
                    netWorthBean.setHb1y(data.hb1y);
                    netWorthBean.setHb3y(data.hb3y);
                    netWorthBean.setHb6y(data.hb6y);
                    netWorthBean.setHb1n(data.hb1n);
                    netWorthBean.setHbjn(data.hbjn);
                    netWorthBean.setHb3n(data.hb3n);
                    netWorthBean.setHb5n(data.hb5n);
                    netWorthBean.setWfsy(data.wfsy);
                    netWorthBean.setQrsy(data.qrsy);
                    // Several setters take differently named fields: gzsj feeds Gzrq, gsjz feeds
                    // Gzjz, gszf feeds Gzzf, jjjc feeds Jjmc, days feeds Hbsince_day, and hbzx
                    // feeds Hbtjyl.
                    netWorthBean.setGzrq(data.gzsj);
                    netWorthBean.setGzjz(data.gsjz);
                    netWorthBean.setGzzf(data.gszf);
                    netWorthBean.setJjmc(data.jjjc);
                    netWorthBean.setJjfl(data.jjfl);
                    netWorthBean.setHbsince_day(data.days);
                    netWorthBean.setHbtjyl(data.hbzx);
                    break;
                }
            }
        }
        return fundList;
    }

    public static List<NetWorthBean> sortFundList(List<NetWorthBean> fundList, int sCurrentSortMethodId, int positionId) {
        Comparator<NetWorthBean> comparator = OptionSorter.getInstance().createComparator(sCurrentSortMethodId, positionId);
        // A null comparator leaves the order untouched. Otherwise Collections.sort is stable, so
        // beans that compare equal keep their relative order.
        if (comparator != null) {
            Collections.sort(fundList, comparator);
        }
        return fundList;
    }
}
