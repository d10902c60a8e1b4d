package com.evlavo.fund.courses.module.gmcourse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.courses.bean.CollegeFundTab;

/**
 * The course tab's information list (written from FragGmCourses' calls): its rows, each opening its link, and under
 * them a line that says there is no more, nothing at all, or that a page failed. A height given by the page
 * (maxHeight above 0) caps the list; the index of the information tab shown is kept for the tab.
 */
public class GmCourseInfoList extends GmCourseContract.Module {

    private int maxHeight = -1;
    private int displayIndex;
    private LinearLayout list;
    private TextView state;

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        applyMaxHeight();
    }

    public void setDisplayIndex(int position) {
        displayIndex = position;
    }

    @Override
    public void bindView(@NonNull GmCourseContract.GmCourseHost host) {
        super.bindView(host);
        View root = host.getFragment().getView();
        if (root == null) {
            return;
        }
        list = root.findViewById(R.id.ll_course_info);
        state = root.findViewById(R.id.tv_course_info_state);
        applyMaxHeight();
        host.getViewModel().tabInfoLiveData.observe(host.getFragment().getViewLifecycleOwner(), this::showRows);
    }

    private void applyMaxHeight() {
        if (list != null && maxHeight > 0) {
            ViewGroup.LayoutParams lp = list.getLayoutParams();
            lp.height = maxHeight;
            list.setLayoutParams(lp);
        }
    }

    private void showRows(CollegeFundTab.InfoTab tab) {
        list.removeAllViews();
        if (tab == null || tab.dataList == null) {
            return;
        }
        for (CollegeFundTab.AuthorityWatchData row : tab.dataList) {
            TextView title = new TextView(list.getContext());
            title.setPadding(0, 24, 0, 24);
            title.setText(row.title);
            title.setOnClickListener(v -> PushHelper.show(v.getContext(), row.urlLink));
            list.addView(title);
        }
        state.setText("");
    }

    public void showEmptyView() {
        list.removeAllViews();
        state.setText("暂无内容");
    }

    public void setHasMore(boolean hasMore) {
        state.setText(hasMore ? "" : "没有更多了");
    }

    public void showLoadFailed() {
        state.setText("加载失败，上拉重试");
    }
}
