/*
 * Bindable defaults for an expand control: no drawable, a fixed default label, and a -15dp top
 * margin converted to pixels.
 */
package com.evlavo.fund.simu.personage.vm

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.evlavo.lib.utils.DensityUtils

class TrackEntity : BaseObservable() {

    @Bindable
    var textDrawable: Drawable? = null

    @Bindable
    var expandText: String? = "加载更多"

    @Bindable
    var marginTop: Int? = DensityUtils.dpToPx(-15f)

}
