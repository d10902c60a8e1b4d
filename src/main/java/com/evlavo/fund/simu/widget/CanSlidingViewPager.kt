/*
 * A ViewPager whose swiping can be restricted. While canScroll is true it behaves exactly like the
 * base class. While it is false, both touch handlers compare each move with the last recorded X to
 * find leftward drags. onTouchEvent consumes those drags. onInterceptTouchEvent intercepts them
 * only when canScrollToNext is true. Other moves pass to the base class. The two setters can
 * change the flags at any time, and the change applies from the next event.
 */
package com.evlavo.fund.simu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 限制滑动的ViewPager
 */
class CanSlidingViewPager : ViewPager {
    /**
     * Shared by both handlers and reset on each ACTION_DOWN. It is updated only on moves that are
     * not leftward, so a continuing leftward drag keeps measuring from the last point that was not
     * leftward.
     */
    private var lastTouchX = 0f
    private var canScroll = true
    private var canScrollToNext = true

    constructor(context: Context) : super(context)
    constructor(context: Context, artts: AttributeSet) : super(context, artts)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (canScroll) {
            return super.onTouchEvent(ev)
        }

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x
                // A negative value means the finger moved left. For example, down at x=300 and a
                // move to x=280 gives -20, so the move is swallowed and lastTouchX stays at 300.
                val direction = currentX - lastTouchX
                when {
                    // Returning true without calling super means the ViewPager never sees the
                    // leftward move and cannot page with it.
                    direction < 0 -> return true
                    else -> lastTouchX = currentX
                }
            }
            else -> {
            }
        }

        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (canScroll) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x
                val direction = currentX - lastTouchX
                if (direction < 0) {
                    // Returning true takes the gesture away from children and sends it to
                    // onTouchEvent, which still drops leftward moves. With canScrollToNext false,
                    // the move stays with the children.
                    return canScrollToNext
                } else {
                    lastTouchX = currentX
                }
            }
            else -> {
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    fun setCanScrollToNext(toNext: Boolean) {
        canScrollToNext = toNext
    }
}
