/*
 * Drives BusinessClassesPresenter over a view model holding six tab titles, with a host whose
 * callbacks do nothing and which returns no Fragment.
 */
package com.evlavo.fund.business.classes;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.business.mode.PopularCourseBatchCollection;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "change group" button of the popular courses pages through the tab titles four at a time, then wraps. */
@RunWith(RobolectricTestRunner.class)
public class BusinessClassesPresenterTest {

    @Test
    public void popularTagsPageByFourAndWrap() {
        BusinessClassesViewMode vm = new BusinessClassesViewMode();
        vm.titleList.addAll(Arrays.asList("a", "b", "c", "d", "e", "f"));
        vm.popularLiveData.setValue(new PopularCourseBatchCollection());
        BusinessClassesPresenter presenter = new BusinessClassesPresenter(new ClassesContract.ClassesHost() {
            @Override public void onHide() { }
            @Override public void onShow() { }
            @Override public Fragment getFragment() { return null; }
        }, vm);

        // setLoading(true) shows the first page and each setLoading(false) moves on by four: with
        // six titles that is a–d, then the remaining e–f, then a wrap back to a–d.
        presenter.setLoading(true);
        assertEquals(Arrays.asList("a", "b", "c", "d"), presenter.getTabNames());
        presenter.setLoading(false);
        assertEquals(Arrays.asList("e", "f"), presenter.getTabNames());
        presenter.setLoading(false);
        assertEquals(Arrays.asList("a", "b", "c", "d"), presenter.getTabNames());
    }
}
