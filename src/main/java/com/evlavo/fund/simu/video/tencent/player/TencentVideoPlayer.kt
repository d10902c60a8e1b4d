/*
 * Plays a video URL in a floating window with the Tencent VOD player and drives the overlay
 * controls on top of it. startPlayback inflates the layout, shows it through
 * FloatingVideoController and wires the click and seek listeners. startPlayer then creates a
 * TXVodPlayer that reports back to this object. reload swaps only the player, while release tears
 * down the player, view, window and state. onPlayEvent does the one-time start seek, feeds the
 * seek bar and lastProgress, and clears the playing flag on completion; the click and seek
 * handlers share the same playing, paused and seeking flags.
 */
package com.evlavo.fund.simu.video.tencent.player

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.video.VideoPlaybackManager
import com.evlavo.fund.simu.video.floatview.FloatingVideoController
import com.evlavo.fund.simu.video.floatview.FloatingVideoPlayerLayout
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.compont.UiHandler
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.ViewUtils
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The instance is its own click listener for the overlay views and the VOD listener of each player
 * it creates.
 */
class TencentVideoPlayer : View.OnClickListener, ITXVodPlayListener {
    private var videoView: TXCloudVideoView? = null
    private var player: TXVodPlayer? = null
    /**
     * Last progress accepted from a progress event, and the value that close and fullscreen hand
     * on; a user seek does not change it until the next accepted event.
     */
    private var lastProgress: Long = 0
    private val playMode = 4
    private var floatPlayer: FloatingVideoController? = null
    private var seekBar: SeekBar? = null
    private var loadingBar: ProgressBar? = null
    /**
     * Passed to the player's seek once per session, after the start event; values are narrowed to
     * Int there.
     */
    private var startPosition: Long = 0
    private var playButton: ImageView? = null
    private var closeButton: ImageView? = null
    private var fullscreenButton: ImageView? = null
    private var topLayout: View? = null
    private var bottomLayout: View? = null
    /**
     * Time in ms of the last accepted progress event or seek release; progress events within 500
     * ms of it are dropped.
     */
    private var lastUpdateTime: Long = 0
    /**
     * True while the thumb is being dragged, so progress events don't move it under the finger.
     */
    private var seeking = false
    private var paused = false
    /**
     * Set only after a successful start and cleared on completion or on releasePlayer; paused is
     * meaningful only while this is true.
     */
    private var playing = false
    private var pageUrl = ""
    private var playUrl = ""
    private var seekDone = false
    /**
     * Runs the delayed hide of the controls; resetState nulls it and startPlayback recreates it.
     */
    private var handler: UiHandler? = UiHandler()

    fun startPlayback(page: String, url: String, start: Long) {
        this.pageUrl = page
        this.playUrl = url
        // pageUrl and playUrl are already stored when an empty URL makes this return and dismiss
        // the floating player.
        if (TextUtils.isEmpty(url)) {
            AppLog.showToast("播放Url为空")
            VideoPlaybackManager.getInstance().dismissFloatPlayer()
            return
        }
        this.startPosition = start
        // Needed after release, because resetState left the handler null.
        handler = handler ?: UiHandler()

        val inflate = LayoutInflater.from(GlobalApp.getApp()).inflate(
            R.layout.floating_tencent_video_view_layout, null
        )
        videoView = inflate.findViewById(R.id.tx_video_view)
        seekBar = inflate.findViewById(R.id.seek_video_player)
        loadingBar = inflate.findViewById(R.id.pb_video)
        playButton = inflate.findViewById(R.id.iv_play)
        closeButton = inflate.findViewById(R.id.iv_video_close)
        fullscreenButton = inflate.findViewById(R.id.iv_video_fullscreen)
        topLayout = inflate.findViewById(R.id.lay_float_top)
        bottomLayout = inflate.findViewById(R.id.lay_float_bottom)
        floatPlayer = FloatingVideoController(GlobalApp.getApp())
        // Tapping the floating window shows the controls and restarts the 3-second hide timer.
        floatPlayer?.show(inflate, videoView, object : FloatingVideoPlayerLayout.OnFloatClickListener {
            override fun onFloatClick() {
                applyControlsVisibility(true)
                resetHideTimer()
            }
        })
        videoView?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)
        playButton?.setOnClickListener(this)
        fullscreenButton?.setOnClickListener(this)
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The thumb value uses the same units as the progress events that set it, so it
                // can be passed straight to seek.
                player?.seek(seekBar?.progress ?: 0)
                // Stamping the time here makes progress events in the next 500 ms be ignored, so
                // the bar keeps the dragged value.
                lastUpdateTime = System.currentTimeMillis()
                seeking = false
                resetHideTimer()
            }
        })
        // Only a successful start marks playing and arms the hide timer; on failure the controls
        // stay visible.
        if (startPlayer()) {
            playing = true
            resetHideTimer()
        }
    }

    // Hides the controls 3 seconds after the last interaction unless playback is paused
    private fun resetHideTimer() {
        // All pending callbacks are cleared first, so only the timer from the latest interaction
        // fires.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(object : Runnable {
            override fun run() {
                if (!paused) {
                    applyControlsVisibility(false)
                }
            }
        }, 3000)
    }

    private fun applyControlsVisibility(visible: Boolean) {
        if (visible) {
            ViewUtils.setVisibilityIfChanged(topLayout, View.VISIBLE)
            ViewUtils.setVisibilityIfChanged(bottomLayout, View.VISIBLE)
            ViewUtils.setVisibilityIfChanged(playButton, View.VISIBLE)
        } else {
            ViewUtils.setVisibilityIfChanged(topLayout, View.GONE)
            ViewUtils.setVisibilityIfChanged(bottomLayout, View.GONE)
            ViewUtils.setVisibilityIfChanged(playButton, View.GONE)
        }
    }

    private fun startPlayer(): Boolean {
        // A new TXVodPlayer replaces the field on every call, so a restart begins a new session.
        player = TXVodPlayer(GlobalApp.getApp())
        player?.setRenderMode(0)
        player?.setVodListener(this)
        player?.setPlayerView(videoView)
        val ret: Int
        try {
            ret = player?.startPlay(playUrl) ?: -2
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.showToast("无法播放!")
            return false
        }
        // -2 covers both the null fallback above and a startPlay result. Any other non-zero result
        // leaves the play icon showing, and 0 switches to the pause icon.
        if (ret == -2) {
            AppLog.showToast("非链接地址!")
            return false
        } else if (ret != 0) {
            playButton?.setImageResource(R.drawable.sm_icon_video_play)
            return false
        } else {
            playButton?.setImageResource(R.drawable.sm_icon_video_suspend)
            return true
        }
    }

    /**
     * Stops playback but keeps the player object, view and window; the next play click goes
     * through startPlayer and builds a new player.
     */
    private fun releasePlayer() {
        try {
            playButton?.setImageResource(R.drawable.sm_icon_video_play)
            ViewUtils.setVisibilityIfChanged(loadingBar, View.GONE)
            player?.setVodListener(null)
            player?.stopPlay(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Full teardown: afterwards the instance holds no player, view or window, and only
     * startPlayback inflates and shows them again.
     */
    fun release() {
        player?.setVodListener(null)
        player?.stopPlay(true)
        videoView?.onDestroy()
        videoView = null
        player = null
        releaseFloatView()
        resetState()
    }

    /**
     * pageUrl and startPosition are left as they are; the next startPlayback or reload overwrites
     * them.
     */
    private fun resetState() {
        lastUpdateTime = 0
        seeking = false
        paused = false
        playing = false
        seekDone = false
        playUrl = ""
        lastProgress = 0L
        // Nulling the handler turns later resetHideTimer calls into no-ops until startPlayback
        // assigns a new one.
        handler = null
    }

    private fun releaseFloatView() {
        floatPlayer?.dismiss()
        floatPlayer = null
    }

    fun reload(page: String, url: String, start: Long) {
        // Only the player is torn down here. The floating window, view and listeners stay as
        // they are, and seekDone is cleared so the new start position is applied.
        player?.stopPlay(true)
        player?.setVodListener(null)
        seekDone = false
        this.pageUrl = page
        this.playUrl = url
        this.startPosition = start
        if (startPlayer()) {
            playing = true
            resetHideTimer()
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_video_close -> {
                // lastProgress goes out as a string before the manager dismisses the window.
                VideoPlaybackManager.getInstance().getCloseProgressData().postValue(lastProgress.toString())
                VideoPlaybackManager.getInstance().dismissFloatPlayer()
            }
            R.id.iv_video_fullscreen -> {
                val bundle = BundleBuilder.build(
                    pageUrl,
                    "IT_URL", playUrl,
                    "IT_VALUE_1", lastProgress.toString(),
                    "IT_FROM", true
                )
                // The launch uses the application context, which needs FLAG_ACTIVITY_NEW_TASK to
                // start an activity; the floating window is dismissed once the fullscreen page
                // takes over.
                RouterHelper.launchFrag(GlobalApp.getApp(), "/sm/AtyVideoPlayer", "/sm/FragVideoPlayer", bundle, Intent.FLAG_ACTIVITY_NEW_TASK, 0)
                VideoPlaybackManager.getInstance().dismissFloatPlayer()
            }
            R.id.iv_play -> {
                if (playing) {
                    if (playMode == 4) {
                        if (paused) {
                            player?.resume()
                        } else {
                            player?.pause()
                        }
                        // The flag is flipped after the player call, so it describes the state
                        // just entered.
                        paused = !paused
                        if (paused) {
                            // The loading bar is hidden while paused.
                            ViewUtils.setVisibilityIfChanged(loadingBar, View.GONE)
                            playButton?.setImageResource(R.drawable.sm_icon_video_play)
                        } else {
                            playButton?.setImageResource(R.drawable.sm_icon_video_suspend)
                        }
                    } else {
                        releasePlayer()
                        playing = false
                    }
                } else {
                    // After a finished session (event 2006) seekDone is still set, so this new
                    // player starts without jumping to startPosition; after a failed start it is
                    // still clear and the seek runs.
                    if (startPlayer()) {
                        playing = true
                    }
                }
                // Every play click restarts the hide timer; while paused the timer fires but
                // leaves the controls shown.
                resetHideTimer()
            }
        }
    }

    override fun onPlayEvent(txVodPlayer: TXVodPlayer?, event: Int, bundle: Bundle?) {
        if (event == 2004) {
            // playback started: seek once to the requested start position
            ViewUtils.setVisibilityIfChanged(loadingBar, View.GONE)
            // seekDone limits the start-position seek to the first 2004 of a session. A later 2004
            // for the same session must not jump back to startPosition. resetState and reload
            // clear the flag.
            if (!seekDone) {
                player?.seek(startPosition.toInt())
                seekDone = true
            }
        } else if (event == 2005) {
            // progress update
            if (seeking) {
                return
            }
            // A null bundle or a missing key gives 0.
            val progress = bundle?.getInt("EVT_PLAY_PROGRESS") ?: 0
            val duration = bundle?.getInt("EVT_PLAY_DURATION") ?: 0
            val now = System.currentTimeMillis()
            // Example: an event accepted at 10000 ms sets lastUpdateTime, an event at 10300 ms is
            // dropped, and one at 10600 ms is accepted.
            if (Math.abs(now - lastUpdateTime) < 500) {
                return
            }
            lastUpdateTime = now
            lastProgress = progress.toLong()
            seekBar?.progress = progress
            seekBar?.max = duration
        } else if (event == 2006) {
            // playback finished
            releasePlayer()
            // seekDone is left set here; see the play-button branch.
            playing = false
            paused = false
            seekBar?.progress = 0
        } else if (event == 2007) {
            // buffering
            ViewUtils.setVisibilityIfChanged(loadingBar, View.VISIBLE)
        } else if (event == -2301) {
            // network disconnected
            player?.stopPlay(true)
            // Unlike completion, this branch does not offer a replay: the player is stopped and
            // the floating window is dismissed through the manager.
            VideoPlaybackManager.getInstance().dismissFloatPlayer()
            AppLog.showToast("网络异常,无法播放,请重试!")
        }
    }

    /**
     * Required by ITXVodPlayListener; network status is not used.
     */
    override fun onNetStatus(txVodPlayer: TXVodPlayer?, bundle: Bundle?) {

    }



}
