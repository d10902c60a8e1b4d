/*
 * Butter Knife binding for the comment holder. The constructor fills the root, title, tab list,
 * pager and indicator fields from the row view, and each of these views is required. unbind nulls
 * those five fields and throws if it is called again. The adapters and listener the holder creates
 * itself are left untouched.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.widgets.indicator.RectangleIndicator;

public class HolderHomeComment_ViewBinding implements Unbinder {
    private HolderHomeComment target;

    public HolderHomeComment_ViewBinding(HolderHomeComment target, View source) {
        this.target = target;

        // A layout missing any of these ids, or using a different view type for one, fails here
        // when the binding is built.
        target.comment_root = Utils.findRequiredViewAsType(source, R.id.comment_root, "field 'comment_root'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewpager_comment = Utils.findRequiredViewAsType(source, R.id.viewpager_comment, "field 'viewpager_comment'", ViewPager.class);
        target.rectangleIndicator = Utils.findRequiredViewAsType(source, R.id.react_indicator, "field 'rectangleIndicator'", RectangleIndicator.class);
    }

    @Override
    public void unbind() {
        HolderHomeComment target = this.target;
        // Because target is nulled just below, only the first unbind clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comment_root = null;
        target.tv_title = null;
        target.recyclerView = null;
        target.viewpager_comment = null;
        target.rectangleIndicator = null;
    }
}
