/*
 * Runs a risk-assessment questionnaire split across a ViewPager of six topic pages, or a single
 * page in simple mode, with a tab row above it. The presenter is attached in initViews and sends
 * the question body to showQuestionList, which sizes each page, sets the total and installs the
 * adapter. Each page posts its answers on the NEXT bus key; the fragment merges them into
 * answerMap, marks the page complete, advances to the next page, and posts the submit-enable flag
 * once everything is answered. A SUBMIT bus event sends answerMap to the presenter, whose
 * finishWithRiskLevel callback either opens the result page or closes this screen.
 */
package com.evlavo.fund.simu.kyc.question

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.EventBus as LiveDataBus
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.args.BundleBuilder as NavHelper
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmKycQuestionBody
import com.evlavo.fund.simu.widget.CanSlidingViewPager
import com.evlavo.lib.utils.ViewUtils

/**
 * Serves as the contract's view for SmKycQuestionPresenter and as the click listener for the six
 * tab rows; every page index used below runs from 0 to 5 in tab order.
 */
class FragSmKycQuestionPage : AbsHbFrag(), View.OnClickListener,
    SmKycQuestionContract.View2 {

    companion object {
        /**
         * Bundle key read in readArguments; when it is absent, the result page is shown.
         */
        const val needResultPageKey = "NEED_RESULT_PAGE"
    }

    /**
     * Request code passed to the give-up dialog and checked again in its click callback.
     */
    private val dialogRequestCode = 1
    /**
     * Request code for launching the result page; onActivityResult does not compare it and treats
     * every returned result the same way.
     */
    private val routeRequestCode = 100

    /**
     * Filled by bindTitleViews in page order, so index n holds the title of ViewPager page n, and
     * the same holds for indicatorViews.
     */
    private val titleViews = mutableListOf<TextView>()
    private val indicatorViews = mutableListOf<View>()
    /**
     * Question count per page, appended by countQuestionPages; index n is page n, and the NEXT
     * handler reads the entry for the current page.
     */
    private var pageSizes: MutableList<Int> = mutableListOf()
    /**
     * Total number of questions; when answerMap reaches this size, every question has an answer.
     */
    private var questionCount: Int = 0
    /**
     * Answers keyed by question key; a page that posts again overwrites its entries, so the size
     * counts distinct questions rather than posts.
     */
    private var answerMap: MutableMap<String, SmKycQuestionBody.SmQuestionItem.Item> =
        mutableMapOf()
    private var pageCompleted: MutableMap<Int, Boolean> = mutableMapOf() //页面是否答题结束
    private var pageEnabled: MutableMap<Int, Boolean> = mutableMapOf() //页面是否看到过了
    private var simpleMode: Boolean = false //简单模式非普通模式只有一个页面
    /**
     * Decides between opening the result page and finishing straight away, both after submit and
     * when the user gives up.
     */
    private var needResultPage: Boolean = true
    /**
     * Read from the IT_VALUE_1 argument and passed unchanged to the result page under the same
     * key.
     */
    private var resultFlag: Boolean = false
    private val presenter: SmKycQuestionPresenter by lazy { SmKycQuestionPresenter() }

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_kyc_question_layout
    }

    private fun createAdapter(
        simple: Boolean,
        body: SmKycQuestionBody
    ): AdpPageQuestion {
        return AdpPageQuestion(activity, body, simple, childFragmentManager)
    }

    override fun initViews(view: View, bundle: Bundle?) {
        // The host activity must be an AtyEmpty, otherwise the cast fails; its toolbar icon
        // becomes a close icon.
        getActivity()?.let {
            (activity as AtyEmpty)
                .getToolbar()?.apply {
                    navigationIcon = ContextCompat.getDrawable(it, R.drawable.close)
                }
        }

        presenter.attachView(this)

        view.findViewById<CanSlidingViewPager>(R.id.vp_question).apply {
            // Swiping starts disabled, so pages change only through setCurrentItem in the NEXT
            // handler or in tab clicks.
            setCanScroll(false)
            setCanScrollToNext(false)
            // With up to 6 pages kept on each side, all six question pages stay created, so
            // answers on earlier pages survive moving between tabs.
            offscreenPageLimit = 6
        }

        bindTitleViews()

        //receiver
        LiveDataBus.get().with("BUS_KEY_SM_KYC_QUESTION_NEXT", Any::class.java).observeEvent(this, Observer {
            // The payload is cast to an answer map; a null payload adds nothing and cannot
            // complete a page.
            val tempAnswer = it as MutableMap<String, SmKycQuestionBody.SmQuestionItem.Item>?
            tempAnswer?.let { map ->
                answerMap.putAll(map)
            }
            val currentItem = requireView().findViewById<CanSlidingViewPager>(
                R.id.vp_question
            ).currentItem
            // Needs showQuestionList to have run first, because pageSizes has no entry for the
            // current page before that.
            val currentPageQuestionCount = pageSizes[currentItem]
            //跳至下一页：非最后一页、未全部答完且本页已答完
            if (currentItem < 5
                && questionCount != answerMap.size
                && tempAnswer != null && tempAnswer.size == currentPageQuestionCount
            ) {
                // Example: with page sizes 5,4,3,3,4,2 there are 21 questions; on page 2, a post
                // of 3 answers while fewer than 21 are stored moves to page 3. Page 5 never
                // advances, because no page follows it.
                requireView().findViewById<CanSlidingViewPager>(
                    R.id.vp_question
                ).setCurrentItem(currentItem + 1, true)
            }
            // A page is marked complete only when the post covers every question on it;
            // onPageSelected reads this flag to allow swiping when that page is shown again.
            if (tempAnswer != null && tempAnswer.size == currentPageQuestionCount) {
                pageCompleted[currentItem] = true
            }
            //简单模式直接放开提交按钮
            if (simpleMode || (currentItem == 5 && questionCount == answerMap.size)) { //最后一页所有问题都已答
                // In simple mode any answer post enables submit; in six-page mode this needs the
                // last page to be current and every question answered, for example 21 of 21.
                LiveDataBus.get().with("BUS_KEY_SM_KYC_QUESTION_SUBMIT_ENABLE", Boolean::class.java).run {
                    postValue(true)
                }
            }
        })
        LiveDataBus.get().with("BUS_KEY_SM_KYC_QUESTION_SUBMIT", Any::class.java).observeEvent(this, Observer {
            // Sends the whole accumulated map, covering all pages, to the presenter.
            presenter.submitAnswers(answerMap)
        })
    }

    /**
     * Binds the six titles, indicators and tab rows in the same page order and hooks up the page
     * listener; it uses requireView, so it must run after the view exists, as it does from
     * initViews.
     */
    private fun bindTitleViews() {
        titleViews.add(requireView().findViewById(R.id.tv_kyc_top_title_basic))
        titleViews.add(requireView().findViewById(R.id.tv_kyc_top_title_zichan))
        titleViews.add(requireView().findViewById(R.id.tv_kyc_top_title_experence))
        titleViews.add(requireView().findViewById(R.id.tv_kyc_top_title_plane))
        titleViews.add(requireView().findViewById(R.id.tv_kyc_top_title_taidu))
        titleViews.add(requireView().findViewById(R.id.tv_kyc_top_title_xinyong))
        indicatorViews.add(requireView().findViewById(R.id.iv_kyc_top_title_basic))
        indicatorViews.add(requireView().findViewById(R.id.iv_kyc_top_title_zichan))
        indicatorViews.add(requireView().findViewById(R.id.iv_kyc_top_title_experence))
        indicatorViews.add(requireView().findViewById(R.id.iv_kyc_top_title_plane))
        indicatorViews.add(requireView().findViewById(R.id.iv_kyc_top_title_taidu))
        indicatorViews.add(requireView().findViewById(R.id.iv_kyc_top_title_xinyong))
        requireView().findViewById<LinearLayout>(R.id.lay_kyc_top_title_basic).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lay_kyc_top_title_zichan).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lay_kyc_top_title_experence).setOnClickListener(
            this
        )
        requireView().findViewById<LinearLayout>(R.id.lay_kyc_top_title_plane).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lay_kyc_top_title_taidu).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lay_kyc_top_title_xinyong).setOnClickListener(this)
        requireView().findViewById<CanSlidingViewPager>(R.id.vp_question)
            .addOnPageChangeListener(pageChangeListener)
    }

    /**
     * On each selection, styles the tab, allows swiping only if that page was already completed,
     * and records the page as seen so its tab becomes clickable in onClick.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            highlightTab(position)
            requireView().findViewById<CanSlidingViewPager>(
                R.id.vp_question
            ).setCanScroll(pageCompleted[position] ?: false)
            pageEnabled[position] = true
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
    }

    override fun readArguments(bundle: Bundle?) {
        // A missing bundle or key keeps the defaults: the result page is shown and the flag is
        // false.
        needResultPage = bundle?.getBoolean(needResultPageKey, true) ?: true
        resultFlag = bundle?.getBoolean("IT_VALUE_1", false) ?: false
        presenter.isReady()
    }

    /**
     * Tab 0 is always reachable; any other tab jumps only after its page has been selected once,
     * as recorded in pageEnabled, so tapping cannot reach a page never shown.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lay_kyc_top_title_basic -> {
                requireView().findViewById<CanSlidingViewPager>(R.id.vp_question).setCurrentItem(
                    0,
                    true
                )
                highlightTab(0)
            }
            R.id.lay_kyc_top_title_zichan -> {
                if (pageEnabled[1] == true) {
                    requireView().findViewById<CanSlidingViewPager>(
                        R.id.vp_question
                    ).setCurrentItem(
                        1,
                        true
                    )
                    highlightTab(1)
                }
            }
            R.id.lay_kyc_top_title_experence -> {
                if (pageEnabled[2] == true) {
                    requireView().findViewById<CanSlidingViewPager>(
                        R.id.vp_question
                    ).setCurrentItem(
                        2,
                        true
                    )
                    highlightTab(2)
                }
            }
            R.id.lay_kyc_top_title_plane -> {
                if (pageEnabled[3] == true) {
                    requireView().findViewById<CanSlidingViewPager>(
                        R.id.vp_question
                    ).setCurrentItem(
                        3,
                        true
                    )
                    highlightTab(3)
                }
            }
            R.id.lay_kyc_top_title_taidu -> {
                if (pageEnabled[4] == true) {
                    requireView().findViewById<CanSlidingViewPager>(
                        R.id.vp_question
                    ).setCurrentItem(
                        4,
                        true
                    )
                    highlightTab(4)
                }
            }
            R.id.lay_kyc_top_title_xinyong -> {
                if (pageEnabled[5] == true) {
                    requireView().findViewById<CanSlidingViewPager>(
                        R.id.vp_question
                    ).setCurrentItem(
                        5,
                        true
                    )
                    highlightTab(5)
                }
            }
        }
    }

    /**
     * Consumes every back press by returning true and asks for confirmation in a dialog; the
     * screen closes only from the dialog callback.
     */
    override fun onBackPressed(handled: Boolean): Boolean {
        DialogManager(object : DialogManager.OnButtonClickListener {
            override fun onButtonClick(which: Int, requestCode: Int) {
                // On this dialog's callback, closes with a result when a result page is expected,
                // otherwise closes as a cancel.
                if (requestCode == dialogRequestCode && requestCode == 1) {
                    if (needResultPage) {
                        NavHelper.finishWithResult(this@FragSmKycQuestionPage, null)
                    } else {
                        NavHelper.finishCancel(this@FragSmKycQuestionPage, null)
                    }
                }
            }
        }).showDialog(
            context,
            DialogManager.Builder(
                "放弃测评",
                "继续测评",
                "温馨提示",
                "您尚未完成测评，是否放弃测评？"
            ),
            dialogRequestCode
        )
        return true
    }

    /**
     * Shows only the indicator at index the and hides all the others; the title at that index gets
     * the highlight background and text colour.
     */
    private fun highlightTab(the: Int) {
        getActivity()?.let {
            ViewUtils.setBackgroundCompat(
                titleViews[the],
                ContextCompat.getDrawable(it, R.drawable.xml_viewpager_adv_dot_white)
            )
            titleViews[the].setTextColor(ContextCompat.getColor(it, R.color.cl_dfb26c))
        }
        for (iii in 0 until indicatorViews.size) {
            if (iii == the) {
                indicatorViews[iii].visibility = View.VISIBLE
            } else {
                indicatorViews[iii].visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Contract callback: opens the result page with resultFlag under routeRequestCode, whose
     * outcome arrives in onActivityResult, or closes as a cancel when no result page is wanted.
     */
    override fun finishWithRiskLevel() {
        if (needResultPage) {
            RouterHelper.launchFrag(
                this@FragSmKycQuestionPage,
                "/sm/FragSmKycResultPage",
                NavHelper.createArgs("风险测评", "IT_VALUE_1", resultFlag),
                routeRequestCode
            )
        } else {
            NavHelper.finishCancel(this@FragSmKycQuestionPage, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever the request code, RESULT_OK closes this screen with a result and any other code
        // closes it as a cancel.
        if (resultCode == Activity.RESULT_OK) {
            NavHelper.finishWithResult(this@FragSmKycQuestionPage, null)
        } else {
            NavHelper.finishCancel(this@FragSmKycQuestionPage, null)
        }
    }

    override fun showLoading() {
        showNetError()
    }

    override fun hideLoading() {
        dismissException()
    }

    override fun showEmpty4() {
        showEmptyView()
    }

    override fun showError() {
        showNetError()
    }

    /**
     * Called by the presenter with the questions; sets the mode, hides or shows the tab banner,
     * then sizes the pages before setting the adapter, so pageSizes is ready for the first NEXT
     * event.
     */
    override fun showQuestionList(simple: Boolean, body: SmKycQuestionBody) {
        this.simpleMode = simple
        if (simpleMode) {
            //隐藏top
            requireView().findViewById<FrameLayout>(
                R.id.lay_kyc_top_banner
            ).visibility = View.GONE
        } else {
            //展示top
            requireView().findViewById<FrameLayout>(R.id.lay_kyc_top_banner).visibility =
                View.VISIBLE
            highlightTab(0)
        }
        countQuestionPages(simpleMode, body)
        requireView().findViewById<CanSlidingViewPager>(R.id.vp_question).adapter =
            createAdapter(
                simpleMode, body
            )
    }

    /**
     * Appends one entry per page in tab order, and a null list counts as 0 questions. Example:
     * simple mode with 8 items gives pageSizes [8] and questionCount 8.
     */
    private fun countQuestionPages(simple: Boolean, body: SmKycQuestionBody) {
        if (simple) {
            pageSizes.add(body.dataList?.size ?: 0)
            questionCount = body.dataList?.size ?: 0
        } else {
            pageSizes.add(body.jbxxList?.size ?: 0)
            pageSizes.add(body.zcqkList?.size ?: 0)
            pageSizes.add(body.tzjyList?.size ?: 0)
            pageSizes.add(body.tzjhList?.size ?: 0)
            pageSizes.add(body.tztdList?.size ?: 0)
            pageSizes.add(body.xyzwList?.size ?: 0)
            // the total is only counted when the basic-info list is present
            questionCount = body.jbxxList?.let {
                // With jbxxList null the total stays 0 even when other pages hold questions; for
                // example, lists of 4,3,3,4,2 still give 0.
                it.size + (body.zcqkList?.size ?: 0) + (body.tzjyList?.size ?: 0) +
                        (body.tzjhList?.size ?: 0) + (body.tztdList?.size
                    ?: 0) + (body.xyzwList?.size ?: 0)
            } ?: 0
        }
    }

}
