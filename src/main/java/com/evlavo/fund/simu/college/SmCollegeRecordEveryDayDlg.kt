/*
 * Shows a non-cancelable daily check-in card for a college record passed in through fragment
 * arguments, and lets the user share the card as an image. buildDialog reads the record and a
 * from-report flag, then bindViews fills in today's date, the keyword and the content. Tapping
 * share fetches ConsInfo for the logged-in user's mobile. It then renders one of three share
 * layouts, with the returned Base64 QR image, into a cached bitmap and hands that to the app share
 * helper. Both close paths branch on the from-report flag, and onDestroy recycles the cached
 * bitmap.
 */
package com.evlavo.fund.simu.college

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlavo.analytics.AnalyticsAgent
import com.evlavo.analytics.Trackable
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.ConsInfo
import com.evlavo.fund.simu.entity.SmCollegeRecordBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.callback.ShareCallback
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.BitmapUtils
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.share.entity.ShareEntity
import java.util.Random

class SmCollegeRecordEveryDayDlg : BaseDialogFragment(), Trackable {
    /**
     * Read from the "IT_ENTITY" argument in buildDialog and accessed through safe calls, so a
     * missing argument does not throw; the title then reads the bracket followed by "null".
     */
    var record: SmCollegeRecordBody? = null
    private lateinit var mContentView: View
    /**
     * Built on the first successful share request and reused for later taps, so the randomly
     * chosen layout stays fixed until onDestroy recycles it.
     */
    var bitmap: Bitmap? = null
    /**
     * When true, every close path goes through closeDialog, which also posts to the report bus
     * key.
     */
    var fromReport=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With setCanceledOnTouchOutside(false) in buildDialog, back presses and outside taps
        // cannot close the dialog; only the close icon or a successful share do.
        setCancelable(false)

    }

    override fun buildDialog(): Dialog {
        // Must be read before bindViews below, which copies the record's keyword and content into
        // the views.
        record = arguments?.getParcelable("IT_ENTITY")
        fromReport = arguments?.getBoolean("IT_VALUE_3") ?: false
        val dialog = Dialog(activity!!, R.style.cpay_MyDialog)
        // Force-unwrapped, so building the dialog requires an attached activity.
        mContentView = activity?.layoutInflater?.inflate(R.layout.dlg_sm_college_record_layout, null)!!
        dialog.setContentView(mContentView)
        bindViews(mContentView)
        val params = dialog.window?.attributes
        // Integer division runs first, so the width is rounded down: 1080 gives 108 * 8 = 864, and
        // 1079 gives 107 * 8 = 856.
        params?.width = SysUtils.getWidth(activity) / 10 * 8
        dialog.window?.attributes = params
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun bindViews(view: View) {
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvDate = view.findViewById<TextView>(R.id.tv_record_date)
        val tvTitle = view.findViewById<TextView>(R.id.tv_record_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_record_content)
        val tvShare = view.findViewById<TextView>(R.id.tv_record_share)
        tvDate?.apply {
            // The on-screen card always shows today's month/day, while the share image prefers the
            // record's own date.
            text = DateUtils.formatTime(System.currentTimeMillis(), "M/d")
        }
        tvTitle?.apply {
            text = "「" + record?.keyword
        }
        tvContent?.apply {
            text = record?.content
        }

        // Branches the same way as the share success callback: the from-report case closes and
        // notifies, otherwise the dialog only dismisses and logs any exception.
        ivClose?.setOnClickListener {
            if (fromReport) {
                closeDialog()
            } else {
                try {
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The mobile is read from the cached user info at tap time; with no user, null is passed
        // to the request.
        tvShare?.setOnClickListener { requestShare(UserCache.getUserInf()?.mobile) }

    }

    private fun requestShare(mobile: String?) {
        // On a failed result or missing data nothing happens: no image, no share and no tracking
        // event.
        SimuRequests.getConsInfo(mobile, 0) { result ->
            if (result.isSuccess && result.mData != null) {
                val consInfo = result.mData as ConsInfo
                var bitimg = consInfo.data?.bitimg


                // The image is built only once, so a second tap reuses the earlier bitmap even if
                // the QR data returned this time differs.
                if (bitmap==null) {
                    //生成图片
                    val view: View =
                        when (Random().nextInt(3)) {
                            0 -> layoutInflater.inflate(R.layout.include_share_sm_college_record_layout_1, null)
                            1 -> layoutInflater.inflate(R.layout.include_share_sm_college_record_layout_2, null)
                            else -> layoutInflater.inflate(R.layout.include_share_sm_college_record_layout_3, null)
                        }

                    val tvDate = view.findViewById<TextView>(R.id.tv_record_date)
                    val tvTitle = view.findViewById<TextView>(R.id.tv_record_title)
                    val tvContent = view.findViewById<TextView>(R.id.tv_record_content)
                    val tvCode = view.findViewById<ImageView>(R.id.iv_qrcode)
                    // The QR view keeps its layout default when the response has no image; a
                    // decode failure sets a null bitmap.
                    if (!TextUtils.isEmpty(bitimg) && null!=tvCode) {
                        tvCode.setImageBitmap(decodeBase64Image(bitimg))
                    }
                    // Converts the record's date from yyyy-MM-dd to yyyy.M.d, and falls back to
                    // today when the record or its date is empty.
                    if(TextUtils.isEmpty(record ?.date)){
                        tvDate?.apply {
                            text = DateUtils.formatTime(System.currentTimeMillis(), "yyyy.M.d")
                        }
                    }else tvDate?.apply {
                        text = DateUtils.convertDate(record?.date,"yyyy-MM-dd","yyyy.M.d")
                    }
                    tvTitle?.apply {
                        text = "「" + record?.keyword
                    }
                    tvContent?.apply {
                        text = record?.content
                    }
                    // The inflated view is never attached to a window, so it is laid out here
                    // before being drawn; otherwise it would have no size.
                    BitmapUtils.layoutView(activity, view)
                    bitmap = BitmapUtils.toBitmap(view, null)

                }

                val shareEntity = ShareEntity("", "", "", null)
                val app = FundApp.getApp()
                app.getShareHelper().share(
                    activity, shareEntity,
                    object : ShareCallback {
                        // Only success closes the dialog; errors and cancels leave it open for
                        // another try or the close icon.
                        override fun onSuccess(platformType: Int, vararg obj: Any) {
                            AppLog.showToast("分享成功")
                            GlobalApp.getApp().runOnUiThread({
                                if (fromReport) {
                                    closeDialog()
                                } else {
                                    try {
                                        dismissAllowingStateLoss()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }, 100)
                        }

                        override fun onError(platformType: Int) {}
                        override fun onCancel(platformType: Int) {}
                    },
                    "商学院打卡",
                    bitmap,
                    2
                )
                // Tracked as soon as the share is started, before its outcome is known.
                AnalyticsHelper.trackEventVarargs(activity, "40010")
            }
        }

    }

    /**
     * Returns null if the string is null or not valid Base64, since the exception is caught and
     * printed, and also when the bytes are not a decodable image.
     */
    private fun decodeBase64Image(binaryStr: String?): Bitmap? {
        var bitmap :Bitmap?=null

        try {
           val decoded =  Base64.decode(binaryStr, Base64.DEFAULT)
           bitmap= BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Dismisses without state-loss checks, then posts true on the report bus key, even if the
     * dismiss threw.
     */
    private fun closeDialog() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventBus.getInstance().with("BUS_KEY_SM_COLLEGE_RECORD_REPORT").postValue(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycling frees the pixel memory, and clearing the field keeps requestShare from reusing
        // a recycled bitmap.
        if (bitmap != null) {
            bitmap!!.recycle()
            bitmap = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object FACTORY {
        /**
         * The bundle should carry the record under "IT_ENTITY" and optionally the flag under
         * "IT_VALUE_3"; a null bundle yields a dialog without a record.
         */
        fun create(args: Bundle?): SmCollegeRecordEveryDayDlg {
            var frag = SmCollegeRecordEveryDayDlg()
            frag.arguments = args
            return frag
        }
    }

    override fun getPageName(): String {
        return ""
    }

    override fun getPageParams(): String {
        return ""
    }

    override fun isVisibleToUser(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        AnalyticsAgent.trackPageResume(this)
        // Reports the page to both the analytics agent and the helper, under this class name, on
        // every resume.
        AnalyticsHelper.trackPage(activity,"SmCollegeRecordEveryDayDlg")
    }
}
