/*
 * Saves three logins through AccountDataRepository and reads the list back, blocking on each
 * result so every save is finished before the next one starts. runOnTheTestThread swaps the io and
 * main-thread schedulers for trampoline, so work the repository puts on them runs inline on the
 * test thread, and reset puts the defaults back so no other test sees the swap.
 */
package com.evlavo.fund.user.account.data;

import static org.junit.Assert.assertEquals;

import com.evlavo.fund.user.account.change.AccountLogin;
import com.evlavo.lib.compont.TestApp;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The recent-logins list the account switcher shows: one entry per account, newest login first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AccountDataRepositoryTest {

    @Before
    public void runOnTheTestThread() {
        // Without this, blockingGet would wait on work handed to background or main-looper
        // threads.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aRenamedAccountReplacesItsEntryAndTheListIsNewestFirst() {
        AccountDataRepository repository = new AccountDataRepository();
        // The fourth argument rises 100, 200, 300 over the three saves; the assertions expect the
        // entry saved last, H1 at 300, first.
        repository.saveAccountLogin(new AccountLogin("H1", "110101199001011234", "0", 100)).blockingGet();
        repository.saveAccountLogin(new AccountLogin("H2", "110101199202022345", "0", 200)).blockingGet();
        // The same account (hboneNo H1) logs in again under another id.
        repository.saveAccountLogin(new AccountLogin("H1", "13800000000", "9", 300)).blockingGet();

        // Two entries come back, not three: the third save replaced H1's earlier entry, and that
        // entry now carries the newer userId.
        List<AccountLogin> logins = repository.loadAccountLogins(false).blockingGet();

        assertEquals(2, logins.size());
        // H1, saved last, is first; H2, saved at 200, comes after it.
        assertEquals("H1", logins.get(0).hboneNo);
        assertEquals("13800000000", logins.get(0).userId);
        assertEquals("H2", logins.get(1).hboneNo);
    }
}
