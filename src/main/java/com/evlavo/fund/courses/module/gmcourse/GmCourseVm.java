package com.evlavo.fund.courses.module.gmcourse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evlavo.fund.courses.bean.CollegeFundTab;

/** The course tab's data: the tab as first loaded, and its information list so far. */
public class GmCourseVm extends ViewModel {

    public final MutableLiveData<CollegeFundTab> fundTabLiveData = new MutableLiveData<>();

    public final MutableLiveData<CollegeFundTab.InfoTab> tabInfoLiveData = new MutableLiveData<>();
}
