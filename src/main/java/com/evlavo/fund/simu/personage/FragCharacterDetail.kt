package com.evlavo.fund.simu.personage

import android.content.SharedPreferences
import com.google.gson.GsonUtils
import com.google.gson.reflect.TypeToken
import com.evlavo.fund.simu.entity.CharacterDetailTips
import com.evlavo.fund.user.TradeInfMgr
import java.util.concurrent.atomic.AtomicReference

internal class FragCharacterDetail {
    class TipsListType internal constructor() : TypeToken<List<CharacterDetailTips?>?>()
    /**
     * Saves the current tips list as JSON under a key specific to the current user, so tips are
     * stored per account.
     */
    internal class SaveTipsAction internal constructor(private val tipsList: AtomicReference<List<CharacterDetailTips?>?>) : (SharedPreferences.Editor) -> Unit {
        override fun invoke(editor: SharedPreferences.Editor) {
            val user = TradeInfMgr.getUser()
            // Reads the user each time it runs, so the key follows whoever is logged in at save
            // time.
            editor.putString("SF_SM_CHARACTER_DETAIL_TIPS_INFO_" + user.hboneNo, GsonUtils.toJson(tipsList.get()))
        }
    }

    /**
     * Removes only the current user's stored tips.
     */
    internal object ClearTipsAction : (SharedPreferences.Editor) -> Unit {
        override fun invoke(editor: SharedPreferences.Editor) {
            val user = TradeInfMgr.getUser()
            editor.remove("SF_SM_CHARACTER_DETAIL_TIPS_INFO_" + user.hboneNo)
        }
    }
}
