/*
 * Two tests of the topics page. The first needs no backend: it puts one header view model, built
 * from a Recommend, into CharacterTopicsRvVM and posts vote results. A result with another vote id
 * leaves the rates alone, while one with v1 updates both the Recommend and the header's vote
 * entity. The second test opens FragCharacterTopics against the backend and reads the shown texts
 * in order.
 */
package com.evlavo.fund.simu.personage;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.CharacterTopics;
import com.evlavo.fund.simu.entity.VoteEntityLocal;
import com.evlavo.fund.simu.personage.vm.CharacterTopicRecommendVM;
import com.evlavo.fund.simu.personage.vm.CharacterTopicsRvVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.backend.StandIn;

/** The topics page lists the topics; a vote result posted on it reaches the pinned header only when its vote id matches. */
@RunWith(RobolectricTestRunner.class)
public class CharacterTopicsRvVMTest {

    @Test
    public void voteResultUpdatesMatchingHeaderOnly() {
        CharacterTopicsRvVM vm = new CharacterTopicsRvVM(RuntimeEnvironment.getApplication());
        // "v1" is the vote id that updates are matched against, and rate1 starts as "10", the
        // value the unmatched update must leave in place.
        CharacterTopics.Recommend recommend = new CharacterTopics.Recommend("h1", "t", "1", "2", null, "v1", "0",
                null, null, "q1", "q2", "a", "b", "10", "90", "0", "5", "vote", "k");
        vm.getItems().add(new CharacterTopicRecommendVM(vm, recommend));

        // Vote id "other" does not match v1, so rate1 stays at 10.
        vm.updateVote(new VoteEntityLocal("1", "k", "other", null, null, null, null, "50", "50", "9", null, "1"));
        assertEquals("10", recommend.getRate1());

        // The id matches: rate1 becomes 40 and the join count 6, written into the same Recommend
        // object the header holds.
        vm.updateVote(new VoteEntityLocal("1", "k", "v1", null, null, null, null, "40", "60", "6", null, "1"));
        assertEquals("40", recommend.getRate1());
        assertEquals("6", recommend.getJoinNum());
        // The header's vote entity is read through get() and shows the new rate too.
        assertEquals("40", ((CharacterTopicRecommendVM) vm.getItems().get(0)).getVoteEntity().get().getRate1());
    }

    @Test
    public void theTopicsPageListsTheTopics() throws Exception {
        // try-with-resources closes the backend even if an assert fails; the class has no @Before
        // because the vote test needs no backend.
        try (AutoCloseable backend = StandIn.startForApp()) {
            AtyEmpty aty = SimuPages.open(FragCharacterTopics.class, BundleBuilder.build("话题"));
            // Waits for both titles, since the rows may appear at different times.
            waitFor(200, () -> SimuPages.texts(aty).contains("量化产品还能买吗") && SimuPages.texts(aty).contains("下半年A股怎么看"));
            List<String> shown = SimuPages.texts(aty);
            // the recommended topic heads the page; each topic a row with its discussions and reads
            int row = shown.lastIndexOf("下半年A股怎么看");
            assertEquals(List.of("下半年A股怎么看", "基金经理们的市场展望", "128", "5230", "量化产品还能买吗", "量化策略的机会与风险", "64", "2110"),
                    shown.subList(row, row + 8));
        }
    }
}
