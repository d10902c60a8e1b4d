/*
 * Listens to TXVodPlayer callbacks and turns them into text and lifecycle calls for two optional
 * consumers. onNetStatus reads statistics from the Bundle and caches five metrics in fields, so a
 * later report that lacks a key reuses the last value. It then sends one multi-line string to
 * statusConsumer. onPlayEvent maps event codes to calls on playerEventConsumer and to log lines.
 * The getters return the cached metrics, so they reflect only the reports received so far.
 */
package com.evlavo.fund.init.other.test

import android.os.Bundle
import com.evlavo.fund.init.other.test.status.StatusMessageListener
import com.evlavo.fund.init.other.test.status.TradeStatusListener
import com.evlavo.lib.utils.LogUtils2
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

/**
 * 腾讯云视频播放器事件监听，用于把播放器内部的状态转换为 UI 可消费的信息。
 *
 * - [statusConsumer] 接收播放过程中的实时指标文本（码率、缓冲区等）。
 * - [playerEventConsumer] 接收播放生命周期事件。
 *
 * @param statusConsumer 网络状态消费者（可为空）
 * @param playerEventConsumer 播放事件消费者（可为空）
 */
class PlayerEventListener(
    private val statusConsumer: StatusMessageListener?,
    private val playerEventConsumer: TradeStatusListener?,
) : ITXVodPlayListener {
    /** 最近一次上报的实时速率（kbps）。 */
    private var netSpeed: Int? = null

    /** 最近一次上报的视频帧率。 */
    private var videoFps: Int? = null

    /** 最近一次上报的视频码率（比特/秒）。 */
    private var videoBitrate: Int? = null

    /** 最近一次上报的音频码率（比特/秒）。 */
    private var audioBitrate: Int? = null

    /** 最近一次上报的缓冲区大小。 */
    private var videoCache: Int? = null

    /**
     * 按给定格式把信息拼接到 [builder]，值为 null 或空字符串时忽略。
     */
    private fun appendFormatted(builder: StringBuilder?, pt: String, str: String?) {
        // A null builder is skipped by the safe call, and str fills %s in pt: for example,
        // "视频帧率:%s\n" with "30" gives "视频帧率:30\n".
        if (!str.isNullOrEmpty()) {
            builder?.append(String.format(pt, str))
        }
    }

    /**
     * 安全地读取 Bundle 内的整型字段，如果不存在则返回空。
     */
    private fun readInt(bundle: Bundle, key: String): Int? {
        // containsKey is checked because Bundle.getInt returns 0 for a missing key, which would
        // make an absent value look like a real zero.
        return if (bundle.containsKey(key)) {
            bundle.getInt(key)
        } else {
            null
        }
    }

    /**
     * 网络状态统计回调，按字段顺序组装成一段纯文本交给 [statusConsumer]。
     * 未上报的指标沿用上一次的值。
     *
     * @param player 触发回调的播放器实例（可能为空）
     * @param bundle 原始统计数据
     */
    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle) {
        // A new builder is made for each callback, so each message holds only the lines built from
        // this report.
        val builder = StringBuilder()

        // CPU_USAGE is read as a CharSequence; when it is absent, toString is not reached and the
        // line is skipped.
        appendFormatted(builder, "CPU使用率:%s\n", bundle.getCharSequence("CPU_USAGE")?.toString())
        appendFormatted(builder, "视频宽度:%s\n", readInt(bundle, "VIDEO_WIDTH")?.toString())
        appendFormatted(builder, "视频高度:%s\n", readInt(bundle, "VIDEO_HEIGHT")?.toString())
        // The Elvis operator keeps the cached value when the key is missing: if one report has
        // NET_SPEED 800 and the next has none, the next message still shows 800.
        netSpeed = readInt(bundle, "NET_SPEED") ?: netSpeed
        appendFormatted(builder, "实时速率(kbps):%s\n", netSpeed?.toString())
        videoFps = readInt(bundle, "VIDEO_FPS") ?: videoFps
        appendFormatted(builder, "视频帧率:%s\n", videoFps?.toString())
        videoBitrate = readInt(bundle, "VIDEO_BITRATE") ?: videoBitrate
        appendFormatted(builder, "视频码率(bps):%s\n", videoBitrate?.toString())
        audioBitrate = readInt(bundle, "AUDIO_BITRATE") ?: audioBitrate
        appendFormatted(builder, "音频码率(bps):%s\n", audioBitrate?.toString())
        videoCache = readInt(bundle, "VIDEO_CACHE") ?: videoCache
        appendFormatted(builder, "缓冲区大小:%s\n", videoCache?.toString())
        // SERVER_IP is read with getString on each report and is not cached.
        appendFormatted(builder, "服务器IP:%s\n", bundle.getString("SERVER_IP"))

        // The text is always built, but it is delivered only when statusConsumer is non-null.
        statusConsumer?.onMessage(builder.toString())
    }

    /**
     * 播放过程中的关键事件回调，按事件码通知 [playerEventConsumer] 或记录错误日志。
     *
     * @param player 触发事件的播放器实例
     * @param event 事件码
     * @param bundle 事件附带的额外信息
     */
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle) {
        // Each code has its own if rather than a when, so a code that matches two blocks, such as
        // 2006, runs both.
        if (event == 2007) {
            LogUtils2.logVerbose("PlayControl", "PLAY_EVT_PLAY_LOADING")
            playerEventConsumer?.onStart()
        }
        // For this code, onFinish is called before onReady.
        if (event == 2014) {
            LogUtils2.logVerbose("PlayControl", "PLAY_EVT_VOD_LOADING_END")
            playerEventConsumer?.onFinish()
            playerEventConsumer?.onReady()
        }
        if (event == 2004) {
            LogUtils2.logVerbose("PlayControl", "play start")
            playerEventConsumer?.onError()
        }
        if (event == 2006) {
            LogUtils2.logVerbose("PlayControl", "play end")
            playerEventConsumer?.onStop()
        }
        // This code only calls onReady and writes no log.
        if (event == 2013) {
            playerEventConsumer?.onReady()
        }
        if (event == 2006) {
            LogUtils2.logVerbose("PlayControl", "play end")
        }
        // These two codes only write trace logs and never reach playerEventConsumer.
        if (event == -2305) {
            LogUtils2.logTrace("PlayControl", "HLS 解密 key 获取失败")
        }
        if (event == 2101) {
            LogUtils2.logTrace("PlayControl", "视频解码错误，视频格式不支持")
        }
    }

    /**
     * Each getter returns the value cached by onNetStatus; it stays null until its key has
     * appeared in at least one report.
     */
    fun getAudioBitrate(): Int? {
        return audioBitrate
    }

    fun getVideoBitrate(): Int? {
        return videoBitrate
    }

    fun getVideoFps(): Int? {
        return videoFps
    }

    fun getVideoCache(): Int? {
        return videoCache
    }

    fun getNetSpeed(): Int? {
        return netSpeed
    }
}
