/*
 * Shows the top advert banner on the mine page. bindData requests adverts for the view model's top
 * banner key, sets the container's visibility from the result and passes at most five items to the
 * banner. intiBanner sets up the banner once, using an image adapter from
 * BannerImageAdapterBuilder. Views are looked up lazily from parentView, and bannerCount carries
 * the previous result's size into the next visibility check.
 */
package com.evlavo.fund.init.home.hold

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.evlavo.fund.common.entity.AdvertInfo
import com.evlavo.fund.init.R
import com.evlavo.fund.init.home.hold.funcentry.BannerImageAdapterBuilder
import com.evlavo.fund.util.ViewUtils
import com.evlavo.lib.utils.Logger
import com.zhpan.bannerview.BannerViewPager

internal class ViewTopBanner(private val parentView: View, private val viewModel: ViewModelMine?) {
    /**
     * Holds the size of the last full advert list, not capped at five, and is read before it is
     * updated.
     */
    private var bannerCount = 0
    private var bannerInited = false
    private val mineTopBannerContainer: View by lazy { parentView.findViewById(R.id.mineTopBanner) }
    private val banner: BannerViewPager<AdvertInfo> by lazy {
        mineTopBannerContainer.findViewById<BannerViewPager<AdvertInfo>>(R.id.banner)
    }

    private fun intiBanner() {
        banner.apply {
            L0(viewModel?.getLifecycleOwner()?.lifecycle)
            M0(viewModel?.bannerOption)
            // The adapter has no margin, no corner radius and no auto-resize, maps items with
            // HoldBannerConverter, sends clicks to HoldBannerReporter and loops.
            f1(
                BannerImageAdapterBuilder(banner).setMargin(0).setRadius(0f).setAutoResize(
                    false
                ).setTransformer(
                    HoldBannerConverter()
                ).setReporter(
                    HoldBannerReporter()
                ).build().setLoopEnabled(true)
            )
            O0(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Logger.log("MineTopBanner", "banner page select:$position")
                }
            })
        }
    }

    fun bindData() {
        viewModel?.apply {
            requestAdverts(topBannerKey).subscribe { list ->
                ViewUtils.setVisible(mineTopBannerContainer, bannerCount > 0 || !list.isNullOrEmpty())
                bannerCount = list?.size ?: 0
                // For example, 8 adverts set bannerCount to 8 and show the first 5.
                if ((list?.size ?: 0) > 0) {
                    // 最多展示5条
                    setBannerData(list!!.let { if (bannerCount > 5) it.subList(0, 5) else it })
                }
            }
        }
        // This runs on the first bindData call only, right after the request is subscribed.
        if (!bannerInited) {
            intiBanner()
            bannerInited = true
        }
    }

    private fun setBannerData(data: List<AdvertInfo>) {
        banner.z(data)
    }

}
