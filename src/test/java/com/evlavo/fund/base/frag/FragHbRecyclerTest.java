/*
 * Builds a FragHbRecycler page with an idle view model in the shell activity and checks that the
 * generated binding and a binding adapter are in place, that setLoadMoreState drives the
 * SmartRefreshLayout's no-more-data and load-more flags, and that the view model's navigateBack
 * finishes the activity.
 */
package com.evlavo.fund.base.frag;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.databinding.FragHbRecyclerBinding;
import com.evlavo.fund.base.databinding.FragHbRecyclerBindingImpl;
import com.evlavo.fund.base.vm.BaseModel;
import com.evlavo.fund.base.vm.BaseRecyclerVM;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/** A list page on frag_hb_recycler: bound to its view model, its load-more state and its events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FragHbRecyclerTest {

    /**
     * Empty loadPage and initData keep the page from loading anything, so only the binding and its
     * events are under test.
     */
    public static class ListVM extends BaseRecyclerVM<BaseModel> {
        public ListVM(Application app) {
            super(app);
        }

        @Override
        public void loadPage() {
        }

        @Override
        public void initData() {
        }
    }

    public static class Page extends FragHbRecycler<FragHbRecyclerBinding, ListVM> {
        @Override
        public void bindEvents() {
        }

        /**
         * These accessors expose the protected view model and binding to the test.
         */
        ListVM vm() {
            return mViewModel;
        }

        FragHbRecyclerBinding binding() {
            return mBinding;
        }
    }

    @Test
    public void thePageBindsItsViewModelAndFollowsItsEvents() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, Page.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        Page page = (Page) aty.getCurrentFragment();
        // Runs work posted while the page was set up before anything is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(page.binding() instanceof FragHbRecyclerBindingImpl);
        assertTrue(page.mRecyclerView.getAdapter() instanceof BindingRecyclerViewAdapter);
        SmartRefreshLayout refresh = page.binding().refreshLayout;

        // With false the list is marked complete: no more data, and loading more switched off.
        page.vm().setLoadMoreState(false);
        assertTrue(refresh.isNoMoreData());
        assertFalse(refresh.isEnableLoadMore());
        // With true the no-more-data flag is cleared again.
        page.vm().setLoadMoreState(true);
        assertFalse(refresh.isNoMoreData());

        // The view model's back navigation reaches the host activity and finishes it.
        page.vm().navigateBack("");
        assertTrue(aty.isFinishing());
    }
}
