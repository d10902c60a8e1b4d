/*
 * Opens the user calendar after login against the backend and reads two private lists off the
 * fragment by reflection: holdProdList for products, and contentList for viewpoints and articles.
 * The test polls until both lists reach their expected sizes, one product and six content items,
 * and then checks the product code.
 */
package com.evlavo.fund.simu.mine.usercalendar;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.SmUserCalendarInstrestedProdBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import standin.backend.StandIn;

/**
 * The calendar's "care" cards: the private products the user holds or watches with their NAV message, and the
 * viewpoints of the people the user follows with the newest articles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmUserCalendarCareTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * Reads a private List field of FragSmUserCalendar by name; a renamed field fails at run time
     * with NoSuchFieldException.
     */
    private static List<?> list(Object page, String name) throws Exception {
        Field f = FragSmUserCalendar.class.getDeclaredField(name);
        f.setAccessible(true);
        return (List<?>) f.get(page);
    }

    @Test
    public void theCaredProductsAndContentShow() throws Exception {
        SimuPages.login();
        AtyEmpty aty = SimuPages.open(FragSmUserCalendar.class, null);
        FragSmUserCalendar page = SimuPages.find(aty, FragSmUserCalendar.class);
        // Waits on both sizes in one condition, so the asserts run only after both lists have
        // filled, whichever fills first.
        waitFor(200, () -> {
            try {
                return list(page, "holdProdList").size() == 1 && list(page, "contentList").size() == 6;
            } catch (Exception e) {
                // Reflection exceptions are rethrown unchecked, because the lambda cannot throw
                // checked ones.
                throw new IllegalStateException(e);
            }
        });
        // The item type the page keeps for held or watched products; its code identifies the
        // product.
        SmUserCalendarInstrestedProdBody.Item product = (SmUserCalendarInstrestedProdBody.Item) list(page, "holdProdList").get(0);
        assertEquals("S00001", product.getJjdm());
        // one viewpoint of the followed P002 and data.json's five articles
        assertEquals(6, list(page, "contentList").size());
    }
}
