/*
 * Captures four view snapshots from the host fragment and its activity, merges them inside
 * withContext, and passes the result to the share helper. The snapshots in between are stored in
 * the fragment's own fields, so merging overwrites them in place. The fragment is refreshed at the
 * end whether or not sharing happened.
 */
package com.evlavo.fund.simu.combination

import android.graphics.Bitmap
import com.evlavo.component.widgets.VerticalScrollView
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.share.ShareImageHelper
import com.evlavo.lib.utils.Logger
import com.evlavo.lib.utils.ScreenshotUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.bj
import kotlinx.coroutines.withContext

/**
 * 分别截取页面顶部、滚动区域和分享区域，拼接成一张图片后分享
 */
internal class ScreenshotTask(private val detail: FragSmCombinePKDetail) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // detail.run makes the fragment the receiver, so unqualified names such as activity and
        // shotBitmap refer to its members.
        detail.run {
            val mAty = activity as? AtyEmpty
            shotBitmap = ScreenshotUtils.viewToBitmap(mAty?.getTopView(), null)
            val mTieAty = activity as? AtyEmpty
            shotBitmap1 = ScreenshotUtils.viewToBitmap(mTieAty?.topCardView, null)
            shotBitmap2 = ScreenshotUtils.scrollViewToBitmap(findCachedViewById(R.id.scroll_view) as VerticalScrollView)
            shotBitmap3 = ScreenshotUtils.viewToBitmap(shareView, null)
            // 将四张截图依次拼接成一张
            val shotBitmapByFlows = withContext(bj.h()) {
                var bitmap: Bitmap? = null
                // Merging happens only if every capture succeeded; one null leaves bitmap null and
                // the array empty.
                if (shotBitmap != null && shotBitmap1 != null && shotBitmap2 != null && shotBitmap3 != null) {
                    // The merge order fixes the order in which the four images are joined: top
                    // view, top card, scroll content, then share view.
                    shotBitmap = ScreenshotUtils.mergeBitmap(shotBitmap, shotBitmap1)
                    shotBitmap2 = ScreenshotUtils.mergeBitmap(shotBitmap, shotBitmap2)
                    bitmap = ScreenshotUtils.mergeBitmap(shotBitmap2, shotBitmap3)
                }
                listOfNotNull(bitmap).toTypedArray()
            }
            //生成成功
            if (shotBitmapByFlows.isNotEmpty()) {
                if (activity != null) {
                    val activity = activity
                    if (activity != null) {
                        if (!activity.isFinishing) {
                            ShareImageHelper()
                                .showShareImage(fragmentRootView, this.activity, shotBitmapByFlows[0])
                        }
                    }
                }
            } else {
                Logger.print("截图失败")
            }
            // Reached on success and failure alike, after the share dialog call.
            refresh(null, 0)
        }
    }

}
