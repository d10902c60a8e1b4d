package com.evlavo.fund.optional;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.router.RouteBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.dialog.LoadingDialog;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.optional.entity.HasRobotHoldEntity;
import com.evlavo.fund.optional.entity.OptionalGroupChoiceEntity;
import com.evlavo.fund.optional.entity.ZjzhModel;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @method 自选 我的组合
 */
public class FragOptionalGroupNew extends FragLazyLoad
        implements SwipeRefreshLayout.OnRefreshListener, OptionalEditContract.EditView {
    /**
     * Request code for the no-login create screen; a RESULT_OK return makes onActivityResult run
     * queryCreateGroup again, so creation resumes once the user is logged in.
     */
    public static final int REQUEST_LOGIN_CREATE = 100;
    /**
     * Request codes for the create and detail screens; onActivityResult answers both by clearing
     * the CacheStore entries used to hand them data.
     */
    public static final int REQUEST_CREATE_GROUP = 101;
    public static final int REQUEST_MY_GROUP_DETAIL = 102;

    /**
     * Preferences key read by sortByDragOrder as a JSON list of Zjzh objects whose position values
     * carry the user's saved order.
     */
    public static final String KEY_GROUP_DRAG = "group_drag";

    @BindView(R.id.srl_refresh)
    HbSwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.rcv_group)
    RecyclerView mRcyViewGroup;
    @BindView(R.id.lay_edit)
    LinearLayout lay_edit;
    @BindView(R.id.lay_netvalue)
    View mLayNetvalue;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_sortype)
    ImageView mIvSortype;
    @BindView(R.id.tv_sortype)
    TextView mTvSortype;

    /**
     * Request code given to the edit screen opened from lay_edit.
     */
    private static final int REQUEST_GROUP_EDIT = 4;

    AdpRcyViewOptlGroup mAdapter;
    /**
     * Sections keyed by id: 1 is the placeholder row from showProgress, 2 the groups from
     * showList, 3 the entries from onAddResult. It is handed to the adapter when the adapter is
     * built, and every update writes here and then calls notifyDataSetChanged.
     */
    SparseArrayCompat<HomeItem> mItems;
    /**
     * Working copy filled by showList; resultHasRobotHoldList filters it to rebuild section 2.
     */
    List<ZjzhModel.Zjzh> mGroupList;

    private GroupOptPresenter mPresenter;
    /**
     * Fund list fetched by queryCreateGroup; the native create path refuses to open while it is
     * null or empty.
     */
    private List<NetWorthBean> mNetWorthBeans;
    private LoadingDialog mLoadingDialog;
    private ContentPopupWindow mPopupWindow;
    /**
     * Adapter position of the last long-pressed group, set before the presenter is told about the
     * press, so that refresh removes that same row.
     */
    private int mPosition = 0;

    {
        // Created in the initializer so showList and resultHasRobotHoldList can use the list
        // before any data has arrived.
        mGroupList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_optional_my_group_new;
    }

    @Override
    protected void parseArguments(Bundle bundle) {
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // INVISIBLE keeps the space of the net value header in the layout, while GONE removes the
        // sort icon entirely.
        ViewUtils.setVisibilityIfChanged(mLayNetvalue, View.INVISIBLE);
        ViewUtils.setVisibilityIfChanged(mIvSortype, View.GONE);

        // Gives the edit button a white rounded background with a 1-pixel stroke in cl_878ba5.
        lay_edit.setBackground(
                new ShapeCreator().setCornerRadius(30).setColor(ContextCompat.getColor(getContext(), R.color.white))
                        .setStrokeWidth(1).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_878ba5))
                        .build());

        mTvName.setText("组合名称");
        mTvSortype.setText("日涨幅");

        mSwipeLayout.setOnRefreshListener(this);
        mRcyViewGroup.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The existing section map is reused if the view is created again, so a new adapter shows
        // the sections already loaded.
        if (null == mItems) {
            mItems = new SparseArrayCompat<>();
        }
        mAdapter = new AdpRcyViewOptlGroup(getActivity(), mItems, mItemClickListener);
        mRcyViewGroup.setAdapter(mAdapter);

        // Records the position first, because the presenter may later call refresh, which removes
        // the group at mPosition.
        mAdapter.setListener(new AdpRcyViewOptlGroup.OnGroupLongClickListener() {
            @Override
            public void onGroupLongClick(View view, int position, Object data) {
                mPosition = position;
                mPresenter.onItemLongClick(view, data, position);
            }
        });

        lay_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the adapter's current groups (or null without an adapter) to the edit
                // screen, opened with REQUEST_GROUP_EDIT.
                Bundle bundle = BundleBuilder.build("编辑自选", "IT_ENTITY",
                        mAdapter != null ? mAdapter.getGroups() : null);
                RouterHelper.launchFrag(FragOptionalGroupNew.this, "/gm/FragGroupOptionalEdit", bundle,
                        REQUEST_GROUP_EDIT);
            }
        });

    }

    @Override
    public void onLazyLoad() {
        // The presenter exists only after the first lazy load; loadGroups, onRefresh and onResume
        // check it for null because they can run before that.
        mPresenter = new GroupOptPresenter();
        mPresenter.attachView(this);

        showLoading();
        loadGroups();
    }

    /**
     * 加载数据
     */
    private void loadGroups() {
        // A logged-in user gets both the choice entries and their own groups; a guest gets only
        // the choices and the placeholder row at once, since there are no groups of their own to
        // fetch.
        if (UserCache.getCurrentUser().isLogined()) {
            if (null != mPresenter) {
                mPresenter.queryChoiceGroups();
            }
            if (null != mPresenter) {
                mPresenter.queryMyGroups();
            }
        } else {
            if (null != mPresenter) {
                mPresenter.queryChoiceGroups();
            }
            showProgress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_GROUP_EDIT has no case here, so results from the edit screen trigger nothing in
        // this fragment.
        switch (requestCode) {
            case REQUEST_LOGIN_CREATE:
                if (Activity.RESULT_OK == resultCode) {
                    queryCreateGroup();
                }
                break;
            case REQUEST_CREATE_GROUP:
            case REQUEST_MY_GROUP_DETAIL:
                // Clears the fund list that startCreateGroup cached and the composite info that
                // showDetail cached, so stale hand-off data is not reused on the next launch.
                CacheStore.remove("KEY_CRAEATE_GROUP_LIST_DATA");
                CacheStore.remove("KEY_CRAEATE_GROUP_DETAILS_INDO_DATA");
                CacheStore.remove("KEY_MY_GROUP_DETAILS_INDO_DATA");
                break;
        }
    }

    /**
     * Swaps the group section for the placeholder: section 2 is removed, a one-row section 1 is
     * added, pull-to-refresh is turned off and the edit button and sort label are hidden. A tap on
     * that row starts queryCreateGroup.
     */
    @Override
    public void showProgress() {
        if (null != mSwipeLayout) {
            mSwipeLayout.setEnabled(false);
        }

        if (mAdapter != null) {
            mAdapter.removeItem(2);
            HomeItem itemProgress = new HomeItem(1, 0);
            mItems.put(1, itemProgress);
            mAdapter.notifyDataSetChanged();
        }
        // The view changes depend on the adapter, so calls made before initView change nothing.
        if (null != mAdapter) {
            lay_edit.setVisibility(View.INVISIBLE);
            mTvSortype.setVisibility(View.INVISIBLE);
        }
        // Also stops the swipe spinner, because hideLoading clears the refreshing state as well as
        // the progress bar.
        hideLoading();
    }

    @Override
    public void showList(List<ZjzhModel.Zjzh> groups) {
        // Copies the incoming list instead of keeping it, so later reordering and filtering work
        // on this fragment's own list.
        mGroupList.clear();

        for (ZjzhModel.Zjzh zjzh : groups) {
            mGroupList.add(zjzh);
        }

        // The saved order is applied before the section is built, so the first draw already shows
        // the user's arrangement.
        sortByDragOrder(mGroupList);
        // 取消进度框
        mAdapter.removeItem(1);
        // 组合列表
        updateSection(mGroupList, 2, "");
        // With an empty list both the placeholder and the group section end up absent, and the
        // edit button is hidden below.
        mAdapter.notifyDataSetChanged();
        // Hands the sorted list back to saveDragOrder, so groups added or removed on the server
        // are included in the stored order.
        mPresenter.saveDragOrder((mGroupList));


        if (mGroupList != null && mGroupList.size() > 0) {
            lay_edit.setVisibility(View.VISIBLE);
            mTvSortype.setVisibility(View.VISIBLE);
        } else {
            lay_edit.setVisibility(View.INVISIBLE);
            mTvSortype.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        if (null != mPresenter) {
            mPresenter.refreshMyGroups(true);
            mPresenter.queryChoiceGroups();
        }
    }

    /**
     * 启动组合详情
     *
     * @param zjzh
     */
    @ExceptionAnnotation
    private void launcherMyGroupDetails(ZjzhModel.Zjzh zjzh) {
        // IT_NAME and GROUP_NAME both carry zhmc; ADJUST_FROM is fixed at 5 for this entry point.
        Bundle bundle = new Bundle();
        bundle.putString("IT_NAME", zjzh.zhmc);
        bundle.putString("GROUP_ID", zjzh.zhid);
        bundle.putString("GROUP_NAME", zjzh.zhmc);
        bundle.putString("GROUP_HBDR", zjzh.hbdr);
        bundle.putInt("ADJUST_FROM", 5);

        // The router is only used to build an instance of the detail fragment; just its class name
        // is kept, and the host activity /base/AtyEmpty creates the fragment from that name with
        // the bundle under KEY_FRAG_ARG.
        Object fragment = ARouter.getInstance().build("/gm/FragMyGroupDetail").navigation();
        String fragmentName = fragment.getClass().getName();
        RouteBuilder.getInstance().build("/base/AtyEmpty").putString("KEY_FRAG_NAME", fragmentName)
                .putBundle("KEY_FRAG_ARG", bundle)
                .navigate(FragOptionalGroupNew.this, REQUEST_MY_GROUP_DETAIL, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }

                    @Override // 找不到跳的界面 减打一个降级策略。
                    public void onInterrupt(Postcard postcard) {
                        // The fallback is posted to the app handler and dropped if the fragment
                        // has lost its activity by then, so no page is started from a detached
                        // fragment.
                        GlobalApp.getApp().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (FragOptionalGroupNew.this.getActivity() == null) {
                                    return;
                                }
                                H5Navigator.startPage(FragOptionalGroupNew.this, "ZJZH_PRODUCT_DETAIL", null,
                                        null, zjzh.zhid, zjzh.zhmc, zjzh.hbdr, "");
                            }
                        });
                    }
                });
    }

    /**
     * Logs the create tap, then checks the preference Custom-Porfolio-isH5: only the value "1"
     * opens the H5 create flow, and any other value (including the default "") uses the native
     * screen.
     */
    private void startCreateGroup() {
        GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(), AnalyticsEvents.OPTIONAL_MY_GROUP, "type", "点击创建");
        Bundle bundle = BundleBuilder.build("创建组合");
        String isH5 = GlobalApp.getApp().getsF().getString("Custom-Porfolio-isH5", "");
        if (StringUtils.equals(isH5, "1")) {
            H5Navigator.startPage(FragOptionalGroupNew.this, "ZJZH_CREATE_PROCESS", null, null);
        } else {
            // The native screen needs the fund list, so when none was loaded an alert with the
            // optional_create_combination_prompt text is shown instead.
            if (CollectionUtils.isEmpty(mNetWorthBeans)) {
                String explain = getString(R.string.optional_create_combination_prompt);
                showAlert(explain, false);
                return;
            }
            // The fund list goes through CacheStore rather than the bundle; onActivityResult
            // removes it when REQUEST_CREATE_GROUP returns.
            CacheStore.put("KEY_CRAEATE_GROUP_LIST_DATA", mNetWorthBeans);
            RouterHelper.launchFrag(FragOptionalGroupNew.this, "/gm/FragCreateGroup", bundle, REQUEST_CREATE_GROUP);
        }
    }

    /**
     * 根据移动顺序排序
     *
     * @param zjzhs
     */
    private void sortByDragOrder(List<ZjzhModel.Zjzh> zjzhs) {
        // Without a saved order the list is left as received. Otherwise each group gets the
        // position of the saved entry with the same zhid, stopping at the first match, and groups
        // missing from the saved list keep their own position. Example: saved [B pos 0, A pos 1]
        // and incoming [A, B, C] set A to 1 and B to 0, leave C as it was, and then sort with
        // Zjzh's natural ordering.
        if (GlobalApp.getApp().getsF().getString(KEY_GROUP_DRAG, null) != null) {
            List<ZjzhModel.Zjzh> dragList = (List<ZjzhModel.Zjzh>) GsonUtils
                    .toObj(GlobalApp.getApp().getsF().getString(KEY_GROUP_DRAG, null),
                            new TypeToken<List<ZjzhModel.Zjzh>>() {
                            }.getType());
            for (ZjzhModel.Zjzh zjzh : zjzhs) {
                for (ZjzhModel.Zjzh zjzh1 : dragList) {
                    if (StringUtils.equals(zjzh.zhid, zjzh1.zhid)) {
                        zjzh.position = zjzh1.position;
                        break;
                    }
                }
            }
            Collections.sort(zjzhs);
        }
    }

    /**
     * 检验创建组合
     */
    public void queryCreateGroup() {
        // A guest is sent to the no-login create screen, and a RESULT_OK return re-enters this
        // method through onActivityResult.
        boolean isLogin = UserCache.getCurrentUser().isLogined();
        if (!isLogin) { // 无登录创建
            RouterHelper.launchFrag(FragOptionalGroupNew.this, "/gm/FragCreateNoLogin",
                    BundleBuilder.build("创建组合"), REQUEST_LOGIN_CREATE);
            return;
        }
        // The old list is emptied before the new request, so a failed load leaves it empty and
        // startCreateGroup is not reached.
        if (mNetWorthBeans != null)
            mNetWorthBeans.clear();
        // The fund request shows mProgressBar while it runs and is bound to the fragment
        // lifecycle; the result is used only if the fragment still has an activity.
        RepositoryProvider.getOptionalRepository()
                .loadAllFunds()
                .compose(bindLifecycle())
                .compose(LoadingTransformers.visibilityForView(mProgressBar))
                .subscribe(new PrintErrorObserver() {
                    @Override
                    public void onNext(Object o) {
                        List<NetWorthBean> netWorthBeans = (List<NetWorthBean>) o;
                        handleNetWorthBeans(netWorthBeans);
                    }

                    public void handleNetWorthBeans(List<NetWorthBean> netWorthBeans) {
                        if (getActivity() == null)
                            return;
                        mNetWorthBeans = netWorthBeans;
                        startCreateGroup();
                    }
                });
    }

    /**
     * 组合数据项弹窗
     *
     * @param view
     * @param groupId
     * @param deletable
     * @param type      0 时只有删除，其他时有删除和置顶
     */
    private void showDeletePopup(View view, final String groupId, final boolean deletable, final int type) {
        // handleTop receives type as the group's adapter position; with type 0 no move-to-top
        // entry is built, so only delete is offered.
        if (type == 0) {
            mPopupWindow = new ContentPopupWindow(getActivity(), R.layout.popup_delete_layout);
            TextView tv_delete = (TextView) mPopupWindow.getPopupView().findViewById(R.id.tv_delete);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    if (deletable) {
                        // Deletion is left to the presenter with request type 3; groups not marked
                        // deletable only get an alert.
                        mPresenter.requestByType(3, groupId);
                    } else {
                        showAlert("当前持仓的组合或有在途交易的组合不可删除", false);
                    }
                }
            });
        } else {
            mPopupWindow = new ContentPopupWindow(getActivity(), R.layout.popup_optional_delete_layout);
            TextView tv_delete = (TextView) mPopupWindow.getPopupView().findViewById(R.id.tv_delete);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    if (deletable) {
                        mPresenter.requestByType(3, groupId);
                    } else {
                        showAlert("当前持仓的组合或有在途交易的组合不可删除", false);
                    }
                }
            });

            TextView tv_top = (TextView) mPopupWindow.getPopupView().findViewById(R.id.tv_top);
            tv_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                        // The top handler clears the popup field after dismissing, while the
                        // delete handlers keep the reference.
                        mPopupWindow = null;
                    }
                    handleTop(type);
                }
            });
        }
        // The popup gets a BitmapDrawable background made from a null bitmap.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        int width = mPopupWindow.getWidth();
        int screenWidth = SysUtils.getWidth(getActivity());
        // Centres the popup across the screen and raises it so its bottom edge sits at the
        // anchor's vertical middle. Example: screen 1080 and popup 400 give xOffset 340; popup
        // height 120 and anchor height 160 give yOffset 200, drawing it 200 pixels above the
        // anchor's bottom. The x centring counts from the anchor's left edge.
        int xOffset = (screenWidth - width) / 2;//居中
        int yOffset = mPopupWindow.getHeight() + view.getHeight() / 2;
        mPopupWindow.showAsDropDown(view, xOffset, -yOffset);
    }

    /**
     * 弹框确定直接置顶
     *
     * @param position
     */
    @ExceptionAnnotation
    private void handleTop(int position) {
        // Moves the group by removing it and reinserting it at index 0, then stores the new order
        // so the next showList keeps it first.
        ZjzhModel.Zjzh zjzh = (ZjzhModel.Zjzh) mAdapter.getGroup(position);
        mAdapter.removeGroup(position);
        mAdapter.addGroup(zjzh, 0, true);
        mPresenter.saveDragOrder(mAdapter.getGroups());
    }

    /**
     * 列表非空时放入对应分区，否则移除该分区
     *
     * @param list
     * @param sectionId
     * @param titleNm
     */
    private <T> void updateSection(List<T> list, int sectionId, String titleNm) {
        // A null or empty list deletes the section key, so the adapter drops that section instead
        // of drawing an empty one.
        if (null != list && list.size() > 0) {
            HomeItem section = new HomeItem(sectionId, list);
            section.setTitleDes(titleNm);
            mItems.put(sectionId, section);
        } else {
            mItems.remove(sectionId);
        }
    }

    /**
     * **********************************************************************************************
     * 实现接口 OptionalEditContract.EditView{@link OptionalEditContract.EditView}
     * **********************************************************************************************
     */
    @Override
    public boolean isEditing() {
        // Reports true whenever the fragment is attached to an activity.
        return getActivity() != null;
    }

    @Override
    public void setLoading(boolean enable) {
        // Only enables or disables pull-to-refresh; no spinner is shown.
        if (null != mSwipeLayout) {
            mSwipeLayout.setEnabled(enable);
        }
    }

    @Override
    public void setEnabledState(boolean enable) {
        // Shows a blocking LoadingDialog, created on first use and then reused; false dismisses it
        // if one exists.
        if (enable) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getActivity());
            }
            mLoadingDialog.show();
        } else {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showLoading() {
        ViewUtils.setVisibilityIfChanged(mProgressBar, View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        ViewUtils.setVisibilityIfChanged(mProgressBar, View.GONE);
        // Stops the pull-to-refresh spinner as well, so a refresh that ends through this path does
        // not leave it spinning.
        if (null != mSwipeLayout && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showDetail(ZjzhModel.Zjzh zjzh, CompositeProto.CompositeProtoInfo compositeInfo) {
        // The composite info reaches the detail screen through CacheStore and is removed when
        // REQUEST_MY_GROUP_DETAIL returns.
        CacheStore.put("KEY_MY_GROUP_DETAILS_INDO_DATA", compositeInfo);
        launcherMyGroupDetails(zjzh);
    }

    @Override
    public void showTip(View view, String groupId, boolean deletable, int type) {
        showDeletePopup(view, groupId, deletable, type);
    }

    @Override
    public void onAddResult(ReqResult<ReqNetOpt> data) {
        // Only a non-empty list replaces section 3; a null entity or empty list leaves any earlier
        // section 3 as it was.
        OptionalGroupChoiceEntity entity = (OptionalGroupChoiceEntity) data.mData;
        if (null != entity) {
            if (null != entity && null != entity.getDataList() && entity.getDataList().size() > 0) {
                HomeItem sectionAlul = new HomeItem(3, entity.getDataList());
                mItems.put(3, sectionAlul);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the section id and row data from the view tags set by the adapter; section 1
            // starts creation, section 2 asks the presenter for the group detail, and other
            // sections are ignored.
            int sectionId = (Integer) v.getTag(AbsHbRecyAdapter.TAG_TYPE);
            Object data = v.getTag(AbsHbRecyAdapter.TAG_DATA);
            if (1 == sectionId) {
                queryCreateGroup();
            } else if (2 == sectionId) {
                mPresenter.queryGroupDetail((ZjzhModel.Zjzh) data);
            }

        }
    };

    /**
     * 处理组合持仓结果
     *
     * @param result
     */
    @ExceptionAnnotation
    @Override
    public void resultHasRobotHoldList(ReqResult<ReqNetOpt> result) {
        if (mAdapter == null) return;

        // The two filters below run independently: one rebuilds the group section from
        // alreadyPortfolioList, the other rebuilds the choice section from the hold list.
        HasRobotHoldEntity robotHoldList = (HasRobotHoldEntity) result.mData;
        if (robotHoldList == null) return;

        if (!CollectionUtils.isEmpty(robotHoldList.alreadyPortfolioList)) {
            RepositoryProvider.getOptionalRepository()
                    .filterZjzh(mGroupList, robotHoldList.alreadyPortfolioList)
                    .compose(bindLifecycle())
                    .subscribe(new PrintErrorObserver() {
                        @Override
                        public void onNext(Object o) {
                            List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity> subItems = (List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity>) o;
                            handleSubEntities(subItems);
                        }

                        public void handleSubEntities(List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity> subItems) {
                            // Section 2 is replaced only if it still exists when the async result
                            // arrives, so a list already switched to the placeholder is not
                            // refilled.
                            if (mItems.indexOfKey(2) > -1) {
                                HomeItem sectionAlul = new HomeItem(2, subItems);
                                mItems.put(2, sectionAlul);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }

        if (!CollectionUtils.isEmpty(robotHoldList.getHoldList())) {
            HomeItem sectionAlul = mItems.get(3);
            // This return skips only the second filter; the first request has already been
            // subscribed.
            if (sectionAlul == null) return;

            RepositoryProvider.getOptionalRepository()
                    .filterGroupChoices((List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity>) sectionAlul.getData(),
                            robotHoldList.getHoldList())
                    .compose(bindLifecycle())
                    .subscribe(new PrintErrorObserver() {
                        @Override
                        public void onNext(Object o) {
                            List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity> subItems = (List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity>) o;
                            handleSubEntities(subItems);
                        }

                        public void handleSubEntities(List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity> subItems) {
                            // Section 3 is likewise replaced only if it still exists when the
                            // result arrives.
                            if (mItems.indexOfKey(3) > -1) {
                                HomeItem sectionAlul = new HomeItem(3, subItems);
                                mItems.put(3, sectionAlul);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    @Override
    public void refresh() {
        if (mAdapter != null) {
            // Removes the row at mPosition, the group last long-pressed; when no groups remain the
            // placeholder is shown, and the edit button and sort label follow whether any groups
            // are left.
            mAdapter.removeGroup(mPosition);
            if (mAdapter.getGroupCount() == 0) {
                showProgress();
            }
            if (null != mAdapter && mAdapter.getGroups() != null && mAdapter.getGroups().size() > 0) {
                lay_edit.setVisibility(View.VISIBLE);
                mTvSortype.setVisibility(View.VISIBLE);
            } else {
                lay_edit.setVisibility(View.INVISIBLE);
                mTvSortype.setVisibility(View.INVISIBLE);
            }

            // Stores the shortened list so the saved order no longer contains the removed group.
            mPresenter.saveDragOrder(mAdapter.getGroups());
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public boolean supportsLazyLoad() {
        // Makes the fragment use the base class's lazy-loading path, which is where onLazyLoad
        // sets up the presenter.
        return true;
    }

    @Override
    public boolean onPageEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // Event code 64 reloads both sections through the same login-dependent path as the
            // first load; every event is then passed on to the base class.
            case 64:
                loadGroups();
                break;
        }
        return super.onPageEvent(eventCode, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // On becoming visible, the edit button and sort label are shown only when the placeholder
        // is absent and the adapter has at least one group; otherwise they are hidden.
        if (isVisibleToUser && mAdapter != null) {
            if (mItems != null && mItems.get(1) != null) {
                lay_edit.setVisibility(View.INVISIBLE);
                mTvSortype.setVisibility(View.INVISIBLE);
            } else if (mAdapter.getGroups() != null && mAdapter.getGroups().size() > 0) {
                lay_edit.setVisibility(View.VISIBLE);
                mTvSortype.setVisibility(View.VISIBLE);
            } else {
                lay_edit.setVisibility(View.INVISIBLE);
                mTvSortype.setVisibility(View.INVISIBLE);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        // On resume a logged-in user's groups are refreshed with the false flag; before the first
        // lazy load there is no presenter, so nothing is requested.
        if (UserCache.getCurrentUser().isLogined() && null != mPresenter) {
            mPresenter.refreshMyGroups(false);
        }
        super.onResume();
    }
}
