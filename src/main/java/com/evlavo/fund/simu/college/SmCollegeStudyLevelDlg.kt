/*
 * Shows a study-level badge dialog whose title, colors and picture depend on a level, plus a line
 * with a check-in day count. Both values come from the fragment arguments, which newInstance
 * supplies. buildDialog inflates the content view, fills it through updateLevelView, and then,
 * once layout has run, plays a scale and 3D rotation animation. When the dialog is dismissed, the
 * optional dismissListener is notified.
 */
package com.evlavo.fund.simu.college

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.simu.R

internal class SmCollegeStudyLevelDlg : BaseDialogFragment() {
    private lateinit var contentView: View
    var studyLevel = 0
    var dismissListener: DismissListener? = null

    override fun buildDialog(): Dialog {
        // Falls back to level 1 when the key is absent or there is no arguments bundle.
        studyLevel = arguments?.getInt("IT_ID", 1) ?: 1
        // Falls back to 1 when only the key is absent, but to 0 when arguments itself is null.
        val dayTag = arguments?.getInt("IT_VALUE_1", 1) ?: 0
        // Throws if the fragment is not attached to an activity.
        val context = activity!!
        val dlg = Dialog(context, R.style.cpay_MyDialog)
        contentView = activity?.layoutInflater?.inflate(R.layout.frag_sm_college_user_tag_dlg_layout, null)!!

        dlg.setContentView(contentView)

        // Must run after contentView is assigned above, because updateLevelView reads that
        // lateinit field.
        updateLevelView(dayTag)
        dlg.setCanceledOnTouchOutside(false)

        // Posted so that the view has been measured before the animation reads its width and
        // height; run immediately, both would still be 0.
        contentView.post { playScaleAnimation(contentView) }
        return dlg
    }

    private fun updateLevelView(dayTag: Int) {

        val ivPic: ImageView? = contentView.findViewById(R.id.iv_pic_type) as ImageView?
        val tvTagType: TextView? = contentView.findViewById(R.id.tv_tag_type) as TextView?
        val tvTagDays: TextView? = contentView.findViewById(R.id.tv_tag_days) as TextView?
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
        ivClose?.setOnClickListener { dismiss() }

        // Levels 1 to 4 each get their own branch; any other value, such as 0 or 7, falls through
        // to the fifth-tier else branch.
        if (studyLevel == 1) {
            tvTagType?.text = "初学乍练"
            tvTagType?.setTextColor(Color.parseColor("#c6a670"))
            tvTagDays?.setTextColor(Color.parseColor("#d7bb89"))
            ImageLoader.displayRes(R.drawable.sm_sxy_level1, ivPic, null)
        } else if (studyLevel == 2) {
            tvTagType?.text = "学而不厌"
            tvTagType?.setTextColor(Color.parseColor("#6874a9"))
            tvTagDays?.setTextColor(Color.parseColor("#70789c"))


            ImageLoader.displayRes(R.drawable.sm_sxy_level2, ivPic, null)
        } else if (studyLevel == 3) {
            tvTagType?.text = "学有小成"
            tvTagType?.setTextColor(Color.parseColor("#9181c1"))
            tvTagDays?.setTextColor(Color.parseColor("#9181c1"))

            ImageLoader.displayRes(R.drawable.sm_sxy_level3, ivPic, null)
        } else if (studyLevel == 4) {
            tvTagType?.text = "学识渊博"
            tvTagType?.setTextColor(Color.parseColor("#6d78a9"))
            tvTagDays?.setTextColor(Color.parseColor("#70789c"))

            ImageLoader.displayRes(R.drawable.sm_sxy_level4, ivPic, null)
        } else {
            tvTagType?.text = "学富五车"
            tvTagType?.setTextColor(Color.parseColor("#c6a670"))
            tvTagDays?.setTextColor(Color.parseColor("#d7bb89"))


            ImageLoader.displayRes(R.drawable.sm_sxy_level5, ivPic, null)
        }


        // For example, dayTag 7 produces "打卡天数7天，继续加油~".
        tvTagDays?.text = "打卡天数${dayTag}天，继续加油~"
    }

    private fun playScaleAnimation(view: View) {
        val set: AnimationSet
        // Grows from 20% to full size on both axes, pivoting on the view's own center.
        val animation = ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // For a 600 by 400 pixel view, this gives a center of 300,200 for the rotation.
        val centerX = view.width / 2.0f
        val centerY = view.height / 2.0f
        val rotation: Rotate3dAnimation = Rotate3dAnimation(0f, -360f, centerX, centerY, 0f, Rotate3dAnimation.AXIS_Y, false)
        // With false, each child keeps its own interpolator; the duration and fillAfter set on the
        // set still apply to both children, so they run together for 500 ms and hold their final
        // frame.
        set = AnimationSet(false)
        set.addAnimation(animation)
        set.addAnimation(rotation)
        set.fillAfter = true
        set.duration = 500
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        view.startAnimation(set)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (null != dismissListener) {
            // Runs after the base class has handled the dismissal; with no listener set, nothing
            // else happens.
            dismissListener?.onDismissed()
        }
    }

    internal interface DismissListener {
        fun onDismissed()
    }

    companion object FACTORY {
        /**
         * The bundle should carry "IT_ID" for the level and "IT_VALUE_1" for the day count; a null
         * bundle leaves the defaults in buildDialog in effect.
         */
        fun newInstance(bundle: Bundle?): SmCollegeStudyLevelDlg {
            return SmCollegeStudyLevelDlg().apply {
                arguments = bundle
            }
        }
    }
}
