/*
 * Base fragment for a college screen that shows the shared audio player bar. When SmAudioPlayerMgr
 * is not idle, it registers the bar under the subclass's source id, either in initView or later
 * when a player-start bus event arrives. It slides the bar away while the list scrolls forward and
 * back when it scrolls backward, and passes player-status bus events to the subclass.
 * mPlayerLayout must be set through setPlayerLayout before it is first read. A small id-to-view
 * cache replaces repeated findViewById calls.
 */
package com.evlavo.fund.simu.college

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout
import com.evlavo.fund.simu.SmAudioPlayerMgr
import com.evlavo.lib.utils.DensityUtils
import java.util.HashMap

/***
 * Des: 学院 基类
 * 1.处理回滚隐藏，显示播放器
 * 2.处理不同需求播放器状态
 */
abstract class FragSmCollegeBase : AbsHbFrag() {

    lateinit var mPlayerLayout: SmCollegeAudioPlayerLayout
    private var animator: ObjectAnimator? = null //动画
    /**
     * Records the state the bar was last sent to, not the animation's progress, so each scroll
     * direction starts at most one slide until the direction reverses.
     */
    private var barShown: Boolean = true //播放器显示/隐藏
    private var viewCache: HashMap<Int, View>? = null

    override fun initView(view: View, bundle: Bundle?) {
        prepareData()
        if (!SmAudioPlayerMgr.isIdle()) {
            SmAudioPlayerMgr.getInstance().addLayout(getSourceId(), mPlayerLayout)
        }
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Bars that are not VISIBLE are never animated, and a dy of 0 changes nothing.
                if (mPlayerLayout.visibility == View.VISIBLE) {
                    if (dy < 0) {
                        if (!barShown) {
                            slidePlayer(0)
                            barShown = !barShown
                        }
                    } else if (dy > 0) {
                        if (barShown) {
                            slidePlayer(1)
                            barShown = !barShown
                        }
                    }
                }
            }

        })
        EventBus.getInstance().with("BUS_KEY_SIMU_COLLEGE_PLAYER_STATUS", Bundle::class.java).observe(viewLifecycleOwner, Observer {
            onPlayerStatusChanged(it)
        })
        EventBus.getInstance().with("BUS_KEY_SIMU_COLLEGE_PLAYER_START", Boolean::class.java).observe(viewLifecycleOwner, Observer {
            if (!SmAudioPlayerMgr.isIdle()) {
                SmAudioPlayerMgr.getInstance().addLayout(getSourceId(), mPlayerLayout)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters by the same source id used in initView.
        SmAudioPlayerMgr.getInstance().removeLayout(getSourceId())
    }

    /**
     * 播放器滑动
     */
    fun slidePlayer(type: Int) {
        // Cancelling a running slide first lets the new one start from the current translationY,
        // so reversing mid-slide continues from where the bar is.
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }
        when (type) {
            //显示
            0 -> {
                animator = ObjectAnimator.ofFloat(mPlayerLayout, "translationY", mPlayerLayout.translationY, 0f)
            }
            //隐藏
            1 -> {
                // The target is the bar's height plus dipToPx(40f). For example, a 120px bar plus
                // an 80px margin ends 200px down, fully below its resting place.
                animator = ObjectAnimator.ofFloat(mPlayerLayout, "translationY", mPlayerLayout.translationY, (mPlayerLayout.height + DensityUtils.dipToPx(40f)).toFloat())
            }
        }
        animator?.start()
    }

    /**
     * 简单view 代替findViewById
     */
    fun findView(id: Int): View? {
        // The cache is created lazily on first lookup.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // Returns null before the view exists or after it is gone. Misses are not cached, so a
            // later call retries findViewById.
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            if (view != null) {
                viewCache!![id] = view
            } else {
                return null
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views from the destroyed hierarchy so that a recreated view is looked up
        // afresh.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun setPlayerLayout(layout: SmCollegeAudioPlayerLayout) {
        mPlayerLayout = layout
    }

    abstract fun getRecyclerView(): RecyclerView

    /**
     * 播放器状态变更
     */
    abstract fun onPlayerStatusChanged(bundle: Bundle?)

    /**
     * Key under which this fragment's player layout is added to and removed from SmAudioPlayerMgr.
     */
    abstract fun getSourceId(): Int

    /**
     * 数据准备
     */
    abstract fun prepareData()

}
