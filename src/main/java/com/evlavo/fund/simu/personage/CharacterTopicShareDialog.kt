/*
 * Shows a character topic's title, introduction, up to three participant avatars and capped
 * discussion and read counts in a dialog, with buttons for several share channels. onCreate
 * inflates the layout and then fills it from the topic data. Click listeners are set only when
 * that data exists. Each click closes the dialog first, then sends the topic's title,
 * introduction, share URL and a bundled bitmap either to the app's share helper or to a service
 * looked up through the router.
 */
package com.evlavo.fund.simu.personage

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evlavo.component.widgets.XCRoundImageView
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CharacterTopicDetail
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.router.core.RouterManager
import com.evlavo.share.IWWShare

import java.util.Collections

class CharacterTopicShareDialog constructor(mCx: Context, mData: CharacterTopicDetail?) : Dialog(mCx, R.style.cpay_MyDialog), View.OnClickListener {
    private val context: Context = mCx
    private val topicDetail: CharacterTopicDetail? = mData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_character_topic_share)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Must run after setContentView, because every findViewById call below looks up views in
        // the inflated layout.
        populateViews()
    }

    private fun populateViews() {
        // With no topic data nothing is filled in and no listeners are attached, so the dialog can
        // only be closed by cancelling or touching outside it.
        if (topicDetail != null) {
            findViewById<TextView>(R.id.tv_title)!!.setText("#" + topicDetail.title)

            if (StringUtils.isEmpty(topicDetail.introduction)) {
                findViewById<TextView>(R.id.tv_desc)!!.visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_desc)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_desc)!!.text = topicDetail.introduction
            }

            val persons = topicDetail.persons
            if (persons != null) {
                // Shuffling happens only when there are more avatars than slots, so which three
                // are shown can change each time the dialog opens. The shuffle reorders the
                // topic's own list in place.
                if (persons.size > 3)
                    Collections.shuffle(persons)
                if (persons.size > 0) {
                    findViewById<XCRoundImageView>(R.id.iv_icon_1)!!.visibility = View.VISIBLE
                    ImageLoader.display(persons[0].personImg, findViewById<XCRoundImageView>(R.id.iv_icon_1)!!, ImageLoader.DEFAULT_OPTIONS)
                }
                if (persons.size > 1) {
                    findViewById<XCRoundImageView>(R.id.iv_icon_2)!!.visibility = View.VISIBLE
                    ImageLoader.display(persons[1].personImg, findViewById<XCRoundImageView>(R.id.iv_icon_2)!!, ImageLoader.DEFAULT_OPTIONS)
                }
                if (persons.size > 2) {
                    findViewById<XCRoundImageView>(R.id.iv_icon_3)!!.visibility = View.VISIBLE
                    ImageLoader.display(persons[2].personImg, findViewById<XCRoundImageView>(R.id.iv_icon_3)!!, ImageLoader.DEFAULT_OPTIONS)
                }
                // The "more" icon is shown only when at least one participant has no avatar slot.
                if (persons.size > 3) {
                    findViewById<XCRoundImageView>(R.id.iv_icon_more)!!.visibility = View.VISIBLE
                }
            }

            // A count parsed below 10000 is shown as its original string. For example, "8500"
            // stays "8500", while "10000" or "23456" becomes "9999+".
            if (StringUtils.isEmpty(topicDetail.tlNum)) {
                findViewById<TextView>(R.id.tv_discuss_count)!!.text = "0"
            } else {
                findViewById<TextView>(R.id.tv_discuss_count)!!.text =
                        if (NumberUtils.parseIntOrDefault(topicDetail.tlNum, 0) < 10000) topicDetail.tlNum else "9999+"
            }

            // Uses the same 10000 cap as the discussion count.
            if (StringUtils.isEmpty(topicDetail.ydNum)) {
                findViewById<TextView>(R.id.tv_read_count)!!.text = "0"
            } else {
                findViewById<TextView>(R.id.tv_read_count)!!.text =
                        if (NumberUtils.parseIntOrDefault(topicDetail.ydNum, 0) < 10000) topicDetail.ydNum else "9999+"
            }

            // All five clickable views share this dialog as their listener, so onClick tells them
            // apart by view id.
            findViewById<LinearLayout>(R.id.lay_share_wx)!!.setOnClickListener(this)
            findViewById<LinearLayout>(R.id.lay_share_pyq)!!.setOnClickListener(this)
            findViewById<LinearLayout>(R.id.lay_share_qq)!!.setOnClickListener(this)
            findViewById<LinearLayout>(R.id.lay_share_ww)!!.setOnClickListener(this)
            findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // The dialog closes before any branch runs, so it closes whether sharing goes ahead, fails
        // or is cancelled.
        dismiss()

        if (id == R.id.iv_close)
            return

        // With no share URL there is nothing to share, so the user gets a toast and no channel is
        // called.
        if (StringUtils.isEmpty(topicDetail?.shareUrl)) {
            AppLog.showToast("分享失败，请稍后重试")
            return
        }
        val res: Resources? = context?.getResources()
        // One bitmap decoded from a bundled drawable is passed as the image for every channel.
        val bm = BitmapFactory.decodeResource(res, R.drawable.img_big_head)

        // share channel codes: 1 WeChat, 2 WeChat moments, 5 QQ
        if (id == R.id.lay_share_wx) {
            FundApp.getApp().shareHelper.share(context, 1, topicDetail?.title,
                    topicDetail?.introduction, topicDetail?.shareUrl, bm, null, "")
        } else if (id == R.id.lay_share_pyq) {
            FundApp.getApp().shareHelper.share(context, 2, topicDetail?.title,
                    topicDetail?.introduction, topicDetail?.shareUrl, bm, null, "")
        } else if (id == R.id.lay_share_qq) {
            FundApp.getApp().shareHelper.share(context, 5, topicDetail?.title,
                    topicDetail?.introduction, topicDetail?.shareUrl, bm, null, "")
        } else if (id == R.id.lay_share_ww) {
            // Casting to Activity means the dialog must have been built with an Activity context
            // for this button to work.
            RouterManager.getInstance().getService(IWWShare::class.java).share(context as Activity, topicDetail?.title, topicDetail?.introduction, topicDetail?.shareUrl, bm)
        }
    }
}
