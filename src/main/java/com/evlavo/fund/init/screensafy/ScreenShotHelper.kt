/*
 * Holds constants shared by screenshot detection: the MediaStore image columns to query and
 * lowercase path substrings that mark a file as a screenshot.
 */
package com.evlavo.fund.init.screensafy

import android.provider.MediaStore

/**
 * <pre>
 *     desc   : 截屏辅助类
 * </pre>
 */
@Deprecated("暂不使用该方案")
class ScreenShotHelper {

    /**
     * ScreenShotListener queries PROJECTION_FULL and lowercases each image path before matching it
     * against SCREENSHOT_KEYWORDS, so every keyword must stay lowercase or it can never match.
     */
    companion object {
        /** 调试用 */
        val TAG = ScreenShotHelper::class.java.simpleName

        /**
         * 媒体库查询字段 --- 普通
         */
        val PROJECTION_BASIC = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN
        )

        /**
         * 媒体库查询字段 --- 全量
         */
        val PROJECTION_FULL = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT
        )

        /**
         * 截屏文件路径关键字
         */
        val SCREENSHOT_KEYWORDS = arrayOf(
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
        )
    }
}
