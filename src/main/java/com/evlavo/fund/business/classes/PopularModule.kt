/*
 * Renders a popular-courses block: a row of tag views built from listener.tabNames, a course list
 * for the chosen tag, and a header button that rebuilds the tags. A tag's index in tagViewShowList
 * plus viewModel.popularStart gives the absolute position used for the listener's titles, statuses
 * and course lists, and that sum is kept in viewModel.selectedPosition. onDataReady and the change
 * button both go through refreshTags, which rebuilds the tags and selects the first one. Selecting
 * a tag updates analytics, the tag styling, the adapter's items and an optional footer.
 * refreshTags does nothing until bindView has found the tag container.
 */
package com.evlavo.fund.business.classes

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.R
import com.evlavo.fund.base.adapter.group.TypedAdapter
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.business.mode.PopularCourse
import com.evlavo.fund.business.mode.PopularCourseBatchCollection
import com.evlavo.fund.widgets.TagContainer
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DensityUtils
import java.util.LinkedList

internal class PopularModule(presenter: ClassesContract.ClassesView, vm: BusinessClassesViewMode):
        BaseListModule<PopularCourseBatchCollection, PopularCourse>(presenter, vm) {
    private var tagContainer: TagContainer? = null//标签容器
    private var titleView: TextView? = null//标题
    private var moreTitleView: TextView? = null//更多
    /**
     * Holds the tag views in the same order as the container's children, so selectTag can turn a
     * view back into its index through this list.
     */
    private val tagViewShowList = LinkedList<View>()//所有标签的View

    override fun getLayoutId(): Int = R.layout.gm_bz_classes_module_popular_classes

    override fun getModuleType(): ModuleType = ModuleType.POPULAR_CLASSES

    override fun bindView(moduleView: View) {
        super.bindView(moduleView)
        titleView = moduleView.findViewById(R.id.tv_title_module)
        moreTitleView = moduleView.findViewById(R.id.tv_more_title)
        initChangeButton()
        tagContainer = moduleView.findViewById(R.id.tag_container)
    }

    private fun initChangeButton() {
        moreTitleView?.text = "换一组"
        val drawable = ContextCompat.getDrawable(GlobalApp.getApp(), R.drawable.gm_icon_change)
        drawable?.setBounds(0, 0, DensityUtils.dp2px(12f), DensityUtils.dp2px(12f))// 设置边界
        moreTitleView?.setCompoundDrawables(drawable, null, null, null)
        moreTitleView?.compoundDrawablePadding = DensityUtils.dp2px(6f)
        moreTitleView?.setOnClickListener {
            reportModuleClick()
            AnalyticsHelper.trackEventVarargs(it.context, "61210")
            // Passing false skips the loading indicator for a user-triggered reshuffle, unlike the
            // first load from onDataReady.
            refreshTags(false)
        }
    }

    override fun setupLayoutManager() {
        super.setupLayoutManager()
        val padding = DensityUtils.dp2px(14f)
        val padding1 = DensityUtils.dp2px(11f)
        val itemDecoration = LineDivider(1, padding, padding1, ContextCompat.getColor(recyclerView.context, R.color.cl_eaeaea))
        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun onDataReady(data: PopularCourseBatchCollection?) {
        titleView?.text = data?.picUrl

        // Hiding clears the listener, text and icon rather than changing visibility. The else
        // branch restores all three because an earlier call may have cleared them.
        if (viewModel.titleList.size < 5) {
            moreTitleView?.setOnClickListener(null)
            moreTitleView?.text = ""
            moreTitleView?.setCompoundDrawables(null, null, null, null)
        } else { //换一组所需参数有5个,小于5个置为""
            initChangeButton()
        }
        refreshTags(true)
    }

    /**
     * 准备推荐标签
     *
     * @param isShowLoading 初始化数据,展示加载进度条
     */
    private fun refreshTags(isShowLoading: Boolean) {
        if (tagContainer == null) {
            return
        }
        listener.setLoading(isShowLoading)
        val tabNames: List<String> = listener.tabNames
        fillTags(tabNames, tagContainer!!)
        //默认选中第一个
        val firstPopularTagView: View? = tagContainer!!.getChildAt(0)
        firstPopularTagView?.let { selectTag(it) }
    }

    override fun bindItem(itemView: View, data: PopularCourse, position: Int) {
        itemView.setBackgroundResource(R.color.white)
        val ivClass: ImageView = itemView.findViewById(R.id.iv_class)
        ImageLoader.loadImage(data.picUrl, ivClass)
        itemView.findViewById<TextView>(R.id.tv_title).text = data.name
        itemView.findViewById<TextView>(R.id.tv_sub_title).text = data.recommendReason
        itemView.findViewById<TextView>(R.id.tv_count_learn).text = data.label
        // The listener is replaced on every bind, so a recycled row always opens the buyUrl of the
        // course it currently shows.
        itemView.setOnClickListener {
            reportModuleClick()
            listener.openUrl(data.buyUrl)
        }
    }

    /**
     * 填充标签数据
     *
     * @param tags            请求获取的字符串数据
     * @param tabContainer    子界面控件View
     */
    private fun fillTags(@NonNull tags: List<String>, tabContainer: TagContainer) {
        // The list and the container are emptied together so that list indices keep matching the
        // new child order.
        tagViewShowList.clear()
        tabContainer.removeAllViews()
        for (tab in tags) {
            // Each view is inflated with attachToRoot false and added here, so it lands in both
            // the container and tagViewShowList at the same index.
            val tagView = createTagView(tabContainer.context, tabContainer, tab)
            tabContainer.addView(tagView)
            tagViewShowList.add(tagView)
        }
    }

    private fun createTagView(context: Context, parent: ViewGroup, tag: String): View {
        val inflater = LayoutInflater.from(context)
        val tagView = inflater.inflate(R.layout.gm_business_popular_class_item_tag, parent, false)
        tagView.setOnClickListener {
            reportModuleClick()
            selectTag(tagView)
        }
        val textView = tagView.findViewById<TextView>(R.id.tv_tag)
        textView.text = tag
        return tagView
    }

    /**
     * 选中某个tag
     */
    private fun selectTag(selectTag: View) {
        val indexOfSelect = tagViewShowList.indexOf(selectTag)
        // A view that is no longer in the list, such as one left from before fillTags cleared it,
        // is logged and ignored.
        if (-1 == indexOfSelect) {
            AppLog.iT(moduleName, "onTagSelected, index == -1")
            return
        }
        // For example, popularStart 5 and the third tag (index 2) give selectedPosition 7.
        viewModel.selectedPosition = viewModel.popularStart + indexOfSelect
        AppLog.iT(moduleName, "selectTag, indexOfSelect: $indexOfSelect, iStartPopular:${viewModel.popularStart}")
        trackTagClick(selectTag.context, indexOfSelect)
        highlightTag(selectTag, indexOfSelect)
        // The footer click later reads viewModel.selectedPosition, so this must match the position set
        // above.
        showTagItems(indexOfSelect + viewModel.popularStart)
    }

    private fun trackTagClick(context: Context, indexOfSelect: Int) {
        val analyticsTag: String = listener.getTabTitle(viewModel.popularStart + indexOfSelect)
        // Only indices with an entry in codeGroup61220 are reported. The label still comes from
        // the absolute position, e.g. getTabTitle(7) for index 2 with popularStart 5.
        if (indexOfSelect in 0 until AnalyticsHelper.codeGroup61220.size) {
            AnalyticsHelper.trackEventVarargs(context, AnalyticsHelper.codeGroup61220[indexOfSelect], analyticsTag)
        }
    }

    private fun highlightTag(selectTag: View, indexOfSelect: Int) {
        setTagBackground(selectTag, R.drawable.gm_business_bg_tag_selected)
        selectTag.findViewById<View>(R.id.tag_indicator).visibility = View.VISIBLE
        selectTag.findViewById<View>(R.id.v_shadow_bottom).visibility = View.INVISIBLE
        setTagSelected(selectTag, true)
        // Every other tag is reset to the unselected look, so after each call only the selected
        // tag shows the indicator.
        for (i in 0 until tagViewShowList.size) {
            if (i != indexOfSelect) {
                val tabView = tagViewShowList[i]
                setTagBackground(tabView, R.drawable.gm_bg_white_content)
                tabView.findViewById<View>(R.id.v_shadow_bottom).visibility = View.VISIBLE
                tabView.findViewById<View>(R.id.tag_indicator).visibility = View.GONE
                setTagSelected(tabView, false)
            }
        }
    }

    private fun showTagItems(position: Int) {
        val status = listener.getTabStatus(position)
        // A null first value counts as false, so no footer is added.
        val showMore = status.first != null && status.first as Boolean
        val adapter = recyclerView.adapter as TypedAdapter<PopularCourse>?
        adapter?.removeFooter(32, false)
        if (showMore && adapter != null) {
            adapter.addFooterView(32, createMoreFooter(recyclerView), false)
        }
        // This runs whether or not a footer was added; a null adapter skips all the adapter calls.
        adapter?.setItems(listener.getPopularCourses(position))
    }

    private fun setTagSelected(tabView: View, selected: Boolean) {
        tabView.findViewById<TextView>(R.id.tv_tag).setTextColor(
                ContextCompat.getColor(tabView.context,
                        if (selected) R.color.white else R.color.cl_878ba5))
    }

    private fun setTagBackground(tagView: View, @DrawableRes resId: Int) {
        val textView = tagView.findViewById<TextView>(R.id.tv_tag)
        textView.setBackgroundResource(resId)
    }

    private fun createMoreFooter(parent: ViewGroup): View {
        val forMore = TextView(parent.context)
        forMore.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(43f))
        forMore.text = "查看更多>>"
        forMore.gravity = Gravity.CENTER
        forMore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        forMore.setTextColor(ContextCompat.getColor(forMore.context, R.color.cl_878ba5))
        forMore.setBackgroundResource(R.color.white)
        forMore.setOnClickListener {
            reportModuleClick()
            // selectedPosition is read at click time, so the URL comes from the second value of
            // the currently selected tag's status.
            listener.openUrl(listener.getTabStatus(viewModel.selectedPosition).second as String)
        }
        return forMore
    }

    override fun findRecyclerView(moduleView: View): RecyclerView {
        return moduleView.findViewById(R.id.list)
    }

    /**
     * Every row uses the same layout whatever the position.
     */
    override fun getItemLayout(position: Int): Int {
        return R.layout.gm_business_item_popular_classes
    }

}
