/*
 * Builds a RecyclerView of fund performance sections from mItems, whose entries are keyed by an
 * integer position. Positions 1 and 2 show a history table and a yearly table, each as a vertical
 * title column beside a horizontal list of data columns; position 3 shows a monthly section
 * hosting a ViewPager. Table header labels and the SmYdhbBody come through setters and are read at
 * bind or page-creation time rather than from the items, so callers set them before those rows
 * appear. The monthly holder also listens on an event bus key for a tab width and shows a tip when
 * the tabs are wider than the screen.
 */
package com.evlavo.fund.simu.archive.performence

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.archive.sdjd.FragSmYdyjContainer
import com.evlavo.fund.simu.entity.SmYdhbBody
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.SysUtils

class AdpSmPerformList(private val mCx:Context, private val mFragment:Fragment): AbsHbRecyAdapter(mCx, null, null) {
    /**
     * Set through setPerformData and read only when the monthly pager creates its fragment, so it
     * must be set before that page is instantiated.
     */
    private var body: SmYdhbBody? = null
    private var dataMap: Map<String, List<SmYdhbBody.Item>>? = null
    private var title:String? = null
    /**
     * Header labels for the history and year tables; they feed the title column adapters at bind
     * time and are not stored in the items.
     */
    private var hisTableTitles:List<String>? = null
    private var yearTableTitles:List<String>? = null
    fun getHostContext():Context{
        return mCx
    }
    fun getFragment():Fragment{
        return mFragment
    }

    /**
     * The key and the adapter index differ, so the index is looked up before removal: with keys 1,
     * 2, 3, removing key 2 notifies index 1. A missing key is ignored.
     */
    fun removeItem(position:Int){
        var index = mItems.indexOfKey(position)
        if(index >= 0){
            mItems.remove(position)
            notifyItemRemoved(index)
        }
    }

    /**
     * The index is read after the put so the insertion notice points at where the new entry landed
     * among the existing keys.
     */
    fun putItem(position: Int, item: HomeItem<*>) {
        mItems.put(position, item)
        var index = mItems.indexOfKey(position)
        if(index >= 0){
            notifyItemInserted(index)
        }
    }

    /**
     * Replaces or adds the entry, then notifies a change at its index with payload 1, not an
     * insertion.
     */
    fun updateItem(position: Int, item: HomeItem<*>) {
        mItems.put(position, item)
        var index = mItems.indexOfKey(position)
        if(index >= 0){
            notifyItemChanged(index, 1)
        }
    }

    /**
     * View types 1 and 2 share the table layout and holder; any other type gets the monthly pager
     * layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 1 ||viewType == 2){
            var rootView  = getHolderRoot(parent, R.layout.item_simu_perform_with_title)
            return PerformanceHolder(rootView)
        }else{
            var rootView  = getHolderRoot(parent, R.layout.item_simu_perform_ydhb_with_title)
            return MonthPerformanceHolder(rootView)
        }

    }

    inner class PerformanceHolder(itemView: View) : AbsRecyHolder(itemView) {
        private val titleView:TextView = itemView.findViewById(R.id.tv_title)
        private val descView:TextView = itemView.findViewById(R.id.tv_des)
        private val recvTitle:RecyclerView = itemView.findViewById(R.id.rcv_title)
        private val recvData:RecyclerView = itemView.findViewById(R.id.rcv_data)
        /**
         * The title column stacks vertically, while the data columns scroll horizontally; each
         * column's own vertical list is set up at bind time.
         */
        init {
            recvTitle.layoutManager = LinearLayoutManager(getHostContext())
            recvData.layoutManager = LinearLayoutManager(getHostContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        fun getTitleView():TextView{
            return titleView
        }

        fun getDescView():TextView{
            return descView
        }

        fun getRecvTitle():RecyclerView{
            return recvTitle
        }

        fun getRecvData():RecyclerView{
            return recvData
        }
    }

    inner class MonthPerformanceHolder(itemView: View) : AbsRecyHolder(itemView) {
        private val titleView:TextView = itemView.findViewById(R.id.tv_title)
        private val descView:TextView = itemView.findViewById(R.id.tv_des)
        /**
         * Nullable because the layout may lack tv_tab_tips, in which case the bus callback does
         * nothing.
         */
        private val tabTipsView:TextView? = itemView.findViewById(R.id.tv_tab_tips)
        private val viewPager:ViewPager = itemView.findViewById(R.id.vp_fragment)
        init {
            // Each holder creates its own pager adapter on mFragment's child fragment manager, so
            // the page fragments are children of mFragment.
            viewPager.adapter = YdyjPagerAdapter((mFragment.childFragmentManager))
            // The subscription is registered against mFragment, not the holder, so every created
            // holder adds its own observer on this key.
            EventBus.getInstance().with("BUS_KEY_SM_YDYJ_TAB", Int::class.java).observe(mFragment, object: Observer<Any?>{
                override fun onChanged(o: Any?) {
                    updateTabTipsVisibility(o as Int?)
                }

                // show the tab tips only when the tabs are wider than the screen
                private fun updateTabTipsVisibility(integer: Int?) {
                    if(null != getTabTipsView()){
                        var width = SysUtils.getWidth(getHostContext())
                        // The posted value plus 8 is converted from dp to pixels and compared with
                        // the host width. For example, 400 becomes dp2px(408f), and the tip shows
                        // only when the width is smaller. A null value throws at the !! operator.
                        var dp = DensityUtils.dp2px(integer!! + 8f)
                        getTabTipsView()!!.visibility = if( width < dp) View.VISIBLE else View.GONE
                    }
                }
            })
        }

        fun getTitleView():TextView{
            return titleView
        }

        fun getDescView():TextView{
            return descView
        }
        fun getTabTipsView():TextView?{
            return tabTipsView
        }

        fun getViewPager():ViewPager{
            return viewPager
        }
    }

    fun setHisTableTitles(hisTableTitle: List<String>) {
        this.hisTableTitles = hisTableTitle
    }

    fun setYearTableTitles(yearTableTitle: List<String>) {
        this.yearTableTitles = yearTableTitle
    }

    /**
     * Stores values only and notifies nothing. Rows bound before this call keep what they showed
     * until they are rebound.
     */
    fun setPerformData(title:String?, dataMap: Map<String, List<SmYdhbBody.Item>>?, body: SmYdhbBody?){
        this.title = title
        this.dataMap = dataMap
        this.body = body
    }

    /**
     * The adapter position both picks the section and serves as the mItems key, so each section's
     * key must equal its adapter position. Positions other than 1, 2 and 3 bind nothing.
     */
    override fun bindItemHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            1 -> {
                var pfHolder = holder as PerformanceHolder
                var item = mItems.get(position) as HomeItem<Any>
                pfHolder.getTitleView().text = "历史业绩表"
                pfHolder.getDescView().text = "截止日期: ${FormatUtils.formatOrDefault(item.getTitleDes(), 0, "--")}"
                pfHolder.getRecvTitle().adapter = object: CommonAdapter<String>(mCx, R.layout.item_sm_performance_data_title
                    , hisTableTitles){
                    override fun convert(holder: ViewHolder?, t: String, i: Int) {
                        if(holder != null){
                            // A "|" in a label marks a line break. Everything from the first "("
                            // to the end is then colored cl_fb9c16 and set to size 12:
                            // "Return|(%)" becomes "Return\n(%)" with "(%)" styled.
                            if(t.contains("|")){
                                val title = t.replace("|", "\n")
                                SpanBuilder(title)
                                    .setForegroundColor(title.indexOf("(", 0), title.length, ContextCompat.getColor(getHostContext(), R.color.cl_fb9c16), false)
                                    .setSize(title.indexOf("(", 0), title.length, 12, true)
                                    .into(holder.getView(R.id.tv_performance_title))
                            }else{
                                holder.setText(R.id.tv_performance_title, t)
                            }
                        }
                    }
                }
                // The item's data is a list of columns, each a list of SmPerformence cells. Every
                // column gets its own vertical list and a new AdpPerformanceDataList on each bind.
                var data = item.getData() as MutableList<List<SmPerformence>>
                pfHolder.getRecvData().adapter = object: CommonAdapter<List<SmPerformence>>(mCx, R.layout.item_simu_performance_recyclerview_single
                    , data){
                    override fun convert(holder: ViewHolder?, t: List<SmPerformence>, i: Int) {
                        if(holder != null){
                            var rc = holder.getView(R.id.rc_view) as RecyclerView
                            rc.layoutManager = LinearLayoutManager(getHostContext())
                            rc.adapter = AdpPerformanceDataList(getHostContext(), t)
                        }

                    }

                }
            }
            // Same as the history branch, but with yearTableTitles and the yearly header.
            2 -> {
                var pfHolder = holder as PerformanceHolder
                var item = mItems.get(position) as HomeItem<Any>
                pfHolder.getTitleView().text = "年度业绩表"
                pfHolder.getDescView().text = "截止日期: ${FormatUtils.formatOrDefault(item.getTitleDes(), 0, "--")}"
                pfHolder.getRecvTitle().adapter = object: CommonAdapter<String>(mCx, R.layout.item_sm_performance_data_title
                    , yearTableTitles){
                    override fun convert(holder: ViewHolder?, t: String, i: Int) {
                        if(holder != null){
                            if(t.contains("|")){
                                var title = t.replace("|", "\n")
                                SpanBuilder(title)
                                    .setForegroundColor(title.indexOf("(", 0), title.length, ContextCompat.getColor(getHostContext(), R.color.cl_fb9c16), false)
                                    .setSize(title.indexOf("(", 0), title.length, 12, true)
                                    .into(holder.getView(R.id.tv_performance_title))
                            }else{
                                holder.setText(R.id.tv_performance_title, t)
                            }
                        }

                    }
                }
                var data = item.getData() as MutableList<List<SmPerformence>>
                pfHolder.getRecvData().adapter = object: CommonAdapter<List<SmPerformence>>(mCx, R.layout.item_simu_performance_recyclerview_single
                    , data){
                    override fun convert(holder: ViewHolder?, t: List<SmPerformence>, i: Int) {
                        if(holder != null){
                            var rc = holder.getView(R.id.rc_view) as RecyclerView
                            rc.layoutManager = LinearLayoutManager(getHostContext())
                            rc.adapter = AdpPerformanceDataList(getHostContext(), t)
                        }

                    }

                }
            }
            // Only the header texts are set here; the pager content comes from body through
            // YdyjPagerAdapter, not from this item.
            3 -> {
                var pfHolder = holder as MonthPerformanceHolder
                var item = mItems.get(position) as HomeItem<SmYdhbBody>
                pfHolder.getTitleView().text = "月度业绩表"
                pfHolder.getDescView().text = "截止日期: ${FormatUtils.formatOrDefault(item.getTitleDes(), 0, "--")}"

            }
        }
    }


    /**
     * Serves one untitled page. Its fragment is built through the child fragment manager's
     * FragmentFactory and gets the body held when the page is created, under the key "IT_ENTITY".
     */
    private inner class YdyjPagerAdapter(fm: FragmentManager): AbsFragPageAdp(fm) {

        override fun getCount(): Int {
            return 1
        }

        override fun createItem(position: Int): Fragment {
            var container = getFragment().childFragmentManager.fragmentFactory.instantiate(getHostContext().classLoader, FragSmYdyjContainer::class.java.name) as FragSmYdyjContainer
            var bundle = Bundle().apply {
                putParcelable("IT_ENTITY", body)
            }
            container.arguments = bundle
            return container
        }

        override fun getTabTitle(position: Int): String {
            return ""
        }

    }
}
