/*
 * Holds text, a drawable, its position, a top margin and an optional view for an empty-state
 * display.
 */
package com.evlavo.fund.base.vm.entity

import android.graphics.drawable.Drawable
import android.view.View
import java.io.Serializable

data class EmptyViewEntity(val text: String?, val drawable: Drawable?, val drawablePosition: Int, val marginTop: Int,val view: View?):Serializable {
    constructor(view: View?) : this(null, null, 0, 0,view)
}
