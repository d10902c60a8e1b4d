/*
 * Builds the sub-module search adapter as an anonymous subclass that supplies the history layout
 * and records the title of each history entry it binds. A HomeItem with two entries is set under
 * key 1, then the holder for position 0 is created and bound by hand on a detached RecyclerView.
 * The test checks the section title, the visibility and position tag of the clear link, and that
 * the nested list's rows bind through bindHistoryItem.
 */
package com.evlavo.fund.simu.search.sub.adp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sub-module search's history block: the section stored under key 1 shows its title, its clear link and its entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AdpSmSubSearchRecomendTest {

    @Test
    public void historySectionShowsItsTitleClearLinkAndEntries() {
        Context ctx = RuntimeEnvironment.getApplication();
        final List<String> bound = new ArrayList<>();
        // The recommend layout is 0 and its bind does nothing, because only a history section is
        // set.
        AdpSmSubSearchRecomend adapter = new AdpSmSubSearchRecomend(ctx, null, v -> { }) {
            @Override
            public int getHistoryLayoutId() {
                return R.layout.item_sm_question_search_history_layout;
            }

            @Override
            public int getRecomendLayoutId() {
                return 0;
            }

            @Override
            public void bindHistoryItem(ViewHolder holder, SearchItem item, int position) {
                bound.add(item.getTitle());
            }

            @Override
            public void bindRecomendItem(ViewHolder holder, SearchItem item, int position) {
            }
        };
        // Key 1 is the history section; its two entries become the nested list's rows.
        HomeItem<Object> history = new HomeItem<>(1, new ArrayList<>(Arrays.asList(
                new SearchItem("Q", "1", "first", null, null), new SearchItem("Q", "2", "second", null, null))));
        history.setTitleDes("历史记录");
        history.setTitleLink("1");
        adapter.setItem(1, history);

        RecyclerView parent = new RecyclerView(ctx);
        parent.setLayoutManager(new LinearLayoutManager(ctx));
        // The view type comes from position 0, the only section.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        assertEquals("历史记录", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        TextView more = holder.itemView.findViewById(R.id.tv_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        // The tag holds 1 while the section is bound at adapter position 0.
        assertEquals(1, more.getTag(AbsHbRecyAdapter.TAG_POSITION));

        RecyclerView rows = holder.itemView.findViewById(R.id.rcv_recomend);
        RecyclerView.Adapter nested = rows.getAdapter();
        assertEquals(2, nested.getItemCount());
        RecyclerView.ViewHolder row = nested.onCreateViewHolder(rows, 0);
        // Only row 1 is bound, so "bound" records just "second", which shows that row position 1
        // maps to the second entry.
        nested.onBindViewHolder(row, 1);
        assertEquals(Arrays.asList("second"), bound);
    }
}
