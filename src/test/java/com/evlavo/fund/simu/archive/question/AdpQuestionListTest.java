/*
 * Checks how AdpQuestionList turns the item list given to setData into rows. It reads only the
 * adapter's item count and view types, with no backend started.
 */
package com.evlavo.fund.simu.archive.question;

import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.entity.QuestionList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The question list shows one empty card without questions, else the list and a footer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class AdpQuestionListTest {

    @Test
    public void emptyCardOrListWithFooter() {
        // The adapter is built with a null argument, which is enough here because the test never
        // creates a view holder.
        AdpQuestionList adp = new AdpQuestionList(null);
        adp.setData(new QuestionList(), "S00001", "title", false, new ArrayList<QuestionList.Item>(), null, null, null);
        // An empty item list gives exactly one row, of view type 2, the empty card.
        assertEquals(1, adp.getItemCount());
        assertEquals(2, adp.getItemViewType(0));

        adp.setData(new QuestionList(), "S00001", "title", false, Collections.singletonList(new QuestionList.Item()), null, null, null);
        // One item gives two rows, the item as type 1 and then the footer as type 3. The count is
        // 2 rather than 3, so a second setData replaces the earlier list instead of adding to it.
        assertEquals(2, adp.getItemCount());
        assertEquals(1, adp.getItemViewType(0));
        assertEquals(3, adp.getItemViewType(1));
    }
}
