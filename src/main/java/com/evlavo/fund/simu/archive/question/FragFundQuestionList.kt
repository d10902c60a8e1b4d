/*
 * Shows a fund's question-and-answer list as one page of a details pager. initData reads the fund
 * code from the bundle, then requests the whole question list once. onReqNetFinished shows the
 * first PAGE_SIZE items, and tv_more reveals further slices of that same loaded list without
 * another request. An empty list switches to an empty state, with an optional related-product card
 * whose code feeds a click target. AdpFundQuestion binds each row and sends taps to the question
 * detail screen.
 */
package com.evlavo.fund.simu.archive.question

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.common.widget.RecycleViewDivider
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.FragSmDetailsChild
import com.evlavo.fund.simu.entity.QuestionList
import com.evlavo.fund.simu.entity.SmDetailsEntity
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.DelegatingClickListener
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import kotlinx.android.synthetic.main.frag_question_list_fund.*

class FragFundQuestionList : FragSmDetailsChild(), IReqNetFinished {

    private var viewPager: CustomViewPager? = null
    // Counts how many PAGE_SIZE slices are shown; it starts at FIRST_PAGE because the response
    // handler already shows the first slice.
    private var pageIndex = FIRST_PAGE
    private var fundCode: String? = null
    private var relatedFundCode: String? = null
    private var questions: MutableList<QuestionList.Item>? = ArrayList()
    // Built on first access, which happens in initData before any response, so it starts with the
    // empty initial list; later data reaches it only through setItems.
    private val adapter: AdpFundQuestion by lazy {
        AdpFundQuestion(activity, questions)
    }

    fun setViewPager(viewpager: CustomViewPager) {
        viewPager = viewpager
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_question_list_fund
    }

    override fun initViews(view: View, bundle: Bundle?) {
        // Runs only if setViewPager was called before the view was created; otherwise this page is
        // not registered with the pager at position 3.
        viewPager?.setObjectForPosition(view, 3)
        rc.layoutManager = LinearLayoutManager(activity)
        // Adds a 10dp gap in the window background colour between rows; activity!! throws if the
        // fragment is not attached.
        rc.addItemDecoration(RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(10f), ContextCompat.getColor(activity!!, R.color.fd_window_bg)))
    }

    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            // A missing entity returns before the adapter is attached or any request is made.
            val entity = bundle.getParcelable<SmDetailsEntity>("IT_ENTITY") ?: return
            fundCode = entity.jjdm
        }
        if (StringUtils.isEmpty(fundCode)) {
            return
        }
        // The adapter is attached, the request sent and the clicks bound only when a fund code
        // exists, so a page without one stays inert.
        rc.adapter = adapter
        requestQuestionList()
        bindClickListeners()
    }

    private fun requestQuestionList() {
        showLoading()
        // Passes the current user's hboneNo, or an empty string when nobody is logged in, and
        // always asks for FIRST_PAGE because paging happens locally.
        SimuRequests.getQuestionList(fundCode, if (UserCache.getCurrentUser() != null) UserCache.getCurrentUser().hboneNo else "", FIRST_PAGE, this)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Drops late responses once the activity is gone or finishing, since the views may no
        // longer exist.
        if (activity == null || activity!!.isFinishing) return
        // Responses with any other handleType are ignored, including the hideLoading call.
        if (result.mReqOpt.handleType == 1) {
            hideLoading()
            if (result.isSuccess && result.mData != null) {
                val list = result.mData as QuestionList
                // Replaces the list that the tv_more handler pages through.
                questions = list.questionList
                questions?.let {
                    // Show the first page only; the rest is revealed by tv_more
                    if (it.size <= PAGE_SIZE) {
                        adapter.setItems(it)
                        tv_more.visibility = View.GONE
                    } else {
                        tv_more.visibility = View.VISIBLE
                        // For example, 23 questions show items 0 to 9 here and make tv_more
                        // visible.
                        adapter.setItems(it.subList(0, PAGE_SIZE))
                    }
                }
                // Only an empty list, not a null one, switches to the empty state.
                if (questions?.isEmpty() == true) {
                    rc.visibility = View.GONE
                    lay_title.visibility = View.GONE
                    tv_go_answer_home.visibility = View.VISIBLE
                    // Bolds the whole text the layout already set.
                    SpanBuilder(tv_go_answer_home.text).setBold(0, tv_go_answer_home.text.length, true).applyTo(tv_go_answer_home)
                    if (list.careProductWdModule != null) {
                        // Kept so the related-product card can open that fund's questions when
                        // tapped.
                        relatedFundCode = list.careProductWdModule.jjdm
                        lay_relative_prod.visibility = View.VISIBLE
                        tv_relative_fund_name.text = FormatUtils.formatOrDefault(list.careProductWdModule.jjjc, 0, "--")
                        tv_relative_fund_update_time.text = "更新于${FormatUtils.formatOrDefault(list.careProductWdModule.updTime, 0, "--")}"
                        val s = "最新${list.careProductWdModule.totalCount}条问答>"
                        SpanBuilder(s).setBold(0, s.length, true).applyTo(tv_relative_fund_answer_count)
                    }
                }
            } else {
                // On failure or missing data the list is hidden and the other views are left as
                // they were.
                rc.visibility = View.GONE
            }
        }
    }

    private fun bindClickListeners() {
        lay_title.setOnClickListener(DelegatingClickListener(View.OnClickListener {
            RouterHelper.launchFrag(activity, "/sm/FragSmQuestionHot", BundleBuilder.build(""))
        }))
        tv_question_ask.setOnClickListener(DelegatingClickListener(View.OnClickListener {
            RouterHelper.launchFrag(this@FragFundQuestionList, "/sm/FragSmAskNAnswer", BundleBuilder.build("", "IT_ID", fundCode))
        }))
        // Reveals the next page of the already loaded questions
        tv_more.setOnClickListener(DelegatingClickListener(View.OnClickListener {
            // The local copy lets the null check smart-cast the mutable property.
            val questions = questions
            if (questions != null) {
                // Traced with 23 questions: the first click raises pageIndex to 2 and shows 20
                // items. The second raises it to 3 and, as 23 <= 30, shows all 23 and changes the
                // label. Later clicks return here.
                if (questions.size <= pageIndex * PAGE_SIZE) {
                    return@OnClickListener
                }
                pageIndex++
                if (questions.size <= pageIndex * PAGE_SIZE) {
                    adapter.setItems(questions)
                    tv_more.text = "已显示全部内容"
                } else {
                    adapter.setItems(questions.subList(0, pageIndex * PAGE_SIZE))
                }
            }
        }))
        tv_go_answer_home.setOnClickListener(DelegatingClickListener(View.OnClickListener {
            RouterHelper.launchFrag(activity, "/sm/FragSmQuestionHot", BundleBuilder.build(""))
        }))
        lay_relative_prod.setOnClickListener(DelegatingClickListener(View.OnClickListener {
            RouterHelper.launchFrag(activity, "/sm/FragSmQuestionList", BundleBuilder.build("相关问题", "IT_ID", relatedFundCode))
        }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Keeps the context for colours, strings and navigation; each row is bound by convert.
    class AdpFundQuestion(val mCx: Context?, val items: MutableList<QuestionList.Item>?) : CommonAdapter<QuestionList.Item>(mCx, R.layout.frag_question_fund_list_item, items) {
        override fun setItems(items: MutableList<QuestionList.Item>?) {
            super.setItems(items)
            // Each replacement redraws the whole list, since any slice can change in length.
            notifyDataSetChanged()
        }

        override fun convert(holder: ViewHolder, item: QuestionList.Item, position: Int) {
            // Without a context the row is left unbound.
            if (mCx != null) {
                holder.setVisible(R.id.lay_top, false)
                // The audit label is shown only when checkStatus equals "0".
                holder.setVisible(R.id.iv_label_audit, StringUtils.isEqual(item.checkStatus, "0"))
                holder.setText(R.id.tv_ask, item.questionContent)
                // A missing or non-numeric count is treated as 0, so the row shows the no-answer
                // state.
                val answerCount = NumberUtils.parseIntOrDefault(item.answerCount, 0)
                if (answerCount > 0) {
                    TextHelper.setLinkedText(holder.getView<TextView>(R.id.tv_answer), item.answerContent, ContextCompat.getColor(mCx, R.color.fd_label), null, false)
                    holder.setVisible(R.id.iv_answer, true)
                    holder.setTextColor(R.id.tv_answer, ContextCompat.getColor(mCx, R.color.fd_text_subtitle))
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space so the text keeps its
                    // alignment.
                    holder.getView<ImageView>(R.id.iv_answer).visibility = View.INVISIBLE
                    holder.setText(R.id.tv_answer, "暂无回答~")
                    holder.setTextColor(R.id.tv_answer, ContextCompat.getColor(mCx, R.color.fd_text_help))
                }
                // More than one answer shows the formatted "view all" text with the raw count;
                // exactly one shows nothing; zero or an unreadable count shows the answer prompt.
                val s = if (answerCount > 1) mCx.resources.getString(R.string.look_all_answer_format).format(item.answerCount) else if (NumberUtils.parseIntOrDefault(item.answerCount, 0) == 1) "" else "我来回答>"
                SpanBuilder(s).setBold(0, s.length, true).applyTo(holder.getView<TextView>(R.id.tv_more))
                holder.setText(R.id.tv_update_time, "更新于 ${FormatUtils.formatOrDefault(item.updTime, 0, "--")}")
                if (NumberUtils.parseIntOrDefault(item.answerCount, 0) <= 0) {
                    // With no answers the link opens the detail screen with IT_TYPE true and
                    // without debouncing; otherwise it uses a debounced listener and no IT_TYPE.
                    holder.setOnClickListener(R.id.tv_more, View.OnClickListener {
                        RouterHelper.launchFrag(mCx, "/sm/FragSmQuestionDetail", BundleBuilder.build("问题详情", "IT_ID", item.questionId, "IT_TYPE", true))
                    })
                } else {
                    holder.setOnClickListener(R.id.tv_more, object : DebouncedClickListener() {
                        override fun onDebouncedClick(v: View) {
                            RouterHelper.launchFrag(mCx, "/sm/FragSmQuestionDetail", BundleBuilder.build("问题详情", "IT_ID", item.questionId))
                        }
                    })
                }
                // Tapping anywhere on the row opens the detail screen without IT_TYPE, whatever
                // the answer count.
                holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        RouterHelper.launchFrag(mCx, "/sm/FragSmQuestionDetail", BundleBuilder.build("问题详情", "IT_ID", item.questionId))
                    }
                })
            }
        }
    }

    companion object {
        /**
         * FIRST_PAGE is both the initial pageIndex and the page sent with the request; PAGE_SIZE
         * is the slice length revealed per tv_more click.
         */
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 10
    }
}
