/*
 * Shows the user's assets bought through other channels and lets them add, edit and delete
 * entries. Every network reply comes back through onReqNetFinished and is split by handle type: 1
 * is the list load, which fills the adapter; the add (2), delete (3) and edit (4) replies trigger
 * a list reload on success. List item clicks arrive as EventBus events, and the add menu item or a
 * tap on the empty view also opens openDialog. openDialog builds a two-column picker whose
 * listeners share selectedProdIndex, selectedChildIndex and the static PayStepView.selectedIndex.
 */
package com.evlavo.fund.simu.mine.configuration

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.enums.RiskLevel2
import com.evlavo.fund.base.frag.FragNewHbList
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmConfigExtenalListBody
import com.evlavo.fund.simu.entity.SmConstantEnum
import com.evlavo.fund.simu.mine.configuration.pay.OtherBuyDialog
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs
import com.evlavo.fund.simu.mine.configuration.pay.PayStepView
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.StringUtils

/**
 * 其它渠道买入资产列表；
 */
class FragSmConfigOtherChannelList : FragNewHbList(), IReqNetFinished{

    /**
     * Set only after an add, edit or delete reply succeeds; onVisibilityChanged reports a result
     * instead of a cancel once it is true.
     */
    private var loaded= false

    /**
     * The position of each product type in this list is the key used to look up its children in
     * childTypeMap.
     */
    var prodTypes = SmConstantEnum.SmConfigProdType.values().toMutableList()

    var childTypeMap = mutableMapOf<Int,List<RiskLevel2>>()

    private val channelAdapter by lazy { ChannelAdapter(activity, null) }

    /**
     * Key n holds the sub-types for prodTypes[n]; a lookup with an index that has no key, such as
     * -1, returns null and leaves the child column empty.
     */
    init {
        childTypeMap.clear()
        childTypeMap[0]=SmConstantEnum.SmConfigProdChildTypeFund.values().toMutableList()
        childTypeMap[1]=SmConstantEnum.SmConfigProdChildTypeFixed.values().toMutableList()
        childTypeMap[2]=SmConstantEnum.SmConfigProdChildTypeStock.values().toMutableList()
        childTypeMap[3]=SmConstantEnum.SmConfigProdChildTypeMARKET.values().toMutableList()
        childTypeMap[4]=SmConstantEnum.SmConfigProdChildTypeCTA.values().toMutableList()
        childTypeMap[5]=SmConstantEnum.SmConfigProdChildTypeDc.values().toMutableList()
        childTypeMap[6]=SmConstantEnum.SmConfigProdChildTypeQT.values().toMutableList()
    }

    /**
     * Each request passes this fragment as its callback, so one handler serves the list, add,
     * delete and edit calls, told apart by mReqOpt.handleType.
     */
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
        val act = activity ?: return
        showLoadingDialog(null, 0)
        val opt = result?.mReqOpt
        if (opt?.handleType == 1) {
            // If the load fails or has no data, the adapter keeps its previous items, so the empty
            // check below looks at old content.
            if (result != null && result.isSuccess && result.mData != null) {
                val data = (result.mData as SmConfigExtenalListBody).externalAssetList
                getChannelAdapter().setItems(data, true)
            }
            // An empty list shows a prompt, and tapping it opens the dialog in add mode.
            if( getChannelAdapter().count==0){
                showMessageView("暂无其它渠道买入资产，请添加", ContextCompat.getDrawable(act,R.drawable.ic_invite))
                exceptionView.tvEmpty.setTextColor(ContextCompat.getColor(act,R.color.fd_label))
                exceptionView.setOnClickListener {
                    openDialog(true,null)
                }
            }else{
                hideExceptionLayout()
            }
        } else {
            // Handle types 2, 3 and 4 are the add, delete and edit calls; on success the list is
            // requested again with handle type 1, and that reply goes through the branch above.
            if (result?.isSuccess == true) {
                loaded = true
                // 请求列表数据
                showLoadingMsg("加载中...", false, false)
                SimuRequests.getExternalAssetList(UserCache.getCurrentUser().hboneNo, 1, this)
            } else {
                HandleErrorMgr.handTradeErr(result?.mErr, true)
            }
        }
    }

    override fun onRefresh() {
        loadData()
    }
    override fun onVisibilityChanged(activity: android.app.Activity?, visible: Boolean) {
        // Sets the result before calling super, so the caller learns whether any entry changed
        // while this screen was open.
        if(loaded){
            BundleBuilder.setResult(this, null)
        }else{
            BundleBuilder.setCanceled(this, null)
        }
        super.onVisibilityChanged(activity, visible)
    }
    override fun initViews(view: View?, bundle: Bundle?) {
        super.initViews(view, bundle)
        listView.dividerHeight = DensityUtils.dp2px(10F)
        listView.adapter = getChannelAdapter()

        // An item event opens the dialog in edit mode, prefilled from that item.
        EventBus.getInstance().event("TYPE_CLICK_ITEM_2", SmConfigExtenalListBody.Item::class.java)
            .observe(this, object : Observer<SmConfigExtenalListBody.Item?> {
                override fun onChanged(item: SmConfigExtenalListBody.Item?) {
                    openDialog(false,item)
                }
            })
        // This event first asks for confirmation; only button id 3 sends the delete, using the
        // item's externalId and handle type 3.
        EventBus.getInstance().event("TYPE_CLICK_ITEM_1", SmConfigExtenalListBody.Item::class.java)
            .observe(this, object : Observer<SmConfigExtenalListBody.Item?> {
                override fun onChanged(item: SmConfigExtenalListBody.Item?) {
                    DialogManager(object : DialogManager.OnButtonClickListener{
                        override fun onButtonClick(index: Int, btnId: Int) {
                            if(btnId==3){
                                SimuRequests.deleteExternalAsset(UserCache.getCurrentUser().hboneNo,item?.externalId,3,this@FragSmConfigOtherChannelList)
                            }
                        }
                    }).showDialog(activity,
                        DialogManager.Builder("取消","确认","","确认删除？"),0)
                }
            })
    }

    /**
     * Used for the first load and for pull-to-refresh; the reply lands in onReqNetFinished with
     * handle type 1.
     */
    override fun loadData() {
        showLoadingMsg("加载中...", false, false)
        SimuRequests.getExternalAssetList(UserCache.getCurrentUser().hboneNo, 1, this)
    }
    /**
     * 选中的产品索引；
     */
    private var selectedProdIndex = -1

    /**
     * 选中的子产品索引；
     */
    private var selectedChildIndex = -1

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Item id 1 is the id that onOptionsItemSelected checks to open the add dialog.
        val menuItem = menu.add(Menu.NONE, 1, 0, "添加")
        if (menuItem != null) {
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            openDialog(true,null)
            AnalyticsHelper.trackEventVarargs(activity, "76610")
        }
        return super.onOptionsItemSelected(item)
    }

    private var dialog: OtherBuyDialog? = null
    /**
     * In edit mode, selectedProdIndex becomes the prodTypes index whose code equals
     * item.productType, and selectedChildIndex the matching sub-type under that key. Its describe
     * becomes the default text shown. For example, if item.productType equals prodTypes[2].code,
     * the child search runs over childTypeMap[2]. In add mode, or when nothing matches, both stay
     * -1.
     */
    private fun openDialog(isAdd:Boolean,item: SmConfigExtenalListBody.Item?) {
        selectedProdIndex = -1
        selectedChildIndex = -1
        var bank = ""
        if(item!=null){
            for (index in prodTypes.indices) {
                if(StringUtils.isEquals(prodTypes[index].code,item.productType)){
                    selectedProdIndex = index
                    PayStepView.selectedIndex = index
                    break
                }
            }
            // When no product type matched, the index is -1 and this lookup returns null, so no
            // child is preselected.
            val childList = childTypeMap.get(selectedProdIndex)
            if (childList != null) {
                for (index in childList.indices) {
                    if(StringUtils.isEquals(childList[index].code,item.productSubType)){
                        selectedChildIndex = index
                        bank = childList[index].describe
                        break
                    }
                }
            }
        }
        val prodAdapter = PickerColumnAdapter(activity, prodTypes)
        prodAdapter.setSelectedIndex(selectedProdIndex)
        val childAdapter = PickerColumnAdapter(activity, null)
        childAdapter.setSelectedIndex(selectedChildIndex)

        // Holds the product picked in the first column until a sub-type is chosen; only then is it
        // copied into selectedProdIndex.
        var tempIndex = -1
        val builder = OtherBuyDialog.Builder(this@FragSmConfigOtherChannelList)
        dialog = builder
            .setTitle(if (isAdd)  "添加其它渠道买入资产" else "编辑其它渠道买入资产").setSubtitle("请选择产品分类").setFooterText("请选择分类明细").setSelectedItem(item).setDefaultBank(bank)
            .setHeaderAdapter(prodAdapter)
            .setFooterAdapter(childAdapter).setPwdEnabled(false)
            .setViewModeOption(PayDialogDefs.ViewMode.MODE_FIRST_VIEW)
            .setPayModeListener(object : PayDialogDefs.OnPayModeListener {
                // PayType.BANK is a click in the product column and loads that product's sub-types
                // into the second column. Any other type is a sub-type click, which commits
                // tempIndex and selectIndex as the current selection and shows the sub-type's
                // describe.
                override fun onPayModeSelected(payType: PayDialogDefs.PayType, content: Any?, selectIndex: Int) {
                    val item = content as RiskLevel2
                    if (payType == PayDialogDefs.PayType.BANK) {
                        prodAdapter.setSelectedIndex(selectIndex)
                        childAdapter.setItems(childTypeMap.get(selectIndex), false)
                        dialog?.showProgress()
                        // Moving to another product clears the sub-type highlight. Going back to
                        // the committed product restores its saved sub-type.
                        if(selectedProdIndex!=selectIndex){
                            childAdapter.setSelectedIndex(-1)
                        }else{
                            childAdapter.setSelectedIndex(selectedChildIndex)
                        }
                        tempIndex = selectIndex
                    } else {
                        selectedProdIndex = tempIndex
                        PayStepView.selectedIndex = selectedProdIndex
                        selectedChildIndex = selectIndex
                        dialog?.hideProgress()
                        dialog?.getSubmitView()?.setText(item.describe)
                    }
                }
            })
            .setDataListener(object : PayDialogDefs.OnDataListener {
                // Reads the committed indices, so a product must have been matched from the item
                // or confirmed through a sub-type click before this runs. The request reply comes
                // back with handle type 2 or 4, and success reloads the list.
                override fun onDataSelected(value1: String?, value2: String, value3: String, value4: String, value5: String) {
                    val code1 = prodTypes[selectedProdIndex].code
                    val describe1 = prodTypes[selectedProdIndex].describe
                    val code2 = childTypeMap.get(selectedProdIndex)?.get(selectedChildIndex)?.code
                    val describe2 = childTypeMap.get(selectedProdIndex)?.get(selectedChildIndex)?.describe
                    if(isAdd) {
                        SimuRequests.addExternalAsset(UserCache.getCurrentUser().hboneNo,value1, code1, describe1, code2,describe2,value3,value4,value5,2,this@FragSmConfigOtherChannelList)
                    }else{
                        SimuRequests.editExternalAsset(UserCache.getCurrentUser().hboneNo,item?.externalId,value1, code1, describe1, code2,describe2,value3,value4,value5,4,this@FragSmConfigOtherChannelList)
                    }
                    // PayStepView.selectedIndex is static state shared with the picker view, so it
                    // is reset before the dialog closes.
                    PayStepView.selectedIndex = -1
                    dialog?.dismiss()
                }
            }).buildAndShow()
    }
    /**
     * The explicit JVM name keeps this getter's bytecode name apart from the one generated for the
     * channelAdapter property.
     */
    @JvmName("channelAdapterOf") private fun getChannelAdapter() = channelAdapter

    private var viewCache: HashMap<Int, View?>? = null
    fun clearViews() {
        viewCache?.clear()
    }

    /**
     * Creates the cache on first use and stores each lookup. A null result is cached too, but the
     * null check sends the next call back to findViewById. Returns null when the fragment has no
     * view.
     */
    fun findCachedView(id: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed view tree, so clearing them keeps them from
        // being handed out after the view is recreated.
        clearViews()
    }

}
