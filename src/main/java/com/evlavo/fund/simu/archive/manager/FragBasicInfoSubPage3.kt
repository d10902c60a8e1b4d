/*
 * Takes one string from the bundle, splits it on "~~", and shows each piece as a row in a vertical
 * RecyclerView. Each row gets a 1-based tag and a description whose leading label is drawn
 * transparent. initView sets the layout manager and initData attaches the adapter.
 */
package com.evlavo.fund.simu.archive.manager

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.simu.R

import kotlinx.android.synthetic.main.frag_basic_info_sub_page3.*

/**
 * 亮点列表Frag
 */
class FragBasicInfoSubPage3 : AbsHbFrag() {

    override fun initView(view: View, bundle: Bundle?) {
        val recycleView = rcv_sm_manager_hmdp
        recycleView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_basic_info_sub_page3
    }

    // A missing IT_ENTITY string skips the adapter, so the list stays empty.
    override fun initData(bundle: Bundle?) {
        val mString = bundle?.getString("IT_ENTITY")
        mString?.let {
            // 以 "~~" 分隔的各条内容
            val stringSplit = mString.trim().split("~~")
            stringSplit.let {
                val recycleView = rcv_sm_manager_hmdp
                val commonAdapter = object : CommonAdapter<String>(
                    activity, R.layout.item_sm_mgr_detail_hmdp_layout, stringSplit
                ) {
                    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
                        holder?.let { myHolder ->
                            t?.let { myT ->
                                myHolder.setText(R.id.tv_tag, "亮点" + (position + 1))

                                // The label carries the same number, so its length grows with the
                                // digits; the span below is sized from title.length to cover
                                // exactly this label.
                                val title = "占位符" + (position + 1)
                                // Only the label is recolored, so the description after the four
                                // spaces keeps the TextView's own color while the invisible label
                                // still takes up its width.
                                val stringBuilder = SpannableStringBuilder(title +"    " + myT)
                                stringBuilder.setSpan(
                                    //改变部分字体颜色（0x00000000表示透明）
                                    ForegroundColorSpan(0x00000000),
                                    //从本位置开始改变
                                    0,
                                    //到本位置结束
                                    title.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                (myHolder.getView(R.id.tv_title_des) as TextView).text = stringBuilder
                            }
                        }

                    }
                }
                recycleView.adapter = commonAdapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
