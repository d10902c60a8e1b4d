/*
 * Keeps the per-group choice of which fund-list columns a user sees, stored as Gson JSON in
 * PrefsStore under a key built from the user id and the group code. createContentView builds the
 * view, registers it and the presenter as lifecycle observers and starts a load. A load merges the
 * parsed default columns with any saved list and posts shown and hidden lists to the shared
 * VmSmOptionColumnEdit. Edits post the new shown list to that view model and write it back through
 * persistColumns, while destroy drops both references so that later view and view-model calls do
 * nothing.
 */
package com.evlavo.fund.simu.optional.columnsedit

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evlavo.fund.base.arch.ViewModelUtils
import com.evlavo.fund.simu.optional.SmColumnType
import com.evlavo.fund.simu.optional.SmColumnTypes
import com.evlavo.lib.utils.LogUtils2
import com.evlavo.router.provider.IUserProvider
import com.evlavo.router.proxy.RouterProxy
import app.prefs.PrefsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList

class OptionColumnsEditPresenter(fragment: Fragment?) : SmOptionColumnsEditContract.Presenter {

    companion object {
        const val TAG = "[SmOpt-Presenter]"
    }

    /**
     * Source of the view model; once destroy sets it to null, every viewModel?. call is skipped.
     */
    var fragment: Fragment? = fragment
    var view: SmOptionColumnsEditContract.View? = null

    /**
     * Looked up through ViewModelUtils on every read rather than cached, so it follows the current
     * fragment.
     */
    override val viewModel: VmSmOptionColumnEdit?
        get() = fragment?.let {
            ViewModelUtils.getViewModel(it, VmSmOptionColumnEdit::class.java)
        }

    /**
     * The view must be assigned before loadColumns so that showEmptyState and refreshColumns reach
     * it; the fragment must be non-null here or the !! throws.
     */
    override fun createContentView(groupCode: String?, parent: ViewGroup): View {
        view = OptionColumnEditView(this)
        fragment!!.lifecycle.addObserver(this)
        fragment!!.lifecycle.addObserver(view!!)
        val result = view!!.createContentView(parent)
        loadColumns(groupCode)
        return result
    }

    override fun destroy() {
        view = null
        fragment = null
    }

    /**
     * Key example: user "u1" with group "hold" gives "smOptionColumns-u1hold", while a null or
     * empty group gives "smOptionColumns-u1". With no saved entry the defaults come from
     * observeColumns; otherwise an empty LiveData is returned at once and filled after an IO read
     * that keeps the net-value columns.
     */
    override fun getColumnsLiveData(groupCode: String?): MutableLiveData<List<SmColumnType>> { //读取指定的column,如果以前没有存则取默认column
        LogUtils2.logVerbose("TraceSmOpt", "loadColumnsShow, groupId:$groupCode")
        val userId = RouterProxy.getInstance().getProvider(IUserProvider::class.java).getUserId()
        val key = "smOptionColumns-${userId}${if (TextUtils.isEmpty(groupCode)) "" else groupCode}"
        if (!PrefsStore.hasKey(key)) {  //不包含 还没存过
            return observeColumns(groupCode)
        }
        val ret = MutableLiveData<List<SmColumnType>>()
        CoroutineScope(Dispatchers.Main).launch {
            val listExisted: LinkedList<SmColumnType>? = withContext(Dispatchers.IO) {
                readSavedColumns( groupCode,true)
            }
            // A null parse result becomes an empty list, so observers always receive a non-null
            // value.
            val collection = listExisted ?: emptyList<SmColumnType>()
            val cc = collection.toMutableList()
            ret.value = cc
        }
        return ret
    }

    /**
     * Returns null when the stored JSON yields nothing; with needJZHB false it strips the four
     * field codes yjbjjz, tzqx, jjjz and jzhb from the parsed list in place.
     */
    private fun readSavedColumns(groupCode: String? = null,needJZHB:Boolean): LinkedList<SmColumnType>? {
        val userId = RouterProxy.getInstance().getProvider(IUserProvider::class.java).getUserId()
        val key = "smOptionColumns-${userId}${if (TextUtils.isEmpty(groupCode)) "" else groupCode}"
        val listColumnType: LinkedList<SmColumnType>? =
            Gson().fromJson(PrefsStore.getString(key, ""), object : TypeToken<LinkedList<SmColumnType>>() {
            }.type)
        //如果不需要 就把今日净值 和今日涨幅删除
        if(listColumnType!=null&&!needJZHB) {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing during a for-loop would raise.
            var it = listColumnType.iterator()
            while (it.hasNext()) {
                var smColumnType = it.next()
                if (smColumnType.filedCode == "yjbjjz"
                    || smColumnType.filedCode == "tzqx"
                    || smColumnType.filedCode == "jjjz"
                    || smColumnType.filedCode == "jzhb") {
                    it.remove()
                }
            }
        }

        return listColumnType
    }

    override fun reloadColumns(groupCode: String?) {
        LogUtils2.logVerbose(TAG, "reloadDataList")
        fetchColumnsAsync(groupCode)
    }

    /**
     * Does nothing without a view model; defaults are parsed on Default, the saved list is read on
     * IO, and the merge runs back on Main.
     */
    private fun fetchColumnsAsync(groupCode: String?) {
        viewModel?.let {
            CoroutineScope(Dispatchers.Main).launch {
                val listDefault = withContext(Dispatchers.Default) {
                    SmColumnFactory.parseColumnDefaultJsonData(groupCode)
                }
                val listExisted: LinkedList<SmColumnType>? = withContext(Dispatchers.IO) {
                    readSavedColumns(  groupCode,false)  //不取净值和涨幅相关列
                }
                val resultExistedList: LinkedList<SmColumnType> = LinkedList()  //防止为空
                val resultHiddenList: LinkedList<SmColumnType> = LinkedList()

                listExisted?.let {
                    resultExistedList.addAll(it)
                }
                //数据格式错误时listDefault有可能为空 listDefault的countItems为空
                listDefault?.let {
                    // Merge rule: the four codes are skipped; with nothing saved, defaults split by
                    // their shown flag; otherwise the saved list is shown and every default not in
                    // it goes to the hidden list. Example: defaults A(shown), B(hidden) with
                    // saved [C] gives shown [C] and hidden [A, B].
                    for (item: SmColumnType in it) {
                        if (item.filedCode == "yjbjjz"
                            || item.filedCode == "tzqx"
                            || item.filedCode == "jjjz"
                            || item.filedCode == "jzhb") {
                            continue
                        }
                        if (listExisted == null) {
                            if (item.isFiledShow) {
                                resultExistedList.add(item)
                            } else {
                                resultHiddenList.add(item)
                            }
                        } else if (listExisted.none { saved -> saved.filedCode == item.filedCode }) {
                            resultHiddenList.add(item)
                        }
                    }
                    // Receives the whole default list, the four skipped codes included.
                    viewModel?.setDefaultColumns(it)  //获取默认的filed集合
                }

                // postValue delivers on a later main-loop pass, so refreshColumns below runs
                // before observers see these lists.
                viewModel?.columnsExist?.postValue(resultExistedList)
                viewModel?.columnsHidden?.postValue(resultHiddenList)

                LogUtils2.logVerbose(TAG, "[OptionColumn] loadColumns $listDefault")
                view?.refreshColumns()
            }
        }
    }

    /**
     * Shows the empty state first so the view has content while the asynchronous fetch runs.
     */
    override fun loadColumns(groupCode: String?) {
        view?.showEmptyState(groupCode)
        fetchColumnsAsync(groupCode)
    }

    /**
     * Runs synchronously on the caller's thread. Without a group key it reads the group-less saved
     * list and uses it alone if present; otherwise it takes the shown items of the static set
     * ("gs" uses fullColumns, "hold" uses holdColumns, anything else uses favColumns). With a key
     * it returns that group's saved list, net-value columns included.
     */
    override fun getColumns(groupCode: String?): MutableList<SmColumnType> { //同步读取要显示的列
        val userId = RouterProxy.getInstance().getProvider(IUserProvider::class.java).getUserId()
        val key = "smOptionColumns-${userId}${if (TextUtils.isEmpty(groupCode)) "" else groupCode}"
        if (!PrefsStore.hasKey(key)) {  //不包含 还没存过
            val listExisted: LinkedList<SmColumnType>? = readSavedColumns(null,true)
            val rst: LinkedList<SmColumnType> = LinkedList()
            if (listExisted != null && listExisted.size > 0) {
                rst.addAll(listExisted)
            }
            val list = when {
                TextUtils.equals("gs", groupCode) -> {
                    SmColumnTypes.fullColumns
                }

                TextUtils.equals("hold", groupCode) -> {
                    SmColumnTypes.holdColumns
                }

                else -> {
                    SmColumnTypes.favColumns
                }
            }
            for ( item : SmColumnType in list){
                if (item.isFiledShow) {
                    if (listExisted == null) {
                        rst.add(item)
                    }
                }
            }
            return rst
        }else{
            val listExisted: LinkedList<SmColumnType>? = readSavedColumns( groupCode,true)
            val rst: LinkedList<SmColumnType> = LinkedList()
            if (listExisted != null && listExisted.size > 0) {
                rst.addAll(listExisted)
            }
            return rst
        }

    }

    /**
     * data and both positions are only logged; the current shown list is taken from the view,
     * posted and persisted, and nothing happens when the view is gone.
     */
    override fun moveColumn(groupCode: String?, data: SmColumnType, fromPosition: Int, toPosition: Int) {
        LogUtils2.logVerbose(TAG, "columnPositionChanged, column:$data, from:$fromPosition, to:$toPosition")
        view?.let {
            val columnShow = it.getDefaultColumns(groupCode)
            viewModel?.columnsExist?.postValue(columnShow)
            persistColumns(groupCode, columnShow)
        }
    }

    /**
     * Same path as moveColumn: the view's current list is posted and stored, so data only appears
     * in the log.
     */
    override fun addColumn(groupCode: String?, data: SmColumnType) {
        LogUtils2.logVerbose(TAG, "removeFromExists call, data:$data")
        view?.let {
            val columnShow = it.getDefaultColumns(groupCode)
            viewModel?.columnsExist?.postValue(columnShow)
            persistColumns(groupCode, columnShow)
        }
    }


    /**
     * Posts the list unchanged, hidden items included, though persistColumns stores only the items
     * whose isFiledShow is set.
     */
    override fun saveColumns(groupCode: String?,  listExisted: List<SmColumnType>) {
        LogUtils2.logVerbose(TAG, "ok  called, column list to show:$listExisted")
        viewModel?.columnsExist?.postValue(listExisted)
        persistColumns(groupCode, listExisted)
        view?.refreshColumns()
    }

    /**
     * Same path as moveColumn and addColumn; data is only logged.
     */
    override fun hideColumn(groupCode: String?, data: SmColumnType) {
        LogUtils2.logVerbose(TAG, "addToExist call, data:$data")
        view?.let {
            val columnShow = it.getDefaultColumns(groupCode)
            viewModel?.columnsExist?.postValue(columnShow)
            persistColumns(groupCode, columnShow)
        }
    }


    @SuppressLint("ApplySharedPref")
    private fun persistColumns(pageId: String? = null,  list: List<SmColumnType>?) {
        LogUtils2.logVerbose(TAG, "persistentColumnsExisted, list:$list")
        CoroutineScope(Dispatchers.Main).launch {
            var listColumnType = LinkedList<SmColumnType>()
            for ( item in list!! ){
                if (item.isFiledShow) {
                    listColumnType.add(item)
                }
            }
            val userId = RouterProxy.getInstance().getProvider(IUserProvider::class.java).getUserId()
            val key = "smOptionColumns-${userId}${if (TextUtils.isEmpty(pageId)) "" else pageId}"
            PrefsStore.putString(key, Gson().toJson(listColumnType))
        }
    }

    /**
     * Only signals the column through editColumn and refreshes the view; nothing is persisted
     * here.
     */
    override fun removeColumn(data: SmColumnType) {
        LogUtils2.logVerbose(TAG, "scroll to column:" + data.filedTitle)
        viewModel?.editColumn?.postValue(data)
        view?.refreshColumns()
    }

    /**
     * Restores the static set for the group. The view gets lists without the four codes, but the
     * full set is posted to columnsExist and handed to persistColumns, which keeps only shown
     * items.
     */
    override fun resetColumns(groupCode: String?) {
        LogUtils2.logVerbose(TAG, "reset  called")
        val list = when {
            TextUtils.equals("gs", groupCode) -> {
                SmColumnTypes.fullColumns
            }

            TextUtils.equals("hold", groupCode) -> {
                SmColumnTypes.holdColumns
            }

            else -> {
                SmColumnTypes.favColumns
            }
        }
        val resultExistedList = LinkedList<SmColumnType>()
        val resultHiddenList = LinkedList<SmColumnType>()


        for ( item in list) {
            if (item.filedCode == "yjbjjz"
                || item.filedCode == "tzqx"
                || item.filedCode == "jjjz"
                || item.filedCode == "jzhb") {
                continue
            }
            if (item.isFiledShow) {
                resultExistedList.add(item)
            } else {
                resultHiddenList.add(item)
            }
        }
        persistColumns(groupCode, list)
        viewModel?.columnsExist?.postValue(list)
        view?.showExistColumns(resultExistedList)
        view?.showHiddenColumns(resultHiddenList)
    }

    /**
     * Reads the group-less saved list, not the one for groupCode, and uses it whole when present;
     * otherwise it falls back to the shown items of the static set for the group.
     */
    override fun observeColumns(groupCode: String?): MutableLiveData<List<SmColumnType>> {
        val ret = MutableLiveData<List<SmColumnType>>()
        CoroutineScope(Dispatchers.Main).launch {
            val listExisted = withContext(Dispatchers.IO) {
                readSavedColumns(  null,true)
            }
            val resultExistedList = LinkedList<SmColumnType>()
            if (listExisted != null && listExisted.size > 0) {
                resultExistedList.addAll(listExisted)
            }
            val list = when {
                TextUtils.equals("gs", groupCode) -> {
                    SmColumnTypes.fullColumns
                }

                TextUtils.equals("hold", groupCode) -> {
                    SmColumnTypes.holdColumns
                }

                else -> {
                    SmColumnTypes.favColumns
                }
            }

            for ( item in list) {
                if (item.isFiledShow) {
                    if (listExisted == null) {
                        resultExistedList.add(item)
                    }
                }
            }

            LogUtils2.logVerbose("TraceSmOpt", "[OptionColumn] postValue(listExisted)")
            // The LiveData returned above stays empty until this post is delivered.
            ret.postValue(resultExistedList)
        }
        return ret
    }


}
