/*
 * Runs the list screen. loadData shows loading, creates the adapter once over homeItems, and sends
 * two requests: a fixed-list request and a licai request. Both responses arrive in
 * onReqNetFinished. The fixed-list response fills homeItems by view type, sets the adapter's
 * section types from the rank fields and refreshes the view. The licai section is placed only once
 * both responses are in, because its key and title come from the fixed-list response. Item clicks,
 * sharing and the subscribe-manager round trip use the same view and fixedListBody state.
 */
package com.evlavo.fund.simu.fixed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.collection.SparseArrayCompat;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.logupload.callback.LogUploadCallback;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuFixedListBody;
import com.evlavo.fund.simu.entity.SmFixedLicaiBody;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.share.entity.ShareEntity;

import java.util.ArrayList;
import java.util.List;

public class SmFixedIncomeListPresenter extends BasePresenterImpl<IncomeListContract.View2> implements IncomeListContract.Presenter, IReqNetFinished {

    /**
     * Compared with an item view's TAG_TYPE tag in onItemClick. Any other value, including
     * TYPE_PLACEHOLDER, is ignored there.
     */
    private static final int TYPE_ACTION = 1;
    public static final int TYPE_LINK = 2;
    private static final int TYPE_PLACEHOLDER = 3;


    private View.OnClickListener itemClickListener;
    private AdpFixedIncomeList adapter;


    /**
     * Sections keyed by adapter view type. SparseArrayCompat keeps its keys sorted, so the numbers
     * given to sections set their order: key 1 for the gsbk block, 3 to 7 for ranked modules, and
     * 10 for the entry added in loadData.
     */
    private SparseArrayCompat<HomeItem> homeItems = new SparseArrayCompat<>();

    /**
     * Last successful fixed-list response. It is null until one arrives and is kept through later
     * failed loads; shareFund and the licai title read it.
     */
    private SimuFixedListBody fixedListBody;


    private List<SmFixedLicaiBody.Item> licaiList = new ArrayList<>();

    // 两个请求是否已返回，都返回后才展示理财列表
    private boolean fixedListLoaded = false;
    private boolean licaiListLoaded = false;


    @Override
    public void init(Bundle bundle, View.OnClickListener listener) {
        this.itemClickListener = listener;
        loadData();
    }


    @Override
    public void onItemClick(View view) {
        // Each clickable view must carry a type tag and a data tag. TYPE_LINK opens only a String
        // payload, while TYPE_ACTION opens any non-null payload through its toString.
        int type = (int) view.getTag(AbsHbRecyAdapter.TAG_TYPE);
        Object obj = view.getTag(AbsHbRecyAdapter.TAG_DATA);
        switch (type) {
            case TYPE_LINK:
                if (obj instanceof String) {
                    PushHelper.show(this.view.getActivity5(), obj.toString(), null, true);
                }
                break;
            case TYPE_ACTION:
                if (obj != null) {
                    PushHelper.show(this.view.getActivity5(), obj.toString(), null, true);
                }
                break;
            default:
        }


    }


    @Override
    public void openSubscribeManager() {
        // onActivityResult checks for this same request code 2 to read the subscription status.
        RouterHelper.launchFrag(view, "/sm/FragSmFixedSubscribeMgr", BundleBuilder.withTitle("订阅管理"), 2);
    }


    public void shareFund() {


        // Nothing is shared until a fixed-list response has been stored, since the share link
        // comes from it.
        if (fixedListBody != null) {
            String url = fixedListBody.getShareLink();

            Bitmap bitmap = BitmapFactory.decodeResource(view.getActivity5().getResources(), R.drawable.fixed_logo);

            ShareEntity shareEntityData = new ShareEntity("优质资产，稳定收益就看惠选类固收基金", "惠选带你寻找北辰信托,南岳投资，西江基金，东湖财富，明远资产的固收秘密", url, bitmap);

            FundApp.getApp().getShareHelper().share(this.view.getActivity5(), shareEntityData, null, "基金列表", bitmap, 1);
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010");
        }
    }


    @Override
    public void loadData() {
        view.showLoading();

        // The adapter and its key-10 entry are created on the first load only. Later reloads reuse
        // them and update homeItems in place.
        if (adapter == null) {
            HomeItem item = new HomeItem<>(10, null);
            homeItems.put(10, item);
            adapter = new AdpFixedIncomeList(view.getActivity5(), homeItems, itemClickListener);
        }
        // Each request clears its own loaded flag, so the merge at the end of onReqNetFinished
        // waits for this round's two responses.
        requestFixedList();
        licaiListLoaded = false;
        // The 3 matches the case in onReqNetFinished that reads the licai response.
        SimuRequests.getFixedLicai(3, this);
    }

    public void requestFixedList() {
        String userId = UserCache.getCurrentUser().getHboneNo();
        String phone = UserCache.getUserInf() != null ? UserCache.getUserInf().getMobile() : null;

        fixedListLoaded = false;
        // The 1 matches the case in onReqNetFinished that parses the fixed-list body. The view is
        // cast to LogUploadCallback, so the view implementation must also implement that
        // interface.
        SimuRequests.getFixedList(userId, phone, 1, new NetCallback(this, (LogUploadCallback) view));
    }

    private void refreshView(boolean smartRefresh) {
        // The adapter is notified before it is handed to the view, so the view receives it with
        // the current homeItems.
        adapter.notifyDataSetChanged();
        view.showAdapter(adapter, smartRefresh);
    }

    private <T> void putSection(List<T> listD, int viewType, String title) {
        // A non-empty list replaces the section under viewType; a null or empty list removes it.
        // For example, an empty module 3 list drops the TYPE_CMS_A section from the screen.
        if (listD != null && listD.size() > 0) {
            HomeItem item = new HomeItem<>(viewType, listD);
            item.setTitleDes(title);
            homeItems.put(viewType, item);
        } else {
            homeItems.remove(viewType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the subscribe-manager result is handled. The status extra is false when it is
        // absent.
        if (requestCode == 2) {
            boolean isSubscribed = data.getBooleanExtra("IT_STATUS", false);
            view.setSubscribeStatus(isSubscribed);

        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Responses that arrive after the Activity is gone are dropped without setting the loaded
        // flags or hiding loading.
        if (this.view.getActivity5() == null || this.view.getActivity5().isFinishing()) {
            return;
        }
        switch (result.mReqOpt.getHandleType()) {
            case 1:
                // The flag is set even when the request fails, so the licai merge below can still
                // run.
                fixedListLoaded = true;
                if (result.isSuccess() && result.mData != null) {
                    adapter.resetLoadTime();
                    fixedListBody = (SimuFixedListBody) result.mData;

                    if (fixedListBody.getGsbk() != null) {
                        HomeItem item = new HomeItem<>(1, fixedListBody.getGsbk());
                        homeItems.put(1, item);
                    } else {
                        homeItems.remove(1);
                    }


                    // Each of the five rank fields names which productModule fills its slot, and
                    // the matching adapter type becomes 3 to 7. For example, DataRank1 equal to
                    // productModule2 sets TYPE_LICAI to 3, so the licai section is stored under
                    // key 3 and sorts first among the modules. A rank matching no name changes no
                    // type for that slot.
                    if (StringUtils.isEqual(fixedListBody.getDataRank1(), "productModule1")) {
                        adapter.TYPE_FIXED = 3;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank1(), "productModule2")) {
                        adapter.TYPE_LICAI = 3;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank1(), "productModule3")) {
                        adapter.TYPE_CMS_A = 3;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank1(), "productModule4")) {
                        adapter.TYPE_CMS_B = 3;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank1(), "productModule5")) {
                        adapter.TYPE_CMS_C = 3;
                    }


                    if (StringUtils.isEqual(fixedListBody.getDataRank2(), "productModule1")) {
                        adapter.TYPE_FIXED = 4;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank2(), "productModule2")) {
                        adapter.TYPE_LICAI = 4;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank2(), "productModule3")) {
                        adapter.TYPE_CMS_A = 4;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank2(), "productModule4")) {
                        adapter.TYPE_CMS_B = 4;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank2(), "productModule5")) {
                        adapter.TYPE_CMS_C = 4;
                    }


                    if (StringUtils.isEqual(fixedListBody.getDataRank3(), "productModule1")) {
                        adapter.TYPE_FIXED = 5;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank3(), "productModule2")) {
                        adapter.TYPE_LICAI = 5;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank3(), "productModule3")) {
                        adapter.TYPE_CMS_A = 5;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank3(), "productModule4")) {
                        adapter.TYPE_CMS_B = 5;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank3(), "productModule5")) {
                        adapter.TYPE_CMS_C = 5;
                    }


                    if (StringUtils.isEqual(fixedListBody.getDataRank4(), "productModule1")) {
                        adapter.TYPE_FIXED = 6;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank4(), "productModule2")) {
                        adapter.TYPE_LICAI = 6;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank4(), "productModule3")) {
                        adapter.TYPE_CMS_A = 6;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank4(), "productModule4")) {
                        adapter.TYPE_CMS_B = 6;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank4(), "productModule5")) {
                        adapter.TYPE_CMS_C = 6;
                    }


                    if (StringUtils.isEqual(fixedListBody.getDataRank5(), "productModule1")) {
                        adapter.TYPE_FIXED = 7;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank5(), "productModule2")) {
                        adapter.TYPE_LICAI = 7;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank5(), "productModule3")) {
                        adapter.TYPE_CMS_A = 7;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank5(), "productModule4")) {
                        adapter.TYPE_CMS_B = 7;
                    } else if (StringUtils.isEqual(fixedListBody.getDataRank5(), "productModule5")) {
                        adapter.TYPE_CMS_C = 7;
                    }


                    adapter.setRecomList(fixedListBody.getCptjList());

                    // Module 1 always keeps a section. When its list is empty, an entry with null
                    // data and only the title is stored, whereas putSection removes modules 3 to 5
                    // when they are empty.
                    if (FormatUtils.isEmpty(fixedListBody.getProductModule1())) {
                        HomeItem item = new HomeItem<>(adapter.TYPE_FIXED, null);
                        item.setTitleDes(fixedListBody.getModule1Title());
                        homeItems.put(adapter.TYPE_FIXED, item);
                    } else {
                        putSection(fixedListBody.getProductModule1(), adapter.TYPE_FIXED, fixedListBody.getModule1Title());

                    }


                    putSection(fixedListBody.getProductModule3(), adapter.TYPE_CMS_A, fixedListBody.getModule3Title());
                    putSection(fixedListBody.getProductModule4(), adapter.TYPE_CMS_B, fixedListBody.getModule4Title());
                    putSection(fixedListBody.getProductModule5(), adapter.TYPE_CMS_C, fixedListBody.getModule5Title());
                    // Module 2 is not placed here; the merge below adds it once the licai response
                    // is in.
                    refreshView(fixedListBody.isDy());


                }
                // Loading is hidden after the fixed-list response whether it succeeded or not; the
                // licai response does not hide it.
                this.view.hideLoading();
                break;

            case 3:
                licaiListLoaded = true;
                // The list is reset first, so a failed licai response leaves it empty and the
                // merge removes the licai section.
                licaiList = new ArrayList<>();
                if (result.isSuccess() && result.mData != null) {
                    licaiList = ((SmFixedLicaiBody) result.mData).getRegularList();
                }
                break;
            default:
        }

        // Runs on whichever response arrives second. The section key is adapter.TYPE_LICAI as set
        // by the rank fields, and the title is null when no fixed-list body has been stored.
        if (licaiListLoaded && fixedListLoaded) {
            String title = null;
            if (fixedListBody != null) {
                title = fixedListBody.getModule2Title();
            }
            putSection(licaiList, adapter.TYPE_LICAI, title);


            // This path calls refreshLicaiItem and not refreshView, so showAdapter is not called
            // again.
            adapter.refreshLicaiItem();
        }

    }
}
