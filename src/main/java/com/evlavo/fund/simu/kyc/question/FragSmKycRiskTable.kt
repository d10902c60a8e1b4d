/*
 * Highlights one row of a six-row risk-level table, picked by a string argument. initArgs turns
 * the "IT_VALUE_1" string into a RiskLevel2 level through PaySignMapper.fromValues, then paints
 * that level's row background and recolors the row's direct TextView children. initViews does
 * nothing, so all the view work lives in initArgs and reaches the layout through requireView(). A
 * level that matches none of the six branches leaves every row as laid out.
 */
package com.evlavo.fund.simu.kyc.question

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evlavo.fund.base.enums.RiskLevel2 as KeyedEnum
import com.evlavo.fund.base.enums.RiskLevel2.Level as RiskLevel2
import com.evlavo.fund.base.enums.mapper.PaySignMapper
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.simu.R
import com.evlavo.lib.utils.ColorParser

class FragSmKycRiskTable : AbsHbFrag() {
    override fun getLayoutId(): Int {
        return R.layout.frag_sm_kyc_risk_table_layout
    }

    /**
     * Left empty on purpose: the highlight needs the argument, so it is applied in initArgs.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
    }

    override fun initArgs(bundle: Bundle?) {
        // highlight the table row of the passed risk level
        val level: KeyedEnum? = PaySignMapper.fromValues(RiskLevel2.values() as Array<KeyedEnum>, bundle?.getString("IT_VALUE_1"))
        // Each branch ties one level to one row: LT_MIN to lay_risk_type1, LT_LL to 2, LT_LM to 3,
        // LT_MM to 4, LT_MH to 5 and LT_HH to 6. The branches differ only in that id, so a new
        // level needs a new branch and a new row id.
        if (level == RiskLevel2.LT_MIN) {

            // Uses requireView(), so this depends on initArgs running after the view exists;
            // called earlier, requireView() throws IllegalStateException.
            requireView().findViewById<LinearLayout>(R.id.lay_risk_type1)!!.setBackgroundColor(ColorParser.parseColor("fff9f6"))
            // The row is looked up again by the same id; the !! turns a missing id into a
            // NullPointerException.
            val lay_risk_type1= requireView().findViewById<LinearLayout>(R.id.lay_risk_type1)!!
            val count=lay_risk_type1.childCount
            // Only direct children are visited, so a TextView inside a nested layout keeps its
            // color. For example, a row holding two TextViews and one LinearLayout gets two
            // recolored views, and an empty row gets none.
            for (i in 0 until count){
                val v= lay_risk_type1.getChildAt(i)
                if(v is TextView){
                    v.setTextColor(ColorParser.parseColor("fc512f"))
                }
            }

        } else if (level == RiskLevel2.LT_LL) {

            requireView().findViewById<LinearLayout>(R.id.lay_risk_type2)!!.setBackgroundColor(ColorParser.parseColor("fff9f6"))
            val lay_risk_type1= requireView().findViewById<LinearLayout>(R.id.lay_risk_type2)!!
            val count=lay_risk_type1.childCount
            for (i in 0 until count){
                val v= lay_risk_type1.getChildAt(i)
                if(v is TextView){
                    v.setTextColor(ColorParser.parseColor("fc512f"))
                }
            }

        } else if (level == RiskLevel2.LT_LM) {

            requireView().findViewById<LinearLayout>(R.id.lay_risk_type3)!!.setBackgroundColor(ColorParser.parseColor("fff9f6"))
            val lay_risk_type1= requireView().findViewById<LinearLayout>(R.id.lay_risk_type3)!!
            val count=lay_risk_type1.childCount
            for (i in 0 until count){
                val v= lay_risk_type1.getChildAt(i)
                if(v is TextView){
                    v.setTextColor(ColorParser.parseColor("fc512f"))
                }
            }
        } else if (level == RiskLevel2.LT_MM) {

            requireView().findViewById<LinearLayout>(R.id.lay_risk_type4)!!.setBackgroundColor(ColorParser.parseColor("fff9f6"))
            val lay_risk_type1= requireView().findViewById<LinearLayout>(R.id.lay_risk_type4)!!
            val count=lay_risk_type1.childCount
            for (i in 0 until count){
                val v= lay_risk_type1.getChildAt(i)
                if(v is TextView){
                    v.setTextColor(ColorParser.parseColor("fc512f"))
                }
            }
        } else if (level == RiskLevel2.LT_MH) {

            requireView().findViewById<LinearLayout>(R.id.lay_risk_type5)!!.setBackgroundColor(ColorParser.parseColor("fff9f6"))
            val lay_risk_type1= requireView().findViewById<LinearLayout>(R.id.lay_risk_type5)!!
            val count=lay_risk_type1.childCount
            for (i in 0 until count){
                val v= lay_risk_type1.getChildAt(i)
                if(v is TextView){
                    v.setTextColor(ColorParser.parseColor("fc512f"))
                }
            }

        } else if (level == RiskLevel2.LT_HH) {

            requireView().findViewById<LinearLayout>(R.id.lay_risk_type6)!!.setBackgroundColor(ColorParser.parseColor("fff9f6"))
            val lay_risk_type1= requireView().findViewById<LinearLayout>(R.id.lay_risk_type6)!!
            val count=lay_risk_type1.childCount
            for (i in 0 until count){
                val v= lay_risk_type1.getChildAt(i)
                if(v is TextView){
                    v.setTextColor(ColorParser.parseColor("fc512f"))
                }
            }
        }


    }

    /**
     * Only calls super; there is no extra teardown to do.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
