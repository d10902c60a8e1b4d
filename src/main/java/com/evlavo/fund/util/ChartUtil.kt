/*
 * Shows the home-page newbie guide as a sequence of highlight pages, one for each non-null view.
 * It runs only when the stored open type is 2 and the app version name is exactly "8.0.3". The
 * guide is labelled SF_GM_HOME_GUIDE, built with NewbieGuideHelper, and each page comes from
 * GuideBuilder with its layout anchored at Gravity.TOP.
 */
package com.evlavo.fund.util

import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment

import com.evlavo.fund.R
import com.evlavo.fund.common.widget.guide.model.GuideAnchorModel
import com.evlavo.fund.common.widget.guide.model.GuideBuilder
import com.evlavo.fund.common.widget.guide.model.GuideShape
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.ScreenUtils
import com.evlavo.lib.utils.SysUtils

import app.prefs.PrefsStore
import guide.NewbieGuideHelper

object ChartUtil {

    /**
     * 满足打开方式与版本条件时，展示首页新手引导
     */
    fun showHomeGuide(
        fragment: Fragment?,
        highView1: View?,
        highView2: View?,
        highView3: View?,
        highView4: View?
    ) {
        if (fragment == null) return
        // A missing preference defaults to 0, which fails the check below, so no guide is shown.
        val appOpenType = PrefsStore.getInt("SF_APP_OPEN_TYPE", 0)
        // This is an exact string comparison, so any other version name, such as "8.0.4", skips
        // the guide entirely.
        if (appOpenType == 2
            && TextUtils.equals("8.0.3", SysUtils.getVersionName(GlobalApp.getApp()))
        ) {
            val newbieGuide =
                NewbieGuideHelper.create(fragment)
                    .setLabel("SF_GM_HOME_GUIDE")
            // Pages are added in view order 1 to 4 and null views are skipped, so passing only
            // views 1 and 3 gives a two-page guide.
            if (highView1 != null) {
                newbieGuide.addGuidePage(
                    GuideBuilder.newInstance()
                        .addHighLight(
                            highView1,
                            GuideShape.GuideShapeType.CIRCLE,
                            GuideAnchorModel(R.layout.gm_home_guide1, Gravity.TOP)
                        )
                )
            }
            if (highView2 != null) {
                newbieGuide.addGuidePage(
                    GuideBuilder.newInstance()
                        .addHighLight(
                            highView2,
                            GuideShape.GuideShapeType.CIRCLE,
                            GuideAnchorModel(R.layout.gm_home_guide2, Gravity.TOP)
                        )
                )
            }
            if (highView3 != null) {
                newbieGuide.addGuidePage(
                    GuideBuilder.newInstance()
                        .addHighLight(
                            highView3,
                            GuideShape.GuideShapeType.CIRCLE,
                            GuideAnchorModel(R.layout.gm_home_guide3, Gravity.TOP)
                        )
                )
            }
            if (highView4 != null) {
                // The fourth view uses an offset highlight instead of a circle, with -10dp
                // converted to pixels and passed as the third offset argument.
                newbieGuide.addGuidePage(
                    GuideBuilder.newInstance()
                        .addHighLightWithOffsets(
                            highView4,
                            0,
                            0,
                            ScreenUtils.dpToPx(-10f),
                            0,
                            GuideAnchorModel(R.layout.gm_home_guide4, Gravity.TOP)
                        )
                )
            }
            // build and show are called even when all four views were null and no page was added.
            newbieGuide.build().show()
        }
    }
}
