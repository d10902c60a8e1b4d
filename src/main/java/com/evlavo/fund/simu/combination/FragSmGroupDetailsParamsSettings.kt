/*
 * Provides a settings screen for two group parameters, each a key plus a display arg, taken in as
 * `IT_VALUE_1`..`IT_VALUE_4`. Setup requests the group params; on success the response fills the
 * option lists, then the two parameter rows and a submit row. A row click opens a selection dialog
 * whose callback stores the choice, redraws that row and sets `changed` when the key differs.
 * Submit either cancels when nothing changed, saves to the server first, or returns the values
 * directly.
 */
package com.evlavo.fund.simu.combination

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmGroupParamsBody
import com.evlavo.fund.user.UserCache

class FragSmGroupDetailsParamsSettings : AbsHbFrag(), IReqNetFinished {
    /**
     * Both adapter and clickListener are lazy, so their references to each other resolve on first
     * use in any order.
     */
    private val adapter: AdpSmGroupDetailsParamsSettings by lazy { AdpSmGroupDetailsParamsSettings(activity, null, clickListener) }
    private val clickListener by lazy {
        View.OnClickListener {
            // The tag read as row type: 1 is the first parameter, 2 the second, 3 the submit row.
            val type = it.getTag(AbsHbRecyAdapter.TAG_POSITION)
            if (type == 1) {
                // The dialog gets the option list plus the current key and arg, so it can mark the
                // present choice.
                val bundle = BundleBuilder.createArgs("净值计算频率", "IT_ENTITY", mBody.jzjsplList, "IT_VALUE_1",
                        jzjsplKey, "IT_VALUE_2", jzjsplArg)
                SmGroupParamsSelectedDlg.newInstance(bundle, object : SmGroupParamsSelectedDlg.ParamsSelectedCallback {
                    override fun onSelected(id: String?, arg: String?) {
                        // changed is only set when the key differs, never cleared, so reselecting
                        // the original key after a change still counts as changed.
                        if (!TextUtils.equals(jzjsplKey, id)) {
                            changed = true
                        }
                        jzjsplKey = id
                        jzjsplArg = arg
                        // The first parameter's row is replaced with the new display arg, then the
                        // whole list is redrawn.
                        adapter.addParamsItem(1, jzjsplArg, mBody.jzjsplList)
                        adapter.notifyDataSetChanged()
                    }
                }).show(childFragmentManager, null)

            } else if (type == 2) {
                val bundle = BundleBuilder.createArgs("再平衡策略", "IT_ENTITY", mBody.zphclList, "IT_VALUE_1", zphclKey, "IT_VALUE_2", zphclArg)
                SmGroupParamsSelectedDlg.newInstance(bundle, object : SmGroupParamsSelectedDlg.ParamsSelectedCallback {
                    override fun onSelected(id: String?, arg: String?) {
                        if (!TextUtils.equals(zphclKey, id)) {
                            changed = true
                        }
                        zphclKey = id
                        zphclArg = arg
                        adapter.addParamsItem(2, zphclArg, mBody.zphclList)
                        adapter.notifyDataSetChanged()
                    }
                }).show(childFragmentManager, null)
            } else if (type == 3) {
                if (changed) {
                    // A server save happens only with a non-empty id and typeFlag false; otherwise
                    // the values go straight back to the caller.
                    if (!paramsId.isNullOrEmpty() && !typeFlag) {
                        showLoadingMsg("保存数据...", false, false)
                        val inf = UserCache.getCurrentUser()
                        SimuRequests.operateCombine(inf.hboneNo, paramsId, null, null, null, null, jzjsplKey,
                                zphclKey, "4", null, 0, object : IReqNetFinished {
                            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
                                // The loading dialog call runs before the result is checked, in
                                // both outcomes.
                                showLoadingDialog(null, 0)
                                if (result!!.isSuccess) {
                                    returnResult()
                                } else {
                                    HandleErrorMgr.handTradeErr(result.mErr, true)
                                }
                            }
                        })
                    } else {
                        returnResult()
                    }
                } else {
                    // Nothing changed, so the screen finishes as cancelled without a result
                    // bundle.
                    BundleBuilder.finishCancel(activity, null)
                }
            }
        }
    }

    /**
     * Assigned only on a successful params response, just before the rows that click handlers read
     * it for are added.
     */
    private lateinit var mBody: SmGroupParamsBody

    private var paramsId: String? = null
    private var typeFlag = false

    private var jzjsplKey: String? = null
    private var jzjsplArg: String? = null
    private var zphclKey: String? = null
    private var zphclArg: String? = null

    private var changed = false

    override fun getFragLayout(): Int {
        return R.layout.frag_sm_group_details_params_settings_layout
    }

    override fun initViews(rooView: View?, savedInstanceState: Bundle?) {
        (getViewById(R.id.rcv_group_params_setttings) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = this@FragSmGroupDetailsParamsSettings.adapter
        }.let {
            // The handler below acts only on handleType 1, matching the value passed here.
            SimuRequests.getGroupParams(1, this)
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        // The keys here mirror those in returnResult, so the caller gets back the same layout it
        // sent.
        paramsId = bundle?.getString("IT_ID")
        typeFlag = bundle?.getBoolean("IT_TYPE", false) ?: false
        jzjsplKey = bundle?.getString("IT_VALUE_1")
        jzjsplArg = bundle?.getString("IT_VALUE_2")
        zphclKey = bundle?.getString("IT_VALUE_3")
        zphclArg = bundle?.getString("IT_VALUE_4")
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Responses arriving after the fragment is detached are dropped.
        activity ?: return
        when (result.mReqOpt.handleType) {
            1 -> {
                if (result.isSuccess) {
                    // A failure or empty payload leaves the list empty with no message.
                    result.mData?.let {
                        mBody = it as SmGroupParamsBody
                        adapter.addParamsItem(1, jzjsplArg, mBody.jzjsplList)
                        adapter.addParamsItem(2, zphclArg, mBody.zphclList)
                        adapter.addSubmitItem()
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Caches views by id; entries belong to the current view hierarchy.
     */
    private var mapView: HashMap<Int, View?>? = null

    private fun returnResult() {
        val b = BundleBuilder.createArgs("", "IT_VALUE_1", jzjsplKey, "IT_VALUE_2", jzjsplArg, "IT_VALUE_3", zphclKey
                , "IT_VALUE_4", zphclArg)
        BundleBuilder.finishWithResult(activity, b)
    }

    fun getViewById(viewId: Int): View? {
        if (mapView == null) {
            mapView = HashMap()
        }
        val views = mapView
        // A null entry, from a miss or an earlier failed lookup, triggers a fresh findViewById.
        var view = views!![viewId]
        if (view == null) {
            // Without a root view nothing is cached and null is returned.
            val root = this.view ?: return null
            view = root.findViewById(viewId)
            views[viewId] = view
        }
        return view
    }

    fun clearViewCache() {
        if (mapView != null) {
            mapView!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops a recreated view hierarchy from getting views cached from the
        // destroyed one.
        clearViewCache()
    }
}
