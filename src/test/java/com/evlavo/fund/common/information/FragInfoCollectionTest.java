package com.evlavo.fund.common.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.entity.FundInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** The saved articles of a signed-in user, last saved first, and what taking one off and saving it again leaves. */
@RunWith(RobolectricTestRunner.class)
public class FragInfoCollectionTest {

    private AutoCloseable backend;
    private FragInfoCollection page;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        page.getActivity().finish();
        backend.close();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void listsTheUsersSavedArticlesLastSavedFirst() throws Exception {
        TradePages.signIn();
        page = TradePages.open(FragInfoCollection.class, BundleBuilder.build("我的收藏"));
        ListView list = page.getView().findViewById(com.evlavo.fund.base.R.id.listView);
        TradePages.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Private funds after the autumn rally", ((FundInfoItem) list.getAdapter().getItem(0)).getTitle());
        assertEquals("Why bond funds held up this quarter", ((FundInfoItem) list.getAdapter().getItem(1)).getTitle());
        assertEquals("Li Wen", ((FundInfoItem) list.getAdapter().getItem(0)).getAuthorName());
    }

    /**
     * Back from an article, its row stays while the article is saved; taken off the list on its page, it is gone on
     * return from it and on the next visit; saved again, it is back on top.
     */
    @Test
    public void anArticleUncollectedOnItsPageLeavesTheList() throws Exception {
        com.alibaba.android.arouter.core.RouteTables.register();
        com.alibaba.android.arouter.launcher.ARouter.init(org.robolectric.RuntimeEnvironment.getApplication());
        TradePages.signIn();
        page = TradePages.open(FragInfoCollection.class, BundleBuilder.build("我的收藏"));
        ListView list = page.getView().findViewById(com.evlavo.fund.base.R.id.listView);
        TradePages.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        FundInfoItem article = (FundInfoItem) list.getAdapter().getItem(0);

        // back from the article left as it was, its row stays
        list.performItemClick(null, 0, 0);
        page.onActivityResult(32, android.app.Activity.RESULT_OK, null);
        assertFalse(TradePages.waitFor(20, () -> list.getAdapter().getCount() != 2));

        // the article opened again; its page's star takes it off (InfoHelper, as the web page's bridge does)
        list.performItemClick(null, 0, 0);
        boolean[] done = new boolean[1];
        InfoHelper.addCollections(java.util.Collections.singletonList(article), ok -> done[0] = ok);
        TradePages.waitFor(() -> done[0]);
        page.onActivityResult(32, android.app.Activity.RESULT_OK, null);
        TradePages.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Why bond funds held up this quarter", ((FundInfoItem) list.getAdapter().getItem(0)).getTitle());
        assertEquals(1, openedCount(1));

        done[0] = false;
        InfoHelper.addCollection(article, ok -> done[0] = ok);
        TradePages.waitFor(() -> done[0]);
        assertEquals(2, openedCount(2));
        assertEquals(article.getItemId(), ((FundInfoItem) ((ListView) page.getView().findViewById(com.evlavo.fund.base.R.id.listView))
                .getAdapter().getItem(0)).getItemId());
    }

    /** The number of rows of the page opened again, once it has the rows expected. */
    private int openedCount(int expected) throws InterruptedException {
        page.getActivity().finish();
        page = TradePages.open(FragInfoCollection.class, BundleBuilder.build("我的收藏"));
        ListView list = page.getView().findViewById(com.evlavo.fund.base.R.id.listView);
        TradePages.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == expected);
        return list.getAdapter().getCount();
    }
}
