/*
 * Builds the survey page address from its H5UrlBuilder key, with a phone number as the one
 * argument, and checks the path and the tphone query that it ends with.
 */
package html5.bridge2;

import static org.junit.Assert.assertTrue;

import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The compliance survey page H5Navigator opens for its TI_ONLINE keys. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class H5UrlBuilderTest {

    @Test
    public void surveyPageCarriesThePhoneInItsQuery() {
        String url = H5UrlBuilder.buildH5Url(H5UrlBuilder.KEY_ONLINE_SIMU_HEGUI_SURVER, new Object[]{"13800000000"});
        assertTrue(url, url.endsWith("hegui/index3.htm?tphone=13800000000"));
    }
}
