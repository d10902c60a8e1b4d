/*
 * Shows the college's recommend page as one row per section, keyed by section type, and binds each
 * section's nested list. A section row's data comes from `mItems` and is looked up by that key.
 * Clicks are tagged through `bindItemClick` with the type, data and index, and sometimes a flag in
 * `TAG_FLAG`. The page's listener reads those tags. `refresh` records which article is playing or
 * paused, then rebinds every section so that the newest-subjects rows can show it.
 */
package com.evlavo.fund.simu.college

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmCollegeHomeBody
import com.evlavo.fund.simu.entity.SmCollegeStudyBody
import com.evlavo.fund.simu.entity.SmTabInfo

/**
 * The college's recommend page, one row per section of [FragSmCollegeRecommend]'s home items, keyed by type:
 * 1 the user's study card, 2 the recommended subjects, 3 the subject tabs, 4 the newest subjects with their
 * articles, 5 the footer. A click reaches the page's listener tagged with the section type, its data, an index
 * (-2: the subject itself) and a flag.
 */
class AdpCollegeRecommend(
    context: Context?,
    items: SparseArrayCompat<HomeItem<Any>>?,
    listener: View.OnClickListener
) : AbsHbRecyAdapter(context, items as SparseArrayCompat<HomeItem<*>>?, listener) {

    /** The article the player holds now. */
    var dataKey: String? = null

    /** Whether that article is playing. */
    private var playing = false

    /**
     * Returns the playing state that `refresh` last stored for the article in `dataKey`.
     */
    fun getShowHeader(): Boolean = playing

    /** Marks the article that plays (or is paused) in the newest subjects. */
    fun refresh(articleId: String?, status: Boolean) {
        // Both fields are set before the rebind, so that every row drawn by `notifyDataSetChanged`
        // reads the same article and state.
        dataKey = articleId
        playing = status
        // Rebinds every section, not just the newest subjects, because the section rows are found
        // by key rather than by position.
        notifyDataSetChanged()
    }

    /**
     * View types 1 and 5 get a plain holder over their own layouts. Every other type, including 2
     * to 4, shares the section layout with its title, "more" link and nested list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> AbsRecyHolder(getHolderRoot(parent, R.layout.item_sm_college_recommend_study))
            5 -> AbsRecyHolder(getHolderRoot(parent, R.layout.item_simu_college_bottom_layout))
            else -> SectionHolder(getHolderRoot(parent, R.layout.item_sm_college_recommend_section))
        }
    }

    /**
     * The key is the section type, and its `HomeItem` is looked up in `mItems`. A missing item
     * leaves the row as it was, and type 5 binds nothing here.
     */
    override fun bindItemHolder(holder: RecyclerView.ViewHolder, key: Int) {
        val item = mItems.get(key) ?: return
        when (key) {
            // The `as?` casts turn data of an unexpected type into null, so the study card then
            // shows its "--" and "0" placeholders.
            1 -> bindStudy(holder.itemView, item.data as? SmCollegeStudyBody)
            2 -> bindRecommend(holder as SectionHolder, item.data as? List<*>)
            3 -> bindTabs(holder as SectionHolder, item)
            4 -> bindSubjects(holder as SectionHolder, item.data as? List<*>)
        }
    }

    private fun bindStudy(view: View, body: SmCollegeStudyBody?) {
        view.findViewById<TextView>(R.id.tv_study_label).text = FormatUtils.formatText(body?.label, 0, "--")
        view.findViewById<TextView>(R.id.tv_study_today).text = FormatUtils.formatText(body?.todayStudyNum, 0, "0")
        view.findViewById<TextView>(R.id.tv_study_total).text = FormatUtils.formatText(body?.totalStudyNum, 0, "0")
        view.findViewById<TextView>(R.id.tv_study_card).text = FormatUtils.formatText(body?.studyCardNum, 0, "0")
        // Both study links send type 1 with the same body. The flag tells them apart: true for the
        // record and false for the rule.
        callSuperClickToggleIndexed(view.findViewById(R.id.tv_study_record), 1, body, true, 0)
        callSuperClickToggleIndexed(view.findViewById(R.id.tv_study_rule), 1, body, false, 0)
    }

    private fun bindRecommend(holder: SectionHolder, list: List<*>?) {
        holder.title.setText(R.string.sm_college_recommend)
        holder.more.setText(R.string.sm_college_catalog)
        holder.more.visibility = View.VISIBLE
        // The catalog link sends type 2 with no data and index 0. Row clicks below send the
        // `RecomItem` and its position.
        callSuperClickIndexed(holder.more, 2, null, 0)
        holder.list.layoutManager = LinearLayoutManager(mContext)
        // A new adapter is made on each bind. `filterIsInstance` drops any entry that is not a
        // `RecomItem`, so an absent list gives a null list.
        holder.list.adapter = object : CommonAdapter<SmCollegeHomeBody.RecomItem>(mContext,
            R.layout.item_sm_college_recommend_item, list?.filterIsInstance<SmCollegeHomeBody.RecomItem>()) {
            override fun convert(holder: ViewHolder?, item: SmCollegeHomeBody.RecomItem?, position: Int) {
                if (holder == null || item == null) return
                holder.setText(R.id.tv_col_sub_title, FormatUtils.formatText(item.title, 0, "--"))
                holder.setText(R.id.tv_col_sub_desc, FormatUtils.formatText(item.subjectStatus, 0, ""))
                callSuperClickIndexed(holder.itemView, 2, item, position)
            }
        }
    }

    private fun bindTabs(holder: SectionHolder, item: HomeItem<*>) {
        holder.title.text = FormatUtils.formatText(item.titleDes, 0, "")
        // The "more" link is shown only when the section has a `titleLink`. Its click carries that
        // link with flag true, while the tab cells carry their `SmTabInfo` with flag false and
        // their position.
        holder.more.visibility = if (item.titleLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.more.setText(R.string.sm_college_more)
        callSuperClickToggleIndexed(holder.more, 3, item.titleLink, true, 0)
        // The tabs are laid out three to a row.
        holder.list.layoutManager = GridLayoutManager(mContext, 3)
        holder.list.adapter = object : CommonAdapter<SmTabInfo>(mContext, R.layout.item_sm_college_tab,
            (item.data as? List<*>)?.filterIsInstance<SmTabInfo>()) {
            override fun convert(holder: ViewHolder?, tab: SmTabInfo?, position: Int) {
                if (holder == null || tab == null) return
                holder.setText(R.id.tv_tab_name, tab.tabName)
                callSuperClickToggleIndexed(holder.itemView, 3, tab, false, position)
            }
        }
    }

    private fun bindSubjects(holder: SectionHolder, list: List<*>?) {
        holder.title.setText(R.string.sm_college_newest)
        // The newest-subjects section has no "more" link.
        holder.more.visibility = View.GONE
        holder.list.layoutManager = LinearLayoutManager(mContext)
        // The adapter is passed `this`, so that subject rows tag their clicks through this
        // adapter's helpers and reach the same page listener.
        holder.list.adapter = AdapterList(this, mContext, list?.filterIsInstance<SmCollegeHomeBody.Subject>())
    }

    /** Tags a view with its section, data and index for the page's listener. */
    fun callSuperClickIndexed(view: View, type: Int, data: Any?, index: Int) {
        // Tags the view with its section, data and index and sets it to report to the page's
        // listener, without touching the flag tag.
        bindItemClick(view, type, data, index)
    }

    /** As [callSuperClickIndexed], with the flag the page reads. */
    fun callSuperClickToggleIndexed(view: View, type: Int, data: Any?, flag: Boolean, index: Int) {
        // The flag is stored on the view before the click is bound, so the page can read it
        // together with the other tags.
        view.setTag(TAG_FLAG, flag)
        bindItemClick(view, type, data, index)
    }

    /**
     * The title, the "more" link and the nested list are looked up once when the holder is made
     * and reused on every bind.
     */
    class SectionHolder(view: View) : AbsRecyHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_section_title)
        val more: TextView = view.findViewById(R.id.tv_section_more)
        val list: RecyclerView = view.findViewById(R.id.rcv_section)
    }

    /** The newest subjects, each with its articles (audio, video or picture). */
    class AdapterList(val recommend: AdpCollegeRecommend, context: Context?, list: List<SmCollegeHomeBody.Subject>?) :
        CommonAdapter<SmCollegeHomeBody.Subject>(context, R.layout.item_sm_college_recommend_subject, list) {

        /**
         * Holder or subject null leaves the row unbound.
         */
        override fun convert(holder: ViewHolder?, subject: SmCollegeHomeBody.Subject?, position: Int) {
            if (holder == null || subject == null) return
            holder.setText(R.id.tv_subject_title, FormatUtils.formatText(subject.title, 0, "--"))
            // A tap on a subject's title reaches the page as type 4 with the subject as data.
            recommend.callSuperClickIndexed(holder.getView(R.id.tv_subject_title), 4, subject, -2)
            val articles = holder.getView<RecyclerView>(R.id.rcv_articles)
            articles.layoutManager = LinearLayoutManager(mContext)
            // Each subject gets its own nested list of articles. That adapter is given the
            // subject's `articleList`, this `AdapterList` and the subject itself.
            articles.adapter = AdpCollegeRecommendAdapterListConvertInlinedRunLambda1(mContext,
                R.layout.item_simu_col_catalog_expand_child_layout, subject.articleList, this, subject)
        }
    }
}
