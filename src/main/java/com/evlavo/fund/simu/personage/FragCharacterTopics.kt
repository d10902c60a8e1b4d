/*
 * Shows a recycler list of topic votes, with CharacterTopicsRvVM as the bound view model, and puts
 * a custom scroll-driven toolbar in place of the host activity's toolbar. onInitView first runs
 * the base setup, then initToolbar. initToolbar installs the toolbar, pushes the white toolbar
 * below the status bar and then attaches the scroll listener. That listener shows and fades in a
 * second toolbar as the list moves. Vote changes arrive over EventBus and go to the view model,
 * and page event 64 triggers a refresh for a logged-in user.
 */
package com.evlavo.fund.simu.personage

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.FragHbRecycler
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragCharacterTopicsBinding
import com.evlavo.fund.simu.entity.VoteEntityLocal
import com.evlavo.fund.simu.personage.vm.CharacterTopicsRvVM
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.TradeUserInf
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.StatusBarUtils
import com.evlavo.lib.utils.SysUtils

/**
 * 主题投票列表
 */
class FragCharacterTopics :
    FragHbRecycler<FragCharacterTopicsBinding, CharacterTopicsRvVM>() {
    override fun getLayoutId(): Int = R.layout.frag_character_topics

    override fun getBindingVariable(): Int = BindingIds.viewModel

    override fun onInitView(view: View, savedInstanceState: Bundle?) {
        super.onInitView(view, savedInstanceState)
        initToolbar()
    }

    /**
     * Each VoteEntityLocal posted under this bus key is handed to the view model, with this
     * fragment as the lifecycle owner of the observation.
     */
    override fun bindEvents() {
        EventBus.get().with("BUS_KEY_SM_CHARACTER_TOPIC_VOTE", VoteEntityLocal::class.java)
            .observeEvent(this, Observer { t -> viewModel.updateVote(t) })
    }

    /**
     * The casts require the host activity to be AtyEmpty and throw ClassCastException otherwise;
     * requireView() works here because onInitView calls this after super.
     */
    private fun initToolbar() {
        // 使用自定义的actionBar
        (activity as AtyEmpty).setToolbarVisible(false)
        (activity as AtyEmpty).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        (activity as AtyEmpty).getSupportActionBar()?.setTitle("")

        val statusBarHeight = SysUtils.getStatusBarHeight(activity)
        val statusBarView: LinearLayout = requireView().findViewById(R.id.view_statusbar)
        // The placeholder is stretched to at least the status bar height so the content below it
        // starts under the status bar.
        statusBarView.minimumHeight = statusBarHeight
        StatusBarUtils.setStatusBarStyle(activity, true)
        val whiteToolbar: RelativeLayout = requireView().findViewById(R.id.lay_toolbar_white)
        val layoutParams = whiteToolbar.layoutParams
        // The white toolbar is only pushed down when its layout params support margins; otherwise
        // it stays at the top edge.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = statusBarHeight
        }
        initScrollListener()
    }

    private fun initScrollListener() {
        // distanceY is the running sum of dy since the listener was attached, not a value read
        // back from the RecyclerView, so it lives only in this closure.
        var distanceY = 0
        val showPoint = DensityUtils.dp2px(10f)
        val completePoint = DensityUtils.dp2px(40f)

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                distanceY += dy
                // Worked example at density 3: showPoint 30px and completePoint 120px, so
                // distanceY 75 gives alpha (75 - 30) / 90 = 0.5. The divisor is converted to float
                // so the result is not truncated to 0.
                if (distanceY >= showPoint) {
                    if (requireView().findViewById<LinearLayout>(R.id.lay_toolbar).visibility != View.VISIBLE) {
                        requireView().findViewById<LinearLayout>(R.id.lay_toolbar).visibility = View.VISIBLE
                        // The visibility check makes the toolbar show and the status bar mode
                        // change happen once per crossing, not on every scroll callback.
                        setStatusBarMode(activity, true)
                    }

                    if (distanceY <= completePoint) {
                        requireView().findViewById<LinearLayout>(R.id.lay_toolbar).alpha =
                            (distanceY - showPoint) / (completePoint - showPoint).toFloat()
                    } else if (requireView().findViewById<LinearLayout>(R.id.lay_toolbar).alpha != 1f) {
                        requireView().findViewById<LinearLayout>(R.id.lay_toolbar).alpha = 1f
                    }
                } else {
                    // Below showPoint the toolbar is hidden and the status bar style is reset,
                    // again only on the transition.
                    if (requireView().findViewById<LinearLayout>(R.id.lay_toolbar).visibility != View.GONE) {
                        requireView().findViewById<LinearLayout>(R.id.lay_toolbar).visibility = View.GONE

                        StatusBarUtils.setStatusBarStyle(activity, true)
                    }
                }
            }
        })
    }

    /**
     * On API 23 and above the decor view flags are replaced outright: light status bar plus layout
     * fullscreen for black text, otherwise SYSTEM_UI_FLAG_VISIBLE.
     */
    private fun setStatusBarMode(activity: Activity?, isBlackText: Boolean) {
        if (supportsLightStatusBar() && activity != null) {
            val window: Window = activity.window ?: return
            window.decorView?.systemUiVisibility =
                if (isBlackText) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN else View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    private fun supportsLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * A refresh needs both a current user and a logged-in state; the base handler runs in every
     * case and its result is returned.
     */
    override fun onPageEvent(eventId: Int, bundle: Bundle): Boolean {
        if (eventId == 64 && UserCache.getCurrentUser() != null) {
            val inf: TradeUserInf = UserCache.getCurrentUser()
            if (inf.isLogined()) {
                viewModel.refresh()
            }
        }
        return super.onPageEvent(eventId, bundle)
    }

    override fun needsLoginCheck(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
