/*
 * Defines an image-loading contract in which both convenience calls lead to showImageStyleAt:
 * showImage uses round style 1, and showImageStyle passes a corner dimension of 0. Implementers
 * also bind a content view and react to becoming visible or hidden.
 */
package com.evlavo.fund.base.vm.nav

import android.graphics.drawable.Drawable
import android.view.View

interface ImageTarget {
    fun showImageStyleAt(url: String?, drawable: Drawable?, roundStyle: Int, cornerDimen: Int)

    /**
     * 加载URL图片
     *
     * @param drawable 默认图片
     */
    fun showImage(url: String?, drawable: Drawable?) {
        showImageStyle(url, drawable, 1)
    }

    /**
     * 加载URL图片
     *
     * @param roundStyle 图片形状Style
     * @param drawable   默认图片
     */
    fun showImageStyle(url: String?, drawable: Drawable?, roundStyle: Int) {
        showImageStyleAt(url, drawable, roundStyle, 0)
    }

    fun onVisible()
    fun onHidden()

    fun bindView(contentView: View?)
}
