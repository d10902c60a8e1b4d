package com.evlavo.fund.simu.personage

import android.content.SharedPreferences
import com.google.gson.GsonUtils
import com.google.gson.reflect.TypeToken
import com.evlavo.fund.simu.entity.CharacterDetailTips
import com.evlavo.fund.user.TradeInfMgr
import java.util.concurrent.atomic.AtomicReference

/**
 * Uses the same preference key as FragCharacterDetail, so both read and write one shared stored
 * list.
 */
internal class FragCharacterDetailHB {
    class TipsListType internal constructor() : TypeToken<List<CharacterDetailTips?>?>()
    /**
     * Saves the tips list as JSON under the current user's key.
     */
    internal class SaveTipsAction internal constructor(private val tipsList: AtomicReference<List<CharacterDetailTips?>?>) : (SharedPreferences.Editor) -> Unit {
        override fun invoke(editor: SharedPreferences.Editor) {
            val user = TradeInfMgr.getUser()
            // This key must match the one used by ClearTipsAction and the one in
            // FragCharacterDetail.
            editor.putString("SF_SM_CHARACTER_DETAIL_TIPS_INFO_" + user.hboneNo, GsonUtils.toJson(tipsList.get()))
        }
    }

    /**
     * Deletes the current user's tips, which clears them for FragCharacterDetail as well.
     */
    internal object ClearTipsAction : (SharedPreferences.Editor) -> Unit {
        override fun invoke(editor: SharedPreferences.Editor) {
            val user = TradeInfMgr.getUser()
            editor.remove("SF_SM_CHARACTER_DETAIL_TIPS_INFO_" + user.hboneNo)
        }
    }
}
