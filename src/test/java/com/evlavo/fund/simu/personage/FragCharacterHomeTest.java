/*
 * Robolectric tests for the people home page: its title toggle and its pager stay in step, the
 * followed tab fills from the backend, and a like made in the picks shows on the followed tab.
 * Most tests start the backend before the test and close it after. The two signed-in tests run
 * under TestFundApplication on a tall screen configuration. They read text from the whole window
 * or from one fragment's view, and wait for the parts that load at different times.
 */
package com.evlavo.fund.simu.personage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.StandIn;

/**
 * The people home pages picks and followed people, and its title toggle moves the pager; the followed tab; a like in
 * the picks kept on the followed tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragCharacterHomeTest {

    /**
     * Backend handle, opened before each test and closed after it.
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
    public void toggleSwitchesBetweenPicksAndFollowed() {
        // Builds the activity by hand from an intent that names the fragment and its arguments,
        // instead of using SimuPages.open.
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragCharacterHome.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("人物"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        // Idling the main looper runs the work posted during setup before the pager is read.
        ShadowLooper.idleMainLooper();

        ViewPager pager = aty.findViewById(R.id.viewpager);
        // The pager holds two pages, and the first radio button, labelled with character_choice,
        // starts checked.
        assertEquals(2, pager.getAdapter().getCount());
        RadioButton one = aty.findViewById(R.id.rbt_one);
        RadioButton two = aty.findViewById(R.id.rbt_two);
        assertEquals(aty.getString(R.string.character_choice), one.getText().toString());
        assertTrue(one.isChecked());

        // Clicking the second button moves the pager to index 1.
        two.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());

        // Setting the pager back to 0 checks the first button again, so the pager updates the
        // toggle as well.
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertTrue(one.isChecked());
    }

    /**
     * Signed in, the followed tab shows the followed person's (data.json's user 1 follows 赵敏) tracks and
     * viewpoints and recommends the others; the toggle's dot marks their news until the tab is opened.
     */
    @Test
    @Config(application = TestFundApplication.class, qualifiers = "w360dp-h2400dp")
    public void theFollowedTabShowsTheFollowedPeoplesNews() throws Exception {
        TradePages.signIn();
        AtyEmpty aty = SimuPages.open(FragCharacterHome.class, BundleBuilder.build("人物"));
        // The dot on the toggle must show before the followed tab is opened.
        View dot = aty.findViewById(R.id.view_reddot);
        TradePages.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot.getVisibility());
        ((RadioButton) aty.findViewById(R.id.rbt_two)).performClick();
        // Text is read from the decor view, so it covers every fragment the pager has added.
        View page = aty.getWindow().getDecorView();
        // the follows' news, the people followed and the recommended people are filled at different times
        TradePages.waitFor(() -> TradePages.text(page).contains("为你推荐 | 李文") && TradePages.text(page).contains("关注动态 | 2026-07-05")
                && TradePages.text(page).contains("关注的人 | 赵敏"));
        String shown = TradePages.text(page);
        // Each check is a run of texts that must appear together, in this order: the follow news
        // entry, then the followed person and their viewpoint.
        assertTrue(shown, shown.contains("关注动态 | 2026-07-05·【赵敏】发表观点 | 发布观点《量化中性：超额从哪里来》 | 关注的人 | 赵敏 | 2026-07-05 15:30:00 | 量化中性：超额从哪里来"));
        assertTrue(shown, shown.contains("为你推荐 | 李文 | 北辰基金投资总监，专注价值投资 | + 关注"));
    }

    /** Signed in, a like in the picks counts at once and shows, liked, on the followed tab opened anew. */
    @Test
    @Config(application = TestFundApplication.class, qualifiers = "w360dp-h2400dp")
    public void aLikeInThePicksIsKeptOnTheFollowedTab() throws Exception {
        TradePages.signIn();
        AtyEmpty aty = SimuPages.open(FragCharacterHome.class, BundleBuilder.build("人物"));
        // The like is searched only in the picks fragment's view, because the followed tab in the
        // same pager can show the same viewpoint.
        View picks = SimuPages.find(aty, FragCharacterChoice.class).getView();
        TradePages.waitFor(() -> TradePages.withText(picks, "量化中性：超额从哪里来") != null);
        TextView like = SimuPages.inRow(picks, "量化中性：超额从哪里来", R.id.tv_like);
        // The picks row starts at 42 likes; a tap gives 43 and the liked icon.
        assertEquals("42", like.getText().toString());
        like.performClick();
        TradePages.waitFor(() -> "43".contentEquals(like.getText()));
        assertEquals(R.drawable.qa_icon_like2, SimuPages.iconOf(like));

        // A new home page is opened and switched to the followed tab, whose own fragment view is
        // searched for the row.
        AtyEmpty again = SimuPages.open(FragCharacterHome.class, BundleBuilder.build("人物"));
        ((RadioButton) again.findViewById(R.id.rbt_two)).performClick();
        View followed = SimuPages.find(again, FragCharacterAttention.class).getView();
        TradePages.waitFor(() -> TradePages.withText(followed, "量化中性：超额从哪里来") != null);
        TextView kept = SimuPages.inRow(followed, "量化中性：超额从哪里来", R.id.tv_like);
        // The followed tab reads 43 and the liked icon, so the like is kept across both tabs.
        assertEquals("43", kept.getText().toString());
        assertEquals(R.drawable.qa_icon_like2, SimuPages.iconOf(kept));
    }
}
