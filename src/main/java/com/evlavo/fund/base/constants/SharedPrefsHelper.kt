/*
 * Opens one app-wide SharedPreferences file and provides edit helpers that run a block on a fresh
 * Editor and then save it. edit saves with apply, which returns at once and writes in the
 * background; editCommit uses commit, which writes synchronously and whose success result is
 * discarded. The three edit methods of SharedPrefsHelper all route to the apply variant.
 */
package com.evlavo.fund.base.constants

import android.content.Context
import android.content.SharedPreferences
import com.evlavo.lib.compont.GlobalApp

/**
 * Initialised when this file's class first loads, so GlobalApp.getApp() must already return the
 * application by the first access.
 */
val prefs: SharedPreferences =
    GlobalApp.getApp().getSharedPreferences(PreferenceKeys.baseUserPrefsName, Context.MODE_PRIVATE)

inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    edit().apply {
        action(this)
    }.apply()
}

inline fun SharedPreferences.editCommit(action: SharedPreferences.Editor.() -> Unit) {
    edit().apply {
        action(this)
    }.commit()
}

/**
 * The same for Java callers and for callers that name the helper: SharedPrefsHelper.getPrefs(),
 * SharedPrefsHelper.applyEdit(prefs) { putString(...) }.
 */
object SharedPrefsHelper {
    @JvmStatic
    fun getPrefs(): SharedPreferences = prefs

    @JvmStatic
    fun applyEdit(sp: SharedPreferences, action: SharedPreferences.Editor.() -> Unit) = sp.edit(action)

    @JvmStatic
    fun applyPrefs(sp: SharedPreferences, action: (SharedPreferences.Editor) -> Unit) = sp.edit(action)

    @JvmStatic
    fun edit(sp: SharedPreferences, action: SharedPreferences.Editor.() -> Unit) = sp.edit(action)
}
