/*
 * Hosts FragWebView inside AtyEmpty, which is given the fragment class name and an argument
 * bundle. The tests reach the page's two bridge objects through Robolectric's registered
 * JavaScript interfaces and call their methods directly. Bridge calls that change the screen take
 * effect only after the main looper is idled, and what the page is told back is read as the last
 * JavaScript the web view evaluated. Link handling is tested on shouldOverrideUrl and on the
 * intents the activity then starts.
 */
package html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import html5.action.JsFunctionAction;
import html5.action.JsPushModuleAction;

/**
 * The web page: a full page keeps its title bar, which shows the title and segment the page sets; an empty
 * address closes the page; the bridge stores a value for the user and reads it back, and shows the number
 * keyboard whose keys go to the page; a link into the app opens the app's entry, a phone link the dialer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragWebViewTest {

    private static AtyEmpty open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragWebView.class.getName());
        Bundle args = new Bundle();
        // The address reaches the fragment under the IT_URL key of its argument bundle.
        args.putString("IT_URL", url);
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    private static WebView webView(AtyEmpty aty) {
        FragWebView page = (FragWebView) aty.getCurrentFragment();
        // The web view is taken as the last child of the page's swipe-refresh layout.
        return (WebView) page.getSwipeRefreshLayout().getChildAt(page.getSwipeRefreshLayout().getChildCount() - 1);
    }

    @Test
    public void aFullPageKeepsItsTitleBarWithThePagesTitle() {
        AtyEmpty aty = open("https://127.0.0.1/page.html");
        // "functionAction" is the name under which this bridge is registered in the web view.
        JsFunctionAction bridge = (JsFunctionAction) shadowOf(webView(aty)).getJavascriptInterface("functionAction");

        bridge.addWebTitle("Fund notice");
        // The bridge's effect on the toolbar shows only after the queued main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(aty.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, aty.getToolbar().getVisibility());
        // The title is the text of the first child of the toolbar's content area.
        assertEquals("Fund notice", ((android.widget.TextView) aty.getToolbarContent().getChildAt(0)).getText().toString());

        // the page's segment takes the title's place in the bar
        bridge.addSegmentControlAndCallBacksDefaultSel("Funds,News", "onFunds,onNews", "0");
        shadowOf(Looper.getMainLooper()).idle();
        View segment = aty.findViewById(com.evlavo.fund.R.id.seg_webview_group);
        assertEquals(2, ((android.view.ViewGroup) segment).getChildCount());
        // A width above zero shows that the segment was laid out, not just added.
        assertTrue(segment.getWidth() > 0);
    }

    @Test
    public void theLoadStampIsReadAsText() {
        AtyEmpty aty = open("https://127.0.0.1/page.html");
        JsFunctionAction bridge = (JsFunctionAction) shadowOf(webView(aty)).getJavascriptInterface("functionAction");
        // The loadstamp key answers with AbsFragWebView.pageStartTime as a decimal string.
        assertEquals(String.valueOf(AbsFragWebView.pageStartTime), bridge.jsParamValueForKey("loadstamp"));
    }

    @Test
    public void aSegmentWithoutADefaultTabShowsItsTabs() {
        AtyEmpty aty = open("https://127.0.0.1/page.html");
        JsFunctionAction bridge = (JsFunctionAction) shadowOf(webView(aty)).getJavascriptInterface("functionAction");
        // "-1" names no default tab, and both tabs are still built.
        bridge.addSegmentControlAndCallBacksDefaultSel("Funds,News", "onFunds,onNews", "-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((android.view.ViewGroup) aty.findViewById(com.evlavo.fund.R.id.seg_webview_group)).getChildCount());
    }

    @Test
    public void aSegmentWithFewerCallbacksThanTabsShowsEveryTab() {
        AtyEmpty aty = open("https://127.0.0.1/page.html");
        JsFunctionAction bridge = (JsFunctionAction) shadowOf(webView(aty)).getJavascriptInterface("functionAction");

        // Three labels with only two callbacks still give three tabs, one for each label.
        bridge.addSegmentControlAndCallBacksDefaultSel("Funds,News,Bonds", "onFunds,onNews", "0");
        shadowOf(Looper.getMainLooper()).idle();
        View segment = aty.findViewById(com.evlavo.fund.R.id.seg_webview_group);
        assertEquals(3, ((android.view.ViewGroup) segment).getChildCount());
    }

    @Test
    public void aSecurePageLoadsNoPlainHttpContent() {
        AtyEmpty aty = open("https://127.0.0.1/page.html");
        // An https page gets the setting that blocks all mixed http content.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView(aty).getSettings().getMixedContentMode());
    }

    @Test
    public void anEmptyAddressClosesThePage() {
        // Setup with an empty address is enough to leave the activity finishing.
        assertTrue(open("").isFinishing());
    }

    @Test
    public void theNumberKeyboardTypesIntoThePage() {
        AtyEmpty aty = open("https://127.0.0.1/page.html");
        WebView webView = webView(aty);
        JsPushModuleAction bridge = (JsPushModuleAction) shadowOf(webView).getJavascriptInterface("pushModuleAction");

        // The option keys are spelled as the page sends them; the last argument names the page
        // function that the keys are sent to.
        bridge.callHBKeyboard("1", "{\"isBtnEnale\":\"1\",\"onlyShowNextBtn\":\"0\"}", "onAmount");
        shadowOf(Looper.getMainLooper()).idle();
        View keyboard = aty.findViewById(com.evlavo.fund.R.id.piggy_keyboard);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // Pressing 7 sends a call to onAmount whose JSON argument carries content 7.
        keyboard.findViewById(com.evlavo.fund.R.id.tv_7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The script text is the assertion message, shown when the check fails.
        assertTrue(js, js.startsWith("javascript:onAmount(") && js.contains("\"content\":\"7\""));
    }

    @Test
    public void theNumberKeyboardShownAgainTypesIntoTheNewCallback() {
        AtyEmpty aty = open("https://127.0.0.1/page.html");
        WebView webView = webView(aty);
        JsPushModuleAction bridge = (JsPushModuleAction) shadowOf(webView).getJavascriptInterface("pushModuleAction");

        bridge.callHBKeyboard("1", "{\"isBtnEnale\":\"1\",\"onlyShowNextBtn\":\"0\"}", "onAmount");
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the keyboard and reopening it with a new callback name replaces the old one, so
        // the next key goes to onShares, not onAmount.
        bridge.endHBKeyboard();
        shadowOf(Looper.getMainLooper()).idle();
        bridge.callHBKeyboard("1", "{\"isBtnEnale\":\"1\",\"onlyShowNextBtn\":\"0\"}", "onShares");
        shadowOf(Looper.getMainLooper()).idle();
        aty.findViewById(com.evlavo.fund.R.id.piggy_keyboard).findViewById(com.evlavo.fund.R.id.tv_7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onShares("));
    }

    @Test
    public void anAppLinkOpensTheAppsEntryAndAPhoneLinkTheDialer() {
        AtyEmpty aty = open("https://127.0.0.1/page.html");
        FragWebView page = (FragWebView) aty.getCurrentFragment();
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dial";
        // A handler for the tel: view intent is registered so that the package manager can resolve
        // that link.
        shadowOf(aty.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:4000000000")), dialer);

        // A true result means the fragment handled the link itself rather than loading it; the
        // intent it starts resolves to the app's entry activity.
        assertTrue(page.shouldOverrideUrl("fundapp://m.fundapp.example?target=T%3D(KLC)%26V%3D(MY_RESERVATION)"));
        Intent link = shadowOf(aty).getNextStartedActivity();
        assertEquals("com.evlavo.fund.init.entry.AtyEntry",
                aty.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertTrue(page.shouldOverrideUrl("tel:4000000000"));
        // The dialer intent keeps the tel: address unchanged.
        assertEquals("tel:4000000000", shadowOf(aty).getNextStartedActivity().getDataString());
    }

    @Test
    public void userValueStoredThroughTheBridgeIsReadBack() {
        AtyEmpty aty = open("https://127.0.0.1/page.html");
        JsFunctionAction bridge = (JsFunctionAction) shadowOf(webView(aty)).getJavascriptInterface("functionAction");

        // In the store call the value comes first and the key second.
        bridge.addUserValueAndKey("基金 A", "lastFund");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("基金 A", bridge.userValueForKey("lastFund"));

        // The read right after removal has no idle before it, so the removal is seen at once.
        bridge.removeUserValueForKey("lastFund");
        assertNull(bridge.userValueForKey("lastFund"));
    }
}
