/*
 * Binds study record rows from a list of SmCollegeRecordBody items and turns a row into a
 * shareable image card. When a row's share icon is tapped, the user's mobile number is sent in a
 * request for consultant info. The callback fills a randomly chosen card layout, renders it to a
 * bitmap and hands that bitmap to the app's share helper. Touching a row's content text posts
 * pause and resume values on the study scroll bus key.
 */
package com.evlavo.fund.simu.college

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.ConsInfo
import com.evlavo.fund.simu.entity.SmCollegeRecordBody
import com.evlavo.fund.simu.view.ScreenShotHelper
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.callback.ShareCallback
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.BitmapUtils
import com.evlavo.lib.utils.DateUtils
import com.evlavo.share.entity.ShareEntity
import java.util.Random

class AdpStudyRecordList(val context: Context, dataList: List<SmCollegeRecordBody>) : CommonAdapter<SmCollegeRecordBody>
(context, R.layout.item_sm_college_study_record_layout, dataList) {

    /**
     * Holder and item are both nullable from the base adapter, so binding silently stops if either
     * is missing.
     */
    override fun convert(holder: ViewHolder?, b: SmCollegeRecordBody?, position: Int) {
        b ?: return
        holder ?: return
        // Date and content show "--" as the fallback text given to FormatUtils.
        holder.setText(R.id.tv_record_date, FormatUtils.valueOrDefault(b.date, 0, "--"))
        holder.setText(R.id.tv_record_title, "「" + b.keyword)
        holder.setText(R.id.tv_record_content, FormatUtils.valueOrDefault(b.content, 0, "--"))
        // The flag is selected only when isPunch is exactly "1"; null or any other value leaves it
        // unselected.
        holder.setSelected(R.id.iv_flag, TextUtils.equals("1", b.isPunch))

        holder.setOnClickListener(R.id.iv_record_share, object : View.OnClickListener {

            override fun onClick(v: View) {
                val inf = UserCache.getUserInf()
                // The mobile number is read at tap time, so it may be null when no user info is
                // cached.
                shareRecord(inf?.mobile, b)
            }
        })

        // A new listener instance is attached on every bind.
        holder.setOnTouchListener(R.id.tv_record_content, ScrollTouchListener())
    }

    // Tells the page to pause scrolling while the content is touched and resume when released
    class ScrollTouchListener : View.OnTouchListener {

        override fun onTouch(v: View?, e: MotionEvent?): Boolean {
            val onclick = e?.action
            if (onclick == MotionEvent.ACTION_DOWN) {
                EventBus.getInstance().with("BUS_KEY_SIMU_COL_STUDY_SCROLL").postValue(false)
            } else if (onclick == MotionEvent.ACTION_CANCEL || onclick == MotionEvent.ACTION_UP) {
                EventBus.getInstance().with("BUS_KEY_SIMU_COL_STUDY_SCROLL").postValue(true)
            }
            // Returning true consumes every touch event, so the content view's own touch handling
            // never runs.
            return true
        }
    }

    /**
     * The card is built inside the network callback, so it is built whether or not the request
     * succeeds, just without the image on failure.
     */
    private fun shareRecord(mobile: String?, b: SmCollegeRecordBody) {
        SimuRequests.getConsInfo(mobile, 0, object : IReqNetFinished {

            override fun onReqNetFinished(response: ReqResult<ReqNetOpt>) {
                // Stays empty unless the request succeeds with data, which makes the image step
                // below skip.
                var avator: String? = "";
                if (response.isSuccess() && response.mData != null) {
                    val consInfo = response.mData as ConsInfo
                    // bitimg may be null, which TextUtils.isEmpty also treats as empty.
                    avator = consInfo.data?.bitimg
                }

                // A fresh share card is built for every share, possibly with a different random
                // layout; the share callbacks recycle it.
                // pick one of the three share card layouts at random
                val view: View = when (Random().nextInt(3)) {
                    0 -> LayoutInflater.from(context).inflate(R.layout.include_share_sm_college_record_layout_1, null)
                    1 -> LayoutInflater.from(context).inflate(R.layout.include_share_sm_college_record_layout_2, null)
                    else -> LayoutInflater.from(context).inflate(R.layout.include_share_sm_college_record_layout_3, null)
                }

                val tvRecordDate = view.findViewById<TextView>(R.id.tv_record_date)
                val tvRecordTitle = view.findViewById<TextView>(R.id.tv_record_title)
                val tvRecordContent = view.findViewById<TextView>(R.id.tv_record_content)
                val ivShareFlag = view.findViewById<ImageView>(R.id.iv_share_flag)
                val ivqrcode = view.findViewById<ImageView>(R.id.iv_qrcode)
                if (!TextUtils.isEmpty(avator) && ivqrcode != null) {
                    // bitimg is treated as base64 image data and decoded into the iv_qrcode view
                    // when that view exists in the chosen layout.
                    ivqrcode.setImageBitmap(ScreenShotHelper.decodeBase64Bitmap(avator))
                }

                // With no record date, today's date is shown instead; the "yyyy.M.d" pattern drops
                // leading zeros from month and day.
                if (TextUtils.isEmpty(b.date)) {
                    tvRecordDate?.text = DateUtils.formatDate(System.currentTimeMillis(), "yyyy.M.d")
                } else {
                    // A stored date must be in "yyyy-MM-dd" form to convert.
                    tvRecordDate?.text = DateUtils.convertDate(b.date, "yyyy-MM-dd", "yyyy.M.d")
                }

                tvRecordTitle?.text = "「" + b.keyword
                tvRecordContent?.text = b.content
                ivShareFlag?.visibility = if (TextUtils.equals("1", b.isPunch)) View.VISIBLE else View.GONE

                // Requires the adapter's context to be an Activity, or this cast throws.
                BitmapUtils.attachView(context as android.app.Activity, view)
                // The view is attached before rendering, and the resulting bitmap may be null;
                // every use below is null-safe.
                val shareBitmap = BitmapUtils.viewToBitmap(view, null)

                FundApp.getApp().shareHelper.share(context, ShareEntity("", "", "", null),
                        object : ShareCallback {
                            override fun onSuccess(platformType: Int, vararg obj: Any?) {
                                // Only the success path shows a toast; all three outcomes recycle
                                // the bitmap.
                                AppLog.showToast("分享成功")
                                shareBitmap?.recycle()
                            }

                            override fun onError(platformType: Int) {
                                shareBitmap?.recycle()
                            }

                            override fun onCancel(platformType: Int) {
                                shareBitmap?.recycle()
                            }
                        }, "商学院打卡", shareBitmap, 2)
                // The event is tracked right after sharing starts, regardless of the share's
                // outcome.
                AnalyticsHelper.trackEventVarargs(context, "40010")
            }
        })
    }
}
