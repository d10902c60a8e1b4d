/*
 * Gives RiskFundAdaper two groups, the first with two funds and the second with none. Each group
 * is one header row followed by one row per fund, so the count is 1 + 2 + 1 = 4. Row 2 is the
 * first group's second fund: the test makes a holder for that row's view type, binds it, and reads
 * the fund code.
 */
package com.evlavo.fund.user.risk;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.RiskFundResultEntity;
import com.evlavo.fund.user.entity.RiskFundWrapperEntity;
import com.evlavo.fund.user.risk.adaper.RiskFundAdaper;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The risk page's holdings list: each group a header row, then one row per fund under it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RiskFundAdaperTest {

    @Test
    public void groupsAndTheirFundsMakeTheRows() {
        List<RiskFundWrapperEntity> groups = new ArrayList<>();
        groups.add(new RiskFundWrapperEntity(RiskFundWrapperEntity.FUNDNAME_LABEL, Arrays.asList(
                new RiskFundResultEntity.FundEntity("稳健债券", "000001", "R2"),
                new RiskFundResultEntity.FundEntity("成长股票", "000002", "R4"))));
        // An empty group still adds its header row to the count.
        groups.add(new RiskFundWrapperEntity(RiskFundWrapperEntity.SMNAME_LABEL, new ArrayList<>()));
        RiskFundAdaper adapter = new RiskFundAdaper(RuntimeEnvironment.getApplication(), groups);

        assertEquals(4, adapter.getItemCount());
        // The FrameLayout is only the parent that onCreateViewHolder inflates into.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Row 0 is the first group's header, row 1 稳健债券 and row 2 成长股票, the last fund row.
        int lastRow = 2;
        // Asking for row 2's view type gives a holder with the fund layout, so tv_code exists when
        // it is bound.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(lastRow));
        adapter.onBindViewHolder(holder, lastRow);
        assertEquals("000002", ((TextView) holder.itemView.findViewById(R.id.tv_code)).getText().toString());
    }
}
