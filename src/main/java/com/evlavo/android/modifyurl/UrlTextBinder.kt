/*
 * Writes a chosen CustUrlEntity's urlValue into the given EditText, and does nothing when the
 * EditText is null.
 */
package com.evlavo.android.modifyurl

import android.widget.EditText
import com.evlavo.fund.setting.UrlEntity as CustUrlEntity

class UrlTextBinder(private val editText: EditText?) : (CustUrlEntity) -> Unit {
    override fun invoke(data: CustUrlEntity) {
        editText?.setText(data.urlValue)
    }
}
