/*
 * Collects optional settings for a BannerImageAdp through chained setters and creates the adapter
 * in build, filling unset values with defaults. The banner given to the constructor goes straight
 * into the adapter. Item clicks on the built adapter are forwarded to the reporter.
 */
package com.evlavo.fund.init.home.hold.funcentry

import com.evlavo.fund.base.banner.BannerImageAdp
import com.evlavo.fund.base.banner.BannerImageAdp.BannerDataConverter
import com.evlavo.fund.base.banner.BannerImageAdp.BannerItemData
import com.evlavo.lib.compont.GlobalApp
import com.zhpan.bannerview.BannerViewPager

class BannerImageAdapterBuilder<T>(private val banner: BannerViewPager<T>) {
    private var transformer: BannerDataConverter<T>? = null
    private var reporter: BannerClickListener<T>? = null
    private var margin: Int? = null
    private var radius: Float? = null
    private var autoResize: Boolean? = null
    /**
     * build falls back to this when no transformer was set, and every item converts to
     * BannerItemData built from empty strings.
     */
    private val defaultTransformer = object : BannerDataConverter<T> {
        override fun convert(data: T): BannerItemData {
            return BannerItemData("", "")
        }

    }

    fun setReporter(reporter: BannerClickListener<T>): BannerImageAdapterBuilder<T> {
        this.reporter = reporter
        return this
    }

    fun setAutoResize(autoResize: Boolean): BannerImageAdapterBuilder<T> {
        this.autoResize = autoResize
        return this
    }

    fun setTransformer(transformer: BannerDataConverter<T>): BannerImageAdapterBuilder<T> {
        this.transformer = transformer
        return this
    }

    fun setMargin(margin: Int): BannerImageAdapterBuilder<T> {
        this.margin = margin
        return this
    }

    fun setRadius(radius: Float): BannerImageAdapterBuilder<T> {
        this.radius = radius
        return this
    }

    /**
     * Unset fields default to margin 0, radius 0f and autoResize true. Each call creates a new
     * adapter from the settings held at that moment.
     */
    fun build(): BannerImageAdp<T> {
        return object :
            BannerImageAdp<T>(
                GlobalApp.getApp(),
                banner,
                transformer ?: defaultTransformer,
                margin ?: 0,
                radius ?: 0f,
                autoResize ?: true
            ) {
            override fun onItemClick(position: Int, data: T) {
                // Without a reporter the click is ignored.
                reporter?.onBannerClick(position, data)
            }
        }
    }
}
