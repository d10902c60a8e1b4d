/*
 * ButterKnife binder for FragSplash. The constructor finds each @BindView id in the source view
 * and assigns it to the matching field, and unbind sets the same six fields back to null.
 */
package com.evlavo.fund.init.entry;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.init.R;

public class FragSplash_ViewBinding implements Unbinder {
    private FragSplash target;

    public FragSplash_ViewBinding(FragSplash target, View source) {
        this.target = target;

        // The field-name string is what Utils reports when a required view is missing from the
        // layout.
        target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_full_img, "field 'mIvSplash'", ImageView
                .class);
        // lay_birthday is bound as a plain View, so no type is checked for it.
        target.mLayBirthday = Utils.findRequiredView(source, R.id.lay_birthday, "field 'mLayBirthday'");
        target.mBackgroundBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'mBackgroundBirthday'", LinearLayout.class);
        target.mIVBirthday = Utils.findRequiredViewAsType(source, R.id.iv_birthday, "field 'mIVBirthday'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_birthday_name, "field 'mTvName'", TextView.class);
        target.mBtnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'mBtnSkip'", Button.class);
    }

    @Override
    public void unbind() {
        FragSplash target = this.target;
        // unbind works once only; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSplash = null;
        target.mLayBirthday = null;
        target.mBackgroundBirthday = null;
        target.mIVBirthday = null;
        target.mTvName = null;
        target.mBtnSkip = null;
    }
}
