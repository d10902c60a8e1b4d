package com.evlavo.fund.simu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.LayoutInflater;
import android.view.View;

import com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.router.provider.ISmProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The private-fund provider as the first tab uses it. (The tab finds it by its interface; that lookup resolves once
 * the module's group table, ARouter$$Group$$sm, is in the build, so the provider is made here as the router makes it.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class SmProviderTest {

    private ISmProvider provider;

    @Before
    public void make() {
        provider = new SmProvider();
        provider.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void noAudioIsPlayingBeforeAProgrammeStarts() {
        assertFalse(provider.isAudioPlaying(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void thePlayerBarIsShownOnlyOnceAnArticleIsGiven() {
        View tab = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(com.evlavo.fund.R.layout.frag_tb_fund, null);
        SmCollegeAudioPlayerLayout bar = tab.findViewById(com.evlavo.fund.R.id.player_layout);
        provider.showPlayerLayout(bar);
        assertEquals(View.GONE, bar.getVisibility());

        SmAudioPlayerMgr.getInstance().playFromSeconds(new SmAudioPlayerMgr.AudioArticle("a1", "art1", "第一课",
                "t", "s1", "入门", null), 30);
        provider.showPlayerLayout(bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("第一课", bar.getTvArticleTitle().getText().toString());
    }
}
