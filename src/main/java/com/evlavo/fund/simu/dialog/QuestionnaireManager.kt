/*
 * Decides whether the current user still has a questionnaire to answer for a page type, and then
 * either shows it or hands off a flow step. Questionnaire content is requested through
 * SimuRequests only while cachedContent is empty. Once stored, that content is shared by both
 * entry points until clearCache resets it. Each check runs findUnansweredItem on the IO
 * dispatcher, which compares the cached items with IDs stored locally for the user, and then acts
 * on Main. loadAndDispatch either posts the flow node to the event bus or executes it, while
 * showDialogWithCallback opens SmUserQuestionnaireDlg with the matching item.
 */
package com.evlavo.fund.simu.dialog

import android.database.Cursor
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.db.DbHelper
import com.evlavo.fund.common.c.FlowNode
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionnaireContentBody
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.TradeUserInf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description 问卷调查管理器
 *
 */
object QuestionnaireManager {

    const val QUESTION_TYPE_1 = "1"
    const val QUESTION_TYPE_2 = "2"
    const val QUESTION_TYPE_3 = "3"
    const val QUESTION_TYPE_4 = "4"
    const val QUESTION_TYPE_5 = "5"
    const val QUESTION_TYPE_6 = "6"
    const val QUESTION_TYPE_7 = "7"
    const val QUESTION_TYPE_8 = "8"
    const val QUESTION_TYPE_9 = "9"
    const val QUESTION_TYPE_10 = "10"
    const val QUESTION_TYPE_11 = "11"
    const val QUESTION_TYPE_12 = "12"
    const val QUESTION_TYPE_13 = "13"
    const val QUESTION_TYPE_14 = "14"
    const val QUESTION_TYPE_15 = "15"

    /**
     * Stays null until a fetch succeeds. While it is null, every entry call issues a new request.
     * A failed fetch leaves it null, so the next call retries.
     */
    var cachedContent: QuestionnaireContentBody? = null

    fun clearCache() {
        cachedContent = null
    }

    /**
     * If the fetch fails or returns no data, the node is executed so the flow continues without a
     * questionnaire. If an unanswered item exists, the node is posted on the dispatch bus instead
     * of being executed, which leaves continuing to the receiver. A null node turns both
     * direct-execution branches into no-ops.
     */
    fun loadAndDispatch(node: FlowNode?, pageType: String?) {
        if (cachedContent == null) {
            val inf: TradeUserInf = UserCache.getCurrentUser()
            SimuRequests.getQuestionnaireContent(inf.hboneNo,
                0, object : IReqNetFinished {
                    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                        if (!result.isSuccess || result.mData == null) {
                            node?.execute()
                            return
                        }
                        // The content is stored before the lookup is launched because
                        // findUnansweredItem reads this field, not the response.
                        cachedContent = result.mData as QuestionnaireContentBody
                        CoroutineScope(Dispatchers.Main).launch {
                            val item = withContext(Dispatchers.IO) {
                                findUnansweredItem(pageType)
                            }
                            if (item != null) {
                                EventBus.getInstance().with("BUS_KEY_APP_START_DIALOG_DISPATCH", FlowNode::class.java).postValue(node)
                            } else {
                                node?.execute()
                            }
                        }
                    }
                })
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                val item = withContext(Dispatchers.IO) {
                    findUnansweredItem(pageType)
                }
                if (item != null) {
                    EventBus.getInstance().with("BUS_KEY_APP_START_DIALOG_DISPATCH", FlowNode::class.java).postValue(node)
                } else {
                    node?.execute()
                }
            }
        }
    }

    fun showDialog(fragmentManager: FragmentManager, pageType: String?) {
        showDialogWithCallback(fragmentManager, pageType, null)
    }

    fun showDialogWithCallback(fragmentManager: FragmentManager, pageType: String?, callback: SmUserQuestionnaireDlg.DismissCallback?) {
        if (cachedContent == null) {
            val inf: TradeUserInf = UserCache.getCurrentUser()
            SimuRequests.getQuestionnaireContent(inf.hboneNo,
                0, object : IReqNetFinished {
                    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                        // Unlike loadAndDispatch, a failed fetch just returns here. No dialog is
                        // shown and the callback is never invoked.
                        if (!result.isSuccess || result.mData == null) {
                            return
                        }
                        cachedContent = result.mData as QuestionnaireContentBody
                        showDialogAsync(fragmentManager, pageType, callback)
                    }
                })
        } else {
            showDialogAsync(fragmentManager, pageType, callback)
        }
    }

    /**
     * The lookup runs on IO because it queries the database, and the dialog is shown back on Main.
     * When no item matches, nothing is shown and the callback is never attached.
     */
    private fun showDialogAsync(fragmentManager: FragmentManager, pageType: String?, callback: SmUserQuestionnaireDlg.DismissCallback?) {
        GlobalScope.launch(Dispatchers.Main) {
            val item = withContext(Dispatchers.IO) {
                findUnansweredItem(pageType)
            }
            if (item != null) {
                val bundle = BundleBuilder.create("", "IT_ENTITY", item)
                val dlg = SmUserQuestionnaireDlg.newInstance(bundle)
                dlg.setDismissListener(callback)
                dlg.show(fragmentManager, null)
            }
        }
    }

    /**
     * Returns the first item, in dataArray order, whose type equals pageType and whose
     * questionnaireId is not stored locally. For example, with items (type "1", id A) and (type
     * "1", id B), stored IDs [A] and pageType "1", the result is B. TextUtils.equals treats two
     * nulls as equal, so a null pageType matches items whose type is null.
     */
    private fun findUnansweredItem(pageType: String?): QuestionnaireContentBody.Item? {
        val answeredIds = loadAnsweredIds()
        val content = cachedContent ?: return null
        val dataArray = content.dataArray ?: return null
        for (i in dataArray.indices) {
            if (TextUtils.equals(pageType, dataArray[i].type) && !answeredIds.contains(dataArray[i].questionnaireId)) {
                return dataArray[i]
            }
        }
        return null
    }

    // 当前用户本地已记录的问卷ID
    private fun loadAnsweredIds(): List<String> {
        val ids = ArrayList<String>()
        var cursor: Cursor? = null
        try {
            val inf: TradeUserInf = UserCache.getCurrentUser()
            val args = arrayOf(inf.hboneNo, "%userQuestionnaireId_%")
            // Selects rows whose key is the user's hboneNo and whose subkey contains
            // "userQuestionnaireId_". Each value blob is decoded as a UTF-8 string.
            cursor = DbHelper.query("select value from tb_common where key=? and subkey like ?", args)
            while (cursor != null && cursor.moveToNext()) {
                ids.add(String(cursor.getBlob(0)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on both success and failure, so the cursor is released even when the query
            // throws.
            DbHelper.closeCursor(cursor)
        }
        return ids
    }
}
