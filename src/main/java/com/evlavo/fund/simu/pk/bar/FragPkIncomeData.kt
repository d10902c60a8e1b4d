package com.evlavo.fund.simu.pk.bar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmPkIncomeAreaBody

/**
 * The data page of the PK result's income pager: one row per period (hbdate) with each compared
 * fund's return in that period (jjbh1..jjbh3, as many columns as funds), under a head row of the
 * fund names.
 */
class FragPkIncomeData : FragLazyLoad() {

    private var funds: List<NetWorthBean>? = null
    private var body: SmPkIncomeAreaBody? = null

    companion object {
        fun newInstance(bundle: Bundle): FragPkIncomeData {
            val frag = FragPkIncomeData()
            frag.arguments = bundle
            return frag
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_pk_income_data

    override fun readArguments(args: Bundle?) {
        funds = args?.getParcelableArrayList<NetWorthBean>("IT_BEAN")
        body = args?.getParcelable("IT_ENTITY")
    }

    override fun onLazyLoad() {
        showTable()
    }

    /** New funds and income body from the result page; the table is drawn again at once. */
    fun refreshData(args: Bundle) {
        readArguments(args)
        if (view != null) {
            showTable()
        }
    }

    private fun showTable() {
        val table = requireView().findViewById<LinearLayout>(R.id.lay_income_data)
        table.removeAllViews()
        val count = funds?.size ?: 0
        table.addView(row("", (0 until count).map { funds!![it].jjmc }, false))
        body?.dataList?.forEach { item ->
            table.addView(row(item.hbdate, listOf(item.jjbh1, item.jjbh2, item.jjbh3).take(count), true))
        }
    }

    private fun row(date: String?, values: List<String?>, rates: Boolean): View {
        val row = LayoutInflater.from(activity).inflate(R.layout.item_pk_income_data_row, null)
        row.findViewById<TextView>(R.id.tv_income_date).text = FormatUtils.formatText(date, 0, "--")
        val columns = arrayOf(R.id.tv_income_value_1, R.id.tv_income_value_2, R.id.tv_income_value_3)
        for (i in columns.indices) {
            val column = row.findViewById<TextView>(columns[i])
            if (i < values.size) {
                column.visibility = View.VISIBLE
                if (rates) {
                    FormatUtils.formatRate(column, values[i])
                } else {
                    column.text = FormatUtils.formatText(values[i], 0, "--")
                }
            } else {
                column.visibility = View.GONE
            }
        }
        return row
    }
}
