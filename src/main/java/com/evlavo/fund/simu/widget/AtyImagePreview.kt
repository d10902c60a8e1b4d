/*
 * Shows one image full screen from the URL passed in the "IT_URL" extra, and closes at once when
 * that extra is missing. A tap on the root layout or on the image closes the screen. The download
 * area asks for storage permission with a rationale dialog, then saves the bitmap that the image
 * view currently shows through BitmapUtils and reports the outcome in a toast. Pausing the screen
 * turns off the transition animation.
 */
package com.evlavo.fund.simu.widget

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.evlavo.fund.base.aty.AbsAty
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.user.widget.pinchimageview.PinchImageView
import com.evlavo.fund.user.widget.pinchimageview.listener.OnImageClickListener
import com.evlavo.lib.aty.AbsFrag
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.BitmapUtils
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.permission.PermissionManager

/**
 * 图片预览
 *
 */
class AtyImagePreview : AbsAty() {
    /**
     * Set once in onCreate. The download step does not use it; it reads whatever drawable the
     * image view holds at that moment.
     */
    private var mUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUrl = intent.getStringExtra("IT_URL")
        // Returning right after finish() keeps setContentView and the listener setup from running
        // when there is no URL.
        if (mUrl == null) {
            finish()
            return
        }
        setContentView(R.layout.aty_image_preview)
        ImageLoader.loadImage(mUrl, findViewById(R.id.iv_img))
        findViewById<FrameLayout>(R.id.lay_root).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })
        // The isSingle flag is ignored, so any image click closes the screen, just like the
        // debounced tap on the root layout.
        findViewById<PinchImageView>(R.id.iv_img).setOnClickListener(object : OnImageClickListener {
            override fun onImageClick(v: View?, isSingle: Boolean) {
                finish()
            }
        })

        findViewById<FrameLayout>(R.id.lay_download).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {

                // The Runnable holds the save step. The title string and the content string, with
                // a settings-path hint appended, are passed as the rationale text.
                PermissionManager.getRequester().requestWithRationale(this@AtyImagePreview, Runnable {
                    val iv = findViewById<PinchImageView>(R.id.iv_img)
                    // Only a BitmapDrawable from the loader can be saved; before loading
                    // finishes or with another drawable type the save reports failure.
                    val bp = (iv.drawable as? BitmapDrawable)?.bitmap
                    if (bp != null && BitmapUtils.saveBitmap(this@AtyImagePreview, bp)) {
                        AppLog.showToast("保存成功")
                    } else {
                        AppLog.showToast("保存失败")
                    }
                }, getString(R.string.external_storage_and_permission_title), getString(R.string.external_storage_and_permission_content) + "\n\n设置路径:系统设置->示例应用->权限",
                        Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        })
    }

    /**
     * No fragment is hosted here, so the base class always gets null.
     */
    override fun getCurrentFragment(): AbsFrag? {
        return null
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations removes the transition when the screen pauses, for example
        // on finish().
        overridePendingTransition(0, 0)
    }
}
