/*
 * Tests that FragSelectBank lists the banks put into CacheStore under its path and, when one is
 * tapped, finishes its activity with RESULT_OK and the chosen BankInfo under IT_ENTITY.
 */
package com.evlavo.fund.user.transaction.bankbind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.BankInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The bank grid shows the banks handed over in the cache, and a tapped bank goes back as the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSelectBankTest {

    @Test
    public void aTappedBankIsReturnedToTheCaller() {
        List<BankInfo> banks = new ArrayList<>();
        banks.add(bank("0102", "工商银行"));
        banks.add(bank("0105", "建设银行"));
        // The page reads its banks from CacheStore under this key when it opens, so they must be
        // stored before the activity is built.
        CacheStore.put("/user/FragSelectBank", banks);

        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSelectBank.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("选择银行"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragSelectBank page = (FragSelectBank) aty.getCurrentFragment();

        RecyclerView grid = page.getView().findViewById(R.id.rv_bank_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // One grid item for each cached bank: 2.
        assertEquals(2, adapter.getItemCount());

        // Calls the adapter's click listener directly; position 1 is the second bank, code 0105.
        adapter.getOnItemClickListener().onItemClick(adapter, grid, 1);
        ShadowActivity shadow = shadowOf(aty);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The chosen bank comes back as a Parcelable extra under IT_ENTITY of the result intent.
        BankInfo chosen = shadow.getResultIntent().getParcelableExtra("IT_ENTITY");
        assertEquals("0105", chosen.getCode());
        assertTrue(aty.isFinishing());
    }

    /**
     * Builds a BankInfo with only a code and a name, which is all the page and the assertions
     * read.
     */
    private static BankInfo bank(String code, String name) {
        BankInfo b = new BankInfo();
        b.setCode(code);
        b.setBankName(name);
        return b;
    }
}
