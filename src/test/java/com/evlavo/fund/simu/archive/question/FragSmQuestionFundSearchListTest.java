/*
 * Opens FragSmQuestionFundSearchList once for each kind, smFund, smMgr and smCom, with the search
 * words in IT_VALUE_1. Each time, it compares everything from the count heading to the end of the
 * page's texts.
 */
package com.evlavo.fund.simu.archive.question;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandIn;

/**
 * The question's relation search lists, opened by its "more" links with the words typed: the funds, managers or
 * companies whose name holds them, under their count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmQuestionFundSearchListTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    private static List<String> search(String kind, String words, String label) throws InterruptedException {
        // The kind goes in IT_TYPE and the words in IT_VALUE_1.
        AtyEmpty aty = SimuPages.open(FragSmQuestionFundSearchList.class, BundleBuilder.build("", "IT_VALUE_1", words, "IT_TYPE", kind));
        waitFor(200, () -> SimuPages.texts(aty).contains(label));
        List<String> shown = SimuPages.texts(aty);
        // Each page is finished once its texts are taken, before the next kind opens.
        aty.finish();
        // Cutting at the heading drops whatever the page shows above it. indexOf finds the label
        // because the wait required it to be there.
        return shown.subList(shown.indexOf(label), shown.size());
    }

    @Test
    public void eachKindListsWhatHoldsTheWords() throws Exception {
        // "No." matches all three fund names, in the order the list shows them.
        assertEquals(List.of("私募基金(3)", "Quiet Harbour Quant No.1", "Steady Bond Enhanced No.3", "Macro Hedge No.5"),
                search("smFund", "No.", "私募基金(3)"));
        // "zhao" finds Zhao Min, so matching ignores letter case.
        assertEquals(List.of("基金经理(1)", "Zhao Min"), search("smMgr", "zhao", "基金经理(1)"));
        assertEquals(List.of("基金公司(1)", "Harbour Asset Management"), search("smCom", "Harbour", "基金公司(1)"));
    }
}
