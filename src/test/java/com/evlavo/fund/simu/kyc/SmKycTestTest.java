package com.evlavo.fund.simu.kyc;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.SmKycQuestionBody.SmQuestionItem;
import com.evlavo.fund.simu.kyc.question.FragSmKycQuestionPage;
import com.evlavo.fund.simu.kyc.question.FragSmKycResultPage;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import standin.backend.StandIn;

/**
 * The private-fund KYC test: the questions come in their six groups from the stand-in (data.json's kycExam),
 * the answers are submitted, the user's risk level and score change, and the result page shows the score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class SmKycTestTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        // UserCache keeps its holder in a static field and in the application's map; an earlier test's
        // application leaves the field set and this application's map empty, so the holder is made again
        java.lang.reflect.Field holder = UserCache.class.getDeclaredField("riskLevelHolder");
        holder.setAccessible(true);
        holder.set(null, null);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    private static Map<String, SmQuestionItem.Item> answer(String question, String option) {
        Map<String, SmQuestionItem.Item> map = new HashMap<>();
        map.put(question, new SmQuestionItem.Item(question + option, option, null));
        return map;
    }

    @Test
    public void answeringEveryGroupSetsTheRiskLevelAndScore() throws Exception {
        SimuPages.login();
        AtyEmpty aty = SimuPages.open(FragSmKycQuestionPage.class, null);
        ViewPager pager = aty.findViewById(R.id.vp_question);
        waitFor(200, () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        assertEquals(6, pager.getAdapter().getCount());

        EventBus.Channel<Object> next = EventBus.get().with("BUS_KEY_SM_KYC_QUESTION_NEXT", Object.class);
        String[][] picks = {{"K01", "B"}, {"K02", "B"}, {"K03", "B"}, {"K04", "C"}, {"K05", "B"}, {"K06", "A"}};
        for (String[] pick : picks) {
            next.setValue(answer(pick[0], pick[1]));
        }
        EventBus.get().with("BUS_KEY_SM_KYC_QUESTION_SUBMIT", Object.class).setValue(new Object());
        // 4 + 3 + 3 + 5 + 3 + 0 = 18 points: level 4 of kycExam's bands
        waitFor(200, () -> UserCache.getRiskLevel() != null && "18".equals(UserCache.getRiskLevel().getRiskToleranceScore()));
        assertEquals("4", UserCache.getRiskLevel().getCustRiskLevel());

        AtyEmpty result = SimuPages.open(FragSmKycResultPage.class, null);
        assertEquals("18分", ((TextView) result.findViewById(R.id.tv_risk_score)).getText().toString());
    }
}
