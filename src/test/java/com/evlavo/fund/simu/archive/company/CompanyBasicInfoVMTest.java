/*
 * Checks that CompanyBasicInfoVM turns a parcelable list of CompanyBasicInfoItemEntity, read from
 * its restored state, into one row per entity. It also checks that a row bound into the item
 * layout shows the entity's second value as its summary. Robolectric supplies the application and
 * the layout inflater, so no activity is built.
 */
package com.evlavo.fund.simu.archive.company;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.evlavo.fund.simu.databinding.ItemCompanyBasicInfoBinding;
import com.evlavo.fund.simu.entity.CompanyBasicInfoItemEntity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanyBasicInfoVMTest {
    @Test
    public void eachEntityInTheLaunchExtrasBecomesABoundRow() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<CompanyBasicInfoItemEntity> list = new ArrayList<>();
        list.add(new CompanyBasicInfoItemEntity("成立日期", "2010-01-01", 1));
        list.add(new CompanyBasicInfoItemEntity("基金经理", "5位", 3));
        Bundle bundle = new Bundle();
        // The entities go in under "IT_ENTITY", the key this test relies on restoreState to read.
        bundle.putParcelableArrayList("IT_ENTITY", list);
        CompanyBasicInfoVM vm = new CompanyBasicInfoVM(app);
        vm.restoreState(bundle);

        assertEquals(2, vm.getItems().size());
        // Index 1 is the second entity, so its row has to show "5位". The cast holds only while
        // getItems hands back CompanyBasicInfoItem rows.
        CompanyBasicInfoItem row = (CompanyBasicInfoItem) vm.getItems().get(1);
        ItemCompanyBasicInfoBinding binding = ItemCompanyBasicInfoBinding.inflate(LayoutInflater.from(app));
        binding.setBasicInfo(row);
        // Data binding applies variable changes later. executePendingBindings applies them now, so
        // the summary view has its text before it is read.
        binding.executePendingBindings();
        assertEquals("5位", binding.tvSummary.getText().toString());
    }
}
