package com.evlavo.fund.courses.module.gmcourse;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.courses.CoursesContract;
import com.evlavo.fund.newfund.PageContract;

/**
 * The public-fund course tab, its modules and its presenter (written from their calls).
 */
public interface GmCourseContract {

    interface GmCourseHost {
        CoursesContract.CoursesHost getCoursesContract();

        GmCourseVm getViewModel();

        Fragment getFragment();

        <T extends Module> T getModule(Class<T> c);

        Presenter getPresenter();

        void initModules();
    }

    /** Loads the tab: its first page on start, the next ones as the list asks. */
    interface Presenter extends LifecycleObserver {
        void start();

        void setView(PageContract.PageView2 view);

        boolean isFirstPage();

        /** A view count as the tab shows it: 12,345 reads 1.2万. */
        String formatViewCount(String count);
    }

    /** A part of the tab: bound to the host once its views exist, let go when the page ends. */
    abstract class Module implements LifecycleObserver {

        protected GmCourseHost host;

        public void bindView(@NonNull GmCourseHost host) {
            this.host = host;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            host = null;
        }
    }
}
