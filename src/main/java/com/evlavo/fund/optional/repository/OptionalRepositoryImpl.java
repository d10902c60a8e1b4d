/*
 * Backs the fund watch-list screens: it marks funds and groups as held by matching them against
 * holdings, reorders and sorts fund lists, reads and writes local favorites through the
 * FavoriteDbManager singleton, and maps sort-menu positions to titles, keys and analytics events.
 * Most list work is wrapped in Observable.fromCallable and composed with
 * SchedulerTransformers.ioMainTransformer(), so nothing runs until a subscriber arrives, and an
 * exception inside a body reaches that subscriber's onError. Several methods change the caller's
 * lists or beans in place rather than copying them. The sort-menu lookups all index into one list
 * built from parallel arrays, and the login state picks which arrays.
 */
package com.evlavo.fund.optional.repository;

import android.app.Activity;
import android.text.TextUtils;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.fund.common.entity.UserfavoriteModel;
import com.evlavo.fund.entity.FundHoldCodes;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.optional.entity.HasRobotHoldEntity;
import com.evlavo.fund.optional.entity.NewFundInfo;
import com.evlavo.fund.optional.entity.OptionalGroupChoiceEntity;
import com.evlavo.fund.optional.entity.ZjzhModel;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.ListUtils;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Observable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class OptionalRepositoryImpl<T, V> implements OptionalRepository<T, V> {

    /**
     * Guest sort menu, as four parallel arrays of nine entries each. Element i of every array
     * describes the same menu entry, so the arrays must keep the same length and order:
     * getConvertModels reads all four at the index it takes from the menu-title array.
     */
    String[] guestMenuTitles = new String[]{"估算涨幅", "日涨幅", "近1月", "近3月", "近6月", "近1年", "今年以来", "近3年", "近5年"};
    String[] guestOptionalTitles = new String[]{"估算涨幅", "日涨幅", "近1月", "近3月", "近6月", "近1年", "今年以来", "近3年", "近5年"};
    int[] guestValues = new int[]{11, 2, 3, 4, 5, 7, 8, 9, 10};
    int[] guestRewards = new int[]{14, 5, 6, 7, 8, 9, 10, 11, 12};
    /**
     * Logged-in sort menu, ten entries each. It has one extra entry at index 2 ("添加自选以来"/"自添加",
     * value 12, reward 15) that guests lack, so from index 2 on the same position means a
     * different entry for guests and for users. isSortAscending compares against userMenuTitles[2]
     * directly.
     */
    String[] userMenuTitles = new String[]{"估算涨幅", "日涨幅", "添加自选以来", "近1月", "近3月", "近6月", "近1年", "今年以来", "近3年", "近5年"};
    String[] userOptionalTitles = new String[]{"估算涨幅", "日涨幅", "自添加", "近1月", "近3月", "近6月", "近1年", "今年以来", "近3年", "近5年"};
    int[] userValues = new int[]{11, 2, 12, 3, 4, 5, 7, 8, 9, 10};
    int[] userRewards = new int[]{14, 5, 15, 6, 7, 8, 9, 10, 11, 12};


    /**
     * Marks each group entity as bought when any holding has an equal protocol type, then emits a
     * new list with unbought entries before bought ones. For example, with entities of protocol
     * types p1, p2 and p3 and one holding of type p2, the entity for p2 ends up in the second
     * group. The entities are the caller's objects, so their hasBuy flags change even if nobody
     * subscribes to the result list.
     */
    @Override
    public Observable<List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity>> filterGroupChoices(final List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity> fundEntities, final List<HasRobotHoldEntity.HoldEntity> holdEntities) {

        return Observable.fromCallable(new Callable<List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity>>() {
            @Override
            public List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity> call() throws Exception {
                for (OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity entity : fundEntities) {
                    if (entity == null) {
                        continue;
                    }
                    // The flag is reset first so that an entity that was bought in an earlier call
                    // but has no matching holding now goes back to false.
                    entity.setHasBuy(false);
                    for (HasRobotHoldEntity.HoldEntity holdEntity : holdEntities) {
                        if (holdEntity == null) {
                            continue;
                        }
                        if (StringUtils.isEqual((Object) entity.getProtocolType(), (Object) holdEntity.getProtocolType())) {
                            entity.setHasBuy(true);
                            break;
                        }
                    }
                }

                return fundEntities;
            }
        })
                .map((List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity> entities) -> {
                    Map<Boolean, List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity>> map = new HashMap<>();
                    // The grouping key is given as the string "isHasBuy", which the compiler
                    // cannot check, so it has to keep matching the entity's accessor for the flag
                    // set above.
                    ListUtils.groupByProperty(entities, map, OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity.class, "isHasBuy");
                    List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity> juniorFundEntities = new ArrayList<>();
                    // A key is missing from the map when no entity fell into that group, for
                    // example when nothing is held, hence the null checks before each addAll.
                    if (map.get(false) != null) {
                        juniorFundEntities.addAll(map.get(false));
                    }
                    if (map.get(true) != null) {
                        juniorFundEntities.addAll(map.get(true));
                    }
                    return juniorFundEntities;
                })
                .compose(SchedulerTransformers.<List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity>>ioMainTransformer());
    }

    /**
     * Sets isBuy on each non-null group when any non-null holding's cpId equals its zhid, and
     * false otherwise. It emits the same list instance it was given, in its original order.
     * saveZjzhGroups and checkDeletable later rely on the isBuy value written here.
     */
    @Override
    public Observable<List<ZjzhModel.Zjzh>> filterZjzh(
            final List<ZjzhModel.Zjzh> zjzhEntities,
            final List<HasRobotHoldEntity.CustomHoldEntity> holdEntities) {

        return Observable.fromCallable(new Callable<List<ZjzhModel.Zjzh>>() {
            @Override
            public List<ZjzhModel.Zjzh> call() throws Exception {
                for (ZjzhModel.Zjzh zjzh : zjzhEntities) {
                    if (zjzh == null) {
                        continue;
                    }
                    zjzh.isBuy = false;
                    for (HasRobotHoldEntity.CustomHoldEntity holdEntity : holdEntities) {
                        if (holdEntity == null) {
                            continue;
                        }
                        if (StringUtils.isEqual((Object) zjzh.zhid, (Object) holdEntity.cpId)) {
                            zjzh.isBuy = true;
                            break;
                        }
                    }
                }

                return zjzhEntities;
            }
        }).compose(SchedulerTransformers.<List<ZjzhModel.Zjzh>>ioMainTransformer());
    }

    /**
     * Returns null, not an empty list, when the database read throws WrapException. Callers must
     * check for null; containsCode and saveEntities both do.
     */
    @Override
    public List<String> getSavedCodes() {
        List<String> codes = null;
        try {
            codes = FavoriteDbManager.getInstance().getFavoriteCodes();
        } catch (WrapException e) {
            e.printStackTrace();
        }
        return codes;
    }


    @Override
    public boolean containsCode(List<String> codes, String code) {
        return codes != null && codes.contains(code);
    }

    /**
     * Sets a 0/1 saved flag on each entity by reflection. getterName names a no-argument method of
     * clazz that returns the entity's code, and property names a method looked up with an int
     * parameter, which receives 1 when the code is among the saved favorite codes and 0 otherwise.
     * For example, with saved codes [A, B], entities with codes A and C receive 1 and 0. It emits
     * false, and touches no entity, when the list is empty, when no codes are saved, or when
     * either method cannot be found.
     */
    @Override
    public Observable<Boolean> saveEntities(List<T> list, Class<V> clazz, String getterName, String property) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (list == null || list.size() == 0) {
                    return false;
                }
                // The saved codes are read once per call and reused for every entity. When nothing
                // is saved, the early return leaves every entity's previous flag as it was instead
                // of setting it to 0.
                List<String> codes = getSavedCodes();
                if (codes == null || codes.size() == 0) {
                    return false;
                }
                Method getterMethod = ListUtils.findMethod(clazz, getterName);
                Method setAttr = ListUtils.findMethod(clazz, property, int.class);
                if (getterMethod == null || setAttr == null) {
                    return false;
                }
                for (int i = 0; i < list.size(); i++) {
                    T entity = list.get(i);
                    if (entity == null) {
                        continue;
                    }
                    String code = "";
                    try {
                        // The getter is invoked up to three times per entity. Only a non-null
                        // String result is used. A reflection failure leaves code as "", which
                        // then skips this entity below.
                        if (getterMethod.invoke(entity) != null && getterMethod.invoke(entity) instanceof String) {
                            code = (String) getterMethod.invoke(entity);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    // An entity without a code is skipped, and the loop goes on with the rest.
                    if (TextUtils.isEmpty(code)) {
                        continue;
                    }
                    // containsCode compares with List.contains, so the getter's string must match
                    // the stored code exactly.
                    if (containsCode(codes, code)) {
                        try {
                            setAttr.invoke(entity, 1);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            setAttr.invoke(entity, 0);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // True means the loop ran, not that every entity was updated: entities without a
                // code and failed setter calls are skipped without changing the result.
                return true;

            }
        }).compose(SchedulerTransformers.<Boolean>ioMainTransformer());
    }

    /**
     * Defers the whole matching of codes against the fund list to FundListUtils.markHasBuyFunds
     * and only adds the Observable wrapping and the scheduler transformer.
     */
    @Override
    public Observable<List<NetWorthBean>> filterByCodes(final List<String> codes, final List<NetWorthBean> netWorthList) {
        return Observable.fromCallable(new Callable<List<NetWorthBean>>() {
            @Override
            public List<NetWorthBean> call() throws Exception {
                return FundListUtils.markHasBuyFunds(codes, netWorthList);
            }
        }).compose(SchedulerTransformers.<List<NetWorthBean>>ioMainTransformer());
    }

    /**
     * Fills in placeholder values for the sort, then hands the list to FundListUtils.sortFundList.
     * For sort types 1 and 3, each empty field, or each field equal to "2147483647", is set to
     * "-2147483648". For types 2 and 4 the reverse happens: empty fields and "-2147483648" become
     * "2147483647". Any other sort type goes to sortFundList with no placeholder rewriting.
     */
    @Override
    public Observable<List<NetWorthBean>> sortFunds(final List<NetWorthBean> netWorthList, final int sortType, final int sortOrder) {
        return Observable.fromCallable(new Callable<List<NetWorthBean>>() {
            @Override
            public List<NetWorthBean> call() throws Exception {
                // Copying gives sortFundList its own list, so the caller's list keeps its order.
                // The beans themselves are shared, though, so the placeholder strings written
                // below stay in the caller's beans.
                List<NetWorthBean> list = new ArrayList<>();
                list.addAll(netWorthList);
                switch (sortType) {
                    case 1:
                    case 3:
                        // Each branch also replaces the other branch's placeholder, so the beans
                        // can be sorted again with another type. For example, an empty hbdr
                        // becomes "-2147483648" under type 1, and a later type-2 sort matches that
                        // string and turns it into "2147483647".
                        for (NetWorthBean bean : list) {
                            //净值
                            if (TextUtils.isEmpty(bean.getJjjz()) ||
                                    StringUtils.isEqual((Object) bean.getJjjz(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setJjjz(String.valueOf(Integer.MIN_VALUE));
                            }

                            //日涨幅
                            if (TextUtils.isEmpty(bean.getHbdr()) ||
                                    StringUtils.isEqual((Object) bean.getHbdr(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setHbdr(String.valueOf(Integer.MIN_VALUE));
                            }

                            //近三月
                            if (TextUtils.isEmpty(bean.getHb3y()) ||
                                    StringUtils.isEqual((Object) bean.getHb3y(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setHb3y(String.valueOf(Integer.MIN_VALUE));
                            }

                            //近6月
                            if (TextUtils.isEmpty(bean.getHb6y()) ||
                                    StringUtils.isEqual((Object) bean.getHb6y(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setHb6y(String.valueOf(Integer.MIN_VALUE));
                            }

                            //近1年
                            if (TextUtils.isEmpty(bean.getHb1n()) ||
                                    StringUtils.isEqual((Object) bean.getHb1n(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setHb1n(String.valueOf(Integer.MIN_VALUE));
                            }

                            //近3年
                            if (TextUtils.isEmpty(bean.getHb3n()) ||
                                    StringUtils.isEqual((Object) bean.getHb3n(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setHb3n(String.valueOf(Integer.MIN_VALUE));
                            }

                            //近5年
                            if (TextUtils.isEmpty(bean.getHb5n()) ||
                                    StringUtils.isEqual((Object) bean.getHb5n(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setHb5n(String.valueOf(Integer.MIN_VALUE));
                            }

                            if (TextUtils.isEmpty(bean.getHbjn()) ||
                                    StringUtils.isEqual((Object) bean.getHbjn(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setHbjn(String.valueOf(Integer.MIN_VALUE));
                            }

                            if (TextUtils.isEmpty(bean.getHbtjyl()) ||
                                    StringUtils.isEqual((Object) bean.getHbtjyl(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setHbtjyl(String.valueOf(Integer.MIN_VALUE));
                            }

                            //万份收益
                            if (TextUtils.isEmpty(bean.getWfsy()) ||
                                    StringUtils.isEqual((Object) bean.getWfsy(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setWfsy(String.valueOf(Integer.MIN_VALUE));
                            }

                            //七日年化
                            if (TextUtils.isEmpty(bean.getQrsy()) ||
                                    StringUtils.isEqual((Object) bean.getQrsy(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setQrsy(String.valueOf(Integer.MIN_VALUE));
                            }

                            //近1月
                            if (TextUtils.isEmpty(bean.getHb1y()) ||
                                    StringUtils.isEqual((Object) bean.getHb1y(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setHb1y(String.valueOf(Integer.MIN_VALUE));
                            }

                            //估算净值
                            if (TextUtils.isEmpty(bean.getGzjz()) ||
                                    StringUtils.isEqual((Object) bean.getGzjz(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setGzjz(String.valueOf(Integer.MIN_VALUE));
                            }

                            //估算涨幅
                            if (TextUtils.isEmpty(bean.getGzzf()) ||
                                    StringUtils.isEqual((Object) bean.getGzzf(), (Object) String.valueOf(Integer.MAX_VALUE))) {
                                bean.setGzzf(String.valueOf(Integer.MIN_VALUE));
                            }
                        }
                        break;
                    case 2:
                    case 4:
                        // Covers the same fields as the type 1/3 branch but in a different order.
                        // A field added to one branch needs adding to the other, or its
                        // placeholder will not be swapped back.
                        for (NetWorthBean bean : list) {
                            //净值
                            if (TextUtils.isEmpty(bean.getJjjz()) ||
                                    StringUtils.isEqual((Object) bean.getJjjz(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setJjjz(String.valueOf(Integer.MAX_VALUE));
                            }

                            //日涨幅
                            if (TextUtils.isEmpty(bean.getHbdr()) ||
                                    StringUtils.isEqual((Object) bean.getHbdr(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setHbdr(String.valueOf(Integer.MAX_VALUE));
                            }

                            //近1月
                            if (TextUtils.isEmpty(bean.getHb1y()) ||
                                    StringUtils.isEqual((Object) bean.getHb1y(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setHb1y(String.valueOf(Integer.MAX_VALUE));
                            }

                            //近3月
                            if (TextUtils.isEmpty(bean.getHb3y()) ||
                                    StringUtils.isEqual((Object) bean.getHb3y(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setHb3y(String.valueOf(Integer.MAX_VALUE));
                            }

                            //近6月
                            if (TextUtils.isEmpty(bean.getHb6y()) ||
                                    StringUtils.isEqual((Object) bean.getHb6y(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setHb6y(String.valueOf(Integer.MAX_VALUE));
                            }

                            //近1年
                            if (TextUtils.isEmpty(bean.getHb1n()) ||
                                    StringUtils.isEqual((Object) bean.getHb1n(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setHb1n(String.valueOf(Integer.MAX_VALUE));
                            }

                            if (TextUtils.isEmpty(bean.getHbjn()) ||
                                    StringUtils.isEqual((Object) bean.getHbjn(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setHbjn(String.valueOf(Integer.MAX_VALUE));
                            }

                            //近3年
                            if (TextUtils.isEmpty(bean.getHb3n()) ||
                                    StringUtils.isEqual((Object) bean.getHb3n(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setHb3n(String.valueOf(Integer.MAX_VALUE));
                            }

                            //近5年
                            if (TextUtils.isEmpty(bean.getHb5n()) ||
                                    StringUtils.isEqual((Object) bean.getHb5n(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setHb5n(String.valueOf(Integer.MAX_VALUE));
                            }

                            if (TextUtils.isEmpty(bean.getHbtjyl()) ||
                                    StringUtils.isEqual((Object) bean.getHbtjyl(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setHbtjyl(String.valueOf(Integer.MAX_VALUE));
                            }

                            //万份收益
                            if (TextUtils.isEmpty(bean.getWfsy()) ||
                                    StringUtils.isEqual((Object) bean.getWfsy(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setWfsy(String.valueOf(Integer.MAX_VALUE));
                            }

                            //七日年化
                            if (TextUtils.isEmpty(bean.getQrsy()) ||
                                    StringUtils.isEqual((Object) bean.getQrsy(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setQrsy(String.valueOf(Integer.MAX_VALUE));
                            }


                            //估算净值
                            if (TextUtils.isEmpty(bean.getGzjz()) ||
                                    StringUtils.isEqual((Object) bean.getGzjz(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setGzjz(String.valueOf(Integer.MAX_VALUE));
                            }

                            //估算涨幅
                            if (TextUtils.isEmpty(bean.getGzzf()) ||
                                    StringUtils.isEqual((Object) bean.getGzzf(), (Object) String.valueOf(Integer.MIN_VALUE))) {
                                bean.setGzzf(String.valueOf(Integer.MAX_VALUE));
                            }
                        }
                        break;
                }
                // The emitted list is whatever sortFundList returns for the copied list, with the
                // sort type and order passed through unchanged.
                return FundListUtils.sortFundList(list, sortType, sortOrder);
            }
        })
                .compose(SchedulerTransformers.<List<NetWorthBean>>ioMainTransformer());
    }


    /**
     * The database query runs only when the Observable is subscribed, and it runs again for every
     * new subscriber, because fromCallable calls its body on each subscription. This version reads
     * getFavoriteDetails.
     */
    @Override
    public Observable<List<NetWorthBean>> loadAllFunds() {
        return Observable.fromCallable(new Callable<List<NetWorthBean>>() {
            @Override
            public List<NetWorthBean> call() throws Exception {
                return FavoriteDbManager.getInstance().getFavoriteDetails();
            }
        }).compose(SchedulerTransformers.<List<NetWorthBean>>ioMainTransformer());
    }

    /**
     * Same deferred pattern as loadAllFunds, but it reads getFavoriteList instead of
     * getFavoriteDetails.
     */
    @Override
    public Observable<List<NetWorthBean>> loadFavoriteFunds() {
        return Observable.fromCallable(new Callable<List<NetWorthBean>>() {
            @Override
            public List<NetWorthBean> call() throws Exception {
                return FavoriteDbManager.getInstance().getFavoriteList();
            }
        }).compose(SchedulerTransformers.<List<NetWorthBean>>ioMainTransformer());
    }

    /**
     * Emits the database's answer for a single code. Each subscription queries again, so a stored
     * Observable reflects the favorites at subscription time, not at creation.
     */
    @Override
    public Observable<Boolean> isFavorite(final String code) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return FavoriteDbManager.getInstance().isFavorite(code);
            }
        }).compose(SchedulerTransformers.<Boolean>ioMainTransformer());
    }

    /**
     * Keeps list order and copies each bean's getJjdm value, including null values. A null or
     * empty list gives a zero-length array rather than null.
     */
    @Override
    public String[] toCodeArray(List<NetWorthBean> originFundList) {
        if (CollectionUtils.isEmpty(originFundList)) {
            return new String[0];
        }

        List<String> codes = new ArrayList<>();
        for (NetWorthBean bean : originFundList) {
            codes.add(bean.getJjdm());
        }

        return codes.toArray(new String[codes.size()]);
    }


    /**
     * Walks the list from the end, so the codes come out in reverse order with the comma left off
     * the last one written. For example, beans with codes A, B, C give "C,B,A". A null or empty
     * list gives "".
     */
    @Override
    public String joinCodes(List<NetWorthBean> originFundList) {
        if (CollectionUtils.isEmpty(originFundList)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = originFundList.size() - 1; i >= 0; i--) {
            if (i == 0) {
                buffer.append(originFundList.get(i).getJjdm());
            } else {
                buffer.append(originFundList.get(i).getJjdm() + ",");
            }
        }
        return buffer.toString();
    }


    /**
     * Joins the getJjdm codes in forward order, so [A, B, C] gives "A,B,C", the reverse of
     * joinCodes for the same list.
     */
    @Override
    public String joinNames(List<NetWorthBean> originFundList) {
        if (CollectionUtils.isEmpty(originFundList)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < originFundList.size(); i++) {
            if (i == originFundList.size() - 1) {
                buffer.append(originFundList.get(i).getJjdm());
            } else {
                buffer.append(originFundList.get(i).getJjdm() + ",");
            }
        }
        return buffer.toString();
    }


    /**
     * Joins holding fund codes in list order with commas and no trailing comma. For example, two
     * holdings 001 and 002 give "001,002".
     */
    @Override
    public String joinHoldCodes(List<FundHoldCodes.HoldFundModel> originFundList) {
        if (CollectionUtils.isEmpty(originFundList)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < originFundList.size(); i++) {
            if (i == originFundList.size() - 1) {
                buffer.append(originFundList.get(i).getFundCode());
            } else {
                buffer.append(originFundList.get(i).getFundCode() + ",");
            }
        }
        return buffer.toString();
    }


    /**
     * Keeps only items whose code is not already a favorite, checking the database once per item,
     * and emits at most the first five survivors. For example, 8 items with 2 already favorited
     * leave 6, and 5 are emitted. A null input list gives an empty list.
     */
    @Override
    public Observable<List<RecommendItem>> loadRecommendItems(final List<RecommendItem> originFundlist) {
        return Observable.fromCallable(new Callable<List<RecommendItem>>() {
            @Override
            public List<RecommendItem> call() throws Exception {
                List<RecommendItem> list = new ArrayList();
                int length = originFundlist == null ? 0 : originFundlist.size();
                for (int i = 0; i < length; i++) {
                    RecommendItem fundItem = originFundlist.get(i);
                    if (!FavoriteDbManager.getInstance().isFavorite(fundItem.getJjdm())) {
                        list.add(fundItem);
                    }
                }
                // subList returns a view backed by the local list. It is not shared with any
                // caller, but it is not a separate copy either.
                return list.size() > 5 ? list.subList(0, 5) : list;
            }
        }).compose(SchedulerTransformers.<List<RecommendItem>>ioMainTransformer());
    }


    /**
     * Sorts the selected groups into the caller's hasBuy and nonBuy lists by the isBuy flag,
     * walking a snapshot of the map entries from last to first. For each entry whose value is
     * true, it takes the first group in allZjzh with that zhid, so a duplicate zhid adds only
     * once. It emits false only for a null map. Keys with no matching group, and entries whose
     * value is false, add nothing.
     */
    @Override
    public Observable<Boolean> saveZjzhGroups(final Map<String, Boolean> selectedMap,
                                             final List<ZjzhModel.Zjzh> allZjzh,
                                             final List<ZjzhModel.Zjzh> hasBuy,
                                             final List<ZjzhModel.Zjzh> nonBuy) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (selectedMap == null) {
                    return false;
                }
                Set<Map.Entry<String, Boolean>> set = selectedMap.entrySet();
                List<Map.Entry<String, Boolean>> list = new ArrayList<>(set);
                for (int i = list.size() - 1; i >= 0; i--) {
                    Map.Entry<String, Boolean> entry = list.get(i);
                    if (entry.getValue()) {
                        for (int j = 0; j < allZjzh.size(); j++) {
                            ZjzhModel.Zjzh zjzh = allZjzh.get(j);
                            if (StringUtils.isEqual((Object) zjzh.zhid, (Object) entry.getKey())) {
                                // isBuy comes from filterZjzh, so that method has to run on
                                // allZjzh first, or every group lands in nonBuy.
                                if (zjzh.isBuy) {//已购买的
                                    hasBuy.add(zjzh);
                                } else {//未购买的
                                    nonBuy.add(zjzh);
                                }
                                break;
                            }
                        }
                    }
                }
                return true;
            }
        }).compose(SchedulerTransformers.<Boolean>ioMainTransformer());
    }


    /**
     * Passes the whole list to updateXuanTime and emits true once that call returns. An exception
     * from the database reaches onError instead of producing false.
     */
    @Override
    public Observable<Boolean> saveFunds(final List<NetWorthBean> list) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                FavoriteDbManager.getInstance().updateXuanTime(list);
                return true;
            }
        }).compose(SchedulerTransformers.<Boolean>ioMainTransformer());
    }


    /**
     * Replaces the logged-in user's local favorites: it clears them first and then inserts the
     * server-side list. If the insert throws after the clear, the local favorites remain empty and
     * the error goes to onError.
     */
    @Override
    public Observable<Boolean> saveFavorites(final List<UserfavoriteModel.UserFavoriteData> list) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                FavoriteDbManager.getInstance().clearLoginFavorites();
                FavoriteDbManager.getInstance().insertLoginFavorites(list);
                return true;
            }
        }).compose(SchedulerTransformers.<Boolean>ioMainTransformer());
    }

    // 清空登录用户的本地自选后写入给定列表
    @Override
    public Observable<Boolean> removeFunds(final List<NetWorthBean> list) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Unlike saveFavorites, this writes NetWorthBean objects through addLoginFavorites
                // rather than server models through insertLoginFavorites.
                FavoriteDbManager.getInstance().clearLoginFavorites();
                FavoriteDbManager.getInstance().addLoginFavorites(list);
                return true;
            }
        }).compose(SchedulerTransformers.<Boolean>ioMainTransformer());
    }


    /**
     * Emits true after the database stores the list with the given sort type. The sort type is
     * passed through unchanged.
     */
    @Override
    public Observable<Boolean> saveSortedFunds(final List<NetWorthBean> list, final int sortType) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                FavoriteDbManager.getInstance().saveLoginFavorites(list, sortType);
                return true;
            }
        }).compose(SchedulerTransformers.<Boolean>ioMainTransformer());
    }


    /**
     * Returns a new list of the beans whose isCheck flag is true, in their original order. After
     * moveToTop every bean qualifies, and after markAsHeld none does. A null or empty input gives
     * a new empty list.
     */
    @Override
    public List<NetWorthBean> reorderFunds(List<NetWorthBean> sortList) {
        if (CollectionUtils.isEmpty(sortList)) {
            return new ArrayList<>();
        }
        List<NetWorthBean> list = new ArrayList<>();
        for (NetWorthBean bean : sortList) {
            if (bean.isCheck) {
                list.add(bean);
            }
        }
        return list;
    }


    /**
     * Only sets isCheck to true on every bean and moves nothing. Any change in order depends on a
     * later reorderFunds call, which picks checked beans.
     */
    @Override
    public void moveToTop(List<NetWorthBean> originFundList) {
        if (CollectionUtils.isEmpty(originFundList)) {
            return;
        }
        for (NetWorthBean bean : originFundList) {
            bean.isCheck = true;
        }
    }


    /**
     * Clears isCheck on every bean, which is the opposite of moveToTop. A null or empty list is
     * left alone.
     */
    @Override
    public void markAsHeld(List<NetWorthBean> originFundList) {

        if (CollectionUtils.isEmpty(originFundList)) {
            return;
        }
        for (NetWorthBean bean : originFundList) {
            bean.isCheck = false;
        }
    }


    /**
     * Emits favorites that match any holding code first, in favorites order, followed by the rest
     * in their original order. For example, favorites [A, B, C] with holdings [C, A] give [A, C,
     * B]. A favorite matching two holdings with the same code is added twice, because the second
     * remove finds nothing to remove.
     */
    @Override
    public Observable<List<NetWorthBean>> mergeHoldFunds(final List<FundHoldCodes.HoldFundModel> holdlist,
                                                        final List<NetWorthBean> netWorthList) {
        return Observable.fromCallable(new Callable<List<NetWorthBean>>() {
            @Override
            public List<NetWorthBean> call() throws Exception {
                List<NetWorthBean> list = new ArrayList<>();
                list.addAll(netWorthList);
                List<NetWorthBean> finallist = new ArrayList<>();
                for (NetWorthBean favorite : netWorthList) {
                    for (FundHoldCodes.HoldFundModel hold : holdlist) {
                        if (StringUtils.isEqual((Object) favorite.getJjdm(), (Object) hold.getFundCode())) {
                            finallist.add(favorite);
                            list.remove(favorite);
                        }
                    }
                }
                finallist.addAll(list);
                return finallist;
            }
        }).compose(SchedulerTransformers.<List<NetWorthBean>>ioMainTransformer());
    }


    /**
     * Appends a new NetWorthBean built from each holding's name and code, with an empty third
     * argument, to the caller's list, then saves the whole list with sort type 1. There is no
     * duplicate check, so 3 favorites and 2 holdings save and emit 5 beans, even if codes repeat.
     * The emitted list is the caller's instance.
     */
    @Override
    public Observable<List<NetWorthBean>> mergeHoldFundsSorted(final List<FundHoldCodes.HoldFundModel> holdlist, final List<NetWorthBean> netWorthList) {
        return Observable.fromCallable(new Callable<List<NetWorthBean>>() {
            @Override
            public List<NetWorthBean> call() throws Exception {
                for (FundHoldCodes.HoldFundModel bean : holdlist) {
                    netWorthList.add(new NetWorthBean(bean.getFundName(), bean.getFundCode(), ""));
                }
                FavoriteDbManager.getInstance().saveLoginFavorites(netWorthList, 1);
                return netWorthList;
            }
        }).compose(SchedulerTransformers.<List<NetWorthBean>>ioMainTransformer());
    }


    /**
     * Only sends an analytics event for the sort type and displays nothing itself. Logged in, type
     * 2 gets its own event and types 3 to 5 reuse the events guests send for 2 to 4, so type 3
     * sends 75630 for a user but 75640 for a guest. Types not listed send nothing.
     */
    @Override
    public void showSortDialog(Activity activity, int sortType) {
        if (UserCache.getCurrentUser().isLogined()) {// 用户已登录
            if (sortType == 0) {
                AnalyticsHelper.trackEventVarargs(activity, "75610");
            } else if (sortType == 1) {
                AnalyticsHelper.trackEventVarargs(activity, "75620");
            } else if (sortType == 3) {
                AnalyticsHelper.trackEventVarargs(activity, "75630");
            } else if (sortType == 4) {
                AnalyticsHelper.trackEventVarargs(activity, "75640");
            } else if (sortType == 5) {
                AnalyticsHelper.trackEventVarargs(activity, "75650");
            } else if (sortType == 2) {
                AnalyticsHelper.trackEventVarargs(activity, "75660");
            }
        } else {
            if (sortType == 0) {
                AnalyticsHelper.trackEventVarargs(activity, "75610");
            } else if (sortType == 1) {
                AnalyticsHelper.trackEventVarargs(activity, "75620");
            } else if (sortType == 2) {
                AnalyticsHelper.trackEventVarargs(activity, "75630");
            } else if (sortType == 3) {
                AnalyticsHelper.trackEventVarargs(activity, "75640");
            } else if (sortType == 4) {
                AnalyticsHelper.trackEventVarargs(activity, "75650");
            }
        }
    }


    /**
     * Records an analytics event for sort types 0, 1 and 2 only, and stores nothing; any other
     * value is ignored.
     */
    @Override
    public void setSortType(int sortType) {
        String eventId = null;
        if (sortType == 0) {
            eventId = "78010";
        } else if (sortType == 1) {
            eventId = "78020";
        } else if (sortType == 2) {
            eventId = "78030";
        }
        if (eventId != null) {
            AnalyticsHelper.trackEvent(eventId);
        }
    }


    /**
     * Delegates merging of new-fund data into the existing list to FundListUtils.mergeNewFundData,
     * adding only the deferred, scheduled execution.
     */
    @Override
    public Observable<List<NetWorthBean>> mergeNewFunds(final List<NewFundInfo.NewFundData> newFundList, final List<NetWorthBean> originFundList) {
        return Observable.fromCallable(new Callable<List<NetWorthBean>>() {
            @Override
            public List<NetWorthBean> call() throws Exception {
                return FundListUtils.mergeNewFundData(newFundList, originFundList);
            }
        }).compose(SchedulerTransformers.<List<NetWorthBean>>ioMainTransformer());
    }


    /**
     * Changes nothing. It emits true as soon as any entry reports isDthj, and false for a null or
     * empty list or when none does.
     */
    @Override
    public Observable<Boolean> markAsNew(final List<NewFundInfo.NewFundData> newFundList) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (CollectionUtils.isEmpty(newFundList)) {
                    return false;
                } else {
                    for (NewFundInfo.NewFundData ne : newFundList) {
                        if (ne.isDthj()) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }).compose(SchedulerTransformers.<Boolean>ioMainTransformer());

    }

    // 初始化菜单菜单栏名称
    @Override
    public List<String> getGroupNames() {
        // The login state is read on each call, so one screen can get nine guest titles or ten
        // user titles depending on when it asks.
        List<String> list = new ArrayList<>();
        if (UserCache.getCurrentUser().isLogined()) {// 登录用户
            for (int i = 0; i < userMenuTitles.length; i++) {
                list.add(userMenuTitles[i]);
            }
        } else { // 游客
            for (int i = 0; i < guestMenuTitles.length; i++) {
                list.add(guestMenuTitles[i]);
            }
        }
        return list;
    }

    // 菜单名、选中的名称、value 以及 reward
    @Override
    public List<ConvertModel> getConvertModels() {
        // Each model pairs element i of the four parallel arrays. For example, a logged-in index 2
        // gives ("添加自选以来", "自添加", 12, 15), while a guest index 2 gives ("近1月", "近1月", 3, 6).
        List<ConvertModel> list = new ArrayList<>();
        if (UserCache.getCurrentUser().isLogined()) {// 登录用户
            for (int i = 0; i < userMenuTitles.length; i++) {
                list.add(new ConvertModel(userMenuTitles[i], userOptionalTitles[i], userValues[i], userRewards[i]));
            }
        } else { //游客
            for (int i = 0; i < guestMenuTitles.length; i++) {
                list.add(new ConvertModel(guestMenuTitles[i], guestOptionalTitles[i], guestValues[i], guestRewards[i]));
            }
        }
        return list;
    }


    // 当前选中的区间是否为 添加自选以来
    @Override
    public boolean isSortAscending(int reward) {
        // The parameter is used as an index into the current menu. An out-of-range value throws
        // IndexOutOfBoundsException, unlike the lookups below, which fall back to a default.
        List<ConvertModel> menuList = getConvertModels();

        // Only a logged-in user at index 2 can match, because the guest titles do not contain this
        // entry. A guest at index 2 sees "近1月" and gets false.
        if (StringUtils.isEqual((Object) menuList.get(reward).menuTitle, (Object) userMenuTitles[2])) {
            return true;
        }
        return false;
    }


    @Override
    public int getSortOrder(int sortType) {
        // The loop acts as a bounds-checked get. It returns the reward at position sortType, or 2
        // when sortType is negative or past the end. For example, a logged-in user with type 2
        // gets 15, a guest with type 2 gets 6, and type 20 gets 2.
        List<ConvertModel> list = getConvertModels();
        for (int i = 0; i < list.size(); i++) {
            if (i == sortType) {
                return list.get(i).reward;
            }
        }
        return 2;
    }

    // 获取选中的名称
    @Override
    public String getSortName(int sortType) {
        // Returns the short title at position sortType, such as "自添加" for a logged-in user at
        // index 2, or "--" when the index is out of range.
        List<ConvertModel> list = getConvertModels();
        for (int i = 0; i < list.size(); i++) {
            if (i == sortType) {
                return list.get(i).optionalTitle;
            }
        }
        return "--";
    }

    // 获取菜单名称
    @Override
    public String getSortTypeName(int sortType) {
        // Returns the long menu title at position sortType, or "--" outside the range, by the same
        // indexing as getSortName.
        List<ConvertModel> list = getConvertModels();
        for (int i = 0; i < list.size(); i++) {
            if (i == sortType) {
                return list.get(i).menuTitle;
            }
        }
        return "--";
    }

    //根据name 获取下标
    @Override
    public int indexOfCode(String name) {
        // Returns the first position whose menu title equals name, and falls back to 1 (the "日涨幅"
        // entry in both menus) when nothing matches. For example, "添加自选以来" gives 2 when logged in
        // and 1 for a guest.
        List<ConvertModel> list = getConvertModels();
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isEqual((Object) list.get(i).menuTitle, (Object) name)) {
                return i;
            }
        }
        return 1;
    }

    //获取 menuList 中 value
    @Override
    public int getDefaultSort(int sortType) {
        // Returns the value at position sortType, or 0 outside the range. For example, index 0
        // gives 11 in both menus.
        List<ConvertModel> list = getConvertModels();
        for (int i = 0; i < list.size(); i++) {
            if (i == sortType) {
                return list.get(i).value;
            }
        }
        return 0;
    }

    /** Position of the recommendation row last opened; -1 before any. */
    private int selectedPosition = -1;

    /**
     * Stores the position as given, with no range check.
     */
    @Override
    public void setSelected(int position) {
        selectedPosition = position;
    }

    /**
     * Splits the selected groups by isBuy into the caller's holdingList and deletableList, walking
     * allGroups in order. It emits true only when holdingList is empty afterwards. A group counts
     * as selected only when its map value is Boolean.TRUE, so missing keys and null values are
     * skipped. For example, with {g1: true, g2: false} and g1 held, only g1 is added, to
     * holdingList, and the result is false.
     */
    @Override
    public Observable<Boolean> checkDeletable(final Map<String, Boolean> selectMap, final List<ZjzhModel.Zjzh> allGroups,
                                              final List<ZjzhModel.Zjzh> holdingList, final List<ZjzhModel.Zjzh> deletableList) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // isBuy is the held flag that filterZjzh sets from the user's holdings.
                for (ZjzhModel.Zjzh group : allGroups) {
                    if (group == null || !Boolean.TRUE.equals(selectMap.get(group.zhid))) {
                        continue;
                    }
                    if (group.isBuy) {
                        holdingList.add(group);
                    } else {
                        deletableList.add(group);
                    }
                }
                // The check covers everything in holdingList, including anything the caller put
                // there before the call, so callers should pass empty lists.
                return holdingList.isEmpty();
            }
        }).compose(SchedulerTransformers.<Boolean>ioMainTransformer());
    }
}
