/*
 * Robolectric tests for the person pages, the topic page, the welcome page and the follows list.
 * Each test runs against a backend started before it and closed after it. Most tests open a
 * fragment in AtyEmpty with an IT_ID argument, wait until an expected text shows, and then act on
 * views found by the text of their row. Persistence is checked by opening a fresh page and reading
 * the counts and icons again. The paging tests call loadMore and then hand a built ReqResult
 * straight to onReqNetFinished, so the appended rows come from JSON in the test rather than from
 * the backend.
 */
package com.evlavo.fund.simu.personage;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.PersonageDetail;
import com.evlavo.fund.simu.entity.PersonageItems;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.StandIn;

/**
 * A research account opens (its toolbar sits in a collapsing layout) with its name; the research person 102's page
 * shows its comments; a person's viewpoints tab lists them with their dates; my follows list whom the user follows.
 * Signed in, a like of a person, of a viewpoint or of a comment, a vote on a topic's viewpoint and the topic's own vote
 * show at once and again on the page opened anew; a follow recommends the people related; the topic page shows its
 * viewpoints.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragCharacterDetailHBTest {

    /**
     * Handle on the backend: opened in startBackend before each test and closed in stopBackend
     * after it.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void thePersonShowsWithTheirViewpoints() throws Exception {
        // Opens FragCharacterDetailHB for P001 directly, while openTab uses that fragment only for
        // the id 102.
        AtyEmpty aty = SimuPages.open(FragCharacterDetailHB.class, BundleBuilder.create("", "IT_ID", "P001"));
        // The null check comes before the cast because findViewById returns null until the page's
        // layout holds tv_name.
        waitFor(200, () -> aty.findViewById(R.id.tv_name) != null
                && "李文".contentEquals(((TextView) aty.findViewById(R.id.tv_name)).getText()));
        assertEquals("李文", ((TextView) aty.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aPersonsViewpointsShowWithTheirDates() throws Exception {
        AtyEmpty aty = SimuPages.open(FragCharacterDetail.class, BundleBuilder.create("", "IT_ID", "P001"));
        // A one-element array lets the lambda store the TabLayout it finds, since a lambda may
        // only capture effectively final locals.
        com.google.android.material.tabs.TabLayout[] tabs = new com.google.android.material.tabs.TabLayout[1];
        // The wait needs all three tabs, so getTabAt(1) below cannot return null for a tab not yet
        // added.
        com.evlavo.fund.TradePages.waitFor(() -> (tabs[0] = aty.findViewById(R.id.tab_layout)) != null
                && tabs[0].getTabCount() == 3);
        tabs[0].getTabAt(1).select();
        com.evlavo.fund.TradePages.waitFor(() -> SimuPages.texts(aty).contains("下半年看好消费龙头"));
        List<String> shown = SimuPages.texts(aty);
        // The message is the whole list of shown texts, so a failure reports what the page
        // actually displayed.
        org.junit.Assert.assertTrue(shown.toString(), shown.contains("下半年看好消费龙头") && shown.contains("2026-07-08 10:00:00"));
    }

    /** The person's page (the research page for 102) on the tab of that index, once it shows the text. */
    private static AtyEmpty openTab(String personId, int tab, String shown) throws Exception {
        // The id 102 opens FragCharacterDetailHB and any other id opens FragCharacterDetail;
        // personId must not be null, and the tab index must be 0 to 2 because the wait requires
        // exactly three tabs.
        AtyEmpty aty = SimuPages.open(personId.equals("102") ? FragCharacterDetailHB.class : FragCharacterDetail.class,
                BundleBuilder.create("", "IT_ID", personId));
        com.google.android.material.tabs.TabLayout[] tabs = new com.google.android.material.tabs.TabLayout[1];
        waitFor(() -> (tabs[0] = aty.findViewById(R.id.tab_layout)) != null && tabs[0].getTabCount() == 3);
        tabs[0].getTabAt(tab).select();
        waitFor(() -> SimuPages.texts(aty).contains(shown));
        return aty;
    }

    /** The view of that id in the row of the page that shows the text. */
    private static <T extends View> T inRow(AtyEmpty aty, String text, int id) {
        // The search starts at the window's decor view, so a row in any fragment of the activity
        // can be found.
        return SimuPages.inRow(aty.getWindow().getDecorView(), text, id);
    }

    @Test
    public void aViewpointsLikeIsKeptAndWithdrawn() throws Exception {
        // The like is sent as the signed-in user, which is what lets a reopened page show it as
        // that user's own.
        SimuPages.login();
        AtyEmpty aty = openTab("P001", 1, "下半年看好消费龙头");
        TextView like = inRow(aty, "下半年看好消费龙头", R.id.tv_like);
        // The viewpoint starts at 56 likes; one tap makes 57 and switches the icon to
        // qa_icon_like2.
        assertEquals("56", like.getText().toString());
        like.performClick();
        waitFor(() -> "57".contentEquals(like.getText()));
        assertEquals(R.drawable.qa_icon_like2, SimuPages.iconOf(like));

        // A second, freshly opened page must read 57 and the liked icon, so the like was kept and
        // not only drawn locally.
        AtyEmpty again = openTab("P001", 1, "下半年看好消费龙头");
        TextView kept = inRow(again, "下半年看好消费龙头", R.id.tv_like);
        assertEquals("57", kept.getText().toString());
        assertEquals(R.drawable.qa_icon_like2, SimuPages.iconOf(kept));
        // a second tap withdraws the like
        kept.performClick();
        // Withdrawing on the reopened page goes back to 56, and a third page shows 56 with the
        // plain qa_icon_like icon.
        waitFor(() -> "56".contentEquals(kept.getText()));
        AtyEmpty third = openTab("P001", 1, "下半年看好消费龙头");
        TextView withdrawn = inRow(third, "下半年看好消费龙头", R.id.tv_like);
        assertEquals("56", withdrawn.getText().toString());
        assertEquals(R.drawable.qa_icon_like, SimuPages.iconOf(withdrawn));
    }

    @Test
    public void aVoteAgainstATopicsViewpointIsKept() throws Exception {
        SimuPages.login();
        AtyEmpty aty = openTab("P001", 2, "看好消费与高股息");
        TextView against = inRow(aty, "看好消费与高股息", R.id.tv_dislike);
        assertEquals("3", against.getText().toString());
        // tapShown taps the view showing "3" in that row, which is the count of votes against, and
        // raises it to 4.
        SimuPages.tapShown(aty.getWindow().getDecorView(), "看好消费与高股息", "3");
        waitFor(() -> "4".contentEquals(against.getText()));
        // Once the user has voted against, the like view of the same viewpoint is disabled.
        assertFalse(inRow(aty, "看好消费与高股息", R.id.tv_like).isEnabled());

        AtyEmpty again = openTab("P001", 2, "看好消费与高股息");
        TextView keptAgainst = inRow(again, "看好消费与高股息", R.id.tv_dislike);
        TextView like = inRow(again, "看好消费与高股息", R.id.tv_like);
        assertEquals("4", keptAgainst.getText().toString());
        // The like count stays at 24 and stays disabled after reopening, so only the vote against
        // was recorded.
        assertEquals("24", like.getText().toString());
        assertFalse(like.isEnabled());
    }

    @Test
    public void aPersonsLikeCountsOnTheirPage() throws Exception {
        SimuPages.login();
        // Tab 0 is the person's own tab; the wait for "320" is the wait for the support count to
        // arrive.
        AtyEmpty aty = openTab("P001", 0, "320");
        // Tapping the support area opens a confirming dialog, and its description repeats the
        // current count, 320.
        aty.findViewById(R.id.lay_support).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("320人点赞", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        // Submitting the dialog raises the count on the page from 320 to 321, and a reopened page
        // also reads 321.
        dialog.findViewById(R.id.tv_submit).performClick();
        TextView amount = aty.findViewById(R.id.tv_support_amount);
        waitFor(() -> "321".contentEquals(amount.getText()));
        assertEquals("321", amount.getText().toString());

        AtyEmpty again = openTab("P001", 0, "321");
        assertEquals("321", ((TextView) again.findViewById(R.id.tv_support_amount)).getText().toString());
    }

    @Test
    public void aFollowRecommendsTheOthersNotFollowed() throws Exception {
        SimuPages.login();
        AtyEmpty aty = openTab("P001", 0, "320");
        // Following goes through a confirming dialog as well; after submit the recommendation
        // block appears with its list.
        aty.findViewById(R.id.lay_attention).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        View recommend = aty.findViewById(R.id.lay_character_relation_recommend);
        RecyclerView people = recommend.findViewById(R.id.recycler_view);
        waitFor(() -> recommend.getVisibility() == View.VISIBLE && people.getAdapter() != null);
        // the user follows 赵敏 (data.json) and now 李文: the researchers 陈宇 and 乐投研究猿 are recommended
        assertEquals(2, people.getAdapter().getItemCount());
        // The first recommended row starts with that person's name followed by the follow button's
        // text.
        assertTrue(TradePages.text(people), TradePages.text(people).startsWith("陈宇 | + 关注 | "));
        AtyEmpty again = openTab("P001", 0, "320");
        // On a reopened page, tv_attention shows the followed state for P001.
        assertEquals("已关注", ((TextView) again.findViewById(R.id.tv_attention)).getText().toString());
    }

    /**
     * The welcome page follows the people left checked (all start checked), sent in one request: their pages show
     * them followed.
     */
    @Test
    public void theWelcomePageFollowsThePeopleChecked() throws Exception {
        SimuPages.login();
        // The welcome page opens with empty arguments.
        AtyEmpty aty = SimuPages.open(FragCharacterWelcome.class, BundleBuilder.create("", "", ""));
        waitFor(() -> SimuPages.texts(aty).contains("乐投研究猿"));
        // Tapping that person's row unchecks them, because every person starts checked; tv_enter
        // then sends the follows.
        inRow(aty, "乐投研究猿", R.id.lay_root).performClick();
        aty.findViewById(R.id.tv_enter).performClick();
        // Only P001 and P003 are checked for the followed state; the loop does not open the
        // unchecked person's page.
        for (String personId : new String[]{"P001", "P003"}) {
            AtyEmpty page = SimuPages.open(FragCharacterDetail.class, BundleBuilder.create("", "IT_ID", personId));
            TextView attention = page.findViewById(R.id.tv_attention);
            waitFor(() -> "已关注".contentEquals(attention.getText()));
            // The message is the person id, so a failure names the page whose state was wrong.
            assertEquals(personId, "已关注", attention.getText().toString());
        }
    }

    /**
     * The topic page shows its viewpoints and its vote; a like, a vote against and a vote count at once and again on
     * the page opened anew, the vote with the user's mark.
     */
    @Test
    public void aTopicsViewpointsTakeLikesAndVotesAgainst() throws Exception {
        SimuPages.signIn();
        AtyEmpty aty = SimuPages.open(FragCharacterTopicDetail.class, BundleBuilder.create("", "IT_ID", "T01"));
        waitFor(() -> SimuPages.texts(aty).contains("震荡市里做超额"));
        // Both rows are found by their viewpoint text: the like on the first viewpoint and the
        // vote against on the second.
        TextView like = inRow(aty, "估值回到合理区间，盈利回升是下半年的主线。", R.id.tv_like);
        TextView against = inRow(aty, "指数难有趋势，选股超额更重要。", R.id.tv_dislike);
        assertEquals("24", like.getText().toString());
        assertEquals("2", against.getText().toString());
        like.performClick();
        // The vote against is tapped on its container lay_dislike, not on the count view
        // tv_dislike.
        inRow(aty, "指数难有趋势，选股超额更重要。", R.id.lay_dislike).performClick();
        waitFor(() -> "25".contentEquals(like.getText()) && "3".contentEquals(against.getText()));
        // data.json's vote: 36 and 24 voters; the user's vote makes 37 of 61
        View vote = aty.findViewById(R.id.view_vote);
        // Before the user votes, the count is 60, the 36 and 24 voters from data.json.
        assertEquals("60", ((TextView) vote.findViewById(R.id.tv_vote_count)).getText().toString());
        inRow(aty, "能，盈利回升", R.id.tv_vote_title_1).performClick();
        // Voting for the first option makes 37 of 61, and 37/61 ≈ 60.7 shows rounded as 61%.
        waitFor(() -> "61%".contentEquals(((TextView) vote.findViewById(R.id.tv_vote_rate_1)).getText()));

        AtyEmpty again = SimuPages.open(FragCharacterTopicDetail.class, BundleBuilder.create("", "IT_ID", "T01"));
        waitFor(() -> SimuPages.texts(again).contains("震荡市里做超额"));
        TextView liked = inRow(again, "估值回到合理区间，盈利回升是下半年的主线。", R.id.tv_like);
        assertEquals("25", liked.getText().toString());
        assertEquals(R.drawable.qa_icon_like2, SimuPages.iconOf(liked));
        assertEquals("3", ((TextView) inRow(again, "指数难有趋势，选股超额更重要。", R.id.tv_dislike)).getText().toString());
        // After a vote against, the like of that viewpoint is no longer clickable on the reopened
        // page.
        assertFalse(inRow(again, "指数难有趋势，选股超额更重要。", R.id.tv_like).isClickable());
        View kept = again.findViewById(R.id.view_vote);
        assertEquals("61", ((TextView) kept.findViewById(R.id.tv_vote_count)).getText().toString());
        assertEquals("61%", ((TextView) kept.findViewById(R.id.tv_vote_rate_1)).getText().toString());
        // The second option holds 24 of 61, ≈ 39.3, shown as 39%; the two rates add to 100.
        assertEquals("39%", ((TextView) kept.findViewById(R.id.tv_vote_rate_2)).getText().toString());
        assertEquals(View.VISIBLE, kept.findViewById(R.id.lay_type_2).getVisibility());
        // A start drawable on tv_voted_title_1 is the mark of the option the user voted for.
        assertTrue(((TextView) kept.findViewById(R.id.tv_voted_title_1)).getCompoundDrawablesRelative()[0] != null);
    }

    @Test
    public void theResearchPersonShowsItsCommentsAndKeepsTheirLikes() throws Exception {
        SimuPages.signIn();
        // The id 102 opens the research page; tab 2 holds its comments, waited for by one
        // comment's text.
        AtyEmpty aty = openTab("102", 2, "多因子选股贡献了主要超额，对冲成本可控。");
        // the header's name and the comments' count come with the person's own answer
        waitFor(() -> SimuPages.texts(aty).contains("乐投研究猿") && SimuPages.texts(aty).contains("点评(2)"));
        List<String> shown = SimuPages.texts(aty);
        assertTrue(shown.toString(), shown.contains("乐投研究猿") && shown.contains("点评(2)")
                && shown.contains("#Quiet Harbour Quant No.1") && shown.contains("仓位纪律严格，回撤小于同类平均。"));
        // The row is found by the comment's title; its 15 likes become 16, and the reopened page
        // keeps 16 and the liked icon.
        TextView like = inRow(aty, "量化产品的超额来源", R.id.tv_like);
        assertEquals("15", like.getText().toString());
        like.performClick();
        waitFor(() -> "16".contentEquals(like.getText()));

        AtyEmpty again = openTab("102", 2, "多因子选股贡献了主要超额，对冲成本可控。");
        TextView kept = inRow(again, "量化产品的超额来源", R.id.tv_like);
        assertEquals("16", kept.getText().toString());
        assertEquals(R.drawable.qa_icon_like2, SimuPages.iconOf(kept));
    }

    @Test
    public void myFollowsListThePeopleFollowed() throws Exception {
        SimuPages.login();
        // The follows list opens with only a title argument; the list's adapter is read from the
        // fragment's own view.
        AtyEmpty aty = SimuPages.open(FragCharacterMine.class, BundleBuilder.build("我的关注"));
        FragCharacterMine page = SimuPages.find(aty, FragCharacterMine.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        waitFor(200, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // data.json's simuPersonFollows: the user follows P002
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A successful reply to the page's request (handle type 1) carrying the body. */
    private static ReqResult<ReqNetOpt> reply(Object body) {
        // The third constructor argument, 1, is the handle type the doc comment names; mData holds
        // the body onReqNetFinished reads.
        ReqResult<ReqNetOpt> result = new ReqResult<>(new ReqNetOpt(0, "", 1));
        result.mData = body;
        return result;
    }

    @Test
    public void aPersonsViewpointsAddTheNextPageAtTheEnd() throws Exception {
        AtyEmpty aty = openTab("P001", 1, "下半年看好消费龙头");
        FragCharacterDetailVpList page = SimuPages.find(aty, FragCharacterDetailVpList.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Row count before paging, so the assertion tests for one row appended rather than the
        // list replaced by the single row.
        int shown = list.getAdapter().getItemCount();
        page.loadMore();
        // viewCount is the new total, shown + 1: with 3 rows on screen it is "4", and the one row
        // in rmgdContentList makes 4.
        page.onReqNetFinished(reply(new Gson().fromJson("{\"viewCount\":\"" + (shown + 1) + "\",\"rmgdContentList\":[{\"contentId\":\"V009\","
                + "\"title\":\"消费复苏的节奏\",\"summary\":\"\",\"time\":\"2026-05-10 09:00:00\",\"thumCount\":\"1\",\"commentCount\":\"0\"}]}",
                PersonageDetail.class)));
        assertEquals(shown + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void aPersonsViewpointsLoadUnderTheProgressViewNotTheNetworkError() throws Exception {
        AtyEmpty aty = openTab("P001", 1, "下半年看好消费龙头");
        FragCharacterDetailVpList page = SimuPages.find(aty, FragCharacterDetailVpList.class);
        // No wait follows loadFirstPage: right after the call, lay_progress must be visible and
        // the network error text must not show.
        page.loadFirstPage();
        assertFalse(SimuPages.shows(page.getView(), "网络异常，请检查网络设置"));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.lay_progress).getVisibility());
    }

    @Test
    public void myFollowsAddTheNextPageAtTheEnd() throws Exception {
        SimuPages.login();
        AtyEmpty aty = SimuPages.open(FragCharacterMine.class, BundleBuilder.build("我的关注"));
        FragCharacterMine page = SimuPages.find(aty, FragCharacterMine.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        waitFor(200, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        page.loadMore();
        // personSize "2" counts the one person already listed plus P001 in personList, which gives
        // the expected 2 rows.
        page.onReqNetFinished(reply(new Gson().fromJson("{\"personSize\":\"2\",\"personList\":[{\"personId\":\"P001\",\"name\":\"李文\","
                + "\"isFollow\":\"1\"}]}", PersonageItems.class)));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
