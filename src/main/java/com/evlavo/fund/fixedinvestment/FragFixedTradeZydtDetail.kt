/*
 * Shows one stop-profit fixed-investment plan: its detail panel, a two-page chart and a paged list
 * of execution records, with actions to modify, pause, resume or terminate it. parseArguments
 * stores the plan item, and onResume then fetches the detail (bound by bindDetail and
 * refreshChart) and, while no records are held, the first record page. Scrolling to the bottom
 * raises pageNo and appends the next page through bindRecords. Pause, resume and terminate go
 * through a confirm or reason dialog, then a password dialog. Its callback sends the password to
 * requestPauseOrRecover or requestTerminate, and those requests use the shared payDialog field to
 * show a password error or close the dialog.
 */
package com.evlavo.fund.fixedinvestment

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.evlavo.component.widgets.SegmentedGroup
import com.evlavo.fund.FundTradeApi
import com.evlavo.fund.R
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.constants.ApiConfig
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.rx.LoadingTransformers
import com.evlavo.fund.base.rx.SilentCompleteObserver
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.base.utils.FormatUtils as ValueFormatter
import com.evlavo.fund.common.H5Navigator
import com.evlavo.fund.dialog.ConfirmDialog
import com.evlavo.fund.dialog.FragTerminationReasonDialog
import com.evlavo.fund.entity.FixedStopProfit
import com.evlavo.fund.entity.FixedStopProfitRecord
import com.evlavo.fund.entity.FixedTradeItem
import com.evlavo.fund.fixedinvestment.adapter.AdpZydtChartPager
import com.evlavo.fund.fixedinvestment.widget.ResetHeightViewPager
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.error.WrapException
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.net.util.UrlUtils
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.ServiceLocator
import com.evlavo.fund.user.entity.ModifyReq
import com.evlavo.hbpay.PayDialog
import com.evlavo.hbpay.PayContract.LauncherListener
import com.evlavo.hbpay.PayContract.PasswordListener
import com.evlavo.hbpay.PayContract.PayMode as PayViewMode
import com.evlavo.lib.utils.FormatUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils

import java.lang.ref.WeakReference

/**
 * 止盈定投详情。
 */
class FragFixedTradeZydtDetail : AbsHbFrag() {

    /**
     * Request codes passed to showPwdDialog; they only pick which request the entered password is
     * sent to, so they just need to differ from each other.
     */
    companion object {
        private const val REQ_PWD_PAUSE = 9
        private const val REQ_PWD_RESUME = 8
        private const val REQ_PWD_TERMINATE = 10
    }

    /**
     * Set only by parseArguments. Every network method dereferences it with !!, so they must run
     * only after it is set: onResume returns early while it is null and onXmlBtClick ignores
     * clicks.
     */
    private var tradeItem: FixedTradeItem? = null
    /**
     * Latest detail response, assigned in loadStopProfitDetail before binding. onXmlBtClick reads
     * its scheStatus to choose between pause and resume, and the chart adapter is built from it.
     */
    private var stopProfit: FixedStopProfit? = null
    /**
     * Assigned right after the password dialog is shown. The request callbacks use it to flag a
     * wrong password or to dismiss the dialog.
     */
    private var payDialog: PayDialog? = null
    /** The reason dialog holds its callback weakly: the page keeps it. */
    private var terminationCallback: FragTerminationReasonDialog.PlanTypeCallback? = null

    /** 页码从 1 开始 */
    private var pageNo = 1
    /**
     * Sent as a string with every record request; together with pageNo it selects which slice of
     * records the server returns.
     */
    private var pageSize = 10

    /** 服务端返回的记录总条数，与 [records] 加载进度比较以阻止重复触底拉取 */
    private var totalCountText: String? = "0"

    /** 累计已加载的定投记录 */
    private val records = mutableListOf<FixedStopProfitRecord.ScheRecord>()

    /**
     * Time in milliseconds of the last accepted bottom-of-scroll load. It starts at 0, so the
     * first real timestamp always passes the 100 ms check.
     */
    private var lastReloadTime: Long = 0
    /**
     * Created once by refreshChart; later detail refreshes only notify it instead of building a
     * new pager adapter.
     */
    private var chartAdapter: AdpZydtChartPager? = null

    override fun getFragLayoutId(): Int {
        return R.layout.frag_fixed_zydt_trade
    }

    /**
     * Keeps the chart pager and the two-segment control in step in both directions, styles the
     * segment control and installs the scroll listener that drives record paging.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<ResetHeightViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            // Page 0 checks rbt_syl and page 1 checks rbt_dwcb. Checking a radio fires the group
            // listener below, which moves the pager to the page it is already on.
            override fun onPageSelected(arg0: Int) {
                when (arg0) {
                    0 -> (requireView().findViewById<View>(R.id.rbt_syl) as RadioButton).isChecked = true
                    1 -> (requireView().findViewById<View>(R.id.rbt_dwcb) as RadioButton).isChecked = true
                }
            }
        })
        // Styles the segment control; refresh() is called last so the colours, stroke and corner
        // radius set above take effect together.
        requireView().findViewById<SegmentedGroup>(R.id.segment_group)
                .setTintColor(resources.getColor(R.color.fd_label))
                .setCheckedTextColor(resources.getColor(R.color.white))
                .setUncheckedTintColor(resources.getColor(R.color.white))
                .setUncheckedTextColor(resources.getColor(R.color.cl_4b4e61))
                .setStrokeColor(resources.getColor(R.color.cl_eaeaea))
                .setStrokeWidth(1.0f)
                .setCornerRadius(5.0f)
                .refresh()
        // Reverse direction: a checked radio moves the pager to the matching page. The getView()
        // null check stops the lookup when the fragment has no view.
        requireView().findViewById<SegmentedGroup>(R.id.segment_group)
                .setOnCheckedChangeListener { group, checkedId ->
                    if (checkedId == R.id.rbt_syl) {
                        if (getView()?.findViewById<ViewPager>(R.id.viewpager) != null) {
                            requireView().findViewById<ViewPager>(R.id.viewpager).setCurrentItem(0)
                        }
                    } else if (checkedId == R.id.rbt_dwcb) {
                        if (getView()?.findViewById<ViewPager>(R.id.viewpager) != null) {
                            requireView().findViewById<ViewPager>(R.id.viewpager).setCurrentItem(1)
                        }
                    }
                }

        // View.setOnScrollChangeListener exists only from API 23, so on older devices no
        // bottom-of-list paging is installed and only the first record page is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<ScrollView>(R.id.scroll_view).setOnScrollChangeListener { _, _, _, _, _ ->
                val mSvContent = requireView().findViewById<ScrollView>(R.id.scroll_view)
                // Bottom is detected by exact equality: for example, content 2400 px tall,
                // viewport 1600 px and scrollY 800 gives 1600 + 800 = 2400, so the next page is
                // requested.
                val contentHeight = mSvContent.getChildAt(0).height
                val scrollHeight = mSvContent.height + mSvContent.scrollY
                if (scrollHeight == contentHeight) {
                    // Loads more only when some records are already loaded and their count,
                    // compared as text, differs from the server total. With 10 loaded and total
                    // "25" it loads; with 25 and "25" it stops.
                    if (records.size != 0 && !StringUtils.isEqual(records.size.toString(), totalCountText)) {
                        this.reloadIfDue(System.currentTimeMillis())
                    }
                }
            }
        }
    }

    /** 间隔 100ms 内多次触底只触发一次 */
    private fun reloadIfDue(now: Long) {
        // Bottom events within 100 ms of the last accepted one are dropped. With an accepted event
        // at 1000, one at 1050 is ignored and one at 1120 passes (120 ≥ 100).
        if (now - lastReloadTime < 100) {
            return
        }
        lastReloadTime = now
        // The page number is raised before the request and lowered again when the request fails,
        // so the next scroll retries the failed page.
        pageNo++
        loadRecords()
    }

    /**
     * Reads the plan from the "IT_ENTITY" parcelable. Any other type, or a missing bundle, leaves
     * tradeItem null, and then the page loads nothing and ignores action clicks.
     */
    override fun parseArguments(savedInstanceState: Bundle?) {
        val bundle = savedInstanceState ?: return
        val ent = bundle.getParcelable<Parcelable>("IT_ENTITY") ?: return
        if (ent is FixedTradeItem) {
            tradeItem = ent
        }
        if (tradeItem == null) {
            return
        }
        // Records an analytics event tagged with the plan's scheType, only when a plan was found.
        AnalyticsHelper.trackEventFull(activity, "FragFixedTradeDetail", null, null, tradeItem?.scheType)
    }

    /**
     * 拉取止盈详情。
     */
    private fun loadStopProfitDetail() {
        // Fetches the plan detail for the current user's hboneNo and the plan id. The request is
        // tied to the fragment lifecycle and shows a loading indicator while it runs.
        val userInf = UserCache.getCurrentUser()
        FundTradeApi.fetchStopProfitIndex(userInf?.hboneNo, tradeItem!!.acctPlanId)
                .compose(bindLifecycle<ReqResult<ReqNetOpt>>())
                .compose(LoadingTransformers.loadingForFragment(this))
                .subscribe(object : SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    override fun onError(e: Throwable) {
                        // On failure the detail area and the bottom action bar become INVISIBLE,
                        // so they keep their layout space but show nothing.
                        requireView().findViewById<LinearLayout>(R.id.layDetail).visibility = View.INVISIBLE
                        requireView().findViewById<LinearLayout>(R.id.lay_bottom).visibility = View.INVISIBLE
                    }

                    override fun onNext(res: ReqResult<ReqNetOpt>) {
                        @Suppress("UNCHECKED_CAST")
                        val castRes = res as ReqResult<ReqNetOpt>
                        // A response without data leaves the previously bound detail on screen.
                        if (castRes.mData == null) {
                            return
                        }
                        // stopProfit must be assigned before refreshChart, because a first call
                        // builds the chart adapter from this field.
                        stopProfit = castRes.mData as FixedStopProfit
                        bindDetail(stopProfit)
                        refreshChart()
                    }
                })
    }

    /**
     * 按页拉取定投子记录分页。
     */
    private fun loadRecords() {
        // Fetches one page of records (pageNo, pageSize). Unlike the detail call it shows no
        // loading indicator, so paging while scrolling is not blocked.
        val userInf = UserCache.getCurrentUser()
        FundTradeApi.fetchStopProfitRecords(userInf?.hboneNo, tradeItem!!.acctPlanId, pageNo.toString(), pageSize.toString())
                .compose(bindLifecycle<ReqResult<ReqNetOpt>>())
                .subscribe(object : SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    override fun onError(e: Throwable) {
                        // With nothing loaded yet, the list is swapped for the empty text. After
                        // earlier pages, pageNo is lowered so the same page is requested again on
                        // the next bottom scroll.
                        if (records.size == 0) {
                            requireView().findViewById<ListView>(R.id.rcView).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.tvEmPty).visibility = View.VISIBLE
                        } else {
                            pageNo--
                        }
                    }

                    override fun onNext(res: ReqResult<ReqNetOpt>) {
                        @Suppress("UNCHECKED_CAST")
                        val castRes = res as ReqResult<ReqNetOpt>
                        if (castRes.mData == null) {
                            return
                        }
                        val recordPage = castRes.mData as FixedStopProfitRecord
                        // The total is stored before bindRecords runs, because bindRecords and the
                        // scroll listener compare the loaded count against it.
                        totalCountText = recordPage.totalCount
                        bindRecords(recordPage)
                    }
                })
    }

    /**
     * 绘制止盈图表。
     */
    private fun refreshChart() {
        // On later calls only the existing adapter is notified; the pager, adapter and selected
        // segment stay as they are.
        val adapter = chartAdapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
            return
        }
        // With no attached context the adapter stays null and the pager is given no adapter.
        chartAdapter = context?.let {
            AdpZydtChartPager(it, childFragmentManager, stopProfit, tradeItem?.isTargetZY)
        }
        requireView().findViewById<ResetHeightViewPager>(R.id.viewpager).setAdapter(chartAdapter)
        (requireView().findViewById<View>(R.id.rbt_syl) as RadioButton).isChecked = true
    }

    /**
     * 终止止盈。
     */
    private fun requestTerminate(pwd: String) {
        // Terminates the whole plan, authorised by the entered trade password.
        val userInf = UserCache.getCurrentUser()
        FundTradeApi.terminateStopProfit(userInf?.hboneNo, tradeItem!!.acctPlanId, pwd)
                .compose(bindLifecycle<ReqResult<ReqNetOpt>>())
                .subscribe(object : SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    override fun onError(e: Throwable) {
                        // A password error keeps the dialog open and flags the error so the user
                        // can retype; any other error shows its message and closes the dialog.
                        if (HandleErrorMgr.checkCodeIsPwdError(e as WrapException) && payDialog != null) {
                            payDialog!!.showPwdError(true)
                        } else {
                            showToast(e.message, false)
                            if (payDialog != null && payDialog!!.isShowing) {
                                payDialog!!.dismiss()
                            }
                        }
                    }

                    override fun onNext(res: ReqResult<ReqNetOpt>) {
                        // On success the dialog closes and the activity finishes with RESULT_OK,
                        // so the opening screen can refresh its plan list.
                        if (payDialog != null && payDialog!!.isShowing) {
                            payDialog!!.dismiss()
                        }
                        showToast("定投已终止", false)
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                })
    }

    /** 暂停 / 恢复止盈。 */
    private fun requestPauseOrRecover(pause: Boolean, pwd: String) {
        val userInf = UserCache.getCurrentUser()
        // The pause flag picks the direction: true pauses the plan, false resumes it; both use the
        // same endpoint and password.
        FundTradeApi.pauseOrRecoverStopProfit(userInf?.hboneNo, tradeItem!!.acctPlanId, pause, pwd)
                .compose(bindLifecycle<ReqResult<ReqNetOpt>>())
                .subscribe(object : SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    override fun onError(e: Throwable) {
                        if (HandleErrorMgr.checkCodeIsPwdError(e as WrapException) && payDialog != null) {
                            payDialog!!.showPwdError(true)
                        } else {
                            showToast(e.message, false)
                            if (payDialog != null && payDialog!!.isShowing) {
                                payDialog!!.dismiss()
                            }
                        }
                    }

                    override fun onNext(res: ReqResult<ReqNetOpt>) {
                        // Reloading the detail after success rebinds the status, which flips the
                        // button text between 暂停 and 恢复 and updates the modify button and the
                        // tips.
                        loadStopProfitDetail()
                        if (payDialog != null && payDialog!!.isShowing) {
                            payDialog!!.dismiss()
                        }
                        if (pause) {
                            showToast("定投已暂停", false)
                        } else {
                            showToast("定投已恢复", false)
                        }
                    }
                })
    }

    /**
     * 绘制子列表。
     */
    private fun bindRecords(scheRecordListVo: FixedStopProfitRecord?) {
        // Appends only when the page has records and the loaded count differs from the server
        // total. For example, with 20 loaded and total "20", a further page is ignored.
        if (scheRecordListVo?.scheRecords != null && scheRecordListVo.scheRecords?.size ?: 0 > 0) {
            if (!StringUtils.isEqual(records.size.toString(), totalCountText)) {
                scheRecordListVo.scheRecords?.let { records.addAll(it) }
                // A new adapter is built over the whole accumulated list each time, so the
                // ListView always shows every page loaded so far.
                val adapter = FixedPlanDetailAdapter(activity)
                adapter.setData(records, false)
                requireView().findViewById<ListView>(R.id.rcView).adapter = adapter
                requireView().findViewById<ListView>(R.id.rcView).visibility = View.VISIBLE
                ViewUtils.getListViewHeight(requireView().findViewById(R.id.rcView))
                requireView().findViewById<TextView>(R.id.tvEmPty).visibility = View.GONE
                return
            }
        }
        // An empty or ignored page shows the empty text only when nothing has been loaded; earlier
        // pages stay visible otherwise.
        if (records.size == 0) {
            requireView().findViewById<ListView>(R.id.rcView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvEmPty).visibility = View.VISIBLE
        }
    }

    /**
     * 绘制详情区。
     */
    private fun bindDetail(stopProfit: FixedStopProfit?) {
        // A missing detail or missing scheInfo hides both the detail area and the action bar, the
        // same as a failed request.
        if (stopProfit == null || stopProfit.scheInfo == null) {
            requireView().findViewById<LinearLayout>(R.id.layDetail).visibility = View.INVISIBLE
            requireView().findViewById<LinearLayout>(R.id.lay_bottom).visibility = View.INVISIBLE
            return
        }
        val scheInfo = stopProfit.scheInfo
        // The floating-amount rows are shown or hidden first, based on the plan's floating flag.
        updateCkzsViews(scheInfo.isScheFloatType(), scheInfo)
        requireView().findViewById<LinearLayout>(R.id.layDetail).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.lay_bottom).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_plan_end_line).visibility = View.GONE

        // Pay mode "06" shows the local current-account icon with a 储蓄罐活期 prefix line; "04" loads
        // a bank icon by bankCode. Any other or empty value leaves the icon and the account text
        // as they were.
        val payMode = scheInfo.payMode
        val payModeCur = "06"
        val payModeMoney = "04"
        if (!StringUtils.isEmpty(payMode)) {
            if (StringUtils.isEqual(payModeCur, payMode)) {
                requireView().findViewById<ImageView>(R.id.ivIconFrom).setImageResource(R.drawable.current)
                requireView().findViewById<TextView>(R.id.tv_bank_code).text = ("储蓄罐活期\n" + scheInfo.bankName + FormatUtils.formatBankAcct(scheInfo.bankAcct))
            } else if (StringUtils.isEqual(payModeMoney, payMode)) {
                val bankCode = scheInfo.bankCode
                if (!StringUtils.isEmpty(bankCode)) {
                    ImageLoader.displayImage(ServiceLocator.getTransactionService().getBankIconUrl(bankCode), requireView().findViewById(R.id.ivIconFrom))
                }
                requireView().findViewById<TextView>(R.id.tv_bank_code).text = (scheInfo.bankName + "\n" + FormatUtils.formatBankAcct(scheInfo.bankAcct))
            }
        }

        requireView().findViewById<TextView>(R.id.tvPlanDetail1).text = scheInfo.scheCycleDesc
        // The comment row is hidden when empty; otherwise it is formatted with "--" as the
        // fallback text.
        if (StringUtils.isEmpty(scheInfo.comment)) {
            requireView().findViewById<TextView>(R.id.tv_val5).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_val5).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_val5).text = ValueFormatter.formatOrDefault(scheInfo.comment, 0, "--")
        }
        // A floating plan shows a min~max amount per run, each side falling back to "--"; a fixed
        // plan shows the single scheAmount followed by 元/次.
        if (scheInfo.isScheFloatType()) {
            val scheAmt = String.format("%1s~%2s元/次", FormatUtils.formatMoney(scheInfo.minScheAmt, null, "--"),
                    FormatUtils.formatMoney(scheInfo.maxScheAmt, null, "--"))
            requireView().findViewById<TextView>(R.id.tvPlanDetail2).text = scheAmt
        } else {
            requireView().findViewById<TextView>(R.id.tvPlanDetail2).text = (FormatUtils.formatAmount(scheInfo.scheAmount, null, "--", false) + "元/次")
        }
        requireView().findViewById<TextView>(R.id.tvIconTo).text = if (TextUtils.isEmpty(scheInfo.productName)) "--" else scheInfo.productName
        requireView().findViewById<TextView>(R.id.tv_current).text = if (TextUtils.isEmpty(scheInfo.createTime)) "--" else scheInfo.createTime
        requireView().findViewById<TextView>(R.id.tvPlanMoneyValue).text = (FormatUtils.formatMoney(scheInfo.scheAmount, null, "--") + "元")
        requireView().findViewById<TextView>(R.id.tvPlanMoneyValue).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<TextView>(R.id.tv_val4).text = if (TextUtils.isEmpty(scheInfo.scheId)) "--" else FormatUtils.formatId(scheInfo.scheId)
        // A missing success count is shown as "0期" rather than "--".
        requireView().findViewById<TextView>(R.id.tv_yesterday_income).text = if (StringUtils.isEmpty(scheInfo.succTimes)) "0期" else (scheInfo.succTimes + "期")
        requireView().findViewById<TextView>(R.id.tvTotalInvestmentValue).text = (FormatUtils.formatMoney(scheInfo.totalAmt, null, "--") + "元")

        // Status "4" is the one the click handler treats as paused: the next-run date shows "--"
        // and the plan row and next-debit line are hidden.
        if (StringUtils.isEqual("4", scheInfo.scheStatus)) {
            requireView().findViewById<TextView>(R.id.tv_val3).text = "--"
            requireView().findViewById<LinearLayout>(R.id.lay_plan).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvNextPayDate).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.lay_plan).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvNextPayDate).visibility = View.VISIBLE
            val scheNextDate = scheInfo.scheNextDate
            requireView().findViewById<TextView>(R.id.tv_val3).text = if (TextUtils.isEmpty(scheNextDate)) "--" else scheNextDate
            requireView().findViewById<TextView>(R.id.tvNextPayDate).text =
                    ("下次扣款日期：" + if (!TextUtils.isEmpty(scheNextDate)) scheNextDate else "--")
        }

        // For the same status "4" the modify button is greyed and disabled and the toggle reads
        // 恢复; every other status enables modify and reads 暂停.
        val ableStatus = "4"
        if (StringUtils.isEqual(ableStatus, scheInfo.scheStatus)) {
            requireView().findViewById<TextView>(R.id.tvModify).setTextColor(Color.parseColor("#999999"))
            requireView().findViewById<TextView>(R.id.tvModify).isEnabled = false
            requireView().findViewById<TextView>(R.id.tvPauseOrRecovery).text = "恢复"
            requireView().findViewById<TextView>(R.id.tvPauseOrRecovery).isEnabled = true
            requireView().findViewById<TextView>(R.id.tvPlanPauseActions).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvPauseOrRecovery).text = "暂停"
            requireView().findViewById<TextView>(R.id.tvPauseOrRecovery).isEnabled = true
            requireView().findViewById<TextView>(R.id.tvModify).setTextColor(Color.parseColor("#333333"))
            requireView().findViewById<TextView>(R.id.tvModify).isEnabled = true
            requireView().findViewById<TextView>(R.id.tvPlanPauseActions).visibility = View.GONE
        }
        // The lockup tip appears only for a plan in its lockup period whose status is not "4";
        // tapping it hides it until the next bind.
        if (scheInfo.isInLockupPeriod() && !StringUtils.isEqual(ableStatus, scheInfo.scheStatus)) {
            requireView().findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
        }
    }

    /**
     * 展示密码弹窗。
     * @param  code 密码输入后要执行的操作：暂停、恢复或终止
     */
    private fun showPwdDialog(code: Int) {
        // Builds a password-only pay dialog whose callback shows progress and then routes the
        // password by code. The callback uses payDialog!!, which is assigned right after show().
        val builder = PayDialog.PayDialogBuilder(this)
        builder.setMode(PayViewMode.MODE_ONLY_PWD_VIEW).setPasswordListener(object : PasswordListener {
            override fun onPwdCallback(pwd: String?, payMode: Any?, tag: Int) {
                payDialog!!.showProgress(true)
                when (code) {
                    REQ_PWD_PAUSE -> requestPauseOrRecover(true, pwd!!)
                    REQ_PWD_RESUME -> requestPauseOrRecover(false, pwd!!)
                    FragFixedTradeZydtDetail.REQ_PWD_TERMINATE -> requestTerminate(pwd!!)
                }
            }
        })
        builder.setLauncherListener(object : LauncherListener {
            override fun onLauncher() {
                gotoResetPwd()
            }
        }).show()
        // Kept in a field so the request callbacks that fire later can reach the dialog.
        payDialog = builder.getDialog()
    }

    /**
     * 跳转重置交易密码。
     */
    private fun gotoResetPwd() {
        // Opens the password modify screen with ModifyReq(2) and request code 32; onResume
        // refreshes the detail when the user comes back.
        val args = BundleBuilder.build("重置交易密码")
        args.putParcelable("IT_ENTITY", ModifyReq(2))
        RouterHelper.launchFragForResult(this, "/user/FragPwdModify", args, 32)
    }

    /**
     * Back always sets RESULT_OK and finishes, even when nothing changed, and returns true so the
     * key is consumed.
     */
    override fun onKeyBack(byBackKey: Boolean): Boolean {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
        return true
    }

    /**
     * Until the plan and its detail are loaded, every click is consumed and ignored, so the
     * actions never run with a null plan or null status.
     */
    override fun onXmlBtClick(vId: View): Boolean {
        if (tradeItem == null || stopProfit == null || stopProfit!!.scheInfo == null) {
            return true
        }
        var vidFound = false
        when (vId.id) {
            // 修改计划
            R.id.tvModify -> {
                vidFound = true
                this.onModifyClick()
            }
            // 暂停或恢复计划
            R.id.tvPauseOrRecovery -> {
                vidFound = true
                val scheStatus = stopProfit?.scheInfo?.scheStatus
                val pauseStatus = "4"
                // A paused plan (status "4") asks for confirmation and then the password to
                // resume. Otherwise a pause-reason dialog leads to the password with the pause
                // code.
                if (StringUtils.isEqual(pauseStatus, scheStatus)) {
                    this.showConfirmDialog("恢复定投计划后，将执行定时买入与按约定止盈", "取消", "确认", REQ_PWD_RESUME)
                } else {
                    this.showTerminationDialog(true, REQ_PWD_PAUSE)
                }
            }
            R.id.tv_tips -> {
                vidFound = true
                requireView().findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
            }
            // 终止定投计划
            R.id.tvStop -> {
                vidFound = true
                this.showTerminationDialog(false, REQ_PWD_TERMINATE)
            }
            else -> {
            }
        }
        // Ids not handled here fall through to the base class.
        return vidFound || super.onXmlBtClick(vId)
    }

    /**
     * 按止盈类型跳转修改页。
     */
    private fun onModifyClick() {
        // The target type is checked before the move type, and each opens its own H5 change page
        // with the plan's scheId. A plan of neither type does nothing.
        val preParam = stopProfit?.scheInfo?.scheId
        if (tradeItem!!.isTargetZY) {
            H5Navigator.startPage(this, "TI_CHANGE_OBJSURPLUS", null, null, preParam)
        } else if (tradeItem!!.isMoveZY) {
            H5Navigator.startPage(this, "TI_CHNANGE_MOVSURPLUS", null, null, preParam)
        }
    }

    /**
     * Left button just closes the dialog; right button opens the password dialog and then closes
     * this one.
     */
    private fun showConfirmDialog(msg: String, lText: String, rText: String, code: Int) {
        val dialog = ConfirmDialog.Builder(activity)
                .setLeftText(lText)
                .setRightText(rText)
                .setContentText(msg)
                .setLeftListener { dialogInterface, _ -> dialogInterface.dismiss() }
                .setRightListener { dialog3, _ ->
                    this@FragFixedTradeZydtDetail.showPwdDialog(code)
                    dialog3.dismiss()
                }.build()
        dialog.show()
    }

    private fun showTerminationDialog(isPauseType: Boolean, code: Int) {
        val reasonType: Int
        // Reason type 1 is used for pause. For termination it is 3 while the record list is
        // visible and 2 otherwise, so it depends on whether any records are shown.
        if (isPauseType) {
            reasonType = 1
        } else {
            val block = requireView().findViewById<View>(R.id.rcView)
            reasonType = if (block.visibility == View.VISIBLE) {
                3
            } else {
                2
            }
        }
        val fm: FragmentManager? = fragmentManager
        // Without a fragment manager no dialog is shown and the action is dropped.
        if (fm != null) {
            val df = FragTerminationReasonDialog.getInstanceForType(reasonType)
            val callback = object : FragTerminationReasonDialog.PlanTypeCallback {
                override fun onPlanTypeConfirmed() {
                    this@FragFixedTradeZydtDetail.showPwdDialog(code)
                }
            }
            terminationCallback = callback
            // Confirming in the reason dialog opens the password dialog with the code given by the
            // caller.
            df.setPlanType("止盈计划", WeakReference(callback)).show(fm, null)
        }
    }

    fun shouldShowDefaultMenu(): Boolean {
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the protocol menu entry on top of whatever the base class added.
        inflater.inflate(R.menu.menu_fixed_protocol, menu)
    }

    /**
     * The protocol item opens the agreement page, and the result of the super call is returned in
     * every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_protocol) {
            openProtocol()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the service agreement in the in-app web view, with the URL built from the configured
     * H5 base URL and a fixed path.
     */
    private fun openProtocol() {
        val args = BundleBuilder.build("止盈定投投资业务服务协议", "IT_URL", UrlUtils.buildUrl(
                ApiConfig.getH5BaseUrl(), "/subject/zjh5/agreement201601/zydttzywxy.html"))
        RouterHelper.launchFrag(context, "/web/FragWebView", args)
    }

    /**
     * 根据浮动方案显隐区域并填充浮动字段；非浮动时全部隐藏。
     */
    private fun updateCkzsViews(isFloat: Boolean, scheInfo: FixedStopProfit.ScheInfo?) {
        // All six floating-field views are shown or hidden together. They are filled only when the
        // plan floats and scheInfo is present, so hidden views keep their old text.
        ViewUtils.setVisibilityIfChanged(requireView().findViewById(R.id.lay_ckzs), if (isFloat) View.VISIBLE else View.GONE)
        ViewUtils.setVisibilityIfChanged(requireView().findViewById(R.id.tvCkzsValue), if (isFloat) View.VISIBLE else View.GONE)
        ViewUtils.setVisibilityIfChanged(requireView().findViewById(R.id.lay_trjefdbs), if (isFloat) View.VISIBLE else View.GONE)
        ViewUtils.setVisibilityIfChanged(requireView().findViewById(R.id.tvTrjefdbsValue), if (isFloat) View.VISIBLE else View.GONE)
        ViewUtils.setVisibilityIfChanged(requireView().findViewById(R.id.tvGzzbLabel), if (isFloat) View.VISIBLE else View.GONE)
        ViewUtils.setVisibilityIfChanged(requireView().findViewById(R.id.tvGzzbValue), if (isFloat) View.VISIBLE else View.GONE)
        if (!isFloat || scheInfo == null) {
            return
        }
        requireView().findViewById<TextView>(R.id.tvCkzsValue).text = if (TextUtils.isEmpty(scheInfo.scheStrategyName)) "--" else scheInfo.scheStrategyName
        // The multiplier range is shown as min~max, with "--" standing in for either missing end.
        requireView().findViewById<TextView>(R.id.tvTrjefdbsValue).text = String.format("%1s~%2s",
                if (TextUtils.isEmpty(scheInfo.minFloatTimes)) "--" else scheInfo.minFloatTimes,
                if (TextUtils.isEmpty(scheInfo.maxFloatTimes)) "--" else scheInfo.maxFloatTimes)
        requireView().findViewById<TextView>(R.id.tvGzzbValue).text =
                if (!TextUtils.isEmpty(scheInfo.valuationIndicatorName)) scheInfo.valuationIndicatorName else "--"
    }

    override fun onResume() {
        super.onResume()
        // No plan means nothing to fetch, so every resume before a valid argument does nothing.
        if (tradeItem == null) {
            return
        }
        // Detail is fetched on every resume, including the return from the modify or
        // password-reset screens. Records are fetched only while none are loaded yet.
        loadStopProfitDetail()
        // Checking for an empty list stops a return to this screen from fetching page 1 again and
        // appending duplicate records.
        if (records.isEmpty()) {
            loadRecords()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
