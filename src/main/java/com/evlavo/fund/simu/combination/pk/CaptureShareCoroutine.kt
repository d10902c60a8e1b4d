/*
 * Captures the title bar, header, scroll content and share footer of the detail fragment, merges
 * them on the IO dispatcher, and passes the result to the share dialog. If no merged bitmap comes
 * out, it shows a failure toast instead. Because it is a suspend function of a CoroutineScope, the
 * captures run on the caller's dispatcher and only the merging moves.
 */
package com.evlavo.fund.simu.combination.pk

import android.graphics.Bitmap
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.simu.view.ScreenShotHelper
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.BitmapUtils
import kotlinx.android.synthetic.main.frag_sm_combine_pk_detail.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Captures the page parts, stitches them into one bitmap off the main thread and opens the share dialog. */
internal class CaptureShareCoroutine(private val detail: FragSmCombinePKDetail) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        detail.screenshotA = BitmapUtils.captureView(((detail.activity as? AtyEmpty)?.getTitleBar()), null)
        detail.screenshotB = BitmapUtils.captureView(((detail.activity as? AtyEmpty)?.headerView), null)
        detail.screenshotC = BitmapUtils.captureScrollView(detail.scroll_view)
        detail.screenshotD = BitmapUtils.captureView(detail.shareFooterView, null)

        // Only the merging switches to IO, and the four view captures above finish before the
        // switch.
        val bitmaps = withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            // If any capture is null, merging is skipped, so bitmap stays null and the toast path
            // runs.
            if (detail.screenshotA != null && detail.screenshotB != null && detail.screenshotC != null && detail.screenshotD != null) {
                // Each merge overwrites a field: A becomes A+B, C becomes A+B+C, and the final
                // bitmap adds D.
                detail.screenshotA = BitmapUtils.mergeBitmap(detail.screenshotA, detail.screenshotB)
                detail.screenshotC = BitmapUtils.mergeBitmap(detail.screenshotA, detail.screenshotC)
                bitmap = BitmapUtils.mergeBitmap(detail.screenshotC, detail.screenshotD)
            }
            arrayOf<Bitmap?>(bitmap)
        }
        if (bitmaps.isNotEmpty() && bitmaps[0] != null) {
            if (detail.activity != null) {
                val activity = detail.activity
                if (activity != null && !activity.isFinishing) {
                    ScreenShotHelper().showShareDialog(detail.rootView, activity, bitmaps[0])
                }
            }
        } else {
            AppLog.showToast("截图失败")
        }
        // This runs on both the share path and the failure path.
        detail.showLoadingDialog(null, 0)
    }
}
