/*
 * Copies the counter TextView and the image picker view from the inflated layout into the
 * fragment's fields, failing through findRequiredViewAsType if either id is absent or of another
 * type. unbind clears those fields and the target; a second call throws IllegalStateException.
 */
package com.evlavo.fund.simu.upload;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.pickview.ImageShowPickerView;
import com.evlavo.fund.simu.R;

public class FragSmAssertUpload_ViewBinding implements Unbinder {
    private FragSmAssertUpload target;

    public FragSmAssertUpload_ViewBinding(FragSmAssertUpload target, View source) {
        this.target = target;

        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_fb_upload_count, "field 'mTvCount'", TextView.class);
        target.mPickImageView = Utils.findRequiredViewAsType(source, R.id.it_picker_view, "field 'mPickImageView'", ImageShowPickerView.class);
    }

    @Override
    public void unbind() {
        FragSmAssertUpload target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCount = null;
        target.mPickImageView = null;
    }
}
