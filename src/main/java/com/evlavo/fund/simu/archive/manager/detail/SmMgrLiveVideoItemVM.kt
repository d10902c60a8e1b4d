/*
 * Builds the display state for one video or live-stream list item from its
 * SmMgrAndCompLyrlBody.Item. All observable fields are computed once in init: type "2" marks a
 * live item, and status picks its label and badge colour. The class also supplies the bound
 * image-height callback, the icon and cover view commands, and a click listener. The listener
 * routes live items to the live video page and all other items to a web page. Changes to the item
 * after construction do not update the fields.
 */
package com.evlavo.fund.simu.archive.manager.detail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField

import com.facebook.drawee.view.SimpleDraweeView
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.base.vm.TypedViewModelHolder
import com.evlavo.fund.base.vm.viewadapter.image.FrescoBindingAdapter
import com.evlavo.fund.base.widget.DraweeImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmMgrAndCompLyrlBody
import com.evlavo.fund.simu.view.TimeFormatter
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils

/**
 * 精彩视频列表项 ViewModel。
 */
class SmMgrLiveVideoItemVM(
    viewModel: BaseViewModel<*>,
    val item: SmMgrAndCompLyrlBody.Item,
    val position2: Int
) : TypedViewModelHolder<BaseViewModel<*>>(viewModel, position2) {

    val isLiveType = ObservableField<Boolean>()
    val isLiveOnAir = ObservableField<Boolean>()
    val playTimeText = ObservableField<String?>()
    val statusText = ObservableField<String?>()
    val statusBackground = ObservableField<Drawable?>()

    /**
     * Captured from the bound cover view by coverCommand.
     */
    private var itemView: View? = null

    // 按图片宽高比调整 ImageView 高度，加载失败时按 2:1 计算
    val imageSizer = object : FrescoBindingAdapter.ImageLoadCallback {
        // Height equals the content width (screen width minus 75dp) divided by the aspect ratio.
        // For example, an 800x400 bitmap with a 1000px content width gives 1000 / 2 = 500px.
        override fun onImageSet(imageView: ImageView, bitmap: Bitmap?) {
            // A null bitmap leaves the current height untouched.
            if (bitmap != null) {
                val ratio = bitmap.width.toFloat() / bitmap.height
                val contentWidth = SysUtils.getWidth(imageView.context) - DensityUtils.dipToPixel(75f)
                val height = (contentWidth / ratio).toInt()
                val lp = imageView.layoutParams
                lp.height = height
                imageView.layoutParams = lp
            }
        }

        // Example: a 1000px content width gives a fallback height of 500px.
        override fun onImageFailed(imageView: ImageView, exception: Exception?) {
            val contentWidth = SysUtils.getWidth(imageView.context) - DensityUtils.dipToPixel(75f)
            val height = (contentWidth / 2.0f).toInt()
            val lp = imageView.layoutParams
            lp.height = height
            imageView.layoutParams = lp
        }
    }

    /**
     * Always shows the same local drawable, whatever the item holds.
     */
    val iconCommand = ConditionalCallback(Consumer2<Any> { view ->
        DraweeImageLoader.setLocalImage(view as SimpleDraweeView, R.drawable.sm_icon_vote4)
    })

    val coverCommand = ConditionalCallback(Consumer2<Any> { view ->
        itemView = view as View
    })

    val clickListener = View.OnClickListener {
        // Type "2" opens the live video page with the url and contentId. Any other type opens the
        // web view titled "视频详情" with request code 0.
        if (StringUtils.isEqual("2", item.type)) {
            viewModel.startFragment(
                "/sm/FragSmLivingVideo",
                BundleBuilder.create("", "IT_URL", item.url, "IT_ID", item.contentId)
            )
        } else {
            viewModel.startFragmentForResult(
                "/web/FragWebView",
                BundleBuilder.create("视频详情", "IT_URL", item.url),
                0
            )
        }
    }

    init {
        // Only type "2" counts as live, and it is on air only when status is also "1".
        isLiveType.set(TextUtils.equals("2", item.type))
        isLiveOnAir.set(TextUtils.equals("2", item.type) && TextUtils.equals("1", item.status))
        // playTime is parsed as seconds and scaled to milliseconds, so 90 becomes 90000. A zero or
        // unparsable value gives empty text.
        playTimeText.set(
            if (NumberUtils.parseGroupedLong(item.playTime, 0) != 0L)
                TimeFormatter.formatDuration(NumberUtils.parseGroupedLong(item.playTime, 0) * 1000)
            else ""
        )
        // For live items, status "1" shows on-air, "2" shows a preview, and anything else shows a
        // replay. Non-live items get null.
        statusText.set(
            if (TextUtils.equals("2", item.type))
                if (TextUtils.equals("1", item.status)) "直播中"
                else if (TextUtils.equals("2", item.status)) "直播预告"
                else "精彩回放"
            else null
        )
        // Follows the same branches as statusText, picking one colour per status with a 2-unit
        // corner radius. Non-live items get null.
        statusBackground.set(
            if (TextUtils.equals("2", item.type))
                if (TextUtils.equals("1", item.status))
                    ShapeCreator().setColor(ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_sm_eb4547))
                        .setCornerRadius(2.0f).build()
                else if (TextUtils.equals("2", item.status))
                    ShapeCreator().setColor(ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_5974ff))
                        .setCornerRadius(2.0f).build()
                else
                    ShapeCreator().setColor(ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_b2875f))
                        .setCornerRadius(2.0f).build()
            else null
        )
    }
}
