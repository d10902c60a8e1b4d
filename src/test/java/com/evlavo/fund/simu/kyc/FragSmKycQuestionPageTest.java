/*
 * Puts FragSmKycQuestionPage inside AtyEmpty and feeds it a questionnaire built by the helpers
 * below. It then posts answer maps on the EventBus channel keyed "BUS_KEY_SM_KYC_QUESTION_NEXT"
 * and reads the pager's current item. No backend is started. Each assertion follows setValue
 * directly, with no wait, so the pager must have moved by the time the call returns.
 */
package com.evlavo.fund.simu.kyc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmKycQuestionBody;
import com.evlavo.fund.simu.entity.SmKycQuestionBody.SmQuestionItem;
import com.evlavo.fund.simu.kyc.question.FragSmKycQuestionPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The kyc questionnaire turns to the next page only once every question of the current page is answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmKycQuestionPageTest {

    /**
     * Each id becomes one question titled "问题" plus the id, with a single option whose key is the
     * id plus "A".
     */
    private static List<SmQuestionItem> questions(String... ids) {
        List<SmQuestionItem> list = new ArrayList<>();
        for (String id : ids) {
            list.add(new SmQuestionItem(id, "问题" + id,
                    Collections.singletonList(new SmQuestionItem.Item(id + "A", "A", "选项"))));
        }
        return list;
    }

    /**
     * Maps each question id to that same option key, with null as the third argument where the
     * question's option has "选项".
     */
    private static Map<String, SmQuestionItem.Item> answers(String... ids) {
        Map<String, SmQuestionItem.Item> map = new HashMap<>();
        for (String id : ids) {
            map.put(id, new SmQuestionItem.Item(id + "A", "A", null));
        }
        return map;
    }

    @Test
    public void aPageTurnsOnlyWhenAllItsQuestionsAreAnswered() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmKycQuestionPage.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragSmKycQuestionPage page = null;
        // Takes the page fragment from the activity's fragments, and if several match, the last
        // one found is kept.
        for (androidx.fragment.app.Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragSmKycQuestionPage) {
                page = (FragSmKycQuestionPage) f;
            }
        }
        // The first question list holds q1 and q2, and each of the other five lists holds one
        // question.
        page.showQuestionList(false, new SmKycQuestionBody("E1", null, questions("q1", "q2"), questions("q3"),
                questions("q4"), questions("q5"), questions("q6"), questions("q7")));
        ViewPager pager = aty.findViewById(R.id.vp_question);
        EventBus.Channel<Object> next = EventBus.get().with("BUS_KEY_SM_KYC_QUESTION_NEXT", Object.class);

        // Only one of the first list's two questions is answered, so the pager stays at item 0.
        next.setValue(answers("q1"));
        assertEquals(0, pager.getCurrentItem());

        // With both q1 and q2 in the map, the pager moves to item 1.
        next.setValue(answers("q1", "q2"));
        assertEquals(1, pager.getCurrentItem());
    }
}
