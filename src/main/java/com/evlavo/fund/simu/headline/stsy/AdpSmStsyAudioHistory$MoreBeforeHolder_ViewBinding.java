/*
 * Connects a MoreBeforeHolder to the views of one row and later detaches them. The constructor
 * looks up four views by id in the inflated row and stores them in the holder's fields, and unbind
 * sets those fields back to null. The two calls are meant to run in that order, once each, because
 * a second unbind finds no holder and throws.
 */
package com.evlavo.fund.simu.headline.stsy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmStsyAudioHistory$MoreBeforeHolder_ViewBinding implements Unbinder {
    private AdpSmStsyAudioHistory.MoreBeforeHolder holder;

    /**
     * Each lookup fails at once if the id is absent or the view has another type, and the quoted
     * field name goes into that error message.
     */
    public AdpSmStsyAudioHistory$MoreBeforeHolder_ViewBinding(
            AdpSmStsyAudioHistory.MoreBeforeHolder holder, View source) {
        this.holder = holder;

        holder.mCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
        holder.mTvTitle =
                Utils.findRequiredViewAsType(source, R.id.tv_sound_title, "field 'mTvTitle'", TextView.class);
        holder.mTvPlayTime =
                Utils.findRequiredViewAsType(source, R.id.tv_sound_play_time, "field 'mTvPlayTime'", TextView.class);
        holder.mIvPic =
                Utils.findRequiredViewAsType(source, R.id.iv_sound_list_logo, "field 'mIvPic'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdpSmStsyAudioHistory.MoreBeforeHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mCb = null;
        holder.mTvTitle = null;
        holder.mTvPlayTime = null;
        holder.mIvPic = null;
    }
}
