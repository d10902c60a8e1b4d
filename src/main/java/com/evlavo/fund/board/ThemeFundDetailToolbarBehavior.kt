/*
 * Drives the toolbar's colours from the vertical position of an ImageView sibling in a
 * CoordinatorLayout. On each move, that view's y is divided by the toolbar's bottom edge, and the
 * result picks black or white for the back label, its start icon and the status bar.
 * CoordinatorLayout calls layoutDependsOn and onDependentViewChanged, which just forward to public
 * helpers. The only state is scrollRange, which is captured from the toolbar on the first change.
 */
package com.evlavo.fund.board

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.evlavo.fund.R
import com.evlavo.lib.utils.StatusBarUtils

/**
 * 主题基金详情页Toolbar行为
 */
class ThemeFundDetailToolbarBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<Toolbar>(context, attrs) {

    // Toolbar底部位置，用于计算渐变比例
    var scrollRange = 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: Toolbar, dependency: View): Boolean {
        return dependsOnImage(parent, child, dependency)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: Toolbar, dependency: View): Boolean {
        return applyScrollStyle(parent, child, dependency)
    }

    fun dependsOnImage(parent: CoordinatorLayout, child: Toolbar, dependency: View): Boolean {
        return dependency is ImageView
    }

    fun applyScrollStyle(parent: CoordinatorLayout, child: Toolbar, dependency: View): Boolean {
        // Set once from the toolbar's bottom edge; while child.bottom is still 0 it stays 0 and is
        // tried again on the next call.
        if (scrollRange == 0) {
            scrollRange = child.bottom
        }
        val ratio: Float = dependency.y / scrollRange
        // The ratio is capped at 1 before scaling, and the 50 threshold switches to dark once the
        // ratio reaches about 0.2. For example, scrollRange 200 and y 40 give ratio 0.2 and alpha
        // 51, which is dark.
        val alpha = (if (ratio >= 1) 1f else ratio) * 255
        val tvBack: TextView = child.findViewById(R.id.tv_back)
        val isDark = alpha >= 50
        val colorBlack = Color.argb(255, 0, 0, 0)
        val colorWhite = Color.argb(255, 255, 255, 255)
        tvBack.setTextColor(if (isDark) colorBlack else colorWhite)
        if (isDark) {
            val activity = child.context as Activity
            val window = activity.window
            val decor = window.decorView
            // Assigning this replaces every other system UI flag on the decor view with just these
            // two.
            decor.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            StatusBarUtils.applyStatusBarStyle(child.context as Activity, true)
        }

        val tintList = ColorStateList.valueOf(if (isDark) colorBlack else colorWhite)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvBack.compoundDrawableTintList = tintList
        } else {
            // Assumes a start drawable is present; a null entry makes the non-null parameter fail.
            // The replacement drawable takes the old drawable's bounds.
            val startDrawable = tvBack.compoundDrawables[0]
            val tintedDrawable = tintDrawable(startDrawable, tintList)
            tintedDrawable.bounds = startDrawable.bounds
            tvBack.setCompoundDrawables(tintedDrawable, null, null, null)
        }

        return true
    }

    fun tintDrawable(drawable: Drawable, colors: ColorStateList?): Drawable {
        val wrappedDrawable = mutateDrawable(drawable)
        DrawableCompat.setTintList(wrappedDrawable, colors)
        return wrappedDrawable
    }

    private fun mutateDrawable(d: Drawable): Drawable {
        var drawable = d
        val constantState = drawable.constantState
        if (constantState != null) {
            // newDrawable gives an instance separate from other users of the same resource, and
            // wrap plus mutate keep the tint on this copy.
            val mutatedDrawable = constantState.newDrawable()
            if (mutatedDrawable != null) {
                drawable = mutatedDrawable
            }
        }
        return DrawableCompat.wrap(drawable).mutate()
    }
}
