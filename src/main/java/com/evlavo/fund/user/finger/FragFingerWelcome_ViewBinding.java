/*
 * Binds tv_skip into FragFingerWelcome.mTvSkip and drops that reference on unbind. unbind may run
 * only once.
 */
package com.evlavo.fund.user.finger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragFingerWelcome_ViewBinding implements Unbinder {
    private FragFingerWelcome target;

    @UiThread
    public FragFingerWelcome_ViewBinding(FragFingerWelcome target, View source) {
        this.target = target;

        // Throws, naming the field, if tv_skip is absent or not a TextView.
        target.mTvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragFingerWelcome target = this.target;
        // Calling unbind again throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSkip = null;
    }
}
