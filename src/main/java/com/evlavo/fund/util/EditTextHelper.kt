/*
 * Stops an EditText from showing the long-press copy/paste menu with three measures set up
 * together. Long clicks are consumed, the Editor's insertion and selection controllers are
 * switched off by reflection on every touch down, and an ActionMode callback refuses to create a
 * menu.
 */
package com.evlavo.fund.util

import android.annotation.SuppressLint
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * EditText工具类：用于禁用长按后出现的编辑菜单。
 */
object EditTextHelper {

    /**
     * 对传入的 EditText 做一系列设置，以避免长按后出现复制/粘贴之类的菜单。
     */
    @SuppressLint("ClickableViewAccessibility")
    fun disableLongClickSelection(editText: EditText?) {
        // A null EditText is ignored, so callers need no null check.
        if (editText == null) return
        try {
            // 1) 长按相关初始化
            editText.setOnLongClickListener { v -> consumeLongClick(v) }
            // The listener above consumes any long press, and long clicking is also switched off
            // on the view itself.
            editText.isLongClickable = false

            // 2) Touch 监听，按下时尝试禁用插入和选择控制器
            editText.setOnTouchListener { v, event -> handleTouch(editText, v, event) }

            // 3) Callback 监听，用以阻止操作菜单
            editText.customSelectionActionModeCallback = NoopActionModeCallback()
        } catch (e: Exception) {
            // Any failure during setup is only printed, and the steps already applied stay in
            // place.
            e.printStackTrace()
        }
    }

    /**
     * 消费长按事件，直接返回 true
     */
    private fun consumeLongClick(view: View?): Boolean {
        // returning true consumes the long press event
        return true
    }

    /**
     * onTouch 的实现，当手指按下时，禁用 InsertionController/SelectionController
     */
    private fun handleTouch(editText: EditText, v: View?, event: MotionEvent?): Boolean {
        // The flags are cleared on every ACTION_DOWN rather than once at setup, so each new
        // gesture starts with them off. Null events are ignored.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            disableInsertionAndSelection(editText)
        }
        // return false so the touch event is not consumed here
        return false
    }

    /**
     * 通过反射去除 Editor 中的插入和选择控制
     */
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun disableInsertionAndSelection(editText: EditText) {
        try {
            // Reads TextView's private mEditor field and sets its two Boolean controller fields to
            // false. If any field or class is missing on the running platform, the exception is
            // printed and the touch carries on normally.
            val editorField = TextView::class.java.getDeclaredField("mEditor")
            editorField.isAccessible = true
            val editor: Any = editorField.get(editText)
            val editorClass: Class<*> = Class.forName("android.widget.Editor")

            // 取消 InsertionController
            val fInsertion = editorClass.getDeclaredField("mInsertionControllerEnabled")
            fInsertion.isAccessible = true
            fInsertion[editor] = false

            // 取消 SelectionController
            val fSelection = editorClass.getDeclaredField("mSelectionControllerEnabled")
            fSelection.isAccessible = true
            fSelection[editor] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 一个空的 ActionMode.Callback，返回 false 以阻止操作菜单弹出
     */
    private class NoopActionModeCallback : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // return false to prevent the menu from being created
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // return false to indicate no update needed
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // return false to indicate not handled
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // called when the action mode is destroyed
        }
    }
}
