/*
 * Data-binding adapters that turn layout attributes into plain View calls for clicks, top margin,
 * visibility, background, focus and touch phases. Data binding finds each static method by its
 * attribute names. Adapters marked requireAll = false still run when only some of their attributes
 * are set, and they receive null for the rest. Callback adapters forward events to
 * ConditionalCallback instances that come from the binding's variables, and no state is kept
 * between calls.
 */
package com.evlavo.fund.base.vm.viewadapter.click

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.dalrolor.clickWithTrigger
import com.evlavo.fund.base.vm.callback.ConditionalCallback

object ViewBindings {
    /**
     * requireAll = false 非必须参数
     */
    @BindingAdapter(value = ["onClickCommand", "isInterval", "intervalMilliseconds"], requireAll = false)
    @JvmStatic
    fun bindOnClick(view: View, onClickCommand: View.OnClickListener, isInterval: Boolean? = IntervalConfig.interval, intervalMilliseconds: Int? = IntervalConfig.intervalMilliseconds) {
        // When throttling is on, clicks go through ViewClickTrigger with the given interval in
        // milliseconds; otherwise a plain listener is set. Data binding passes null for an
        // attribute the layout leaves out, and IntervalConfig's value then holds.
        if (isInterval ?: IntervalConfig.interval) {
            view.clickWithTrigger((intervalMilliseconds ?: IntervalConfig.intervalMilliseconds).toLong(), onClickCommand)
        } else {
            view.setOnClickListener(onClickCommand)
        }
    }

    @BindingAdapter(value = ["layout_marginTop"])
    @JvmStatic
    fun setLayoutMarginTop(view: View, marginTop: Int) {
        val layoutParams = view.layoutParams
        // Only MarginLayoutParams carry margins; with other or null params the value is silently
        // ignored, and the left, right and bottom margins are kept as they are.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginTop, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
            // setMargins only changes the params object, so without requestLayout the view would
            // not move until some later layout pass.
            view.requestLayout()
        }
    }

    @BindingAdapter(value =["visibility"] )
    @JvmStatic
    fun setVisibility(view: View, visibility: Boolean) {
        // false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    @BindingAdapter(value = ["setBackgroundResource"])
    @JvmStatic
    fun setBackgroundRes(view: View, resId: Int) {
        view.setBackgroundResource(resId)
    }

    @BindingAdapter(value = ["currentView"], requireAll = false)
    @JvmStatic
    fun setCurrentView(currentView: View, callback: ConditionalCallback<Any?>?) {
        // Hands the view itself to the callback as soon as the binding runs, giving the callback a
        // reference to it; a null callback is ignored.
        callback?.accept(currentView)
    }

    @BindingAdapter(value = ["requestFocus"])
    @JvmStatic
    fun setRequestFocus(view: View, request: Boolean) {
        // Setting focusable-in-touch-mode first lets requestFocus succeed on views that lack it by
        // default; false only clears focus and leaves that flag set.
        if (request) {
            view.isFocusableInTouchMode = true
            view.requestFocus()
        } else {
            view.clearFocus()
        }
    }

    @BindingAdapter(value = ["onFocusChangeCommand"])
    @JvmStatic
    fun setOnFocusChange(view: View, callback: ConditionalCallback<Boolean>?) {
        // This replaces any earlier focus listener, and it is set even when callback is null, in
        // which case every focus change is dropped.
        view.onFocusChangeListener = View.OnFocusChangeListener { currentView, hasFocus ->
            callback?.accept(hasFocus)
        }
    }

    @BindingAdapter(value = ["onTouchDownCommand", "onTouchMoveCommand", "onTouchUpCommand"], requireAll = false)
    @JvmStatic
    fun setOnTouchCommands(view: View, onTouchDownCommand: ConditionalCallback<Void>?, onTouchMoveCommand: ConditionalCallback<MotionEvent>?, onTouchUpCommand: ConditionalCallback<Void>?) {
        // Maps ACTION_DOWN to the down command, ACTION_UP and ACTION_CANCEL both to the up
        // command, and ACTION_MOVE to the move command; any other action triggers nothing. The
        // move command is typed for MotionEvent but is only invoked through run, with no event
        // passed.
        view.setOnTouchListener { currentView, motionEvent ->
            val action = motionEvent?.action
            if (action == MotionEvent.ACTION_DOWN) {
                onTouchDownCommand?.run()
            } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                onTouchUpCommand?.run()
            } else if (action == MotionEvent.ACTION_MOVE) {
                onTouchMoveCommand?.run()
            }
            // Returning false leaves the event unconsumed, so the view's own click and long-press
            // handling still runs.
            return@setOnTouchListener false
        }
    }

}
