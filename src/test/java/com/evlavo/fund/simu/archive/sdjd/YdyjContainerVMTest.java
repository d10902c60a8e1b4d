/*
 * Builds a SmYdhbBody with three monthly return rows across two years, passes it as a parcelable
 * under IT_ENTITY, and restores YdyjContainerVM from that bundle. The checks cover the year tabs
 * and one page per year, each page led by a summary row and followed by its months in order. A
 * binding is then inflated whose tab RecyclerView and ViewPager both report two years. Finally the
 * tab command selects the second year, and the test checks that only that tab's selected flag is
 * set.
 */
package com.evlavo.fund.simu.archive.sdjd;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.simu.databinding.FragSmYdyjContanierBinding;
import com.evlavo.fund.simu.entity.SmYdhbBody;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YdyjContainerVMTest {
    @Test
    public void monthlyReturnsAreGroupedIntoOneTabAndPagePerYear() {
        Application app = RuntimeEnvironment.getApplication();
        // The rows are listed out of month order and span two years, so the view model must group
        // and sort them: the first year's page gets 1月 before 3月, and the later year gets a page
        // of its own.
        SmYdhbBody body = new SmYdhbBody(null, null, "沪深300", null, null, null, null, null, null, null, null,
                "20240131", Arrays.asList(new SmYdhbBody.Item("202303", "1.20%", "0.50%"),
                new SmYdhbBody.Item("202301", "-2.00%", "1.10%"), new SmYdhbBody.Item("202401", "3.00%", "-0.40%")),
                null, null, null, null, null);
        Bundle bundle = new Bundle();
        bundle.putParcelable("IT_ENTITY", body);
        YdyjContainerVM vm = new YdyjContainerVM(app);
        vm.restoreState(bundle);

        // Tab 0 holds the earlier year, so the tabs run oldest first.
        assertEquals("2023年", vm.getYearTabs().get(0).getLabel());
        assertEquals(2, vm.getPages().size());
        // summary row first, then the months in calendar order
        assertEquals("本基金", vm.getPages().get(0).getItemList().get(0).getItem().getYdhb());
        assertEquals("1月", vm.getPages().get(0).getItemList().get(1).getLabel());
        assertEquals("3月", vm.getPages().get(0).getItemList().get(2).getLabel());

        FragSmYdyjContanierBinding binding = FragSmYdyjContanierBinding.inflate(LayoutInflater.from(app));
        binding.setVm(vm);
        binding.executePendingBindings();
        // The tab list and the pager are taken by position as the root's first and second
        // children, so reordering the layout's children breaks these casts.
        RecyclerView tabs = (RecyclerView) ((android.view.ViewGroup) binding.getRoot()).getChildAt(0);
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) binding.getRoot()).getChildAt(1);
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertEquals(2, pager.getAdapter().getCount());

        // The command takes a tab index; here index 1 is the second year.
        vm.getTabCommand().accept(1);
        assertEquals(Boolean.TRUE, vm.getYearTabs().get(1).getSelected().get());
        assertEquals(Boolean.FALSE, vm.getYearTabs().get(0).getSelected().get());
    }
}
