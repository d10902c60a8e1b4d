/*
 * Drives the edit screen for the user's composite groups. The view hands over the loaded groups,
 * and they are reordered by the order last saved under the "group_drag" preference key. Each
 * selection goes through a repository check that splits the chosen groups into holding and
 * deletable lists. Deletable groups leave allGroups and are queued in optionalEntities and
 * removedGroups. On submit, the queued deletions go to the server as one comma-joined request. Its
 * callback either saves the submitted order or puts the removed groups back before saving; with
 * nothing queued, the order is saved at once.
 */
package com.evlavo.fund.optional;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.entity.OptionalEntity;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.optional.entity.ZjzhModel;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GroupOptEditPresenter extends BasePresenterImpl<GroupOptEditContract.GroupOptEditView> implements IReqNetFinished, GroupOptEditContract.Callback2 {


    /**
     * Working copy of the groups on screen; deletions are taken out of it, and isChanged compares
     * its size with originalList.
     */
    private List<ZjzhModel.Zjzh> allGroups = new ArrayList<>();
    /**
     * holdingList and deletableList are handed to checkDeletable to be filled, and onDeleteCheck
     * picks its dialog from their sizes.
     */
    private List<ZjzhModel.Zjzh> holdingList = new ArrayList<>();
    private List<ZjzhModel.Zjzh> deletableList = new ArrayList<>();

    /**
     * The list object last passed to onLoaded, kept only so its size can be compared in isChanged.
     */
    private List<ZjzhModel.Zjzh> originalList = new ArrayList<>();
    private io.reactivex.disposables.CompositeDisposable disposables2 = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Groups queued for server deletion, one OptionalEntity per group built from its zhid and
     * zhmc; requestDelete calls the server only while this is non-empty.
     */
    private ArrayList<OptionalEntity> optionalEntities = new ArrayList<OptionalEntity>();
    /**
     * Handle type tagged on the delete request so that onReqNetFinished can recognise the response
     * as its own.
     */
    public static final int HANDLE_DELETE_GROUP = 3;
    /**
     * The list given to requestDelete, held until the server answers so it can be saved on success
     * or restored on failure.
     */
    private List<ZjzhModel.Zjzh> pendingList;

    @Override
    public void detachView() {
        // Disposes disposables2 on top of the base class cleanup and releases both queues of
        // removed groups.
        super.detachView();
        if (null != disposables2) {
            disposables2.dispose();
        }
        optionalEntities = null;
        removedGroups = null;
    }

    @Override
    public void onSubmit(List<ZjzhModel.Zjzh> list) {
        requestDelete(list);
    }

    @Override
    public void onSelectionChanged(Map<String, Boolean> map) {

        confirmDelete(map);
    }

    @Override
    public void onLoaded(List<ZjzhModel.Zjzh> list) {
        // Null or empty input leaves the screen as it is. Items are appended to allGroups, and the
        // saved drag order is applied to allGroups before it is shown; originalList keeps the list
        // as passed in.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        for (ZjzhModel.Zjzh zjzh : list) {
            allGroups.add(zjzh);
        }
        this.originalList = list;
        applySavedOrder(allGroups);
        view.showGroupList(allGroups);
    }

    /**
     * 删除 组合 接口
     *
     * @param list
     */
    private void requestDelete(List<ZjzhModel.Zjzh> list) {
        // Builds the id string from each entity's jjdm, skipping the separator only at the last
        // index; for example, values A, B, C become "A,B,C". The loading indicator shown here is
        // hidden in onReqNetFinished.
        if (optionalEntities != null && optionalEntities.size() > 0) {
            view.showLoading();
            StringBuffer stringBuffer = new StringBuffer();
            OptionalEntity optionalEntity;
            for (int i = 0; i < optionalEntities.size(); i++) {
                optionalEntity = optionalEntities.get(i);
                if (null != optionalEntity) {
                    if (i == optionalEntities.size() - 1) {
                        stringBuffer.append(optionalEntity.getJjdm());
                    } else {
                        stringBuffer.append(optionalEntity.getJjdm() + ",");
                    }
                }
            }
            // Kept for the callback, which saves it on success or first appends removedGroups to
            // it on failure.
            this.pendingList = list;
            FundApi.removeUserComposite(stringBuffer.toString(), UserCache.getCurrentUser().getHboneNo(), HANDLE_DELETE_GROUP, this);
        } else {
            // Nothing was deleted, so only the new order is stored and the edit ends without a
            // network call.
            saveDragOrder(list);
            view.onEditFinished();
        }
    }


    /**
     * 二次 删除确认
     *
     * @param selectMap
     */
    private void confirmDelete(Map<String, Boolean> selectMap) {
        // Fresh lists on every confirmation, so results from an earlier check are not carried over
        // into this one.
        holdingList = new ArrayList<>();
        deletableList = new ArrayList<>();
        RepositoryProvider.getOptionalRepository().checkDeletable(selectMap, allGroups, holdingList, deletableList)
                .compose(bindDisposable())
                .compose(LoadingTransformers.loadingForPresenter(view))
                .subscribe(new SilentCompleteObserver<Boolean>() {
                    // On error the view gets setAutoSelect(true) after the toast, so it can return
                    // to automatic selection.
                    @Override
                    public void onError(Throwable e) {
                        AppLog.showToast("删除失败");
                        view.setAutoSelect(true);
                    }

                    @Override
                    public void onNext(Boolean isAllDeleted) {
                        onDeleteCheck(isAllDeleted);
                    }
                });
    }


    /**
     * 删除控制
     *
     * @param isAllDeleted
     */
    private void onDeleteCheck(Boolean isAllDeleted) {
        // The check can finish after the view has detached, so a null view stops here.
        if (view == null) {
            return;
        }
        // If any selected group is holding and none is deletable, a one-button notice uses
        // BuyFund. If some are deletable, a confirm dialog shows their count with NoAndBuyFund;
        // for example, 3 selected with 1 holding reports 2. With no holding groups, the deletion
        // is applied at once as NoBuyFund.
        if (holdingList.size() > 0) {
            if (deletableList.size() == 0) {
                view.showDeleteDialog("当前持仓的组合或有在途交易的组合不可删除", "", "我知道了", GroupOptEditPresenter.DeleteChoice.BuyFund);
                return;
            } else {
                view.showDeleteDialog("当前持仓的组合或有在途交易的组合不可删除，是否确认删除剩余选中的" + deletableList.size() + "只产品？", "取消", "确认", GroupOptEditPresenter.DeleteChoice.NoAndBuyFund);
                return;
            }
        }
        applyDeleteChoice(GroupOptEditPresenter.DeleteChoice.NoBuyFund);
    }


    /**
     * 数据 是否改变
     *
     * @param groups
     * @return
     */
    public boolean isChanged(List<ZjzhModel.Zjzh> groups) {

        // A size difference means groups were deleted during this edit, which counts as a change
        // before order is examined; null or empty groups then count as unchanged.
        if (this.allGroups.size() != originalList.size()) {
            return true;
        }

        if (groups == null || groups.size() == 0) {
            return false;
        }
        return isOrderChanged(groups);
    }

    /**
     * 列表顺序 是否改变
     *
     * @param groups
     * @return
     */
    private boolean isOrderChanged(List<ZjzhModel.Zjzh> groups) {
        // Compares zhid position by position over the length of allGroups, so groups is read at
        // the same indexes; pairs where either zhid is null are skipped rather than treated as
        // different.
        boolean isOderChanged = false;
        if (null != groups && null != allGroups) {
            for (int i = 0; i < allGroups.size(); i++) {
                if (allGroups.get(i).zhid != null && groups.get(i).zhid != null && !allGroups.get(i).zhid.equals(groups.get(i).zhid)) {
                    return true;
                }
            }
        }
        return isOderChanged;
    }


    /**
     * ===========================================数据请求回调
     *
     * @param task
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> task) {
        // Only responses tagged HANDLE_DELETE_GROUP are handled; any other handle type is ignored.
        int type = task.mReqOpt.getHandleType();
        if (type == HANDLE_DELETE_GROUP) {
            if (task.isSuccess() && task.mData != null && view != null) {
                CommonProtos.Common common = (CommonProtos.Common) task.mData;
                String responseCode = ( common).getResponseCode();
                // Response code "1" counts as success: the pending order is saved and the view is
                // told the data changed before the edit closes. Any other code, or a failed
                // request, restores the removed groups instead.
                if (StringUtils.isEqual((Object) "1", (Object) responseCode)) {
                    saveDragOrder(pendingList);
                    view.onDataChanged();
                    view.onEditFinished();
                } else {
                    AppLog.showToast("本次删除组合的记录保存失败，请稍后重试");
                    restoreList(pendingList);
                }
            } else {
                AppLog.showToast("本次删除组合的记录保存失败，请稍后重试");
                if (view != null) {
                    restoreList(pendingList);
                }
            }

            // Runs after every outcome while the view is attached, matching the showLoading call
            // in requestDelete.
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    /**
     * NoBuyFund and NoAndBuyFund both take the deletable groups out of allGroups and add them to
     * both queues; BuyFund changes no data. Every choice then turns auto-select off and passes
     * deletableList to the view.
     */
    public void applyDeleteChoice(DeleteChoice deleteChoice) {
        List<OptionalEntity> optionalEntityList = new ArrayList<>();
        if (DeleteChoice.NoBuyFund == deleteChoice || DeleteChoice.NoAndBuyFund == deleteChoice) {
            allGroups.removeAll(deletableList);

            for (ZjzhModel.Zjzh zjzh : deletableList) {
                optionalEntityList.add(new OptionalEntity(zjzh.zhid, zjzh.zhmc));
            }


            optionalEntities.addAll(optionalEntityList);

            removedGroups.addAll(deletableList);

        }

        view.setAutoSelect(false);
        view.showSelected(deletableList);
    }


    /**
     * Groups removed during this edit; restoreList appends them back to the pending list when the
     * server delete does not succeed.
     */
    private ArrayList<ZjzhModel.Zjzh> removedGroups = new ArrayList<>();

    /**
     * Each group takes the position of the saved entry with the same zhid, and groups absent from
     * the saved order keep their current position. The given list, which is allGroups, is then
     * sorted in place by the element type's own ordering. With nothing saved, the list is left
     * untouched.
     */
    private void applySavedOrder(List<ZjzhModel.Zjzh> allGroups) {
        if (GlobalApp.getApp().getsF().getString("group_drag", null) != null) {
            String jsonStr = GlobalApp.getApp().getsF().getString("group_drag", null);
            List<ZjzhModel.Zjzh> orders = (List<ZjzhModel.Zjzh>) GsonUtils.toObj(jsonStr, new TypeToken<List<ZjzhModel.Zjzh>>() {
            }.getType());
            for (ZjzhModel.Zjzh group : allGroups) {
                for (ZjzhModel.Zjzh order : orders) {
                    if (StringUtils.isEqual((Object) group.zhid, (Object) order.zhid)) {
                        group.position = order.position;
                        break;
                    }
                }

            }
            Collections.sort(allGroups);
        }
    }

    /**
     * Positions are rewritten as 1-based indexes in list order before the list is stored as JSON;
     * for example, [X, Y] is saved with positions 1 and 2. Null or empty input removes the key,
     * and apply() writes in the background.
     */
    public void saveDragOrder(List<ZjzhModel.Zjzh> list) {
        if (list == null || list.size() <= 0) {
            GlobalApp.getApp().getsF().edit().remove("group_drag").apply();
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            list.get(i).position = i + 1;
        }
        GlobalApp.getApp().getsF().edit().putString("group_drag", GsonUtils.toJson(list)).apply();
    }

    /**
     * Removed groups go to the end of the submitted list, so the saved order places them after the
     * remaining groups; the edit then closes just as on success.
     */
    private void restoreList(List<ZjzhModel.Zjzh> pendingList) {
        if (pendingList != null) {
            pendingList.addAll(removedGroups);
        }
        saveDragOrder(pendingList);
        view.onEditFinished();
    }

    /**
     * Outcome of the delete check, as read by onDeleteCheck and applyDeleteChoice; only NoBuyFund
     * and NoAndBuyFund cause removal.
     */
    public enum DeleteChoice {
        NoBuyFund, BuyFund, NoAndBuyFund
    }
}
