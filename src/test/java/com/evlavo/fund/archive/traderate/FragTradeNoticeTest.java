package com.evlavo.fund.archive.traderate;

import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The trade notice page registers its presenter on its lifecycle; once that lifecycle is destroyed
 * the presenter no longer reaches the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FragTradeNoticeTest {

    @Test
    public void aDestroyedPageIsNoLongerReachedByItsPresenter() {
        boolean[] closed = {false};
        PresenterImpl presenter = new PresenterImpl(new TradeNoticeContract.TradeNoticeView() {
            @Override public VMTradeNotice getViewModel() { return null; }
            @Override public void closePage() { closed[0] = true; }
            @Override public void showLoading3() { }
            @Override public void hideLoading3() { }
        });
        LifecycleOwner owner = () -> null;
        LifecycleRegistry lifecycle = new LifecycleRegistry(owner);
        lifecycle.addObserver(presenter);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // no fund code: a page still attached would be closed
        presenter.loadData(new Bundle());
        assertFalse(closed[0]);
    }
}
