/*
 * Groups four articles by their read flag and checks both the split into groups and the order
 * inside each group.
 */
package com.evlavo.fund.hold.repository;

import static org.junit.Assert.assertEquals;

import com.evlavo.fund.hold.model.FundArticleContentListModel.FundArticleContent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ArticleGrouperTest {

    private static FundArticleContent article(String id, String isRead) {
        // Only the id and the read flag vary between articles; the title is the id with a t in
        // front.
        return new FundArticleContent(id, "t" + id, null, isRead, "20240315", null);
    }

    @Test
    public void unreadArticlesComeFirstAndTheReadOnesUnderTheSecondGroup() {
        List<List<FundArticleContent>> groups = new ArticleGrouperImpl().group(Arrays.asList(
                article("a", "1"), article("b", "0"), article("c", null), article("d", "0")));

        assertEquals(2, groups.size());
        assertEquals(Arrays.asList("b", "d"), Arrays.asList(groups.get(0).get(0).getContentId(), groups.get(0).get(1).getContentId()));
        // Both "1" and null land in the second group, and each group keeps the input order: b
        // before d, and a before c.
        assertEquals(Arrays.asList("a", "c"), Arrays.asList(groups.get(1).get(0).getContentId(), groups.get(1).get(1).getContentId()));
    }
}
