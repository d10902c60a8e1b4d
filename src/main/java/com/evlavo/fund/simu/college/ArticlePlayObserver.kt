/*
 * Turns a JSON string delivered to this observer into an audio article and starts playback from
 * the offset in its playTime field, taken as seconds. A null value is ignored, and any exception
 * from parsing or from starting playback is printed and dropped.
 */
package com.evlavo.fund.simu.college

import androidx.lifecycle.Observer
import com.evlavo.fund.simu.SmAudioPlayerMgr
import com.evlavo.lib.utils.NumberUtils

internal object ArticlePlayObserver : Observer<Any?> {

    override fun onChanged(o: Any?) {
        playArticle(o as String?)
    }

    fun playArticle(json: String?) {
        if (null != json) {
            try {
                val jo = org.json.JSONObject(json)
                val audioArticle = SmAudioPlayerMgr.AudioArticle(jo.optString("audioId"), jo.optString("articleId"), jo.optString("articleName"),
                        jo.optString("tabCode"), jo.optString("subjectCode"), jo.optString("subjectName"), jo.optString("linkUrl"))
                val playTime = jo.optString("playTime")
                SmAudioPlayerMgr.getInstance().playFromSeconds(audioArticle, NumberUtils.parseIntOrDefault(playTime, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
