/*
 * Signs in, opens the study list page, waits until a known subject title appears, and checks that
 * the page's flattened text holds both subjects' rows with each row's status, count and
 * last-studied text.
 */
package com.evlavo.fund.simu.college;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** My studies: the subjects the signed-in user studies, newest first, with where each was left. */
@RunWith(RobolectricTestRunner.class)
public class FragSmCollegeStudyListTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Clears the cached user after each test, so the sign-in done by the test does not carry
        // over into other tests.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void theUsersSubjectsAreListed() throws Exception {
        TradePages.signIn();
        View page = SimuPages.open(FragSmCollegeStudyList.class, BundleBuilder.build("我的学习")).getWindow().getDecorView();
        TradePages.waitFor(() -> TradePages.text(page).contains("认识私募基金"));
        String shown = TradePages.text(page);
        // The expected strings rely on the page text joining a row's fields with " | ", so they
        // fix both the fields and their order.
        assertTrue(shown, shown.contains("长期持有的力量 | 更新中: | 2 | 2026-07-05学习到"));
        assertTrue(shown, shown.contains("认识私募基金 | 已完结: | 2 | 2026-07-01学习到"));
    }
}
