/*
 * Inflates the company archive page's layout against a CompanyDetailVM given company "C0001". It
 * checks that each included section is bound to the very sub-view-model the page's view model
 * exposes. A backend is started through StandIn before each test and closed after it. The view
 * model is created, has onCreate called and then restores its arguments, and only after that is it
 * set on the binding.
 */
package com.evlavo.fund.simu.archive.company;

import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.databinding.FragSmCompanyDetailBinding;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The company archive page's layout: its sections are bound to the page's view model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class CompanyDetailBindingTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theSectionsBindTheCompanyViewModelsAnd() {
        Bundle args = new Bundle();
        args.putString("IT_ID", "C0001");
        CompanyDetailVM vm = new CompanyDetailVM(RuntimeEnvironment.getApplication());
        // onCreate runs before restoreState, the order this test drives the view model in. Its
        // argument is a no-argument lambda that returns null.
        vm.onCreate(() -> null);
        vm.restoreState(args);

        // The application context is wrapped in an AppCompat light theme, so theme attributes that
        // the layout's views look up resolve. The final false leaves the inflated root unattached
        // to any parent.
        FragSmCompanyDetailBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                        R.style.Theme_AppCompat_Light_NoActionBar)), R.layout.frag_sm_company_detail, null, false);
        binding.setVm(vm);
        binding.executePendingBindings();

        // assertSame demands the identical object, not an equal copy, so a section bound to a
        // fresh view model would fail here.
        assertSame(vm.getInfo(), binding.layDesc.getViewModel());
        assertSame(vm.getManagerListVm(), binding.managersItem.getViewModel());
        assertSame(vm.getPerfVm(), binding.videoItem.getViewModel());
    }
}
