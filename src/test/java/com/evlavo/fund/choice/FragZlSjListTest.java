/*
 * Opens FragZlSjList in AtyEmpty for column "ZL01", with the backend from StandIn.startForApp held
 * open by try-with-resources, then reads all of the list's text as one string. Order is checked by
 * where two titles occur in that string, and a third title is checked absent.
 */
package com.evlavo.fund.choice;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** A choice column lists the articles of its sub-columns, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragZlSjListTest {

    @Test
    public void listsTheColumnsArticlesNewestFirst() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
            intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragZlSjList.class.getName());
            intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("", "IT_ID", "ZL01"));
            AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
            RecyclerView list = aty.findViewById(R.id.recycleView);

            // Waits until the article expected later in the list is shown, so the list is filled
            // before the order is checked.
            assertTrue(waitFor(() -> text(list).contains("利率下行中的债券配置")));
            String shown = text(list);
            assertTrue(shown.indexOf("新能源板块的长期逻辑") < shown.indexOf("利率下行中的债券配置"));
            assertEquals(-1, shown.indexOf("本周市场回顾"));
        }
    }

    /**
     * Joins the text of every TextView under view, depth first, with a '|' after each child's
     * text; other leaf views add nothing.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return sb.toString();
    }
}
