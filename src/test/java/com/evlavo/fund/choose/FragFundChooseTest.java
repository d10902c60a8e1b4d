/*
 * Opens FragFundChoose in AtyEmpty against the backend from StandIn.startForApp, finds the first
 * RecyclerView under the recommend section, waits for its two rows, lays it out and reads the text
 * of its rows. The rank section is checked only by its joined text.
 */
package com.evlavo.fund.choose;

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

/** The fund-picking landing page shows the stand-in's recommended funds with their tags, and its rankings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragFundChooseTest {

    @Test
    public void showsTheRecommendedFundsAndTheRankings() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
            intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundChoose.class.getName());
            intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("选基"));
            AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
            View page = aty.getCurrentFragment().getView();

            RecyclerView recommends = firstList(page.findViewById(R.id.ll_recommend));
            assertTrue(waitFor(() -> recommends.getAdapter() != null && recommends.getAdapter().getItemCount() == 2));
            // An adapter count alone creates no child views; measuring and laying out binds the
            // rows so getChildAt returns them.
            recommends.measure(0, 0);
            recommends.layout(0, 0, 1080, 4000);
            assertEquals("North Star Growth Mixed", ((TextView) recommends.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            // recommended on 2026-12-11, within a month of the stand-in's today: a new recommendation
            assertTrue(text(recommends.getChildAt(1)).contains("新推荐"));
            assertTrue(text(page.findViewById(R.id.ll_rank)).contains("近一周涨幅榜"));
        }
    }

    /**
     * Depth-first search returning the first RecyclerView at or under view, or null when there is
     * none; the recommend list is found this way rather than by an id of its own.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joins TextView text depth first with a '|' after each child, so contains() can find a label
     * anywhere under view.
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
