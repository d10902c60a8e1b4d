/*
 * Shows a questionnaire prompt as a non-cancelable dialog, using the item passed in the arguments
 * under "IT_ENTITY". Building the dialog inflates the layout, fills the title and content, wires
 * both buttons and sizes the window to nine tenths of the screen width. Binding also stores the
 * questionnaire id locally for the current user, so the id is recorded whenever the dialog is
 * built. Cancel reports the questionnaire with status 0 to the server, while submit opens the
 * item's url; both dismiss first and send an analytics event. Any dismissal then notifies the
 * optional DismissCallback.
 */
package com.evlavo.fund.simu.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evlavo.analytics.AnalyticsAgent
import com.evlavo.analytics.Trackable
import com.evlavo.analytics.bean.TagBuild
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.db.DbHelper
import com.evlavo.fund.base.db.SqlExeObj
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionnaireContentBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.SysUtils

class SmUserQuestionnaireDlg : BaseDialogFragment(),Trackable {

    private var questionnaireItem: QuestionnaireContentBody.Item? = null
    private lateinit var contentView: View
    private var dismissListener: DismissCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, the back key and outside touches do not close the dialog, so only the
        // two buttons dismiss it.
        isCancelable = false
    }

    override fun buildDialog(): Dialog {
        // This must run before bindViews reads the item; if the argument is missing, the texts are
        // null and no id is saved.
        questionnaireItem = arguments?.getParcelable("IT_ENTITY")
        val dialog = Dialog(activity!!, R.style.cpay_MyDialog)
        val view = activity?.layoutInflater?.inflate(R.layout.frag_sm_user_questionnaire_dlg_layout, null)
                ?:throw NullPointerException()
        contentView = view
        dialog.setContentView(contentView)
        bindViews()
        dialog.setCanceledOnTouchOutside(false)
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        // Integer division truncates before multiplying, so both 1080 and 1085 pixels give 972.
        lp?.width = SysUtils.getWidth(activity)/10*9

        // Assigning the attributes back is what applies the changed width to the window.
        dialog.window?.attributes = lp
        return dialog
    }

    private fun bindViews() {
        val tv_title = contentView.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = contentView.findViewById<TextView>(R.id.tv_content)!!
        val tv_submit = contentView.findViewById<TextView>(R.id.tv_submit)!!
        val tv_cancel = contentView.findViewById<TextView>(R.id.tv_cancel)!!

        tv_title.text = questionnaireItem?.title
        tv_content.text = questionnaireItem?.content
        // The range 0 to 4 covers the whole four-character label.
        SpanBuilder("暂时没空").styleRange(0,4,true).applyTo(tv_cancel)

        tv_cancel.setOnClickListener {
            dismiss()
            // The request is sent after dismiss() and passes status 0; it only runs when cancel is
            // tapped.
            SimuRequests.pushQuestionnaire(UserCache.getCurrentUser().hboneNo,questionnaireItem?.questionnaireId,0){_ ->
                // the response is ignored
            }
            AnalyticsHelper.trackEventVarargs(activity, "78330")
        }

        tv_submit.setOnClickListener {
            // Submit sends no server report and only opens the questionnaire url.
            dismiss()
            PushHelper.show(activity,questionnaireItem?.url)
            AnalyticsHelper.trackEventVarargs(activity, "78320")
        }

        // Runs at bind time, so the id is saved once the dialog is built, whichever button is
        // tapped later.
        saveQuestionnaireId(questionnaireItem?.questionnaireId)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Both buttons call dismiss(), so this callback fires on either path.
        dismissListener?.onDismissed()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The listener lives only in this field and not in the arguments, so a recreated fragment
     * starts without one.
     */
    fun setDismissListener(listener: DismissCallback?) {
        dismissListener = listener
    }

    interface DismissCallback {
        fun onDismissed()
    }

    /**
     * 将最后显示过的问卷id保存本地
     */
    private fun saveQuestionnaireId(id:String?){
        id?.let {
            // The user number is the key and the id goes into the subkey; insert or replace
            // overwrites a conflicting row, and the value is the id's bytes.
            val sqlExeObj = SqlExeObj("insert or replace into tb_common (key,subkey,value)values(?,?,?)",
                    arrayOf<Any?>(UserCache.getCurrentUser().hboneNo, "userQuestionnaireId_$id",id.toByteArray()))
            DbHelper.execute(sqlExeObj)
        }

    }

    companion object {
        fun newInstance(utData: Bundle?): SmUserQuestionnaireDlg {
            val simuShowQueDlg = SmUserQuestionnaireDlg()
            // The bundle is used as given and should carry the parcelable item under "IT_ENTITY".
            simuShowQueDlg.arguments = utData
            return simuShowQueDlg
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsAgent.trackPageResume(this)
        val tagBuild = TagBuild("3",null,"372330",null)
        AnalyticsHelper.trackFragmentEvent(activity, tagBuild,null, javaClass.simpleName)
    }

    override fun getPageParams(): String? {
       return null
    }

    override fun getPageName(): String? {
        return null
    }

    override fun isVisibleToUser(): Boolean {
       return false
    }
}
