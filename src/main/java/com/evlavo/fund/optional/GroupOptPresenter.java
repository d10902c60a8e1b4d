/*
 * Loads the user's composite groups and handles list interactions: a tap fetches a composite's
 * detail, a long press shows a tip, and deletes go to the server. The group list, delete and
 * detail requests share one callback, onReqNetFinished, which routes by handle type and ignores
 * every result while the view is not editing. Recommended composites arrive through an Rx stream.
 * Holding data is requested only after both the group query and the recommendation load have
 * finished, tracked by the queried and loaded flags. When the group query fails, the last order
 * saved under "group_drag" is shown instead.
 */
package com.evlavo.fund.optional;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.optional.entity.ZjzhModel;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 自选组合列表 handler
 */
public class GroupOptPresenter extends BasePresenterImpl<OptionalEditContract.EditView> implements IReqNetFinished, OptionalEditContract.Listener {

    /**
     * 查询
     */
    public static final int TYPE_QUERY = 2;
    /**
     * 删除组合
     */
    public static final int TYPE_DELETE = 3;
    /**
     * 组合详情
     */
    public static final int TYPE_COMPOSITE = 4;

    /**
     * Last successfully parsed group query result.
     */
    private ZjzhModel queryResult = null;

    /**
     * Item whose detail was requested, kept so the detail callback can hand it to showDetail
     * together with the response.
     */
    private ZjzhModel.Zjzh selectedItem;
    /**
     * queried and loaded are set when the group query callback and the recommendation result
     * arrive, and are never reset; loadExtraData needs both, so whichever arrives second triggers
     * the holding request.
     */
    boolean queried = false;
    boolean loaded = false;


    /**
     * 编辑 view 已经 ready
     */
    @Override
    public void queryMyGroups() {
        // Starts the view's timer with the current time; onTimerTick is sent with a new time when
        // the query callback runs.
        view.onTimerStart(System.currentTimeMillis());
        requestGroups(false);
    }


    /**
     * 添加组合 状态变化
     *
     * @param isChecked
     */
    @Override
    public void refreshMyGroups(boolean isChecked) {
        // With isChecked true the loading indicator is neither shown nor hidden.
        requestGroups(isChecked);
    }


    /**
     * 添加组合 检查点击的时候
     */
    @Override
    public void queryChoiceGroups() {
        FundApi.getRecommendComposites().compose(bindDisposable()).subscribe(new SilentCompleteObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object reqResultReqNetOptBaseProtoInfo) {
                // The stream emits Object, so the result is cast to the request result type before
                // handling.
                handleRecommendResult(( ReqResult<ReqNetOpt>) reqResultReqNetOptBaseProtoInfo);
            }
        });
    }

    /**
     * 条
     *
     * @param view 点击view
     * @param item
     * @param pos  position
     */
    @Override
    public void onItemLongClick(View view, Object item, int pos) {
        // Only items with a non-empty zhid get a tip, which receives the inverse of the item's
        // isBuy flag.
        ZjzhModel.Zjzh zjzh = ( ZjzhModel.Zjzh) item;
        String zhid = zjzh.zhid;
        if (!TextUtils.isEmpty(zhid)) {
            this.view.showTip(view, zhid, !zjzh.isBuy, pos);
        }
    }

    /**
     * 条目点击事件
     *
     * @param item
     */
    @Override
    public void queryGroupDetail(ZjzhModel.Zjzh item) {
        // The item is stored even when null, but the detail request is sent only for a non-empty
        // zhid.
        this.selectedItem = item;
        if (selectedItem != null) {
            String zhid = selectedItem.zhid;
            if (!TextUtils.isEmpty(zhid)) {
                requestByType(TYPE_COMPOSITE, selectedItem.zhid);
            }
        }

    }


    private void handleRecommendResult(ReqResult<ReqNetOpt> task) {
        // loaded is set before loadExtraData, so the holding request goes out here if the group
        // query has already finished.
        loaded = true;
        view.onAddResult(task);
        loadExtraData();
    }

    /**
     * Returns true once the query is sent. Without a user number it returns false, hiding the
     * indicator only if it was shown above.
     */
    private boolean requestGroups(boolean isChecked) {
        if (!isChecked) {
            view.showLoading();
        }
        String hbOneNo = UserCache.getCurrentUser().getHboneNo();
        if (!StringUtils.isEmpty(hbOneNo)) {
            FundApi.getZjzhList(hbOneNo, TYPE_QUERY, this);
            return true;
        }
        if (!isChecked) {
            view.hideLoading();
        }
        return false;
    }

    /**
     * 请求删除 or 查询 类型
     *
     * @param type
     */
    public void requestByType(int type, String zhidtemp) {
        String hbOneNo = UserCache.getCurrentUser().getHboneNo();
        // The handle type also tags the request for the callback. Detail requests set the enabled
        // state to true here, and the callback sets it back to false; other types do nothing here.
        switch (type) {
            case TYPE_DELETE:
                view.showLoading();
                FundApi.removeUserComposite(zhidtemp, hbOneNo, type, this);
                break;
            case TYPE_COMPOSITE:
                view.setEnabledState(true);
                FundApi.getDynaComposite("", zhidtemp, type, this);
                break;
        }

    }

    /**
     * ===========================================数据请求回调
     */

    /**
     * 网络回调 已经结束 网络请求
     *
     * @param task
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> task) {
        // Results that arrive after editing ends are dropped entirely, including the hideLoading
        // call.
        if (view.isEditing()) {
            switch (task.mReqOpt.getHandleType()) {
                case TYPE_QUERY:
                    queried = true;
                    // onResultError receives every query result, successful or not, before it is
                    // parsed.
                    view.onResultError(task);
                    if (task.isSuccess() && task.mData != null) {
                        queryResult = ( ZjzhModel) task.mData;

                        // A null dataList shows the empty state, then continues as usual.
                        if (queryResult.dataList == null) {
                            view.showProgress();
                        } else if (queryResult.dataList.size() > 0) {
                            view.setLoading(true);
                            view.showList(queryResult.dataList);
                        } else {
                            // An empty list also removes the saved drag order, because
                            // saveDragOrder deletes the key for empty input.
                            view.showProgress();
                            saveDragOrder(queryResult.dataList);
                        }
                    } else {//还需要本地处理数据
                        // On a failed query the saved JSON list is shown in its stored order; with
                        // nothing saved, the empty state is shown.
                        if ((GlobalApp.getApp().getsF().getString("group_drag", null)) != null) {
                            String jsonStr = GlobalApp.getApp().getsF().getString("group_drag", null);
                            List<ZjzhModel.Zjzh> orders = (List<ZjzhModel.Zjzh>) GsonUtils.toObj(jsonStr, new TypeToken<List<ZjzhModel.Zjzh>>() {
                            }.getType());
                            view.showList(orders);

                        } else {
                            view.showProgress();
                        }
                    }
                    view.hideLoading();

                    view.onTimerTick(System.currentTimeMillis());
                    // 额外的前置信息的获取
                    loadExtraData();
                    break;
                case TYPE_DELETE:
                    view.hideLoading();
                    // Response code "1" refreshes the view, any other code changes nothing
                    // visible, and a failed request goes to HandleErrorMgr.
                    if (task.isSuccess()) {
                        if (task.mData != null) {
                            String responseCode = (( CommonProtos.Common) task.mData).getResponseCode();
                            if (StringUtils.isEqual((Object) "1", (Object) responseCode)) {
                                view.refresh();
                            }
                        }
                    } else {
                        HandleErrorMgr.handTradeErr(task.mErr, false);
                    }
                    break;
                case TYPE_COMPOSITE:
                    // Reverses the enabled state set in requestByType before either branch runs.
                    view.setEnabledState(false);
                    if (task.isSuccess() && task.mData != null) {
                        CompositeProto.CompositeProtoInfo info = ( CompositeProto.CompositeProtoInfo) task.mData;
                        view.showDetail(selectedItem, info);
                    } else {
                        HandleErrorMgr.handTradeErr(task.mErr, false);
                    }
                    break;
            }
        }
    }


    /**
     * Positions become 1-based list indexes before the JSON is stored, and null or empty input
     * removes the key; commit() writes synchronously.
     */
    public void saveDragOrder(List<ZjzhModel.Zjzh> list) {
        if (list == null || list.size() <= 0) {
            GlobalApp.getApp().getsF().edit().remove("group_drag").commit();
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            list.get(i).position = i + 1;
        }
        GlobalApp.getApp().getsF().edit().putString("group_drag", GsonUtils.toJson(list)).commit();
    }

    /**
     * 接口返回完 附加的补充信息
     */
    private void loadExtraData() {
        // Requires a logged-in user as well as both flags.
        if (UserCache.getCurrentUser().isLogined() && queried && loaded) {
            FundTradeApi.fetchHasRobotHoldList(UserCache.getCurrentUser().getHboneNo())
                    .compose(bindDisposable())
                    .subscribe(new SilentCompleteObserver<Object>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                        }

                        @Override
                        public void onNext(Object reqResultReqNetOptBaseProtoInfo) {
                            handleHoldResult(( ReqResult<ReqNetOpt>) reqResultReqNetOptBaseProtoInfo);
                        }
                    });


        }
    }

    private void handleHoldResult(ReqResult<ReqNetOpt> task) {
        // 持仓, 在途交易 状态 设置
        view.resultHasRobotHoldList(task);

    }

}
