/*
 * Tests AdapterProvider, a list adapter over a typed item list, through a subclass that plugs in
 * through createView, createHolder, bindViews, bind and getBindFlag. The first test shows getView
 * makes a row view only when no convertView is given, and otherwise re-binds the existing one with
 * the position and a per-position flag. The second shows the item-editing methods change the list
 * but notify registered DataSetObservers only when their boolean argument is true.
 */
package com.evlavo.lib.adp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rows are made once per view and re-bound, through whichever hook names an adapter uses. */
@RunWith(RobolectricTestRunner.class)
public class AdapterProviderTest {

    /** Uses the createView / createHolder / bindViews / bind names, as several adapters do. */
    static class NameAdapter extends AdapterProvider<String> {
        /**
         * Counts createView calls, so the test can tell a fresh row from a re-bound one.
         */
        int viewsMade;
        /**
         * The single position whose bind flag is true.
         */
        int selected = 1;

        NameAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        protected View createView(int viewType, ViewGroup parent) {
            viewsMade++;
            return new TextView(mContext);
        }

        @Override
        protected BaseViewHolder<String> createHolder() {
            return new BaseViewHolder<String>() {
                // Kept from bindViews so bind can write to the same TextView; mPosition, as the
                // asserts show, is the row being bound.
                TextView text;

                @Override
                protected void bindViews(View rootView, int position) {
                    text = (TextView) rootView;
                }

                @Override
                protected void bind(String data, boolean flag) {
                    text.setText(mPosition + ":" + data + (flag ? "*" : ""));
                }
            };
        }

        @Override
        protected boolean getBindFlag(int position) {
            return position == selected;
        }
    }

    @Test
    public void aRowViewIsMadeOnceAndReboundForEachItem() {
        Context cx = RuntimeEnvironment.getApplication();
        NameAdapter adapter = new NameAdapter(cx, new ArrayList<>(Arrays.asList("a", "b", "c")));
        LinearLayout parent = new LinearLayout(cx);

        // With no convertView a view is made; position 0 is not selected, so its text is 0:a with
        // no star.
        TextView first = (TextView) adapter.getView(0, null, parent);
        assertEquals("0:a", first.getText().toString());
        // Handing the first row back as convertView re-binds it for position 1, which is selected,
        // giving 1:b*, and viewsMade stays 1.
        TextView again = (TextView) adapter.getView(1, first, parent);
        assertSame(first, again);
        assertEquals("1:b*", again.getText().toString());
        assertEquals(1, adapter.viewsMade);
    }

    @Test
    public void changingTheItemsTellsTheListWhenAsked() {
        // The constructor accepts a null list; setItems supplies one afterwards.
        NameAdapter adapter = new NameAdapter(RuntimeEnvironment.getApplication(), null);
        int[] changes = new int[1];
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Both calls pass false, so no change is announced; inserting d at index 0 gives d, b, c,
        // a.
        adapter.setItems(new ArrayList<>(Arrays.asList("b", "c", "a")), false);
        adapter.insertItem("d", 0, false);
        assertEquals(0, changes[0]);
        // sort and removeItem pass true, so each announces once: the sort gives a, b, c, d, and
        // removing index 0 returns a and leaves three items, for two changes in all.
        adapter.sort(String::compareTo, true);
        assertEquals(Arrays.asList("a", "b", "c", "d"), adapter.getItems());
        assertEquals("c", adapter.getItem(2));
        assertEquals("a", adapter.removeItem(0, true));
        assertEquals(3, adapter.getCount());
        assertEquals(2, changes[0]);
        // An index past the end gives null instead of throwing.
        assertTrue(adapter.getItem(5) == null);
    }
}
