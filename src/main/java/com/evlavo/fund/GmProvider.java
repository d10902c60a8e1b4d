/*
 * Implements the router's IGmProvider so other modules can open fund screens and reach fund data
 * without depending on this module directly. Several launch methods read an "isH5" flag from the
 * app's shared preferences; when it equals "1" they open an H5 page through H5Navigator, otherwise
 * a native fragment through RouterHelper or Navigator. JSON payloads from callers are unpacked
 * into entities and Bundles built with BundleBuilder. Saving-plan detail first fetches the user's
 * plan list to find the plan's tag flag. The group-type dialog stores the chosen type and reopens
 * a detail page through the provider that RouterManager resolves.
 */
package com.evlavo.fund;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.Navigator;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.entity.OptionalEntity;
import com.evlavo.fund.entity.FixedTradeInfo;
import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.fund.entity.GroupBuyEntity;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.optional.FavoriteSyncHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IGmProvider;

import html5.action.ParamsMessage;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 公募连接提供类.
 */
public class GmProvider implements IGmProvider {

    /**
     * Key name handed out by getAlreadyTradeKey so callers share one preference key; this class
     * only returns it and never reads or writes it.
     */
    private static final String SF_KEY_ALREADY_TRADE = "SF_KEY_ALREADY_TRADE";

    /**
     * Nothing to set up; every method works from its arguments and global app state.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * requestCode is not forwarded; only flag reaches FundCollectHelper.
     */
    @Override
    public void openFundDetail(Object frag, String fundCode, String fundTitle, String fundName, String requestCode, int flag) {
        FundCollectHelper.openFundDetailByCode(frag, fundCode, fundTitle, fundName, flag);
    }

    @Override
    public void launchGroupBuy(Fragment frag, final org.json.JSONObject data) {
        // A missing preference reads as "", which is not "1", so the native purchase screen is the
        // default.
        if (StrUtils.isEqual(GlobalApp.getApp().getsF().getString("Custom-TzzhBuy-isH5", ""), "1")) {
            H5Navigator.startPage(frag.getActivity(), "ADVISER_BUY", null, null, JsonUtils.getString(data, "compRiskCode"));
        } else {
            List<GroupBuyEntity> bean = new ArrayList<>();
            // With no fundArray, or an empty one, the native branch builds nothing and no screen
            // opens.
            org.json.JSONArray array = JsonUtils.getArray(data, "fundArray");
            if (array != null && array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    // An element that cannot be read as an object is logged and skipped, so bean
                    // can hold fewer entries than the array.
                    org.json.JSONObject sub = null;
                    try {
                        sub = array.getJSONObject(i);
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                    if (sub != null) {
                        GroupBuyEntity entity = new GroupBuyEntity();
                        entity.setFundName(JsonUtils.getString(sub, "fundName"));
                        entity.setFundCode(JsonUtils.getString(sub, "fundCode"));
                        String p = JsonUtils.getString(sub, "percent");
                        entity.setPercent(p);
                        // percent is kept as text and also as a fraction: "85" gives a discount of
                        // 0.85; an empty percent leaves the discount unset.
                        if (!StrUtils.isEmpty(p)) {
                            entity.setDiscount(Double.valueOf(p) / 100);
                        }
                        bean.add(entity);
                    }
                }
                String riskCode = JsonUtils.getString(data, "compRiskCode");
                // IT_TYPE is 2 when isRecommend is "1" and 0 otherwise. The risk level is -1 for
                // an empty compRiskCode, else its 1-based position in tzzhTypeCodes: the second
                // code gives 2, and a code not in the array gives -1 + 1 = 0.
                Bundle bundle = BundleBuilder.build("组合购买", "IT_ID", String.valueOf(JsonUtils.getString(data, "cpId")), "IT_TYPE", StrUtils.isEqual("1", JsonUtils.getString(data, "isRecommend")) ? 2 : 0, "IT_BEAN", bean, "KEY_BUNDLE_BUY_AMOUNT", JsonUtils.getString(data, "defaultMoney"), "KEY_BUNDLE_LAST_BANK_ID", JsonUtils.getString(data, "lastBuyCustBankId"), "KEY_BUNDLE_RISK_LEVEL", StrUtils.isEmpty(riskCode) ? -1 : Arrays.asList(AppConstants.tzzhTypeCodes).indexOf(riskCode) + 1);
                // Navigates with no login callback attached.
                Navigator.from(frag.getActivity()).setArgs(bundle).setCallback((LoginCallback) null).navigate(8310);
            }

        }
    }

    /**
     * Does nothing unless data is non-null and frag is an AbsHbFrag, which supplies the lifecycle
     * binding and loading indicator. The plan list is fetched first so the opened page gets the
     * plan's tag flag. isTerminate "1" opens the stopped-plan page, any other value the Zydt
     * detail page. Errors are only printed, so a failed fetch opens nothing.
     */
    @Override
    public void launchSavingPlanDetail(final Fragment frag, org.json.JSONObject data, final int requestCode) {
        if (data != null) {
            final String acctPlan = JsonUtils.getString(data, "acctPlanId");
            final String scheType = JsonUtils.getString(data, "scheType");
            String sign = JsonUtils.getString(data, "isTerminate");
            if (frag instanceof AbsHbFrag) {
                // The request is for the current user's hbone number; UserCache must already hold
                // a user here.
                Observable observable = FundTradeApi.fetchSavingPlanList(UserCache.getCurrentUser().getHboneNo(), "1");
                // bindLifecycle ties the subscription to the fragment, and the loading transformer
                // shows progress on it while the request runs.
                observable.compose(((AbsHbFrag) frag).bindLifecycle()).compose(LoadingTransformers.loadingForFragment((AbsHbFrag) frag)).subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ReqResult) o);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> mResult) {
                        // A result with no data opens no page.
                        if (mResult.mData == null)
                            return;
                        // The payload is cast to FixedTradeInfo; findTagFlag searches its ongoing
                        // and ended plan lists.
                        FixedTradeInfo data = (FixedTradeInfo) mResult.mData;

                        FixedTradeItem entity = new FixedTradeItem(acctPlan, findTagFlag(data, acctPlan), scheType);
                        if (StrUtils.isEqual(sign, "1")) {
                            RouterHelper.launchFrag(frag, "/gm/FragFixedTradeDetailStop", BundleBuilder.build("定投合约", "IT_ENTITY", entity), requestCode);
                        } else {
                            RouterHelper.launchFrag(frag, "/gm/FragFixedTradeZydtDetail", BundleBuilder.build("定投合约", "IT_ENTITY", entity), requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
            }

        }
    }

    /**
     * Builds the contract entity from fundCode, acctPlanId, acctPlanNo and scheType. For type 2
     * the protocol number is added and a non-empty productCode replaces the fund code. A
     * terminated plan ("1") always opens the stopped page, whatever the type.
     */
    @Override
    public void launchFixedTradeContract(Fragment frag, org.json.JSONObject data, int type, int requestCode) {
        if (data != null) {
            String code = JsonUtils.getString(data, "fundCode");
            final String acctPlan = JsonUtils.getString(data, "acctPlanId");
            final String bankNo = JsonUtils.getString(data, "acctPlanNo");
            String scheType = JsonUtils.getString(data, "scheType");
            String sign = JsonUtils.getString(data, "isTerminate");

            FixedTradeItem entity = new FixedTradeItem(code, acctPlan, bankNo, scheType);
            if (type == 2) {
                String protocNO = JsonUtils.getString(data, "protocolNo");
                String productCode = JsonUtils.getString(data, "productCode");
                entity.setProtocolNo(protocNO);
                if (!StrUtils.isEmpty(productCode)) {
                    entity.setFundCode(productCode);
                }
            }

            if (StrUtils.isEqual(sign, "1")) {
                RouterHelper.launchFrag(frag, "/gm/FragFixedTradeDetailStop", BundleBuilder.build("定投合约", "IT_ENTITY", entity), requestCode);
            } else {
                // type 1 marks the entity as scheduled before it opens the native detail page.
                if (type == 1) {
                    entity.setIsSche("1");
                }
                // Only type 2 goes through launchFixedTradeDetail, which may open the H5 contract
                // page instead; types 1 and others open the native page directly.
                if (type == 2) {
                    launchFixedTradeDetail(frag, BundleBuilder.build("定投合约", "IT_ENTITY", entity), requestCode);
                } else {
                    RouterHelper.launchFrag(frag, "/gm/FragFixedTradeDetail", BundleBuilder.build("定投合约", "IT_ENTITY", entity), requestCode);
                }
            }
        }
    }

    @Override
    public void openTabSearch(Object frag, int tabCode, int from, String tip, String... exceptTypes) {
        // tip is ignored; the tab, source and excluded types are passed on.
        FundCollectHelper.openTabSearch(frag, tabCode, from, exceptTypes);
    }

    @Override
    public void openOptionalSearch(Activity frag, int tabCode) {
        // Only a FragmentActivity can host the search; any other Activity returns without opening
        // anything.
        if (!(frag instanceof FragmentActivity)) {
            return;
        }
        // Non-positive tab codes fall back to 1, e.g. 0 or -3 becomes 1; source 0 and a single ""
        // exclusion are used.
        if (tabCode <= 0) {
            tabCode = 1;
        }
        FundCollectHelper.openTabSearch(frag, tabCode, 0, "");
    }

    @Override
    public void updateOptionalList(Message msg, boolean isOpt) {
        // msg.obj must be a ParamsMessage whose params hold comma-separated codes, e.g.
        // "000001,110022" gives two OptionalEntity items, each with an empty second field.
        if (msg.obj == null) return;
        String array = ((ParamsMessage) (msg.obj)).getParams();
        if (!StrUtils.isEmpty(array)) {
            String[] arr = array.split(",");
            // split drops trailing empty strings, so ",," yields no elements and no update is
            // sent; "a,,b" still yields an empty middle code.
            if (arr.length > 0) {
                ArrayList<OptionalEntity> data = new ArrayList<>();
                for (int i = 0; i < arr.length; i++) {
                    data.add(new OptionalEntity(arr[i], ""));
                }
                FundCollectHelper.updateOptionalList(data, isOpt);
            }
        }
    }

    @Override
    public void updateFavorFlag() {
        FavoriteSyncHelper.updateFavorFlag();
    }

    /**
     * Returns null when the database read throws WrapException, so callers must allow a null list.
     */
    @Override
    public List<String> getFavoriteCodes() {
        List<String> mCodes = null;
        try {
            mCodes = FavoriteDbManager.getInstance().getFavoriteCodes();
        } catch (WrapException e) {
            e.printStackTrace();
        }
        return mCodes;
    }

    /**
     * Uses the "Custom-Porfolio-isH5" flag and the ZJZH_ASSET_DETAIL page. The native fragment is
     * the same one launchGroupHoldDetail uses; channelTypes[2] in IT_VALUE_3 is what sets the two
     * apart.
     */
    @Override
    public void launchPortfolioHoldDetail(final Object frag, String title, String productId, String fundCode, int flag) {
        if (StrUtils.isEqual(GlobalApp.getApp().getsF().getString("Custom-Porfolio-isH5", ""), "1")) {
            H5Navigator.startPage(frag, "ZJZH_ASSET_DETAIL", null, null, productId, fundCode);
        } else {
            RouterHelper.launchFrag(frag, "/gm/FragCombinationHoldDetail", BundleBuilder.build(title, "IT_ID", productId, "IT_VALUE_1", fundCode, "IT_VALUE_3", AppConstants.channelTypes[2]), flag);
        }
    }

    @Override
    public void launchGroupHoldDetail(final Object frag, String title, String productId, String fundCode, int flag) {
        // The "Custom-Tzzh-isH5" flag picks the TZZH_ASSET_DETAIL page; the native path passes
        // channelTypes[1].
        if (StrUtils.isEqual(GlobalApp.getApp().getsF().getString("Custom-Tzzh-isH5", ""), "1")) {
            H5Navigator.startPage(frag, "TZZH_ASSET_DETAIL", null, null, productId, fundCode);
        } else {
            RouterHelper.launchFrag(frag, "/gm/FragCombinationHoldDetail", BundleBuilder.build(title, "IT_ID", productId, "IT_VALUE_1", fundCode, "IT_VALUE_3", AppConstants.channelTypes[1]), flag);
        }
    }

    @Override
    public void launchFixedTradeDetail(final Object frag, Bundle bundle, int requestCode) {
        // Reads the same "Custom-TzzhBuy-isH5" flag as launchGroupBuy. The H5 path needs a
        // FixedTradeItem under IT_ENTITY and opens nothing without one; requestCode is used only
        // on the native path.
        if (StrUtils.isEqual(GlobalApp.getApp().getsF().getString("Custom-TzzhBuy-isH5", ""), "1")) {
            Parcelable tmp = bundle.getParcelable("IT_ENTITY");
            if (tmp != null && tmp instanceof FixedTradeItem) {
                H5Navigator.startPage(frag, "CONTRACT_DETAIL", null, null, ((FixedTradeItem) tmp).getAcctPlanId());
            }
        } else {
            RouterHelper.launchFrag(frag, "/gm/FragFixedTradeDetail", bundle, requestCode);
        }
    }

    /**
     * Shares the "Custom-Tzzh-isH5" flag with launchGroupHoldDetail; the native page starts with
     * an empty title and no request code.
     */
    @Override
    public void launchRecommendGroupDetail(final Object frag, String id) {
        if (StrUtils.isEqual(GlobalApp.getApp().getsF().getString("Custom-Tzzh-isH5", ""), "1")) {
            H5Navigator.startPage(frag, "TZZH_PRODUCT_DETAIL", null, null, id);
        } else {
            RouterHelper.startFrag(frag, "/gm/FragRecommendGroupDetail", BundleBuilder.build("", "IT_ID", id));
        }
    }

    /**
     * Ongoing plans are searched before ended ones and the first id match wins; "" comes back when
     * neither list matches or both are null.
     */
    private String findTagFlag(FixedTradeInfo data, String acctPlanNo) {
        if (data.getIngPlanList() != null) {
            for (FixedTradeItem tmp : data.getIngPlanList()) {
                if (StrUtils.isEqual(acctPlanNo, tmp.getAcctPlanId())) {
                    return tmp.getTagFlag();
                }
            }
        }
        if (data.getEndPlanList() != null) {
            for (FixedTradeItem tmp : data.getEndPlanList()) {
                if (StrUtils.isEqual(acctPlanNo, tmp.getAcctPlanId())) {
                    return tmp.getTagFlag();
                }
            }
        }
        return "";
    }

    @Override
    public String getAlreadyTradeKey() {
        return SF_KEY_ALREADY_TRADE;
    }

    /**
     * The close icon only dismisses. Each of the five rows stores its type 1 to 5 under
     * SF_RECOMMEND_GROUP_TYPE and opens the detail for the code at the same position, e.g. ll_czx
     * stores 4 and uses tzzhTypeCodes[3]. When tzzhTypeCodes is shorter than that position, "" is
     * passed as the id.
     */
    @Override
    public void showGroupTypeDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_choose_group_type, null);
        View.OnClickListener listener = v -> {
            int id = v.getId();
            if (id == R.id.iv_close_dlg) {
                dialog.dismiss();
            } else if (id == R.id.ll_bsx) {
                // apply() writes the choice asynchronously, so it is in memory before the next
                // screen opens.
                FundApp.getApp().getsF().edit().putInt("SF_RECOMMEND_GROUP_TYPE", 1).apply();

                RouterManager.getInstance().getProvider(IGmProvider.class).launchRecommendGroupDetail(context, AppConstants.tzzhTypeCodes.length > 0 ? AppConstants.tzzhTypeCodes[0] : "");
                dialog.dismiss();
            } else if (id == R.id.ll_wjx) {
                FundApp.getApp().getsF().edit().putInt("SF_RECOMMEND_GROUP_TYPE", 2).apply();

                RouterManager.getInstance().getProvider(IGmProvider.class).launchRecommendGroupDetail(context, AppConstants.tzzhTypeCodes.length > 1 ? AppConstants.tzzhTypeCodes[1] : "");
                dialog.dismiss();
            } else if (id == R.id.ll_phx) {
                FundApp.getApp().getsF().edit().putInt("SF_RECOMMEND_GROUP_TYPE", 3).apply();


                RouterManager.getInstance().getProvider(IGmProvider.class).launchRecommendGroupDetail(context, AppConstants.tzzhTypeCodes.length > 2 ? AppConstants.tzzhTypeCodes[2] : "");
                dialog.dismiss();
            } else if (id == R.id.ll_czx) {
                FundApp.getApp().getsF().edit().putInt("SF_RECOMMEND_GROUP_TYPE", 4).apply();

                RouterManager.getInstance().getProvider(IGmProvider.class).launchRecommendGroupDetail(context, AppConstants.tzzhTypeCodes.length > 3 ? AppConstants.tzzhTypeCodes[3] : "");
                dialog.dismiss();
            } else if (id == R.id.ll_jqx) {
                FundApp.getApp().getsF().edit().putInt("SF_RECOMMEND_GROUP_TYPE", 5).apply();

                RouterManager.getInstance().getProvider(IGmProvider.class).launchRecommendGroupDetail(context, AppConstants.tzzhTypeCodes.length > 4 ? AppConstants.tzzhTypeCodes[4] : "");
                dialog.dismiss();
            }
        };
        view.findViewById(R.id.iv_close_dlg).setOnClickListener(listener);
        view.findViewById(R.id.ll_bsx).setOnClickListener(listener);
        view.findViewById(R.id.ll_wjx).setOnClickListener(listener);
        view.findViewById(R.id.ll_phx).setOnClickListener(listener);
        view.findViewById(R.id.ll_czx).setOnClickListener(listener);
        view.findViewById(R.id.ll_jqx).setOnClickListener(listener);
        dialog.setView(view);
        // Window attributes are set after show() so they apply to the dialog's live window: width
        // is 90% of the screen, e.g. 1080 px gives 972 px, height wraps the content and the dialog
        // is centered.
        dialog.show();
        int screenWidth = SysUtils.getWidth(context);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.9);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
    }
}
