/*
 * Shows the current user's collected articles in a paged list. Pages are fetched with
 * CommonRequests.getUserCollectList and answered in onReqNetFinished. The mode passed to loadData
 * is kept in requestType: 1 for the first load, a filter change or a reload after a delete, 2 for
 * pull refresh and 4 for load more. That mode decides both whether page resets and whether results
 * replace or extend the adapter's items. A grid popup opened from the toolbar title sets the type
 * filter. The options menu switches the adapter into an edit mode whose checked items go to
 * InfoHelper.addCollections. Tapping an item opens a detail screen with request code 32, and on
 * return the row is dropped if the item is no longer collected.
 */
package com.evlavo.fund.common.information;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.frag.FragLazyList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.information.adapter.CollectionPopAdapter;
import com.evlavo.fund.common.information.adapter.FundInfoListAdapter;
import com.evlavo.fund.common.proto.FundNewsInfoProto;
import com.evlavo.fund.common.proto.UserCollectItemListProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragInfoCollection extends FragLazyList implements AdapterView.OnItemClickListener, IReqNetFinished {
    /**
     * Page numbers start at 1, and every request except load more goes back to this value.
     */
    private static final int FIRST_PAGE = 1;
    private Toolbar toolbar;
    private TextView titleView;
    private ContentPopupWindow popupWindow;

    /**
     * Type filter sent with each request, set from the InfoType chosen in the popup grid.
     */
    private String typeCode = "";
    /**
     * Next page to request; onReqNetFinished adds one after each successful response, so after
     * page 1 arrives a load more asks for page 2.
     */
    private int page = FIRST_PAGE;
    /**
     * Sent as the page size and also compared with the size of each returned page to decide
     * whether more pages may exist.
     */
    private int pageSize = 20;
    private FundInfoListAdapter adapter;
    /**
     * Remembered on each item click so onActivityResult can re-check that item's collection status
     * when the detail screen returns.
     */
    private FundInfoItem selectedItem;
    private int selectedPosition;
    /**
     * Mode of the latest loadData call, read when the response arrives to choose between appending
     * and replacing.
     */
    private int requestType;
    /**
     * True when the adapter held no items after the last load; it disables both the edit and
     * delete actions.
     */
    private boolean empty;

    @Override
    public void lazyLoad() {
        // The first page is requested in initData.
    }

    public void showInitLoading() {
        showProgress(true);
    }

    /**
     * Keeps an existing adapter and turns on its checkboxes. A 10dp top padding with clipToPadding
     * off leaves a gap above the first row that rows can still scroll through. The method then
     * shows progress and requests page 1 in mode 1.
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (adapter == null) {
            adapter = new FundInfoListAdapter(getActivity(), null);
        }
        adapter.setCheckable(true);
        listView.setAdapter(adapter);
        listView.setClipToPadding(false);
        listView.setPadding(0, DensityUtils.dip2px(10.0F), 0, 0);
        listView.setDividerHeight(0);
        showProgress(true);
        loadData(1);
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        super.initViews(contentView, savedInstanceState);
        // The toolbar must be built first: initFilterPopup calls updateTitle, which writes to the
        // titleView created here.
        initToolbar();
        initFilterPopup();
    }

    /**
     * The mode is stored even when no request is sent. A user without a hboneNo gets no request
     * and therefore no response.
     */
    private void loadData(int mode) {
        this.requestType = mode;
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        if (StringUtils.isEmpty(hboneNo)) {
            return;
        }
        // 4 为加载更多，保留当前页码
        if (mode != 4) {
            // Modes 1 and 2 both restart at page 1, so a refresh or filter change replaces the
            // list instead of appending to it.
            page = FIRST_PAGE;
        }
        // Page and size go out as strings. onReqNetFinished only uses responses whose handle type
        // is 1, the value passed here.
        CommonRequests.getUserCollectList(hboneNo, typeCode, page + "", pageSize + "", 1, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fd_menu_info_collection, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows exactly one of the two actions. Delete appears in edit mode and is enabled only when
     * the list is non-empty and at least one item is checked. Edit appears otherwise and is
     * enabled only for a non-empty list. Each invalidateOptionsMenu call in this class re-runs
     * this.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        boolean editMode = isEditMode();
        MenuItem deleteItem = menu.findItem(R.id.menu_info_edit_delete);
        MenuItem editItem = menu.findItem(R.id.menu_info_edit_intro_edit);
        deleteItem.setVisible(editMode);
        editItem.setVisible(!editMode);
        if (editMode) {
            boolean selected = adapter != null && adapter.getCheckedItems().size() != 0;
            deleteItem.setEnabled(!empty && selected);
        } else {
            editItem.setEnabled(!empty);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 32 is the request code used when onItemClick opens an audio or web detail screen.
        if (requestCode == 32) {
            if (selectedItem == null) {
                return;
            }

            showProgress(true);
            InfoHelper.queryCollectionStatus(selectedItem.getItemId(), selectedItem.getSourceType(), new InfoHelper.OnResultListener() {
                @Override
                public void onResult(boolean added) {
                    showProgress(false);
                    // Removal is by the remembered position, and the bound check skips it when
                    // that position no longer exists. For example, with position 5 and only 5 rows
                    // left, nothing is removed.
                    if (!added && selectedPosition < adapter.getCount()) {
                        adapter.getData().remove(selectedPosition);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Checked items are captured in a final list and passed to InfoHelper.addCollections
        // through TaskRunner. Only on success does the fragment leave edit mode and reload page 1;
        // on failure edit mode and the checks stay. Pressing delete with nothing checked just
        // leaves edit mode.
        if (itemId == R.id.menu_info_edit_delete) {
            if (adapter != null) {
                final List<FundInfoItem> items = adapter.getCheckedItems();
                if (items != null && items.size() > 0) {
                    TaskRunner.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            InfoHelper.addCollections(items, new InfoHelper.OnResultListener() {
                                @Override
                                public void onResult(boolean success) {
                                    if (success) {
                                        // View.post runs the mode change and reload on the main
                                        // thread, whatever thread the result callback arrives on.
                                        listView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setEditMode(false);
                                                loadData(1);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                } else {
                    setEditMode(false);
                }
            }
        } else if (itemId == R.id.menu_info_edit_intro_edit) {
            if (adapter != null) {
                setEditMode(true);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Redraws rows so checkboxes show or hide, and rebuilds the menu so onPrepareOptionsMenu swaps
     * the edit and delete actions.
     */
    private void setEditMode(boolean isEdit) {
        adapter.setEditMode(isEdit);
        adapter.notifyDataSetChanged();
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Unchecks every checked item before leaving edit mode, so the next edit session starts with
     * nothing selected. Returns true only when edit mode was on, and onKeyBack passes that result
     * on, so back first ends edit mode.
     */
    private boolean clearSelection() {
        if (adapter != null && adapter.isEditMode()) {
            List<FundInfoItem> checkedItems = adapter.getCheckedItems();
            for (FundInfoItem checkedItem : checkedItems) {
                checkedItem.setCheck(false);
            }
            setEditMode(false);
            return true;
        }

        return false;
    }

    @Override
    public boolean onKeyBack(boolean selected) {
        return clearSelection();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored before the null check, so it changes even when the click finds no
        // item.
        selectedPosition = position;
        selectedItem = (FundInfoItem) parent.getItemAtPosition(position);
        if (selectedItem == null) {
            return;
        }

        if (isEditMode()) {
            // Toggling a check also rebuilds the menu so the delete action's enabled state follows
            // the selection.
            selectedItem.setCheck(!selectedItem.isCheck());
            adapter.notifyDataSetChanged();
            getActivity().invalidateOptionsMenu();
        } else {
            // An action of "0" gets the offline notice instead of opening anything.
            if (StringUtils.isEqual((Object) "0", (Object) selectedItem.getAction())) {
                DialogManager.Builder dialogBuilder = new DialogManager.Builder("", "确定", "提示", "该内容已下线，请查看其它内容。");
                showLoadingDialog(dialogBuilder, 1);
            } else {
                String sourceType = selectedItem.getSourceType();
                // Audio items open by id and return before the URL check, so they need no URL.
                if (StringUtils.isEqual((Object) sourceType, (Object) RiskLevel2.InfoType.TYPE_AUDIO.getCode())) {
                    RouterHelper.launchFrag(this, "/sm/FragSoundDetails", BundleBuilder.create("", "IT_ID", selectedItem.getItemId()), 32);
                    return;
                }

                String itemUrl = selectedItem.getItemUrl();
                if (!TextUtils.isEmpty(itemUrl)) {
                    String title = "";
                    // Source types other than these three open with an empty title.
                    if (StringUtils.isEqual((Object) sourceType, (Object) RiskLevel2.InfoType.TYPE_ARTICAL.getCode())) {
                        title = "研报正文";
                    } else if (StringUtils.isEqual((Object) sourceType, (Object) RiskLevel2.InfoType.TYPE_NEWS.getCode())) {
                        title = "资讯正文";
                    } else if (StringUtils.isEqual((Object) sourceType, (Object) RiskLevel2.InfoType.TYPE_SCHOOL.getCode())) {
                        title = "私募学堂";
                    }
                    // Code 32 makes the return trigger the collection re-check in
                    // onActivityResult. recordAnalysis runs only when a web page is opened, never
                    // for audio items.
                    RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.create(title, "IT_URL", itemUrl), 32);
                    InfoHelper.recordAnalysis(selectedItem.getItemId(), selectedItem.getSourceType());
                }
            }
        }
    }

    private boolean isEditMode() {
        return adapter != null && adapter.isEditMode();
    }

    /**
     * Replaces the action bar title with a custom view that fills the bar. If there is no activity
     * or action bar, titleView stays null.
     */
    private void initToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
                ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                        ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.lay_collect_toolbar_custom_view, null);
                titleView = (TextView) view.findViewById(R.id.tv_collect_title);
                actionBar.setCustomView(view, params);
            }
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Tapping the custom title opens the filter popup; the click is still passed to the
        // superclass.
        if (v.getId() == R.id.tv_collect_title) {
            toggleFilterPopup(true);
        }

        return super.onXmlBtClick(v);
    }

    /**
     * The grid lists the descriptions of all InfoType values in declaration order, so a grid
     * position maps back through values()[position]. Position 0 is preselected and gets the
     * default title. The empty bitmap background is set together with outside-touchable so taps
     * outside can dismiss the window.
     */
    private void initFilterPopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_func_detail_layout, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.gv_func_details);
        popupWindow = new ContentPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The host activity must be an AtyEmpty; its toolbar is the anchor the popup opens below.
        toolbar = ((AtyEmpty) getActivity()).getToolbar();

        RiskLevel2.InfoType[] infoTypes = RiskLevel2.InfoType.values();
        ArrayList<String> descriptList = new ArrayList<>();
        for (int i = 0; i < infoTypes.length; i++) {
            descriptList.add(infoTypes[i].getDescribe());
        }
        final CollectionPopAdapter popAdapter = new CollectionPopAdapter(getActivity(), descriptList);
        gridView.setAdapter(popAdapter);
        popAdapter.setSelectedPosition(0);
        updateTitle(null, 0);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showProgress(true);
                RiskLevel2.InfoType tag = RiskLevel2.InfoType.values()[position];
                typeCode = tag.getCode();
                loadData(1);
                popAdapter.setSelectedPosition(position);
                updateTitle(tag, position);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // Any dismissal, including an outside tap, resets the title arrow.
        // toggleFilterPopup(false) then finds the window already closed and only swaps the icon.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow != null) {
                    toggleFilterPopup(false);
                }
            }
        });
    }

    /**
     * Position 0 ignores the type argument, which is null at setup. Any other position appends the
     * collection suffix to the type's description. The parameter hides the typeCode field.
     */
    private void updateTitle(RiskLevel2.InfoType typeCode, int position) {
        String title = position == 0 ? "我的收藏" : typeCode.getDescribe() + "收藏";
        titleView.setText(title);
    }

    /**
     * Shows an up arrow while the popup is open and a down arrow otherwise. Bounds are set by hand
     * because setCompoundDrawables draws nothing without them.
     */
    private void toggleFilterPopup(boolean show) {
        int drawableId = R.drawable.arrow_down_full;
        if (show) {
            drawableId = R.drawable.arrow_up;
            popupWindow.showAtBottom(getActivity(), toolbar);
        } else {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        Drawable drawable = getActivity().getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> rslt) {
        // A response arriving after the fragment has left its activity is dropped, because the
        // code below needs the activity.
        if(getActivity() == null){
            return;
        }
        int handleType = rslt.mReqOpt.getHandleType();
        // Progress and both refresh indicators stop for any response. The no-more-data flag is
        // cleared here, and onListLoaded may set it again.
        showProgress(false);
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore(100);
        if (handleType == 1) {
            if (rslt.isSuccess() && rslt.mData != null) {
                UserCollectItemListProto.UserCollectItemListProtoInfo uciListInf = (UserCollectItemListProto
                        .UserCollectItemListProtoInfo) rslt.mData;
                List<FundNewsInfoProto.FundNewsArticleInfo> articleInfos = uciListInf.getNewsArrayList();
                // The page is advanced before merging. A mode 1 request for page 1 leaves page at
                // 2 for the next load more.
                page += 1;

                ArrayList<FundInfoItem> fundInfoItems = InfoHelper.convertCollectedArticles(articleInfos);
                // A load more on an empty adapter replaces the items instead of appending.
                if (requestType == 4 && adapter.getCount() != 0) {
                    adapter.addItems(fundInfoItems, true, true);
                } else {
                    adapter.setItems(fundInfoItems, true);
                }
                onListLoaded(fundInfoItems);
            } else {
                // On failure the adapter keeps its previous items. Passing null also disables load
                // more when rows remain.
                onListLoaded(null);
                HandleErrorMgr.handTradeErr(rslt.mErr, true);
            }
        }
    }

    /**
     * An empty adapter gets the empty-state view and sets empty. Otherwise a page shorter than
     * pageSize ends paging: for example, 12 items with size 20 disables load more, while exactly
     * 20 keeps it on. The menu is rebuilt so the empty flag takes effect.
     */
    private void onListLoaded(List<FundInfoItem> dataList) {
        if (adapter.getCount() == 0) {
            setStateViews(true, true, true, false, false);
            showEmptyInfo(R.drawable.img_favorite_no, "还未收藏文章", "");
            empty = true;
        } else {
            empty = false;
            if (dataList == null || dataList.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        if (adapter.getCount() > 0) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Mode 2 restarts at page 1 and replaces the list.
        loadData(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Mode 4 keeps the page number advanced by the previous response and appends the result.
        loadData(4);
    }
}
