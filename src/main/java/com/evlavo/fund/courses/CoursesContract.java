package com.evlavo.fund.courses;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlavo.fund.courses.module.BaseModule;

import java.util.Iterator;

/**
 * The courses page and its modules (written from the modules' calls): the host gives a module its fragment and
 * activity, the other modules by class, and all of them.
 */
public interface CoursesContract {

    interface CoursesHost {
        Fragment getFragment();

        FragmentActivity getActivity();

        <T extends BaseModule> T getModule(Class<T> c);

        Iterator<BaseModule> getModules();
    }
}
