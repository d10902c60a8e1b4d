package com.evlavo.fund.simu.pk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.evlavo.component.widgets.VerticalNestScrollView
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.ConsInfo
import com.evlavo.fund.simu.entity.SmPkEntity
import com.evlavo.fund.simu.view.ScreenShotHelper
import com.evlavo.fund.simu.widget.wheel.view.TimePickerView
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.BitmapUtils
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.FormatUtils
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class PKResultPresenter : BasePresenterImpl<PkChartContract.PkChartView>(), IReqNetFinished,
    OnPkItemActionListener, PkChartContract.ChartEventListener {

    companion object

    private var timePickerView: TimePickerView? = null

    private var selectedDate: String? = null

    private var appBarBitmap: Bitmap? = null

    /**
     * 最终分享的图片
     */
    private var bitmap: Bitmap? = null

    private val pkEntities = mutableListOf<SmPkEntity>()
    private val percents = mutableListOf<Float>()
    private var netWorthList: MutableList<NetWorthBean> = mutableListOf()

    private lateinit var mScreenFootView: View

    /**
     * Builds the share image from four captures (head, app bar, scroll content, footer) and caches
     * it in bitmap; a later call with bitmap already set skips the request's bitmap work and
     * reshows the dialog with the cached image.
     */
    private fun shareScreenshot(index: Int, nestView: VerticalNestScrollView, appBar: AppBarLayout) {
        if (mView != null) {
            // The footer is inflated on every call, replacing any earlier mScreenFootView, so the
            // QR code and user line always come from the current request.
            mScreenFootView = mView.activityObj.layoutInflater.inflate(R.layout.item_sm_details_screen_foot_layout, null)
            val qrcodeView = mScreenFootView.findViewById<View>(R.id.iv_qrcode) as ImageView
            val tipsView = mScreenFootView.findViewById<View>(R.id.tv_tips) as TextView
            val pkUserInfo = mScreenFootView.findViewById<View>(R.id.tv_pk_user_info) as TextView
            val userInfo = UserCache.getUserInf()
            // The mobile number goes through FormatUtils.mobileNo before being shown; the date is
            // the capture moment in yyyy-MM-dd.
            val user = "制作: ${FormatUtils.mobileNo(userInfo?.mobile)} 日期:${DateUtils.formatData(System.currentTimeMillis(),
                    "yyyy-MM-dd")}"
            pkUserInfo.text = user


            //获取二维码信息
            SimuRequests.getConsInfo(UserCache.getUserInf()?.mobile, 0, object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                    // The view may have been detached while the request ran; nothing is drawn
                    // then.
                    mView ?: return
                    if (result.isSuccess && result.mData != null) {
                        val consInfo = result.mData as ConsInfo
                        if (consInfo.data != null) {
                            if (!TextUtils.isEmpty(consInfo.data.bitimg)) {
                                //设置二维码
                                qrcodeView.setImageBitmap(ScreenShotHelper.decodeBase64Bitmap(consInfo.data.bitimg))
                                tipsView.text = "示例财富.百万起"
                            }
                        }
                    }
                    // The footer is laid out here even when no QR code came back, so its measured
                    // size is valid before it is turned into a bitmap.
                    BitmapUtils.layoutView(mView.activityObj, mScreenFootView)
                    if (bitmap == null) {
                        //1.将view逐个抽成bitmap
                        //2.最后拼合
                        Single.fromCallable(object : Callable<Array<Bitmap>> {
                            override fun call(): Array<Bitmap>? {
                                // If any of the four captures is missing the callable returns
                                // null; RxJava treats a null from fromCallable as an error, so
                                // onError shows the failure toast instead of onSuccess.
                                if (titleBitmap != null && appBarBitmap != null && contentBitmap != null && footerBitmap != null) {
                                    val headBitmap = BitmapUtils.combineBitmap(BitmapUtils.decorateBitmap(titleBitmap!!), appBarBitmap)
                                    val bodyBitmap = BitmapUtils.combineBitmap(headBitmap, contentBitmap!!)
                                    val result = BitmapUtils.combineBitmap(bodyBitmap, BitmapUtils.decorateBitmap(footerBitmap!!))
                                    // Index 0 is the head part alone, index 1 the full stitched
                                    // image; only index 1 is used for sharing.
                                    return arrayOf(headBitmap, result)
                                } else {
                                    return null
                                }
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(object : Consumer<Disposable> {
                                    // doOnSubscribe runs on the subscribing thread, which here is
                                    // the main thread of the request callback, before subscribeOn
                                    // moves the callable to io; the views must be inflated and
                                    // drawn here, not in call().
                                    override fun accept(t: Disposable?) {

                                        mView?.let {
                                            mView.showLoading()
                                            val head = it.activityObj.layoutInflater.inflate(R.layout.item_pk_result_screen_head_layout, null)
                                            val ivHeader = head.findViewById<View>(R.id.iv_pk_head) as ImageView
                                            val headBitmap = BitmapFactory.decodeResource(it.activityObj.resources, R.drawable.sm_jjdb_image_top)
                                            ivHeader.run {
                                                setImageBitmap(headBitmap)
                                                // Sizes the header image to the bitmap's proportions
                                                // before layout, so the measured head height matches
                                                // the picture.
                                                fitImageHeight(headBitmap, ivHeader)
                                            }
                                            BitmapUtils.layoutView(it.activityObj, head)
                                            BitmapUtils.layoutView(it.activityObj, mScreenFootView)
                                            // The head gets a white background so the stitched
                                            // image has no transparent top.
                                            titleBitmap = BitmapUtils.viewToBitmap(head, "#ffffff")
                                            appBarBitmap = BitmapUtils.viewToBitmap(appBar, null)
                                            contentBitmap = captureScrollView(nestView)
                                            footerBitmap = BitmapUtils.viewToBitmap(mScreenFootView, null)
                                        }
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : SingleObserver<Array<Bitmap>> {
                                    override fun onSuccess(t: Array<Bitmap>) {
                                        currentIndex = index
                                        // Caching only the combined image means later shares reuse
                                        // it even if the page content has changed.
                                        bitmap = t[1]
                                        ScreenShotHelper().showShareDialog(nestView, mView.activityObj, bitmap)
                                        mView.hideLoading()
                                    }

                                    override fun onSubscribe(d: Disposable) {

                                    }

                                    // Also reached when any capture failed, because the callable
                                    // then returns null.
                                    override fun onError(e: Throwable) {
                                        mView.hideLoading()
                                        AppLog.showToast("截图失败")
                                    }
                                })
                    } else {
                        ScreenShotHelper().showShareDialog(nestView, mView.activityObj, bitmap)
                    }
                }
            })
        }
    }

    // 按所有子 View 的总高度把滚动内容绘制成一张图
    private fun captureScrollView(scrollView: VerticalNestScrollView): Bitmap? {
        try {
            var height = 0
            // Height is the sum of all direct children, not the scroll view's own height, so
            // content scrolled out of view is included.
            for (i in 0 until scrollView.childCount) {
                height += scrollView.getChildAt(i).height
                // Children are painted with an opaque background because RGB_565 has no alpha and
                // transparent areas would come out black.
                scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#f2f5f9"))
            }
            // Bitmap.createBitmap throws when width or height is 0, for example before layout; the
            // catch then returns null and the share reports failure.
            val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.RGB_565)
            scrollView.draw(Canvas(bitmap))
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
