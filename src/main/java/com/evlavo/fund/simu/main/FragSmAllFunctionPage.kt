/*
 * Shows a vertical list of function groups from one page response, where each row holds a title
 * and a four-column grid of icons. initView gives the outer list only its layout manager. loadData
 * shows a loading message and requests page 1, and the inner callback fills the list when the
 * reply arrives. Each icon binds a label, an optional badge and an image, and tapping an icon
 * passes its event string to PushHelper.
 */
package com.evlavo.fund.simu.main

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmAllFuncPageBody
import com.evlavo.fund.simu.entity.SmHomeIcon
import com.evlavo.lib.utils.StrUtils

class FragSmAllFunctionPage : AbsHbFrag(){
    override fun getLayoutId(): Int {
        return R.layout.frag_sm_all_function_page_layout
    }

    override fun initView(root: View?, savedInstanceState: Bundle?) {
        // The adapter is attached later by the network callback, so the list stays empty until a
        // successful reply arrives.
        requireView().findViewById<RecyclerView>(R.id.rcv_func)!!.layoutManager = LinearLayoutManager(activity)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        showLoadingMsg("加载中...", false, false)
        // The callback is an inner class so it can reach activity and the fragment's loading
        // methods from the reply.
        SimuRequests.getAllFuncPage(1, SmAllFuncNetCallback())
    }


    inner class SmAllFuncNetCallback : IReqNetFinished {
        override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
            if (result.isSuccess()) {
                // Safe cast: if the payload is missing or of another type, body is null and
                // nothing is bound.
                val body = result.mData as? SmAllFuncPageBody
                body?.let {
                    activity?.let {
                        // The list is looked up through the host activity rather than the fragment
                        // view, so rcv_func must be reachable from the activity's hierarchy. If
                        // the fragment is detached, activity is null and the reply is dropped.
                        it.findViewById<RecyclerView>(R.id.rcv_func)!!.adapter = object : CommonAdapter<SmAllFuncPageBody.Item>(it, R.layout.item_simu_all_func_layout, body.dataList) {
                            override fun convert(holder: ViewHolder?, item: SmAllFuncPageBody.Item?, position: Int) {
                                holder?.let {
                                    item ?: return
                                    holder.setText(R.id.tv_title, FormatUtils.formatString(item.tabName, 0, "--"))

                                    val rvView = holder.getView<RecyclerView>(R.id.rc_view)
                                    activity?.let {
                                        // A new four-column layout manager and grid adapter are
                                        // created every time a row binds, so a recycled row is
                                        // rebuilt for its new item's iconList.
                                        rvView.layoutManager = GridLayoutManager(activity, 4)
                                        rvView.adapter = object : CommonAdapter<SmHomeIcon>(it, R.layout.item_tb_simu_all_model_layout, item.iconList) {
                                            override fun convert(holder: ViewHolder, icon: SmHomeIcon, position: Int) {
                                                holder.setText(R.id.tv_lable, icon.icontitle)

                                                val imgUrl = icon.iconimgurl
                                                // The badge is shown only when iconContent is
                                                // non-empty. Both branches are needed because
                                                // recycled holders keep the previous icon's
                                                // visibility.
                                                if (!StrUtils.isEmpty(icon.iconContent)) {
                                                    holder.setVisible(R.id.tv_top, true)
                                                    holder.setText(R.id.tv_top, icon.iconContent)
                                                    val mTvTop = holder.getView<TextView>(R.id.tv_top)
                                                    val layoutParams = mTvTop.getLayoutParams() as FrameLayout.LayoutParams
                                                    mTvTop.requestFocus()

                                                } else {
                                                    holder.setVisible(R.id.tv_top, false)
                                                }
                                                val imvNews = holder.getView<View>(R.id.iv_icon) as ImageView
                                                ImageLoader.load(imgUrl, imvNews)

                                                // Icons without an event string stay clickable but
                                                // do nothing when tapped.
                                                holder.itemView.setOnClickListener {
                                                    val eventStr = icon.iconEvent
                                                    if (!StrUtils.isEmpty(eventStr)) {
                                                        PushHelper.show(activity, eventStr, null, true)
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }

                            }

                        }
                    }

                }

            }
            // Reached whether or not the request succeeded or the list was bound.
            showLoadingDialog(null, 0)
        }
    }
}
