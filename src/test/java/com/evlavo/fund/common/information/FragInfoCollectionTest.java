package com.evlavo.fund.common.information;

import static org.junit.Assert.assertEquals;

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

/** The saved articles of a signed-in user, last saved first. */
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
}
