/*
 * Declares the data operations behind a fund list screen. These cover loading, merging, filtering,
 * sorting and saving NetWorthBean lists, plus helpers for Zjzh groups, recommendation items and
 * sort settings. Most operations return RxJava Observables, so results arrive only once a caller
 * subscribes. The plain helpers for codes, names and sort lookups return values directly. The type
 * parameters T and V appear only in saveEntities. Nothing here fixes threading or storage, so
 * those rules belong to each implementation.
 */
package com.evlavo.fund.optional.repository;

import android.app.Activity;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.fund.common.entity.UserfavoriteModel;
import com.evlavo.fund.entity.FundHoldCodes;
import com.evlavo.fund.optional.entity.HasRobotHoldEntity;
import com.evlavo.fund.optional.entity.NewFundInfo;
import com.evlavo.fund.optional.entity.OptionalGroupChoiceEntity;
import com.evlavo.fund.optional.entity.ZjzhModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 理财列表仓库接口
 *
 */
public interface OptionalRepository<T, V> {

    /**
     * This returns its list directly rather than through an Observable, so a caller gets the codes
     * without subscribing.
     */
    List<String> getSavedCodes();

    Observable<List<NetWorthBean>> mergeHoldFunds(List<FundHoldCodes.HoldFundModel> holdList,
                                                      List<NetWorthBean> savedList);

    Observable<List<NetWorthBean>> loadAllFunds();

    Observable<List<NetWorthBean>> mergeNewFunds(List<NewFundInfo.NewFundData> data,
                                                     List<NetWorthBean> source);

    Observable<Boolean> isFavorite(String jjdm);

    Observable<List<NetWorthBean>> loadFavoriteFunds();

    Observable<Boolean> markAsNew(List<NewFundInfo.NewFundData> data);

    Observable<Boolean> saveFavorites(List<UserfavoriteModel.UserFavoriteData> data);

    Observable<Boolean> removeFunds(List<NetWorthBean> list);

    Observable<List<NetWorthBean>> sortFunds(List<NetWorthBean> list, int sortId,
                                                 int assetSortType);

    Observable<Boolean> saveSortedFunds(List<NetWorthBean> list, int positionId);

    Observable<List<NetWorthBean>> filterByCodes(List<String> codes,
                                                     List<NetWorthBean> allFunds);

    Observable<List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity>> filterGroupChoices(
            List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity> dataList, List<HasRobotHoldEntity.HoldEntity> alreadyPortfolioList);

    /**
     * This is the only method using T and V: T is the element type of the saved list and V arrives
     * as a Class token, so both are fixed when the repository type is parameterized.
     */
    Observable<Boolean> saveEntities(List<T> alreadyPortfolioList, Class<V> holdEntityClass,
                                         String optional_selection_has_custom_hold, String testId);

    Observable<Boolean> saveFunds(List<NetWorthBean> list);

    Observable<List<RecommendItem>> loadRecommendItems(List<RecommendItem> list);

    /**
     * The map and the three Zjzh lists are separate arguments, so a caller must pass each list
     * even when it is empty or unchanged.
     */
    Observable<Boolean> saveZjzhGroups(Map<String, Boolean> groups,
                                           List<ZjzhModel.Zjzh> ssxList,
                                           List<ZjzhModel.Zjzh> wdxList, List<ZjzhModel.Zjzh> fxList);

    Observable<List<ZjzhModel.Zjzh>> filterZjzh(List<ZjzhModel.Zjzh> allZjzh,
                                                    List<HasRobotHoldEntity.CustomHoldEntity> holdZjzh);

    Observable<List<NetWorthBean>> mergeHoldFundsSorted(List<FundHoldCodes.HoldFundModel> holdCodes,
                                                            List<NetWorthBean> sortedFunds);

    /**
     * These code and name helpers return plain values synchronously, so they can be called where
     * waiting on an Observable is not possible.
     */
    String[] toCodeArray(List<NetWorthBean> funds);

    String joinCodes(List<NetWorthBean> mHotFunds);

    String joinNames(List<NetWorthBean> mHotFunds);

    boolean containsCode(List<String> jjdmList, String jjdm);

    List<NetWorthBean> reorderFunds(List<NetWorthBean> sourceList);

    List<String> getGroupNames();

    /**
     * These sort lookups take bare int ids, and the interface defines no valid range for them or
     * any result for an unknown id.
     */
    String getSortName(int sortId);

    boolean isSortAscending(int sCurrentSortMethodId);

    int getSortOrder(int sortId);

    List<ConvertModel> getConvertModels();

    /**
     * This returns nothing, so any effect must show through the list passed in or the
     * implementation's own state; moveToTop is alike in this.
     */
    void markAsHeld(List<NetWorthBean> sourceList);

    String joinHoldCodes(List<FundHoldCodes.HoldFundModel> holdList);

    String getSortTypeName(int assetSortType);

    int getDefaultSort(int sCurrentSortType);

    void setSortType(int sortType);

    /**
     * This is the only method taking an Android UI type, so a caller needs an Activity at hand to
     * use it.
     */
    void showSortDialog(Activity activity, int sCurrentSortMethodId);

    /**
     * This returns an int, and the interface does not state which value means the code was not
     * found.
     */
    int indexOfCode(String mFocusFundCode);

    void moveToTop(List<NetWorthBean> allFunds);

    /** Records the position of the recommendation row last opened. */
    void setSelected(int position);

    /**
     * Sorts the groups of allGroups that selectMap checks into holdingList (held, so they cannot be deleted) and
     * deletableList; answers whether every checked group can be deleted.
     */
    Observable<Boolean> checkDeletable(Map<String, Boolean> selectMap, List<ZjzhModel.Zjzh> allGroups,
                                       List<ZjzhModel.Zjzh> holdingList, List<ZjzhModel.Zjzh> deletableList);
}
