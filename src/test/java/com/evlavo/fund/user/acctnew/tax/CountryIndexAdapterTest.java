/*
 * Gives the adapter three countries out of order, each with its pinyin, after attaching it to an
 * IndexableLayout, whose first child is the RecyclerView that shows the rows. The test then counts
 * the rendered rows and reads the adapter's sorted data.
 */
package com.evlavo.fund.user.acctnew.tax;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evlavo.fund.user.entity.CountryEntity;
import com.evlavo.lib.compont.TestApp;
import com.evlavo.libindexbar.IndexableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The country picker's list: countries grouped under their index letter, letters in order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CountryIndexAdapterTest {

    private static CountryEntity country(String name, String pinyin) {
        CountryEntity c = new CountryEntity();
        c.setName(name);
        c.setPinyin(pinyin);
        return c;
    }

    @Test
    public void countriesFallUnderTheirLetters() {
        IndexableLayout layout = new IndexableLayout(RuntimeEnvironment.getApplication());
        // The adapter is attached to the layout before its data is set, so the layout builds the
        // rows from that data.
        CountryIndexAdapter adapter = new CountryIndexAdapter(RuntimeEnvironment.getApplication());
        layout.setAdapter(adapter);
        // The pinyin sets each letter: agenting and aodaliya go under A, yingguo under Y, and
        // agenting sorts before aodaliya.
        adapter.setData(Arrays.asList(country("英国", "yingguo"), country("澳大利亚", "aodaliya"),
                country("阿根廷", "agenting")));

        RecyclerView list = (RecyclerView) layout.getChildAt(0);
        // A, 阿根廷, 澳大利亚, Y, 英国
        assertEquals(5, list.getAdapter().getItemCount());
        // getData holds only the countries, sorted and without headers, so index 2 is 英国, not a
        // letter row.
        assertEquals("阿根廷", adapter.getData().get(0).getName());
        assertEquals("英国", adapter.getData().get(2).getName());
    }
}
