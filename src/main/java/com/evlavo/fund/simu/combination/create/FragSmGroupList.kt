/*
 * Shows the user's saved fund combinations, or recommended combinations when the user has none, on
 * the home tab. The list body arrives first as a fragment argument and is rendered without a
 * request; pull-to-refresh and returns from the create, edit or save screens ask the parent
 * FragTabSmGroupHome to reload it, and the result comes back through onReqNetFinished. Rendering
 * switches between the list and the recommendation views, then reorders items off the main thread
 * using an order saved in the local database. A trailing placeholder item is appended for the
 * adapter and is removed again before the list is handed to the edit screen.
 */
package com.evlavo.fund.simu.combination.create

import android.app.Activity
import android.database.Cursor
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.arch.ViewModels
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.db.DbHelper
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.push.PushDispatch
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmGroupListBody
import com.evlavo.fund.user.UserCache
import com.evlavo.imageloader.LoadCallback
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc 已创建好的组合列表--首页
 */
class FragSmGroupList : AbsHbFrag(), View.OnClickListener, IReqNetFinished, CoroutineScope by MainScope() {

    /**
     * Request codes passed to RouterHelper.launchFrag and matched in onActivityResult to decide
     * whether the list must be reloaded.
     */
    companion object {
        const val REQ_EDIT_GROUP = 2
        const val REQ_SAVE_GROUP = 3
        const val REQ_CREATE_GROUP = 4
    }

    /**
     * Latest list body, from the arguments or the last request; it is set to null when a request
     * fails.
     */
    private var groupListBody: SmGroupListBody? = null

    /**
     * Backing list shared with groupAdapter; sortByUserOrderAsync replaces it with a new list and
     * passes that list to the adapter through setData.
     */
    private var groupItems: MutableList<SmGroupListBody.Item> = mutableListOf()

    private val groupAdapter: AdpGroupListItem by lazy {
        AdpGroupListItem(this, groupItems, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_group_list_layout
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        // Both create buttons share one click path, which enforces the 50-combination limit in
        // onClick.
        requireView().findViewById<TextView>(R.id.btn_create_group)!!
                .apply { setOnClickListener(this@FragSmGroupList) }

        requireView().findViewById<TextView>(R.id.tv_create_group)!!
                .apply { setOnClickListener(this@FragSmGroupList) }

        requireView().findViewById<ImageView>(R.id.iv_group_edit)!!
                .apply { setOnClickListener(this@FragSmGroupList) }

        requireView().findViewById<com.evlavo.fund.base.widget.HbSwipeRefreshLayout>(R.id.swip_group_list)!!
                .apply { setOnRefreshListener { loadData(true) } }

        requireView().findViewById<RecyclerView>(R.id.rcv_group_list)!!.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = groupAdapter
        }
        // Only the layout manager is set here; showRecommend attaches a new adapter each time
        // recommendations are rendered.
        requireView().findViewById<RecyclerView>(R.id.rcv_group_recom)!!.apply {
            layoutManager = GridLayoutManager(activity, 2)
        }
    }

    override fun initArgs(arg: Bundle?) {
        // A missing argument means no title row; the body passed in is rendered by loadData(false)
        // without a network call.
        val hasGroup = arg?.getBoolean("IT_VALUE_1") ?: false
        groupListBody = arg?.getParcelable("IT_ENTITY")
        requireView().findViewById<LinearLayout>(R.id.lay_my_group_title)!!.visibility = if (hasGroup) View.VISIBLE else View.GONE
        loadData(false)
    }

    /**
     * With forceLoad the parent tab performs the request and delivers the result to
     * onReqNetFinished; otherwise the current groupListBody is rendered directly.
     */
    fun loadData(forceLoad: Boolean) {
        if (forceLoad) {
            val tab = this.parentFragment
            if (tab is FragTabSmGroupHome) {
                tab.loadGroupList(this, false)
            }
        } else {
            refreshView()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Because && binds tighter than ||, create and save results always reload, while an
            // edit result reloads only when it is RESULT_OK.
            requestCode == REQ_CREATE_GROUP || requestCode == REQ_EDIT_GROUP && resultCode == Activity.RESULT_OK || requestCode == REQ_SAVE_GROUP -> {
                loadData(true)
            }
        }
    }

    /**
     * 组合列表请求返回后刷新页面，并把结果交给ViewModel
     */
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        if (activity == null) {
            return
        }
        val requestType = result.mReqOpt.handleType
        // Only handleType 1 is the list request this fragment handles. On failure the body is
        // cleared but the view is not re-rendered, so the previous list stays visible while the
        // ViewModel receives null.
        if (requestType == 1) {
            if (result.isSuccess() && result.mData != null) {
                groupListBody = result.mData as SmGroupListBody
                refreshView()
            } else {
                groupListBody = null
            }
            // The refresh spinner is stopped on both success and failure.
            requireView().findViewById<com.evlavo.fund.base.widget.HbSwipeRefreshLayout>(R.id.swip_group_list)!!.refreshComplete()

            //通知view刷新
            ViewModels.get(parentFragment, SmGroupHomeVM::class.java).postBody(groupListBody)
        }
    }

    private fun refreshView() {
        // An empty or null dataList switches to the recommendation layout and clears the items;
        // the recommendation grid itself is hidden as well when recommendList is also empty.
        if (FormatUtils.isEmpty(groupListBody?.dataList)) {
            groupItems.clear()
            requireView().findViewById<ScrollView>(R.id.lay_recom_group)!!.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lay_group_list)!!.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_create_group)!!.visibility = View.GONE
            if (FormatUtils.isEmpty(groupListBody?.recommendList)) {
                requireView().findViewById<TextView>(R.id.tv_grou_recom_title)!!.visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rcv_group_recom)!!.visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_grou_recom_title)!!.visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rcv_group_recom)!!.visibility = View.VISIBLE
                showRecommend(groupListBody?.recommendList?.toMutableList())
            }
        } else {
            requireView().findViewById<ScrollView>(R.id.lay_recom_group)!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lay_group_list)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_create_group)!!.visibility = View.VISIBLE
            // totalCount falls back to "0" when absent, so the header reads "(0)" instead of
            // "(null)".
            requireView().findViewById<TextView>(R.id.tv_group_count)!!.text = "(" + FormatUtils.orDefault(groupListBody?.totalCount, 0, "0") + ")"
            sortByUserOrderAsync(groupListBody?.dataList?.toMutableList())
        }
        showLoadingDialog(null, 0)
    }

    /**
     * 展示推荐组合
     */
    private fun showRecommend(recommendList: MutableList<SmGroupListBody.RecomItem>?) {
        requireView().findViewById<RecyclerView>(R.id.rcv_group_recom)!!.apply {
            adapter = object : CommonAdapter<SmGroupListBody.RecomItem>(activity, R.layout.item_group_recom_layout, recommendList) {
                override fun convert(holder: ViewHolder?, t: SmGroupListBody.RecomItem?, position: Int) {
                    if (holder == null || t == null) {
                        return
                    }
                    val imageView = holder.getView(R.id.iv_group_recom) as ImageView?
                    ImageLoader.display(t.imgUrl, imageView, null, object : LoadCallback.LoadCallbackAdapter() {
                        override fun onSuccess(bitmap: Bitmap?) {
                            if (activity == null || bitmap == null) {
                                return
                            }
                            val w = bitmap.width
                            val h = bitmap.height
                            // Each grid cell is half the screen width minus 20dp; the height keeps
                            // the bitmap's aspect ratio. For example, a 1080px screen at density 3
                            // gives layW = 540 - 60 = 480, and a 600x400 bitmap then gives layH =
                            // 480 * 400 / 600 = 320.
                            val layW = SysUtils.getWidth(activity) / 2 - DensityUtils.dip2px(20f)
                            val layH: Int = layW * h / w
                            imageView?.let {
                                // Errors while resizing are printed and ignored, so the image
                                // keeps its previous size.
                                try {
                                    val layoutParams = imageView.layoutParams
                                    layoutParams.height = layH
                                    imageView.requestLayout()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
                    // Tapping a recommendation opens its url through PushDispatch.
                    holder.getConvertView().setOnClickListener { PushDispatch(activity, "").dispatchUrl(t.url, "", true) }
                }
            }
        }

    }

    /**
     * 查询用户自定义排序
     * 未保存在排序中的组合排在最前面
     */
    private fun sortByUserOrder(groupItems: MutableList<SmGroupListBody.Item>): MutableList<SmGroupListBody.Item> {
        // When no user is logged in, nothing is read and the method returns an empty list.
        val results = mutableListOf<SmGroupListBody.Item>()
        if (UserCache.getCurrentUser().isLogined) {
            var cursor: Cursor? = null
            var noHead: List<String>? = null
            try {
                var value: String? = null
                // The saved order is stored per user under subkey "sm_group_list" as a
                // comma-separated list of combIds in a blob.
                cursor = DbHelper.query("select value from tb_common where key=? and subkey = ?", arrayOf<String>(UserCache.getCurrentUser().hboneNo, "sm_group_list"))
                cursor?.moveToFirst()
                if (cursor?.count ?: 0 > 0 && null != cursor) {
                    val blob = cursor.getBlob(0)
                    if (blob != null) {
                        value = String(blob)
                    }
                }
                if (value != null) {
                    noHead = value.split(",")
                }
                results.clear()
                if (null != noHead && noHead.isNotEmpty()) {//按用户保存的组合顺序排序
                    val allItems = mutableListOf<SmGroupListBody.Item>()
                    allItems.addAll(groupItems)
                    // Each saved id takes its first matching item in saved order, and the item is
                    // removed from allItems. Items whose ids were never saved remain in allItems
                    // and are placed at the front. For example, saved "B,A" with items [A, B, C]
                    // gives [B, A], then [C, B, A].
                    for (i in 0 until noHead!!.size) {
                        for (j in 0 until groupItems.size) {
                            if (TextUtils.equals(noHead!![i], groupItems[j].combId)) {
                                results.add(groupItems[j])
                                allItems.remove(groupItems[j])
                                break
                            }
                        }
                    }
                    results.addAll(0, allItems)
                }else{
                    // When no order has been saved, the server order is kept unchanged.
                    results.addAll(groupItems)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The cursor is closed on every path, including after an exception.
                DbHelper.closeCursor(cursor)
            }
        }
        return results
    }

    private fun sortByUserOrderAsync(list: MutableList<SmGroupListBody.Item>?) {
        if (list != null) {
            // The list is cleared on the main thread first, so the adapter never sees a partly
            // sorted list. The database read runs on Dispatchers.IO, and the adapter update
            // returns to the main thread.
            launch(Dispatchers.Main){
                groupItems.clear()
                groupItems = withContext(Dispatchers.IO) {  sortByUserOrder(list) }
                //扩展占位item
                groupItems.add(SmGroupListBody.Item(null, null, null, null, null, null, null, null, "1"))
                groupAdapter.setData(groupItems)
                groupAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_create_group, R.id.tv_create_group -> {
                // A missing or unparsable totalCount counts as 0; at 50 or more, creation is
                // refused with a toast.
                val count = NumberUtils.parseIntOrDefault(groupListBody?.totalCount ?: null, 0)
                if (count >= 50) {
                    ToastUtils.showToast("最多可以创建50个组合，您可以删除已有组合后继续创建~")
                    return
                }
                RouterHelper.launchFrag(this, "/sm/FragSmCreateGroup", BundleBuilder.build("创建组合"), REQ_CREATE_GROUP)
                AnalyticsHelper.trackEventVarargs(activity, "71360")
            }
            R.id.iv_group_edit -> openEditGroup()
            else -> return
        }
    }

    fun openEditGroup() {
        var items = mutableListOf<SmGroupListBody.Item>()
        //去掉占位布局
        if (groupItems.size > 1 && TextUtils.equals(groupItems[groupItems.size - 1].itemBottomType, "1")) {
            // Only the real combinations are passed to the edit screen; the trailing placeholder
            // is dropped.
            items.addAll(groupItems.subList(0, groupItems.size - 1))
        } else {
            items.addAll(groupItems)
        }
        RouterHelper.launchFrag(this, "/sm/FragSmGroupEdit", BundleBuilder.build("编辑组合", "IT_ENTITY", items), REQ_EDIT_GROUP)
        AnalyticsHelper.trackEventVarargs(activity, "71340")
    }

    override fun onDestroyView() {
        // Cancels a pending sort so it does not update the adapter after the view is gone; the
        // scope itself stays usable if the view is created again.
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

}
