/*
 * Binds a list of followed products, each row showing a title, a follow checkbox and a nested list
 * of messages. convert fills the row, stores the item as the checkbox tag and builds a nested
 * MultiItemTypeAdapter over item.messageList. The inner delegates split messages by type: "1" goes
 * to NetValueMsgDelegate, "9" and "10" go to TagMsgDelegate, and every other type, null included,
 * goes to TextMsgDelegate, so each message matches exactly one delegate. The adapter itself is the
 * click listener for every row's checkbox, and onClick finds the row's item through that tag.
 */
package com.evlavo.fund.simu.mine.usercalendar

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ItemViewDelegate
import com.evlavo.fund.base.adapter.MultiItemTypeAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.UrlOpener
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmUserCalendarInstrestedProdBody
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import java.util.regex.Pattern

/**
 * 关注基金/产品信息item
 */
class AdpSubInstrestedProdItem(val context: Context?, list: MutableList<SmUserCalendarInstrestedProdBody.Item>?) :
    CommonAdapter<SmUserCalendarInstrestedProdBody.Item>(context, R.layout.adp_sub_instrested_prod_item_layout, list), View.OnClickListener {
    /**
     * CompoundButton toggles its checked state before calling the listener, so v.isChecked here
     * already holds the new state. The follow call then decides what state is finally shown.
     */
    override fun onClick(v: View?) {
        if (v is CheckBox) {
            // The tag is set in convert, so the checkbox must have been bound before it can be
            // clicked.
            val item: SmUserCalendarInstrestedProdBody.Item = v.tag as SmUserCalendarInstrestedProdBody.Item
            // Items with no category code are ignored, and the checkbox keeps its toggled state.
            if (StringUtils.isEmpty(item.cpfl)) return
            //4 私募 1 固定收益 6 私募股权
            val isGm: Boolean = TextUtils.equals("4", item.cpfl)
            val isGd: Boolean = TextUtils.equals("1", item.cpfl)
            val isSm: Boolean = TextUtils.equals("6", item.cpfl)
            // Each branch sends the same product code and name, with a category-specific type
            // string and label. Categories other than "4", "1" and "6" make no call and count as
            // failed.
            v.isChecked = if (!v.isChecked) {
                val b = when {
                    isGm -> ProductRouter.addToOptional(item.jjdm, 0, "2", item.jjjc, "")
                    isGd -> ProductRouter.addToOptional(item.jjdm, 0, "4", item.jjjc, "固定收益")
                    isSm -> ProductRouter.addToOptional(item.jjdm, 0, "3", item.jjjc, "私募股权")
                    else -> false
                }
                if (b) item.fav = 0.toString()
                // In the unchecking branch the box is forced to unchecked whether or not the call
                // succeeded. Only a success writes fav "0".
                false
            } else {
                val b = when {
                    isGm -> ProductRouter.addToOptional(item.jjdm, 1, "2", item.jjjc, "")
                    isGd -> ProductRouter.addToOptional(item.jjdm, 1, "4", item.jjjc, "固定收益")
                    isSm -> ProductRouter.addToOptional(item.jjdm, 1, "3", item.jjjc, "私募股权")
                    else -> false
                }
                if (b) item.fav = 1.toString()
                // In the checking branch the box stays checked only if the call returned true, and
                // fav becomes "1" only then.
                b
            }
            // Once checked, the box is hidden, which matches convert showing it only for items
            // that are not favourites.
            if (v.isChecked) v.visibility = View.GONE
        }
    }

    /**
     * Skips binding when the holder or item is null.
     */
    override fun convert(holder: ViewHolder?, item: SmUserCalendarInstrestedProdBody.Item?, position: Int) {
        if (holder != null && item != null) {
            holder.setText(R.id.tv_title, FormatUtils.formatOrDefault(item.jjjc, 0, "--"))
            // The checkbox is visible only when item.isFavorite is false.
            holder.setVisible(R.id.cb_collect, !item.isFavorite,)
            holder.setTag(R.id.cb_collect, item)
            holder.getView<CheckBox>(R.id.cb_collect).setOnClickListener(this)
            val rcv: RecyclerView = holder.getView(R.id.rcv_sub_msg)
            rcv.layoutManager = LinearLayoutManager(context)
            // A new layout manager and a new adapter are created on every bind, so the nested list
            // always reflects the current item's messageList. Each delegate captures the parent
            // item so message clicks can use its code and name.
            rcv.adapter = object : MultiItemTypeAdapter<SmUserCalendarInstrestedProdBody.Item.Msg>(context, item.messageList) {
                init {
                    addItemViewDelegate(NetValueMsgDelegate(item))
                    addItemViewDelegate(TextMsgDelegate(item))
                    addItemViewDelegate(TagMsgDelegate(item))
                }
            }
            holder.getView<TextView>(R.id.tv_title).setOnClickListener {
                if (item.jjdm != null && item.cpfl != null) {
                    // Category "1" opens fixed income, "4" opens PROD_SM and "6" opens PROD_STOCK.
                    // Any other code, or a missing code or category, leaves the title click with
                    // no effect.
                    when (item.cpfl) {
                        "1" -> ProductRouter.openProductDetail(
                            context,
                            ProductRouter.ProductType.PROD_FIXED,
                            item.jjdm,
                            item.jjjc,
                            0
                        )
                        "4" -> ProductRouter.openProductDetail(
                            context,
                            ProductRouter.ProductType.PROD_SM,
                            item.jjdm,
                            item.jjjc,
                            0
                        )
                        "6" -> ProductRouter.openProductDetail(
                            context,
                            ProductRouter.ProductType.PROD_STOCK,
                            item.jjdm,
                            item.jjjc,
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * 消息类型1的 Delegate
     */
    inner class NetValueMsgDelegate(private val prodItem: SmUserCalendarInstrestedProdBody.Item) :
        ItemViewDelegate<SmUserCalendarInstrestedProdBody.Item.Msg> {
        override fun getLayoutId(): Int {
            return R.layout.adp_sub_instrested_prod_msg_item_1_layout
        }

        /**
         * NetValueMsgDelegate handles type "1" only, while TextMsgDelegate takes everything else
         * except "9" and "10".
         */
        override fun isForViewType(item: SmUserCalendarInstrestedProdBody.Item.Msg?, position: Int): Boolean {
            return TextUtils.equals("1", item?.type)
        }

        override fun convert(holder: ViewHolder?, item: SmUserCalendarInstrestedProdBody.Item.Msg?, position: Int) {
            if (holder == null || item == null) return
            // The net value date jzrq is parsed as yyyyMMdd and shown as MM-dd inside the label.
            holder.setText(R.id.tv_netvalue_date, "最新净值(${DateUtils.formatDate(item.jzrq, "yyyyMMdd", "MM-dd")})")
            holder.setText(R.id.tv_netvalue, FormatUtils.formatOrDefault(item.jjjz, 0, "--"))
            holder.setText(R.id.tv_increase_desc, "涨跌幅: ")
            FormatUtils.setIncreaseText(holder.getView<TextView>(R.id.tv_increase), item.jjhb)
            // A click opens the net worth history screen. Its bean combines the message's unit
            // jzdw with the parent product's code and name, and the product name is also used as
            // the screen title.
            holder.itemView.setOnClickListener {
                val bean = NetWorthBean()
                bean.danWei = item.jzdw
                bean.jjdm = prodItem.jjdm
                bean.jjmc = prodItem.jjjc
                RouterHelper.launchFrag(
                    context, "/sm/FragSmHistoryNetworthList",
                    BundleBuilder.create(prodItem.jjjc, "IT_STATUS", bean)
                )
            }
        }
    }

    /**
     * 消息类型非1、9、10的 Delegate
     */
    inner class TextMsgDelegate(private val prodItem: SmUserCalendarInstrestedProdBody.Item) :
        ItemViewDelegate<SmUserCalendarInstrestedProdBody.Item.Msg> {
        override fun getLayoutId(): Int {
            return R.layout.adp_sub_instrested_prod_msg_item_2_layout
        }

        override fun isForViewType(item: SmUserCalendarInstrestedProdBody.Item.Msg?, position: Int): Boolean {
            // Null or unknown types also land here, so this delegate is the fallback for any
            // message that the other two reject.
            return !TextUtils.equals("1", item?.type) && !TextUtils.equals("9", item?.type)&& !TextUtils.equals("10", item?.type)
        }

        override fun convert(holder: ViewHolder?, item: SmUserCalendarInstrestedProdBody.Item.Msg?, position: Int) {
            if (holder == null || item == null) return
            // A missing text1 shows "--". Otherwise a line break goes after the first two
            // characters, so "ABCD" becomes "AB\nCD", and a one-character text stays as it is.
            if (TextUtils.isEmpty(item.text1)) holder.setText(R.id.tv_type_name, "--")
            else {
                val stringBuilder = StringBuilder()
                val length: Int = item.text1?.length ?: 0
                if (length >= 2) {
                    stringBuilder.append(item.text1?.subSequence(0, 2)).append("\n")
                        .append(item.text1?.subSequence(2, length))
                } else stringBuilder.append(item.text1)
                holder.setText(R.id.tv_type_name, stringBuilder.toString())
            }
            //判断是否显示评级
            if(TextUtils.equals("2", item.srjdTxType)){
                // srjdTxType "2" shows the rating layout, with the star count parsed from hmpj;
                // text that is not a number gives 0 stars.
                holder.setVisible(R.id.lay_hmpj_report, true)
                holder.setVisible(R.id.rate_hmpj, true)
                holder.setRating(R.id.rate_hmpj, NumberUtils.parseIntOrDefault(item.hmpj, 0))
                val builder= SpanBuilder("星河评级 [占位空格] ，点击查看详细报告>")
                // The colour and style ranges are fixed offsets 13 to 22 into the literal above,
                // so changing that literal shifts what gets highlighted. ContextCompat needs a
                // non-null context here.
                builder.setColor(13, 22, ContextCompat.getColor(context!!, R.color.cl_6272af), false)
                builder.setStyle(13,22,true)
                holder.setText(R.id.tv_title,builder.build())
            }else {
                holder.setVisible(R.id.lay_hmpj_report, false)
                // Type "11" gets the report suffix appended and goes through makeCheckDetailText,
                // which fits and highlights that suffix. Other types show text2 or "--".
                if (TextUtils.equals("11",item.type)){
                    makeCheckDetailText(holder.getView<TextView>(R.id.tv_title),FormatUtils.formatOrDefault(item.text2, 0, "--") + "点击查看详细报告>")
                }else holder.setText(R.id.tv_title, FormatUtils.formatOrDefault(item.text2, 0, "--"))
                holder.setVisible(R.id.rate_hmpj, false)
            }
            // Type "2" opens contentUrl with text2 as the page title. Types "3" and "4" open
            // question detail using contentUrl as the id, with request code 0. Type "11" opens
            // diagnosis for the parent product's code. Other types ignore the click.
            holder.itemView.setOnClickListener {
                when (item.type) {
                    "2" -> UrlOpener.openUrl(item.contentUrl, item.text2, true)
                    "3", "4" -> RouterHelper.launchFragForResult(
                        context,
                        "/sm/FragSmQuestionDetail",
                        BundleBuilder.create("问题详情", "IT_ID", item.contentUrl),
                        0
                    )
                    "11"->{
                        RouterHelper.launchFrag(context,
                            "/sm/FragSmDiagnosis", BundleBuilder.create("", "IT_ID", prodItem.jjdm))
                    }
                }
            }
        }

        /**
         * Strips newlines from msg and assumes its last 9 characters are the suffix the caller
         * appended.
         */
        private fun makeCheckDetailText(tv:TextView?,msg:String){
            val p = Pattern.compile("\\n")
            var  str = p.matcher(msg).replaceAll("")
            val len = str.length
            // The average character width comes from the TextView's own paint. A null view gives
            // width 0, which skips truncation.
            var measureText = tv?.paint?.measureText(str) ?: 0F
            var averageText =measureText/len
            // The width budget is twice SysUtils.getWidth. The text is truncated once it reaches
            // the budget minus 80dp minus 100dp.
            val textWidth = SysUtils.getWidth(context) * 2
            // Example at 2 px per dp, with a budget of 2000 and a 20 px average: the threshold is
            // 2000 - 160 - 200 = 1640. A measured width of 1800 truncates, keeping (2000 - 200 -
            // 200) / 20 - 11 = 69 characters.
            if (measureText >= textWidth -DensityUtils.dp2px(80F)-DensityUtils.dp2px(50F) *2){
                //计算可显示的字数
                averageText = (textWidth-DensityUtils.dp2px(50F) *2- 10 * averageText)/averageText
                // The 11 characters subtracted leave room for the 13-character "... " plus suffix
                // tail in place of the removed text.
                str = StringBuilder().append(str.substring(0,averageText.toInt()-11)).append("... 点击查看详细报告>").toString()
            }else {
                // When the text fits, the same 9-character suffix is cut off and added back, so
                // the text stays unchanged.
                str=StringBuilder().append(str.substring(0,str.length-9)).append("点击查看详细报告>").toString()
            }
            val stringBuilder= SpanBuilder(str)
            // Either branch ends with the 9-character suffix, so only the suffix is coloured and
            // styled.
            stringBuilder.setColor(str.length-9,str.length,ContextCompat.getColor(context!!, R.color.cl_6272af), false)
            stringBuilder.setStyle(str.length-9,str.length,true)
            stringBuilder.applyTo(tv)
        }
    }

    /**
     * 消息类型 9，10的 Delegate
     */
    inner class TagMsgDelegate(private val prodItem: SmUserCalendarInstrestedProdBody.Item) :
        ItemViewDelegate<SmUserCalendarInstrestedProdBody.Item.Msg> {
        override fun getLayoutId(): Int {
            return R.layout.adp_sub_instrested_prod_msg_item_3_layout
        }

        override fun isForViewType(item: SmUserCalendarInstrestedProdBody.Item.Msg?, position: Int): Boolean {
            // TagMsgDelegate handles exactly types "9" and "10".
            return TextUtils.equals("9", item?.type) || TextUtils.equals("10", item?.type)
        }

        override fun convert(holder: ViewHolder?, item: SmUserCalendarInstrestedProdBody.Item.Msg?, position: Int) {
            if (holder == null || item == null) return
            // Without text1 the tag view is hidden and the title shows text2 alone.
            if (TextUtils.isEmpty(item.text1)) {
                holder.setVisible(R.id.tv_tag, false)
                holder.setText(R.id.tv_title, item.text2)
            } else {
                holder.setVisible(R.id.tv_tag, true)
                holder.setText(R.id.tv_tag, item.text1)
                // The tag text is read back from the view after setText, so the title uses exactly
                // what the tag shows.
                val tagStr = (holder.getView<View>(R.id.tv_tag) as TextView).getText().toString()
                val title: String = if (StringUtils.isEmpty(item.text2)) "" else item.text2.toString()
                // Gives "tag", then two spaces, then the title, with a null or empty text2
                // becoming an empty title.
                val spanStr = "$tagStr  $title"
                // The tag characters are transparent, so they are not seen in the title but still
                // reserve their width at the start of its first line.
                val style = SpannableStringBuilder(spanStr)
                style.setSpan(
                    ForegroundColorSpan(Color.TRANSPARENT),
                    0,
                    tagStr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_title, style)
            }

            // Always opens the product as PROD_FIXED, whatever the parent's category, and only
            // when the parent has a product code.
            holder.itemView.setOnClickListener {
                if (prodItem.jjdm != null) {
                    ProductRouter.openProductDetail(
                        context,
                        ProductRouter.ProductType.PROD_FIXED,
                        prodItem.jjdm,
                        prodItem.jjjc,
                        0
                    )
                }
            }
        }
    }
}
