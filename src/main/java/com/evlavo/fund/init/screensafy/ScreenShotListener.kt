/*
 * Watches the internal and external image MediaStore tables while a lifecycle owner is resumed,
 * and calls a listener with the path of any newly added image that looks like a screenshot. attach
 * stores the callback and observes the lifecycle. ON_RESUME requests storage permission and then
 * registers two MediaObserver instances on a main-thread handler; ON_PAUSE unregisters them and
 * resets startTime. Each change notification reads the newest image row, checks its timing and
 * path keywords, and drops repeats through recentPaths before the callback runs. One instance is
 * shared through the companion SingletonHolder, so the Context from the first getInstance call is
 * kept.
 */
package com.evlavo.fund.init.screensafy

import android.Manifest
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evlavo.fund.init.screensafy.ScreenShotHelper.Companion.PROJECTION_FULL
import com.evlavo.fund.init.screensafy.ScreenShotHelper.Companion.SCREENSHOT_KEYWORDS
import com.evlavo.fund.init.screensafy.ScreenShotHelper.Companion.TAG
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.LogUtils2
import com.evlavo.lib.utils.SysUtils
import com.evlavo.permission.PermissionManager
import java.util.Locale

/**
 * <pre>
 *     desc   : 截屏监听类
 * </pre>
 */
@Deprecated("暂不使用该方案")
class ScreenShotListener(private val context: Context) : LifecycleObserver {

    /**
     * Set by attach. While it is null, matching screenshots are still detected, but nothing is
     * called and no path is recorded.
     */
    private var listener: ((String) -> Unit)? = null
    /**
     * Time in milliseconds when the observers were registered. Images taken earlier are rejected,
     * and the value is reset to 0 on pause.
     */
    private var startTime: Long = 0

    /**
     * These are null whenever the observers are unregistered, which lets unregisterObservers skip
     * them.
     */
    private var internalObserver: MediaObserver? = null
    private var externalObserver: MediaObserver? = null

    /**
     * Observers are bound to the main looper, so onChange, the query and the listener callback all
     * run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Recently reported paths, so a repeated notification for the same image does not call the
     * listener twice.
     */
    private val recentPaths = ArrayList<String>()

    private var screenSize: Point? = null

    /**
     * ScreenShotListener.getInstance(context) goes through this holder and returns the single
     * shared listener.
     */
    companion object : SingletonHolder<ScreenShotListener, Context>(::ScreenShotListener)

    /**
     * 媒体内容观察者 --- Notifier
     */
    private inner class MediaObserver(contentUri: Uri, handler: Handler) : ContentObserver(handler) {

        /**
         * The table this observer watches. Every change triggers a query of this same URI for its
         * newest row.
         */
        var uri: Uri = contentUri

        /**
         * Only the selfChange overload is overridden, so the URI of the changed row is never used.
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            queryLatestImage(uri)
        }
    }

    /**
     * Runs once per instance. checkMainThread only logs when it is off the main thread; it never
     * throws.
     */
    init {
        // 校验调用线程
        checkMainThread()
        // 截取设备屏幕尺寸
        if (screenSize == null) {
            screenSize = computeScreenSize()
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////    私有辅助方法    ///////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 校验调用是否在 main 线程执行
     */
    private fun checkMainThread() {
        // Off the main thread, the method only writes a verbose log with the caller's frame, and
        // execution continues.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val curThread = Thread.currentThread()
            val stack = curThread.stackTrace
            var methodName: String? = null
            if (stack.size >= 4) {
                // 0 代表 getStackTrace -> 1 代表下面方法 -> 2 代表 checkMainThread -> 3 代表上层调用方法栈
                methodName = stack[3].toString()
            }
            LogUtils2.logVerbose(TAG, "Call the method must be in main thread: $methodName")
        }
    }

    /**
     * 判断当前图片是否已处理过
     */
    private fun isAlreadyHandled(imagePath: String): Boolean {
        // This is a linear search over at most 20 entries.
        if (recentPaths.contains(imagePath)) {
            // 如果图片路径已处理过，则返回 true (过滤)
            LogUtils2.logVerbose(TAG, "ScreenShot: imgPath has done; imagePath = $imagePath")
            return true
        }

        // 记录截图，控制暂存图片数量
        if (recentPaths.size >= 20) {
            for (i in 0 until 5) {
                recentPaths.removeAt(0)
            }
        }

        // 记录图片路径，并返回 false (不过滤)
        recentPaths.add(imagePath)
        // Recording the path here, as a side effect of the check, makes the next call with the
        // same path return true.
        return false;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////    其他辅助方法    ///////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 是不是截屏？
     */
    private fun isScreenshot(
        data: String,
        dateTaken: Long,
        width: Int,
        height: Int
    ): Boolean {
        // 媒体文件日期期间判断
        return if ((dateTaken >= startTime &&
                    (System.currentTimeMillis() - dateTaken) <= 10 * 1000)
            &&
            (data.isNotEmpty() &&
                    (data.lowercase(Locale.getDefault())).let { keywords ->
                        SCREENSHOT_KEYWORDS.any { keywords.contains(it) }
                    })
        ) {
            true
        } else {
            false
        }
    }

    /**
     * 捕获设备屏幕尺寸
     */
    private fun computeScreenSize(): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        display.getSize(Point())
        display.getRealMetrics(DisplayMetrics())
        return Point(SysUtils.getWidth(context), SysUtils.getHeight(context))
    }

    /**
     * 获取当前最新图片并校验
     */
    private fun queryLatestImage(contentUri: Uri) {
        var cursor: Cursor? = null
        try {
            // The DATE_ADDED descending sort puts the most recently added row first.
            cursor = context.contentResolver.query(
                contentUri, PROJECTION_FULL, null,
                null, "${MediaStore.Images.ImageColumns.DATE_ADDED} desc"
            )
            // ContentResolver.query may return null; there is nothing to check in that case.
            if (cursor == null) {
                return
            }
            // An empty table makes moveToFirst return false, so nothing happens.
            if (cursor.moveToFirst()) {
                // 获取指定数据位置
                val contentIdx: Int
                val dateAddedIdx: Int
                val widthIdx: Int
                val heightIdx: Int
                contentIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                // Despite its name, dateAdded holds DATE_TAKEN in milliseconds, which is the value
                // isScreenshot compares against startTime and the current time.
                dateAddedIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN)
                widthIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)
                heightIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)
                // 获取指定的数据
                val data = cursor.getString(contentIdx)
                val dateAdded = cursor.getLong(dateAddedIdx)
                val width = cursor.getInt(widthIdx)
                val height = cursor.getInt(heightIdx)

                LogUtils2.logVerbose(
                    TAG,
                    "截屏参数: path = $data; size = $width * $height" +
                            "; date = ${DateUtils.formatTime(dateAdded, "yyyy-MM-dd HH:mm:ss")}"
                )

                handleScreenshot(data, dateAdded, width, height)
            }
        } catch (e: Exception) {
            // Any failure in the query or in the column reads is only printed, so a bad
            // notification never reaches the listener or propagates out of onChange.
            e.printStackTrace()
        } finally {
            // Runs on every path, including the early return, and is a no-op when the cursor is
            // null.
            cursor?.close()
        }
    }

    /**
     * 处理截图
     */
    private fun handleScreenshot(
        data: String,
        dateTaken: Long,
        width: Int,
        height: Int
    ) {
        // Duplicate filtering happens only after the screenshot test passes and only when a
        // listener is set.
        if (isScreenshot(data, dateTaken, width, height)) {
            listener?.let {
                // 已处理图片进行拦截
                if (!isAlreadyHandled(data)) {
                    it.invoke(data)
                }
            }
        } else {
            // 不是截取屏幕
            LogUtils2.logVerbose(
                TAG,
                "Media content changed, but not screenshot: path = $data; " +
                        "size = $width * $height; " +
                        "date = ${DateUtils.formatTime(dateTaken, "yyyy-MM-dd HH:mm:ss")}"
            )
        }
    }

    /**
     * 申请权限并注册监听
     */
    private fun requestPermissionAndRegister() {
        // 校验调用线程
        checkMainThread()
        // 申请权限注册监听 (存储权限)
        PermissionManager.getRequester().requestWithRationale(context, {
            // Observers are registered only inside the callback passed to PermissionManager; if it
            // never runs, onPause finds both observers null and does nothing.
            registerContentObservers()
        }, "", "", Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 注册监听初始化 (过滤开启前 / 过多通知)
     */
    private fun registerContentObservers() {
        // Resetting startTime on each registration means images taken before this resume are
        // ignored.
        startTime = System.currentTimeMillis()
        val internalUri = Media.INTERNAL_CONTENT_URI
        internalObserver = MediaObserver(internalUri, handler)
        val externalUri = Media.EXTERNAL_CONTENT_URI
        externalObserver = MediaObserver(externalUri, handler)
        // 注册内容观察者
        context.contentResolver.registerContentObserver(
            Media.INTERNAL_CONTENT_URI,
            true,
            internalObserver!!
        )
        context.contentResolver.registerContentObserver(
            Media.EXTERNAL_CONTENT_URI,
            true,
            externalObserver!!
        )
    }

    /**
     * 解除观察者
     */
    private fun unregisterObservers() {
        // 校验调用线程
        checkMainThread()
        // 暂停时解注册 (释放内存)
        internalObserver?.let {
            // Each observer is unregistered and then nulled, so a second unregister call does
            // nothing.
            context.contentResolver.unregisterContentObserver(it)
            internalObserver = null
        }
        externalObserver?.let {
            context.contentResolver.unregisterContentObserver(it)
            externalObserver = null
        }
        // startTime returns to 0 until the next registration sets it.
        startTime = 0
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////    对外暴露方法    ///////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 初始化调用
     */
    fun attach(lifecycleRegistry: Lifecycle, listener: (String) -> Unit) {
        // Only the latest callback is kept; calling attach again replaces it.
        this.listener = listener
        // If the lifecycle is already resumed, LifecycleRegistry immediately delivers the missed
        // ON_RESUME, so registration starts right away.
        lifecycleRegistry.addObserver(this)
    }

    /**
     * 生命周期方法 --- 停止监听
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // 释放资源
        unregisterObservers()
    }

    /**
     * Pairs with onPause, so the observers are active only while the owner is resumed, and each
     * resume starts a fresh time window.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // 申请权限并注册监听
        requestPermissionAndRegister()
    }

}
