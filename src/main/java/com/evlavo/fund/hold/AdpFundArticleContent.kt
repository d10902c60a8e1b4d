/*
 * Shows grouped FundArticleContent items in a two-level RecyclerView list: the
 * GroupRecyclerAdapter callbacks cast holders and forward to the protected create and bind
 * helpers. Group rows carry an optional header, and child rows show title, publish time, an
 * optional picture and a red tip dot. Clicking a child opens its link through PushHelper. For
 * items whose isReadCount() is true, the click also calls FundApi.readFundArticle and invokes the
 * runnable given to bind() when a result arrives. bind() therefore has to be called before such a
 * click, because runnable is lateinit.
 */
package com.evlavo.fund.hold

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.FundApi
import com.evlavo.fund.R
import com.evlavo.fund.base.adapter.group.GroupRecyclerAdapter
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.rx.SilentCompleteObserver
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.hold.model.FundArticleContentListModel.FundArticleContent
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.StringUtils

/**
 * articleGroups is indexed first by group and then by child; bindGroupHolder looks only at group 1
 * when deciding whether later group headers appear.
 */
class AdpFundArticleContent(var context: Context, var articleGroups: List<List<FundArticleContent>>?) :
    GroupRecyclerAdapter(articleGroups) {

    /**
     * Stays uninitialized until bind(), so it is only safe to read after bind has run.
     */
    lateinit var runnable: () -> Unit;
    /**
     * Supplies the lifecycle transformer that the read request is composed with.
     */
    private var frag: AbsHbFrag? = null
    fun bind(frag: AbsHbFrag, runnable: () -> Unit) {
        this.frag = frag;
        this.runnable = runnable
    }

    override fun onCreateGroupHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return createGroupViewHolder(group)
    }

    override fun onCreateChildHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return createChildViewHolder(group)
    }

    override fun onBindGroupHolder(holder: RecyclerView.ViewHolder, groupPosition: Int) {
        bindGroupHolder(holder as GroupViewHolder, groupPosition)
    }

    override fun onBindChildHolder(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        bindChildHolder(holder as ChildViewHolder, groupPosition, childPosition)
    }

    override fun getChildrenCount(group: Any?): Int {
        // The cast is unchecked, and a null group counts as zero children via countChildren.
        return countChildren(group as List<FundArticleContent>?)
    }

    protected fun createGroupViewHolder(parent: ViewGroup): GroupViewHolder {
        return GroupViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fund_article_content_head_view, parent, false)
        )
    }

    protected fun createChildViewHolder(parent: ViewGroup): ChildViewHolder {
        return ChildViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fund_article_content_view, parent, false)
        )
    }

    /**
     * Example: with groups [[a],[b,c]], group 0 hides its header and group 1 shows the fixed
     * label. With [[a],[]] or a single group, every header stays hidden.
     */
    protected fun bindGroupHolder(holder: GroupViewHolder, groupPosition: Int) {
        if (groupPosition == 0) {
            holder.titleView.visibility = View.GONE
        } else {
            if (articleGroups != null && articleGroups!!.size > 1 && articleGroups!![1].size > 0) {
                holder.titleView.visibility = View.VISIBLE
                holder.titleView.text = "-已阅读-"
            } else {
                holder.titleView.visibility = View.GONE
            }

        }
    }

    protected fun bindChildHolder(
        holder: ChildViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        // The empty default is used only when articleGroups is null; otherwise both positions must
        // be in range or get throws.
        var content = FundArticleContent()
        articleGroups?.apply {
            content = get(groupPosition).get(childPosition)
        }
        holder.titleView.text = content.title;
        holder.timeView.text = "发布时间 ${content.startDate}"
        // The tip dot gets a fresh red solid shape on each bind, so a recycled holder never keeps
        // a stale visibility.
        if (content.isReadCount()) {
            holder.tipView.visibility = View.VISIBLE
            holder.tipView.background =
                ShapeCreator.createSolid(context.resources.getColor(R.color.red))
        } else {
            holder.tipView.visibility = View.GONE
        }
        // Visibility is set in both branches so a recycled row that had a picture hides it when
        // the new item has no picUrl.
        if (!StringUtils.isEmpty(content.picUrl)) {
            ImageLoader.load(content.picUrl, holder.picView)
            holder.picView.visibility = View.VISIBLE
        } else {
            holder.picView.visibility = View.GONE
        }
        // The listener captures this row's content, and each rebind replaces it, so a recycled
        // holder reports the item it currently shows.
        holder.itemView.setOnClickListener(View.OnClickListener {
            PushHelper.show(context, content.linkUrl, "", true)
            // report the read, then let the owner refresh the list
            if (content.isReadCount()) {
                val userInf = UserCache.getCurrentUser()
                var liveData =
                    FundApi.readFundArticle(userInf.hboneNo, content.contentId)
                liveData.compose(frag?.bindLifecycle())
                    .subscribe(object : SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                        // A failed report only prints the trace, so the owner is not asked to
                        // reload.
                        override fun onError(e: Throwable) {
                            (e as java.lang.Throwable).printStackTrace()
                        }

                        override fun onNext(value: ReqResult<ReqNetOpt>) {
                            handleResult(value)
                        }

                        // The result body is ignored, so any emitted value triggers the owner's
                        // runnable.
                        fun handleResult(result: ReqResult<ReqNetOpt>) {
                            runnable()
                        }
                    })
            }
        })
    }

    protected fun countChildren(group: List<FundArticleContent>?): Int {
        // A null group yields 0, which makes it render as a header with no children.
        return group?.size ?: 0
    }

    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView

        init {
            // Views are looked up once per holder rather than on every bind.
            titleView = itemView.findViewById(R.id.tv_group_title)
        }
    }

    inner class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView
        var timeView: TextView
        var picView: ImageView
        var tipView: View

        init {
            titleView = itemView.findViewById(R.id.tv_title)
            timeView = itemView.findViewById(R.id.tv_time)
            picView = itemView.findViewById(R.id.iv_pic)
            tipView = itemView.findViewById(R.id.iv_tip)
        }
    }

}
