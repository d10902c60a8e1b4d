/*
 * Shows the contents of a download folder, listing only PDF files and subfolders, and lets the
 * user step into folders, open files, and delete entries from a long-press popup. initData picks
 * the starting folder and the entry name to highlight, then loadDirectory reads the folder on the
 * IO dispatcher and hands the array to the adapter on the main thread. currentPath records the
 * folder on screen and is read by onKeyBack, which climbs one level per press until the parent is
 * the "evlavo" storage folder. The jump to the highlighted row happens at most once per fragment
 * instance, because highlightScrolled is never reset.
 */
package com.evlavo.fund.simu.archive

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.component.widgets.ContentPopupWindow
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.utils.UrlOpener
import com.evlavo.fund.net.base.RetrofitHelper
import com.evlavo.fund.simu.R
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.FileUtils2
import com.evlavo.lib.utils.StorageUtils
import com.evlavo.lib.utils.SysUtils
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 已下载资料展示
 */
class FragSmShowPdfList : AbsHbFrag(), CoroutineScope {
    /**
     * Running listings are cancelled in onDestroyView; the scope itself stays usable if the view
     * is created again.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val adapter by lazy { PdfAdapter() }
    /**
     * Set at the start of every loadDirectory call, before the listing finishes; onKeyBack
     * dereferences it with !!.
     */
    private var currentPath: String? = null
    /**
     * Compared against File.name in bindData; when null, no row matches, because names are never
     * null.
     */
    private var highlightName: String? = null
    private var highlightScrolled = false

    override fun getFragLayoutId(): Int {
        return R.layout.frag_show_pdf_layout
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        requireView().findViewById<ListView>(R.id.lv_pdf).adapter = adapter
        // Tapping a folder reloads the list in place, and anything else goes to UrlOpener with the
        // application context; a non-File item passes a null path.
        requireView().findViewById<ListView>(R.id.lv_pdf).setOnItemClickListener { parent, _, position, _ ->
            val file = parent.getItemAtPosition(position) as? File
            if (file?.isDirectory == true) {
                loadDirectory(file.path)
            } else {
                UrlOpener.open(file?.path, GlobalApp.getApp() as Context)
            }
        }

        // Returning true consumes the long press, so the ordinary item click does not also fire.
        requireView().findViewById<ListView>(R.id.lv_pdf).setOnItemLongClickListener { parent, view, position, _ ->
            val file = parent?.getItemAtPosition(position) as? File
            val popup = ContentPopupWindow(getActivity(), R.layout.popup_delete_layout)
            popup.popupView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                popup.dismiss()
                // Deletes the entry and then relists its parent, which is the folder currently
                // shown.
                file?.path?.apply {
                    FileUtils2.deletePath(this)
                    loadDirectory(File(this).parent)
                }
            }

            popup.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
            val width: Int = popup.width
            val widthScreen: Int = SysUtils.getWidth(getActivity())
            // This is an offset from the row's left edge, so it centres the popup when the row
            // starts at the screen's left: screen 1080 and popup 600 give x = 240.
            val requestedX = (widthScreen - width) / 2 //设置x坐标
            val height = popup.height
            // The popup's bottom edge lands on the row's vertical middle: popup height 150 and row
            // height 100 give y = -200, so the popup spans from 200 to 50 px above the row's
            // bottom.
            var requestedY:Int = -(height + view!!.height/2); //设置y坐标
            popup.showAsDropDown(view,requestedX, requestedY)
            true
        }
    }


    override fun initData(bundle: Bundle?) {
        // The entry name to highlight comes from the IT_FROM argument, and may be absent.
        highlightName = bundle?.getString("IT_FROM")
        currentPath = StorageUtils.getDirPath(RetrofitHelper.getInstance().context, 1, "evlavo/download", false)
        loadDirectory(currentPath)
    }

    private fun loadDirectory(path: String?) {
        showLoadingMsg("加载中...", false, false)
        currentPath = path
        val file = File(path)
        if (!file.exists()) {
            // Creating a missing folder lets it be listed as empty.
            file.mkdirs()
        }
        launch(Dispatchers.Main) {
            // listFiles returns null when the folder cannot be read, and that is handled the same
            // as an empty folder.
            val list = withContext(Dispatchers.IO) {
                file.listFiles(PdfFileFilter)
            }
            // If the fragment is no longer attached, the coroutine stops without touching any
            // views.
            val activity = getActivity() ?: return@launch
            showLoadingDialog(null, 0)
            if (list != null && list.isNotEmpty()) {
                clearPlaceholder()
                adapter.setItems(list.toMutableList(), true)
            } else {
                adapter.setItems(null, true)
                showMessageView("暂无数据", ContextCompat.getDrawable(activity, R.drawable.materials_empty))
            }
        }
    }

    override fun onKeyBack(fromBackKey: Boolean): Boolean {
        val currentFile = File(currentPath!!)
        // For example, from evlavo/download/a the parent is evlavo/download, so that folder is
        // loaded and the key is consumed. From evlavo/download the parent is evlavo, so the
        // activity finishes and the superclass result is returned.
        if (TextUtils.equals(currentFile.parentFile?.path, StorageUtils.getDirPath(RetrofitHelper.getInstance().context, 1, "evlavo", false))) {
            getActivity()?.finish()
        } else {
            loadDirectory(currentFile.parentFile?.path)
            return true
        }
        return super.onKeyBack(fromBackKey)
    }

    override fun onDestroyView() {
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * The adapter is created lazily on first access in initViews, so getActivity() is read at that
     * point.
     */
    inner class PdfAdapter : AdapterProvider<File>(getActivity(), null) {
        override fun createItemView(i: Int, group: ViewGroup): View {
            return mInflater.inflate(R.layout.item_pdf_layout, null)
        }

        override fun createViewHolder(): BaseViewHolder<File> {
            return PdfViewHolder()
        }

        inner class PdfViewHolder : BaseViewHolder<File>() {
            private lateinit var mIvPdf: ImageView
            private lateinit var mTvPdfName: TextView
            private lateinit var mItemPdf: View
            override fun initView(root: View, pos: Int) {
                mItemPdf = root.findViewById(R.id.lay_pdf_item)
                mIvPdf = root.findViewById(R.id.iv_pdf)
                mTvPdfName = root.findViewById(R.id.tv_pdf_name)
            }

            override fun bindData(t: File?, isSelect: Boolean) {
                // A null item binds nothing, so the row keeps whatever it showed before.
                t?.apply {
                    mIvPdf.setImageResource(
                        if (isDirectory) {
                            R.drawable.sm_download_folder
                        } else {
                            R.drawable.sm_download_file
                        }
                    )
                    // The entry named by the IT_FROM argument is tinted and, on its first bind,
                    // scrolled toward mid-screen, 200dp above the centre.
                    if (TextUtils.equals(highlightName, name)){
                        mItemPdf.setBackgroundColor(getActivity()?.let { ContextCompat.getColor(it,R.color.cl_fff6f5) }!!)
                        if (!highlightScrolled) {
                            highlightScrolled = true
                            // Example: a 1920 px screen with 200dp at 3 px/dp gives an offset of
                            // 960 - 600 = 360 px from the list top.
                            requireView().findViewById<ListView>(R.id.lv_pdf)
                                .setSelectionFromTop(position,SysUtils.getHeight(getActivity())/2-DensityUtils.dip2px(200f))
                        }
                    } else {
                        // Rows are reused, so every non-matching row is reset to white.
                        mItemPdf.setBackgroundColor(getActivity()?.let { ContextCompat.getColor(it,R.color.white) }!!)
                    }

                    mTvPdfName.text = name
                }
            }
        }
    }
}
