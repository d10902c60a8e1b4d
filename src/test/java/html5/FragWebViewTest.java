package html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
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

/** The web page's bridge: a value a page stores for the user is read back by the page as it was given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragWebViewTest {

    @Test
    public void userValueStoredThroughTheBridgeIsReadBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragWebView.class.getName());
        Bundle args = new Bundle();
        args.putString("IT_URL", "https://127.0.0.1/page.html");
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragWebView page = (FragWebView) aty.getCurrentFragment();
        WebView webView = (WebView) page.getSwipeRefreshLayout().getChildAt(page.getSwipeRefreshLayout().getChildCount() - 1);
        JsFunctionAction bridge = (JsFunctionAction) shadowOf(webView).getJavascriptInterface("functionAction");

        bridge.addUserValueAndKey("基金 A", "lastFund");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("基金 A", bridge.userValueForKey("lastFund"));

        bridge.removeUserValueForKey("lastFund");
        assertNull(bridge.userValueForKey("lastFund"));
    }
}
