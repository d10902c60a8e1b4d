/*
 * Takes a screenshot of the combination detail screen and offers it for sharing. It captures four
 * views of the outer fragment into its `mCapBmp*` fields: title bar, header, the full scroll view
 * content and footer. It then stitches them top to bottom on the IO dispatcher. When all four
 * captures exist it opens the share dialog, provided the activity is still alive; otherwise it
 * shows a toast. Either way it ends with the loading dialog call.
 */
package com.evlavo.fund.simu.combination

import android.app.Activity
import android.graphics.Bitmap
import com.evlavo.component.widgets.VerticalScrollView
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.view.ScreenShotHelper
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CaptureTask(
        outer: FragSmCombineDetail
) : suspend (CoroutineScope) -> Unit {
    private val outer: FragSmCombineDetail

    init {
        this.outer = outer
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // These captures run in the caller's coroutine context, before any dispatcher switch, so
        // only the stitching leaves that context.
        outer.mCapBmpTop = BitmapUtils.captureView(
                (outer.getActivity() as? AtyEmpty)?.getTitleBar(),
                null
        )
        outer.mCapBmpSm = BitmapUtils.captureView(
                (outer.getActivity() as? AtyEmpty)?.headerView, null
        )
        outer.mCapBmpLvTop = BitmapUtils.captureScrollView(
                outer.view?.findViewById(R.id.scroll_view) as VerticalScrollView?
        )
        outer.mCapBmpBottom = BitmapUtils.captureView(outer.footerView, null)
        // Joins the captured parts off the main thread: top + bar, then the list, then the bottom.
        val result: Array<Bitmap?> = withContext(Dispatchers.IO) {
            var resultArr: Bitmap? = null
            // If any capture is null, resultArr stays null and the failure toast path is taken.
            if (outer.mCapBmpTop != null && outer.mCapBmpSm != null && outer.mCapBmpLvTop != null && outer.mCapBmpBottom != null) {
                // The outer fields are overwritten with partial results, so afterwards
                // mCapBmpLvTop holds top, header and list together.
                outer.mCapBmpTop = BitmapUtils.combineBitmap(outer.mCapBmpTop, outer.mCapBmpSm)
                outer.mCapBmpLvTop = BitmapUtils.combineBitmap(outer.mCapBmpTop, outer.mCapBmpLvTop)
                resultArr = BitmapUtils.combineBitmap(outer.mCapBmpLvTop, outer.mCapBmpBottom)
            }
            arrayOf<Bitmap?>(resultArr)
        }
        // The array always holds one element; a null entry means a capture failed and no image
        // was stitched.
        if (result[0] != null) {
            // Skips the dialog when the activity is gone or finishing, even though the image was
            // built.
            if (outer.getActivity() != null && !outer.getActivity()!!.isFinishing) {
                ScreenShotHelper().showShareDialog(
                        outer.rootView,
                        outer.getActivity() as Activity?,
                        result[0]
                )
            }
        } else {
            AppLog.showToast("截图失败")
        }
        // Reached on success, on failure, and when the dialog is skipped.
        outer.showLoadingDialog(null, 0)
    }
}
