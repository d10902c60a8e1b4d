/*
 * Static helpers that turn web-page messages (a ParamsMessage carrying params, callback and extra
 * strings) into tab lists, navigation-bar right items and toolbar menu entries, then route menu
 * clicks to JavaScript callbacks or native screens. setupMenu rebuilds the menu from the right
 * items and returns a map from menu id to JavaScript function name. handleMenuItem needs that map
 * and the same right-items list, so setupMenu must run before clicks are dispatched. Other helpers
 * add or remove inflated views on a fragment's root view and capture a screenshot of the current
 * WebView or of a second WebView loaded from a URL.
 */
package html5.bridge2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.lib.compont.AppApiInterface;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.provider.ICommonProvider;
import com.evlavo.router.provider.IGmProvider;
import com.evlavo.router.provider.ISmProvider;

import evlavo.com.fund_agentweb.R;

import html5.AbsFragWebView;
import html5.WebViewUtils;
import html5.action.ParamsMessage;
import html5.entity.ShareMenu;
import html5.entity.TabData;
import html5.entity.WebNavBar;

import java.util.ArrayList;
import java.util.List;

public class WebMenuHelper {
    /**
     * Analytics event id sent for both the native share action and the web-driven share item.
     */
    public static final String EVENT_ID = "40010";

    /**
     * Returns "" instead of null so callers can split or compare the result without null checks.
     */
    public static String getParamsSafe(ParamsMessage msg) {
        String params = msg.getParams();
        return params == null ? "" : params;
    }

    public static String getCallbackSafe(ParamsMessage msg) {
        String callback = msg.getCallback();
        return callback == null ? "" : callback;
    }

    /**
     * The extra object is cast to String, so a non-String extra throws ClassCastException; the
     * callers in this class catch Exception.
     */
    private static String getExtraObjSafe(ParamsMessage msg) {
        String extra = (String) msg.getExtraObj();
        return extra == null ? "" : extra;
    }

    /**
     * Falls back to 0 when parsing fails. For example, extra "3" gives 3, while an empty extra
     * makes parseInt throw NumberFormatException, which is caught, so the result is 0.
     */
    public static int parseExtraInt(ParamsMessage msg) {
        int position = 0;
        try {
            position = Integer.parseInt(getExtraObjSafe(msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return position;
    }

    /**
     * Tab names come from params and callback names come from callback, both split on commas and
     * paired by index. Params "A,B,C" with callback "f,g" gives (A,f), (B,g), (C,""). Empty params
     * still yields one tab with an empty name, because "".split(",") returns [""]. Returns null
     * only if an exception is caught.
     */
    public static List<TabData> buildTabs(ParamsMessage msg) {
        try {
            List<TabData> mDatas = new ArrayList<>();
            String callbacks = getCallbackSafe(msg);
            String tableStrs = getParamsSafe(msg);
            String[] tables = tableStrs.split(",");
            String[] cbs = callbacks.split(",");
            int pSize = tables == null ? 0 : tables.length;
            for (int i = 0; i < pSize; i++) {
                String name = tables[i];
                TabData data = new TabData(name, i < cbs.length ? cbs[i] : "");
                mDatas.add(data);
            }
            return mDatas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The count of items comes from the callback string, whose entries become each item's
     * callback. Params entries become titles only when their count matches, and extra entries
     * become image types. Callback "onA,onB", params "Call,Help" and extra "1" give {type "1",
     * title "Call", cb onA} and {type "", title "Help", cb onB}. An empty callback string returns
     * an empty list.
     */
    public static ArrayList<WebNavBar.RightItems> buildRightItems(ParamsMessage msg) {
        try {
            String mRightImgTypes = getExtraObjSafe(msg);
            String mRightTitles = getCallbackSafe(msg);
            String mRightCallbacks = getParamsSafe(msg);
            ArrayList<WebNavBar.RightItems> list = new ArrayList<>();
            if (!StringUtils.isEmpty(mRightTitles)) {
                String[] cbRightValue = mRightCallbacks.split(",");
                String[] rightImgTypes = mRightImgTypes.split(",");
                String[] rightTitle = mRightTitles.split(",");
                int rightValueLength = rightTitle == null ? 0 : rightTitle.length;
                for (int i = 0; i < rightValueLength; i++) {
                    WebNavBar.RightItems item = new WebNavBar.RightItems();
                    item.setRightImageType(i < rightImgTypes.length ? rightImgTypes[i] : "");
                    if (cbRightValue.length == rightTitle.length) {
                        item.setRightItemTitle(cbRightValue[i]);
                    }
                    item.setRightCallback(rightTitle[i]);
                    list.add(item);
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dispatches by menu id. Icon items look up their JavaScript function in the map built by
     * setupMenu. Text items all share one id, so they are matched by title against mRightTitles.
     */
    public static void handleMenuItem(AbsHbFrag frag, WebView mWebView, MenuItem item,
            SparseArrayCompat<String> mMenuCbArray, List<WebNavBar.RightItems> mRightTitles) {
        int itemId = item.getItemId();
        // Opens the native share menu and tracks the event only when the fragment is an
        // AbsFragWebView; other fragments ignore this item.
        if (itemId == R.id.action_share) {
            if (frag instanceof AbsFragWebView) {
                ((AbsFragWebView) frag).updateShareMenu(true);
                AnalyticsHelper
                        .trackEventVarargs(FundApp.getApp(), EVENT_ID, new String[0]);
            }
        } else if (itemId == R.id.webview_menu_share) {
            // When the map is null, an empty function name is passed to callJs. When the map has
            // no entry for the id, SparseArrayCompat.get yields null.
            String jsfun = mMenuCbArray != null ? mMenuCbArray.get(R.id.webview_menu_share) : "";
            WebViewUtils.callJs(mWebView, jsfun, new String[0]);
            AnalyticsHelper
                    .trackEventVarargs(FundApp.getApp(), EVENT_ID, new String[0]);
        } else if (itemId == R.id.webview_menu_text) {
            if (null != mRightTitles) {
                invokeMatchingCallback(mWebView, item, mRightTitles);
            }
        } else if (itemId == R.id.webview_menu_call) {
            String jsfun = mMenuCbArray != null ? mMenuCbArray.get(R.id.webview_menu_call) : "";
            // With no JavaScript callback registered, this dials the server phone number from
            // PhoneNumbers in a new task.
            if (StringUtils.isEmpty(jsfun)) {
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + PhoneNumbers.getServerPhone(false)));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                frag.startActivity(phoneIntent);
            } else {
                // call js function instead of dialing
                WebViewUtils.callJs(mWebView, jsfun, new String[0]);
            }
        } else if (itemId == R.id.webview_menu_search) {
            String jsfun = mMenuCbArray != null ? mMenuCbArray.get(R.id.webview_menu_search) : "";
            // With no JavaScript callback registered, native search is opened through the
            // IGmProvider resolved by ARouter; nothing happens if no provider is found.
            if (StringUtils.isEmpty(jsfun)) {
                IGmProvider provider = ARouter.getInstance().navigation(IGmProvider.class);
                if (provider != null) {
                    provider.launchSearch(frag.getActivity(), 0);
                }
            } else {
                WebViewUtils.callJs(mWebView, jsfun, new String[0]);
            }
        } else if (itemId == R.id.webview_menu_help) {
            // Help never consults the callback map: it always opens the native help screen when an
            // ICommonProvider resolves.
            ICommonProvider provider = ARouter.getInstance().navigation(ICommonProvider.class);
            if (provider != null) {
                provider.launchHelp(frag.getActivity());
            }
        } else if (itemId == R.id.webview_menu_settings) {
            String jsfun = mMenuCbArray != null ? mMenuCbArray.get(R.id.webview_menu_settings) : "";
            WebViewUtils.callJs(mWebView, jsfun, new String[0]);
        } else if (itemId == R.id.webview_menu_font_default) {
            String jsfun = mMenuCbArray != null ? mMenuCbArray.get(R.id.webview_menu_font_default) : "";
            WebViewUtils.callJs(mWebView, jsfun, new String[0]);
        } else if (itemId == R.id.webview_menu_font_big) {
            String jsfun = mMenuCbArray != null ? mMenuCbArray.get(R.id.webview_menu_font_big) : "";
            WebViewUtils.callJs(mWebView, jsfun, new String[0]);
        }
    }

    /**
     * Packs the URL, two true flags and the hint into a Bundle under IT_ keys and hands it to
     * LoginNavigator together with the fragment's activity.
     */
    public static void startEntityPage(AbsHbFrag frag, String cusUrl, String ckHint) {

        Bundle bundle = BundleBuilder.build(null, "IT_URL", cusUrl,
                "IT_TYPE", true,
                "IT_ENTITY", true,
                "IT_NAME", ckHint);
        LoginNavigator.launch(frag.getActivity(), bundle, 0, null, 32768);
    }


    /**
     * Prefers the item's title and falls back to its image type. An item with an empty title and
     * image type "ID_SET_ICON" is labelled "ID_SET_ICON". The first check only turns a null title
     * into "".
     */
    public static String getRightItemLabel(WebNavBar.RightItems label) {
        String labelStr = label.getRightItemTitle();
        if (TextUtils.isEmpty(labelStr)) {
            labelStr = "";
        }
        if (TextUtils.isEmpty(labelStr)) {
            labelStr = label.getRightImageType();
        }
        return labelStr;
    }

    /**
     * Checks every item rather than stopping at the first match, so two items with the same label
     * both have their callbacks run. The product JSON from WebViewUtils is passed as the argument,
     * and empty callback names are skipped.
     */
    private static void invokeMatchingCallback(WebView mWebView, MenuItem item, List<WebNavBar.RightItems> rightValueCallback) {
        try {
            for (int i = 0; i < rightValueCallback.size(); i++) {
                String titleName = getRightItemLabel(rightValueCallback.get(i));
                if (item.getTitle() != null && StringUtils.isEqual(item.getTitle(), titleName)) {
                    String cbName = rightValueCallback.get(i).getRightCallback();
                    if (!TextUtils.isEmpty(cbName)) {
                        WebViewUtils.callJs(mWebView, cbName, WebViewUtils.getHbProductJson());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First removes every dynamic id, so calling this again for the same menu replaces the
     * previous entries instead of duplicating them. Returns null only when menu is null; otherwise
     * it returns the map, even if an exception stopped it partway.
     */
    public static SparseArrayCompat<String> setupMenu(Menu menu, List<WebNavBar.RightItems> rightValueCallback, ShareMenu shareMenu) {
        if (menu == null) {
            return null;
        }
        SparseArrayCompat<String> mMenuCbArray = new SparseArrayCompat<>();
        try {
            menu.removeItem(R.id.webview_menu_call);
            menu.removeItem(R.id.webview_menu_help);
            menu.removeItem(R.id.webview_menu_search);

            menu.removeItem(R.id.webview_menu_text);
            menu.removeItem(R.id.webview_menu_share);
            menu.removeItem(R.id.webview_menu_settings);
            menu.removeItem(R.id.webview_menu_font_default);
            menu.removeItem(R.id.webview_menu_font_big);
            //增加有回调的menu
            if (rightValueCallback != null) {
                int rightValueSize = rightValueCallback.size();
                // Each icon type has a single menu id, so a later item of the same type overwrites
                // the earlier item's callback in the map.
                for (int i = 0; i < rightValueSize; i++) {
                    WebNavBar.RightItems iRightValue = rightValueCallback.get(i);
                    MenuItem iMenu = null;
                    // Numeric codes "1"–"3" and the ID_*_ICON names are accepted as aliases for
                    // phone, help and search. A non-empty type matching none of the branches adds
                    // no menu item.
                    if (!StringUtils.isEmpty(iRightValue.getRightImageType())) {
                        if ("1".equals(iRightValue.getRightImageType()) ||
                                "ID_PHONE_ICON".equals(iRightValue.getRightImageType())) {
                            iMenu = menu.add(0, R.id.webview_menu_call, 0, iRightValue.getRightItemTitle());
                            iMenu.setIcon(R.drawable.icon_tabbar_tel);//phone icon

                            mMenuCbArray.put(R.id.webview_menu_call, iRightValue.getRightCallback());
                        } else if ("2".equals(iRightValue.getRightImageType()) ||
                                "ID_HELP_ICON".equals(iRightValue.getRightImageType())) {
                            iMenu = menu.add(0, R.id.webview_menu_help, 0, iRightValue.getRightItemTitle());
                            iMenu.setIcon(R.drawable.ic_what);//help icon

                            mMenuCbArray.put(R.id.webview_menu_help, iRightValue.getRightCallback());
                        } else if ("3".equals(iRightValue.getRightImageType()) ||
                                "ID_SEARCH_ICON".equals(iRightValue.getRightImageType())) {
                            iMenu = menu.add(0, R.id.webview_menu_search, 0, iRightValue.getRightItemTitle());
                            iMenu.setIcon(R.drawable.navigation_search);//search icon

                            mMenuCbArray.put(R.id.webview_menu_search, iRightValue.getRightCallback());
                        } else if ("ID_SHARE_ICON".equals(iRightValue.getRightImageType())) {
                            // The web page's share item replaces the native share action, so that
                            // action is hidden and shareMenu is told it is no longer showing.
                            MenuItem shareItem = menu.findItem(R.id.action_share);
                            if (shareItem != null) {
                                shareItem.setVisible(false);
                                if (shareMenu != null) {
                                    shareMenu.setShareMenuShowed(false);
                                }
                            }
                            iMenu = menu.add(0, R.id.webview_menu_share, 0, iRightValue.getRightItemTitle());
                            iMenu.setIcon(R.drawable.ic_action_share);//share icon

                            mMenuCbArray.put(R.id.webview_menu_share, iRightValue.getRightCallback());
                        } else if ("ID_SET_ICON".equals(iRightValue.getRightImageType())) {
                            iMenu = menu.add(0, R.id.webview_menu_settings, 0, iRightValue.getRightItemTitle());
                            iMenu.setIcon(R.drawable.sm_icon_navibar_setting);//set icon 

                            mMenuCbArray.put(R.id.webview_menu_settings, iRightValue.getRightCallback());
                        } else if ("ID_Font_Default".equals(iRightValue.getRightImageType())) {
                            iMenu = menu.add(0, R.id.webview_menu_font_default, 0, iRightValue.getRightItemTitle());
                            iMenu.setIcon(R.drawable.sm_icon_font_regular);//regular_icon

                            mMenuCbArray.put(R.id.webview_menu_font_default, iRightValue.getRightCallback());
                        } else if ("ID_Font_Big".equals(iRightValue.getRightImageType())) {
                            iMenu = menu.add(0, R.id.webview_menu_font_big, 0, iRightValue.getRightItemTitle());
                            iMenu.setIcon(R.drawable.sm_icon_font_big);//big_icon

                            mMenuCbArray.put(R.id.webview_menu_font_big, iRightValue.getRightCallback());
                        }
                    } else {
                        // Text-only items get no map entry. Their label, built by
                        // getRightItemLabel, is what invokeMatchingCallback later compares with
                        // the clicked title.
                        iMenu = menu.add(0, R.id.webview_menu_text, 0, getRightItemLabel(iRightValue));
                    }

                    if (iMenu != null) {
                        // Every added item is forced onto the action bar instead of the overflow
                        // menu.
                        iMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMenuCbArray;
    }

    /**
     * Inflates with a null parent, so the layout's own root layout params are not applied before
     * it is appended to the fragment's root view. A viewId of 0 or less means R.id.root_id.
     * Returns false when the fragment has no view yet.
     */
    public static boolean addLayoutView(Fragment frag, int layoutId, int viewId) {
        ViewGroup rootView = (ViewGroup) frag.getView();
        if (rootView != null) {
            int containerId = viewId <= 0 ? R.id.root_id : viewId;
            View container = frag.getLayoutInflater().inflate(layoutId, null);
            container.setId(containerId);
            rootView.addView(container);
            return true;
        }
        return false;
    }

    /**
     * Same as addLayoutView with the id fixed to R.id.root_id. It returns the fragment's root view
     * rather than the inflated layout, or null when the fragment has no view.
     */
    private static ViewGroup inflateRootLayout(Fragment frag, int layoutId) {
        ViewGroup rootView = (ViewGroup) frag.getView();
        if (rootView != null) {
            View container = frag.getLayoutInflater().inflate(layoutId, null);
            container.setId(R.id.root_id);
            rootView.addView(container);
        }
        return rootView;
    }

    /**
     * Searches only the direct children of the root view and removes the first one whose id
     * matches. A viewId of 0 or less means R.id.root_id, as in addLayoutView.
     */
    public static boolean removeViewById(Fragment frag, int viewId) {
        ViewGroup rootView = (ViewGroup) frag.getView();
        if (rootView != null) {
            int containerId = viewId <= 0 ? R.id.root_id : viewId;
            int count = rootView.getChildCount();
            View container = null;
            for (int t = 0; t < count; t++) {
                container = rootView.getChildAt(t);
                if (container.getId() == containerId) {
                    break;
                } else {
                    container = null;
                }
            }

            if (container != null) {
                rootView.removeView(container);
                return true;
            }
        }
        return false;
    }

    /**
     * With an image URL, the page is loaded into a second WebView and captured after it finishes.
     * Without one, the given webView is captured at once. In both cases capture goes through
     * ISmProvider and is skipped if no provider resolves.
     */
    public static void captureScreenshot(final AbsHbFrag frag, WebView webView, String imgUrl,
            final boolean showShare) {
        frag.showLoadingMsg("截屏中...", false, false);
        // On API 21 and later, this lets WebViews draw the whole document instead of only the
        // visible part, so the capture can cover the full page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            ViewGroup rootView = inflateRootLayout(frag, R.layout.screen_shot_webview_layout);
            // If the fragment has no view, the same showLoadingDialog(null, 0) call used before
            // each capture runs, and the method returns without capturing.
            if (rootView == null) {
                frag.showLoadingDialog(null, 0);
                return;
            }
            final WebView screenWebView = (WebView) rootView.findViewById(R.id.web_screen);
            WebViewUtils.configureWebSettings(screenWebView);
            WebViewUtils.injectHbProduct(screenWebView);
            WebViewUtils.addJsInterfaces(screenWebView, new AppApiInterface());
            screenWebView.loadUrl(imgUrl);
            // The client is attached right after loadUrl. onPageFinished can fire more than once,
            // and each time schedules another capture.
            screenWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // capture 1500 ms after the page has finished loading
                    GlobalApp.getApp().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            frag.showLoadingDialog(null, 0);
                            ISmProvider provider = ARouter.getInstance().navigation(ISmProvider.class);
                            if (provider != null) {
                                provider.captureWebView(frag.getActivity(), screenWebView, showShare);
                            }
                            removeViewById(frag, R.id.root_id);
                        }
                    }, 1500);
                }
            });
        } else {
            // No URL was given, so the WebView the caller passed in is captured immediately.
            frag.showLoadingDialog(null, 0);
            ISmProvider provider = ARouter.getInstance().navigation(ISmProvider.class);
            if (provider != null) {
                provider.captureWebView(frag.getActivity(), webView, showShare);
            }
        }
    }

}
