/*
 * Runs AbsFragPageAdp on a real ViewPager in a FragmentActivity with three pages, counting each
 * getItem call. It checks that fragments are tagged by their tab title or, when the title is
 * empty, by the ViewPager's usual android:switcher tag. It also checks that paging away and back
 * reuses the stored fragment instead of making a new one. The main looper is idled after each
 * adapter or page change so pending fragment transactions finish before the adapter is queried.
 */
package com.evlavo.lib.adp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pager makes each page's fragment once and finds it again under the page's tag. */
@RunWith(RobolectricTestRunner.class)
public class AbsFragPageAdpTest {

    @Test
    public void pagesAreMadeOnceAndKeptUnderTheirTags() {
        FragmentActivity aty = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(aty);
        // A fragment pager needs its container to have an id; that id also shows up in the
        // switcher tag checked below.
        pager.setId(View.generateViewId());
        aty.setContentView(pager);
        // One counter per page; each page that is made must be made exactly once.
        int[] made = new int[3];
        AbsFragPageAdp adapter = new AbsFragPageAdp(aty.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                made[position]++;
                return new Fragment();
            }

            @Override
            protected String getTabTitle(int position) {
                // Page 2 has no title, so it gets a tag made from its id.
                return position == 2 ? "" : "tab" + position;
            }

            @Override
            public int getCount() {
                return 3;
            }
        };
        // With an offscreen limit of 1, page 0 falls out of range while page 2 is shown, so
        // returning to it proves reuse only if the fragment is found again by tag rather than
        // through getItem.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment first = adapter.getFragment(0);
        assertNotNull(first);
        assertEquals("tab0", first.getTag());
        assertSame(first, adapter.getCurrentFragment());

        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // For a pager id of 5 this expects android:switcher:5:2.
        assertEquals("android:switcher:" + pager.getId() + ":2", adapter.getFragment(2).getTag());
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, adapter.getCurrentFragment());
        assertEquals(1, made[0]);
        assertEquals(1, made[2]);
    }
}
