package com.evlavo.fund.simu.rank.selectopt;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rank filter's reset preset is what its submit row hands back to the ranking list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class AdpRankSelectOptTest {

    @Test
    public void submitReturnsThePresetOfTheFundRanking() {
        Context context = RuntimeEnvironment.getApplication();
        int[][] result = new int[1][];
        AdpRankSelectOpt adapter = new AdpRankSelectOpt(context, null, null, (type, data) -> {
            if (type == AdpRankSelectOpt.TYPE_SUBMIT) {
                result[0] = (int[]) data;
            }
        });
        adapter.applyPreset(OptSelectCallback.TYPE_SECOND);

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), AdpRankSelectOpt.TYPE_SUBMIT);
        adapter.bindHolder(holder, AdpRankSelectOpt.TYPE_SUBMIT);
        holder.itemView.findViewById(R.id.tv_submit).performClick();

        assertArrayEquals(new int[]{1, 0, 4, 0}, result[0]);
    }
}
