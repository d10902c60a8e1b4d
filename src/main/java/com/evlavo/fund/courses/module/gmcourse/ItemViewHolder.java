/*
 * ViewHolder created by GmCourseAuthorityWatch.createViewHolder that keeps a final reference to
 * the module that built it.
 */
package com.evlavo.fund.courses.module.gmcourse;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

class ItemViewHolder extends BaseViewHolder {

    final GmCourseAuthorityWatch owner;

    ItemViewHolder(GmCourseAuthorityWatch owner, View view) {
        super(view);
        this.owner = owner;
    }
}
