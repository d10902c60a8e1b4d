package com.evlavo.fund.simu.pk

import android.graphics.Bitmap
import android.text.TextUtils
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.entity.SmPkBasicInfoBody
import com.evlavo.fund.simu.entity.SmPkEntity
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

class PKResultPresenter : BasePresenterImpl<PkChartContract.PkChartView>(),
    IReqNetFinished, OnPkItemActionListener, PkChartContract.ChartEventListener {


    private lateinit var pkTitles: Array<String>

    // One slot per compared fund, in the order of the selected fund codes
    private lateinit var itemData: Array<SmPkBasicInfoBody.Item?>

    private var fundCodes = ""

    private val pkEntities: MutableList<SmPkEntity> = ArrayList()
    private val countMap: MutableMap<Int, String?> = LinkedHashMap()

    private var bitmap: Bitmap? = null

    companion object

    private fun bindResultData(body: SmPkBasicInfoBody) {
        // Reset on every call so slots from an earlier result never leak into this one; a fourth
        // selected code would overflow this three-slot array.
        itemData = arrayOfNulls(3)
        // Cleared with the slots so counts stay keyed by the same slot index as itemData.
        countMap.clear()
        val list = mutableListOf<NetWorthBean>()


        val allSize = body.dataArray?.size ?: 0
        // Trailing empty codes are dropped, so "A,B," yields two slots; an empty fundCodes yields
        // one empty code that matches no item whose jjdm is non-empty.
        val selectCodes = fundCodes.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // The outer loop runs over the selected codes, so slot j always follows the selection
        // order, not the order of body.dataArray; with the same code twice in the response, the
        // later item overwrites the slot but both are added to the net-worth list.
        for (j in selectCodes.indices) {
            for (index in 0 until allSize) {
                val item = body.dataArray?.get(index)

                // A bean is created for every pair but only kept on a code match, so the list
                // holds one entry per matched item, in selection order.
                val netWorth = NetWorthBean()
                if (StringUtils.isEqual(item?.jjdm, selectCodes[j])) {
                    itemData[j] = item
                    countMap[j] = item?.glsl

                    netWorth.jjdm = item?.jjdm
                    netWorth.jjfl = item?.ejfl
                    netWorth.jjmc = item?.jjjc
                    netWorth.jjfl2 = item?.hmpj
                    list.add(netWorth)
                }
            }
        }



        // The list is handed over before any table rows are built, using only the matched funds.
        showNetWorthList(list)

        // 表1 净值
        pkEntities.clear()
        // Dates come as yyyyMMdd and are shown as yyyy-MM-dd, e.g. 20240131 becomes 2024-01-31; an
        // empty slot just gives an empty cell through the safe call.
        pkEntities.add(SmPkEntity("净值日期",
            DateUtils.convertDate(itemData[0]?.jjrq, "yyyyMMdd", "yyyy-MM-dd"),
            DateUtils.convertDate(itemData[1]?.jjrq, "yyyyMMdd", "yyyy-MM-dd"),
            DateUtils.convertDate(itemData[2]?.jjrq, "yyyyMMdd", "yyyy-MM-dd")))
        pkEntities.add(SmPkEntity("单位净值",
            itemData[0]?.jjjz, itemData[1]?.jjjz, itemData[2]?.jjjz))
        pkEntities.add(SmPkEntity("累计净值",
            itemData[0]?.ljjz, itemData[1]?.ljjz, itemData[2]?.ljjz))
        pkEntities.add(SmPkEntity("复权净值",
            itemData[0]?.fqdwjz, itemData[1]?.fqdwjz, itemData[2]?.fqdwjz))


        val listSmall = ArrayList<SmPkEntity>()
        val rateProfit = ArrayList<String>()
        // The same two-entry list backs all three rows below, first the short placeholder and then
        // the longer explanation shown when data is too scarce.
        rateProfit.add("暂未计算")
        rateProfit.add("该基金收益数据较少，暂未计算各类指标。")
        listSmall.add(SmPkEntity(4, "盈利期数",
            itemData[0]?.ylqs, itemData[1]?.ylqs, itemData[2]?.ylqs, rateProfit))

        listSmall.add(SmPkEntity(4, "投资胜率",
            itemData[0]?.tzsl, itemData[1]?.tzsl, itemData[2]?.tzsl, rateProfit))

        listSmall.add(SmPkEntity(4, "平均损益比",
            itemData[0]?.pjsyb, itemData[1]?.pjsyb, itemData[2]?.pjsyb, rateProfit))


        // Both calls run back to back, so the view ends with type 3 unless setCycleType keeps each
        // call.
        view.setCycleType(0)
        view.setCycleType(3)

        val listMedium = ArrayList<SmPkEntity>()
        listMedium.add(SmPkEntity(2, "基金经理",
            itemData[0]?.ryxm, itemData[1]?.ryxm, itemData[2]?.ryxm))
        listMedium.add(SmPkEntity(3, "所在公司",
            itemData[0]?.jgjc, itemData[1]?.jgjc, itemData[2]?.jgjc))
        listMedium.add(SmPkEntity("履历背景",
            itemData[0]?.rzbj, itemData[1]?.rzbj, itemData[2]?.rzbj))
        listMedium.add(SmPkEntity("任私募经理年限",
            itemData[0]?.rznx, itemData[1]?.rznx, itemData[2]?.rznx))
        // 管理产品数量
        val glsl: (String?) -> String = { num ->
            if (TextUtils.isEmpty(num)) {
                ""
            } else {
                "${num}支"
            }
        }
        listMedium.add(SmPkEntity("存续基金",
            glsl(itemData[0]?.glsl), glsl(itemData[1]?.glsl), glsl(itemData[2]?.glsl)))
        // Less than one year as manager: the annual return is not calculated
        val nsyhbStr: (Float, Int) -> String? = { parseNumber, index ->
            if (parseNumber < 1) {
                "暂未计算"
            } else {
                itemData[index]?.cynjhb
            }
        }
        // The leading 1, like the 2, 3 and 4 on other rows, selects a row type in SmPkEntity; rows
        // built without it use that class's default.
        listMedium.add(SmPkEntity(1,
            "任私募年均回报",
            nsyhbStr(NumberUtils.parseGroupedFloat(itemData[0]?.rznxNum, 0f), 0),
            nsyhbStr(NumberUtils.parseGroupedFloat(itemData[1]?.rznxNum, 0f), 1),
            nsyhbStr(NumberUtils.parseGroupedFloat(itemData[2]?.rznxNum, 0f), 2)))
        // A score is suffixed with 分 only when present, e.g. "85" becomes "85分"; empty stays empty
        // so no bare suffix appears.
        listMedium.add(SmPkEntity("示例评分",
            if (TextUtils.isEmpty(itemData[0]?.hmzhpf)) "" else itemData[0]?.hmzhpf + "分",
            if (TextUtils.isEmpty(itemData[1]?.hmzhpf)) "" else itemData[1]?.hmzhpf + "分",
            if (TextUtils.isEmpty(itemData[2]?.hmzhpf)) "" else itemData[2]?.hmzhpf + "分"))


        view.setCycleType(4)

        val listLarge = ArrayList<SmPkEntity>()

        // Each row in this block is added only when at least one fund has a value, so a field
        // empty for every fund drops out of the table instead of showing a blank row.
        if (!StringUtils.isEmpty(itemData[0]?.clrq)
            || !StringUtils.isEmpty(itemData[1]?.clrq)
            || !StringUtils.isEmpty(itemData[2]?.clrq)
        ) {

            listLarge.add(SmPkEntity("成立时间",
                DateUtils.convertDate(itemData[0]?.clrq, "yyyyMMdd", "yyyy-MM-dd"),
                DateUtils.convertDate(itemData[1]?.clrq, "yyyyMMdd", "yyyy-MM-dd"),
                DateUtils.convertDate(itemData[2]?.clrq, "yyyyMMdd", "yyyy-MM-dd")))
        }

        if (!StringUtils.isEmpty(itemData[0]?.zzxs)
            || !StringUtils.isEmpty(itemData[1]?.zzxs)
            || !StringUtils.isEmpty(itemData[2]?.zzxs)
        ) {
            listLarge.add(SmPkEntity("组织形式",
                itemData[0]?.zzxs, itemData[1]?.zzxs, itemData[2]?.zzxs))
        }

        if (!StringUtils.isEmpty(itemData[0]?.tgyh)
            || !StringUtils.isEmpty(itemData[1]?.tgyh)
            || !StringUtils.isEmpty(itemData[2]?.tgyh)
        ) {
            listLarge.add(SmPkEntity("托管银行",
                itemData[0]?.tgyh, itemData[1]?.tgyh, itemData[2]?.tgyh))
        }

        if (!StringUtils.isEmpty(itemData[0]?.kfrq)
            || !StringUtils.isEmpty(itemData[1]?.kfrq)
            || !StringUtils.isEmpty(itemData[2]?.kfrq)
        ) {
            listLarge.add(SmPkEntity("开放日期",
                itemData[0]?.kfrq, itemData[1]?.kfrq, itemData[2]?.kfrq))
        }


        if (!StringUtils.isEmpty(itemData[0]?.fbqx)
            || !StringUtils.isEmpty(itemData[1]?.fbqx)
            || !StringUtils.isEmpty(itemData[2]?.fbqx)
        ) {
            listLarge.add(SmPkEntity("封闭期",
                itemData[0]?.fbqx, itemData[1]?.fbqx, itemData[2]?.fbqx))
        }

        if (!StringUtils.isEmpty(itemData[0]?.zfbq)
            || !StringUtils.isEmpty(itemData[1]?.zfbq)
            || !StringUtils.isEmpty(itemData[2]?.zfbq)
        ) {
            listLarge.add(SmPkEntity("准封闭期",
                itemData[0]?.zfbq, itemData[1]?.zfbq, itemData[2]?.zfbq))
        }

        if (!StringUtils.isEmpty(itemData[0]?.scrg)
            || !StringUtils.isEmpty(itemData[1]?.scrg)
            || !StringUtils.isEmpty(itemData[2]?.scrg)
        ) {
            listLarge.add(SmPkEntity("起购金额",
                itemData[0]?.scrg, itemData[1]?.scrg, itemData[2]?.scrg))
        }

        if (!StringUtils.isEmpty(itemData[0]?.zjrg)
            || !StringUtils.isEmpty(itemData[1]?.zjrg)
            || !StringUtils.isEmpty(itemData[2]?.zjrg)
        ) {
            listLarge.add(SmPkEntity("追加最低金额",
                itemData[0]?.zjrg, itemData[1]?.zjrg, itemData[2]?.zjrg))
        }

        if (!StringUtils.isEmpty(itemData[0]?.rgfl)
            || !StringUtils.isEmpty(itemData[1]?.rgfl)
            || !StringUtils.isEmpty(itemData[2]?.rgfl)
        ) {
            // Fee rows also carry a per-fund description from the matching sm field, passed in the
            // same slot order as the values.
            val pkEntity = SmPkEntity("认购费率",
                itemData[0]?.rgfl, itemData[1]?.rgfl, itemData[2]?.rgfl)
            pkEntity.setDesc(itemData[0]?.rgfsm, itemData[1]?.rgfsm, itemData[2]?.rgfsm)
            listLarge.add(pkEntity)
        }


        if (!StringUtils.isEmpty(itemData[0]?.glfl)
            || !StringUtils.isEmpty(itemData[1]?.glfl)
            || !StringUtils.isEmpty(itemData[2]?.glfl)
        ) {
            val pkEntity = SmPkEntity("管理费率",
                itemData[0]?.glfl, itemData[1]?.glfl, itemData[2]?.glfl)
            pkEntity.setDesc(itemData[0]?.glfsm, itemData[1]?.glfsm, itemData[2]?.glfsm)
            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.tgfl)
            || !StringUtils.isEmpty(itemData[1]?.tgfl)
            || !StringUtils.isEmpty(itemData[2]?.tgfl)
        ) {
            val pkEntity = SmPkEntity("托管费率",
                itemData[0]?.tgfl, itemData[1]?.tgfl, itemData[2]?.tgfl)
            pkEntity.setDesc(itemData[0]?.tgflsm, itemData[1]?.tgflsm, itemData[2]?.tgflsm)
            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.xsfwfl)
            || !StringUtils.isEmpty(itemData[1]?.xsfwfl)
            || !StringUtils.isEmpty(itemData[2]?.xsfwfl)
        ) {
            val pkEntity = SmPkEntity("销售服务费率",
                itemData[0]?.xsfwfl, itemData[1]?.xsfwfl, itemData[2]?.xsfwfl)
            pkEntity.setDesc(itemData[0]?.xsfwflsm, itemData[1]?.xsfwflsm, itemData[2]?.xsfwflsm)
            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.tgglfl)
            || !StringUtils.isEmpty(itemData[1]?.tgglfl)
            || !StringUtils.isEmpty(itemData[2]?.tgglfl)
        ) {
            val pkEntity = SmPkEntity("投顾管理费率",
                itemData[0]?.tgglfl, itemData[1]?.tgglfl, itemData[2]?.tgglfl)
            pkEntity.setDesc(itemData[0]?.tgglflsm, itemData[1]?.tgglflsm, itemData[2]?.tgglflsm)
            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.yywbfwfl)
            || !StringUtils.isEmpty(itemData[1]?.yywbfwfl)
            || !StringUtils.isEmpty(itemData[2]?.yywbfwfl)
        ) {
            val pkEntity = SmPkEntity("运营外包服务费率",
                itemData[0]?.yywbfwfl, itemData[1]?.yywbfwfl, itemData[2]?.yywbfwfl)
            pkEntity.setDesc(itemData[0]?.yywbfwflsm, itemData[1]?.yywbfwflsm, itemData[2]?.yywbfwflsm)
            listLarge.add(pkEntity)
        }


        if (!StringUtils.isEmpty(itemData[0]?.strglfl)
            || !StringUtils.isEmpty(itemData[1]?.strglfl)
            || !StringUtils.isEmpty(itemData[2]?.strglfl)
        ) {
            listLarge.add(SmPkEntity("受托人管理费率",
                itemData[0]?.strglfl, itemData[1]?.strglfl, itemData[2]?.strglfl))
        }

        if (!StringUtils.isEmpty(itemData[0]?.yjjtbl)
            || !StringUtils.isEmpty(itemData[1]?.yjjtbl)
            || !StringUtils.isEmpty(itemData[2]?.yjjtbl)
        ) {
            // This row takes its description from fdff rather than an sm field.
            val pkEntity = SmPkEntity("业绩报酬计提率",
                itemData[0]?.yjjtbl, itemData[1]?.yjjtbl, itemData[2]?.yjjtbl)
            pkEntity.setDesc(itemData[0]?.fdff, itemData[1]?.fdff, itemData[2]?.fdff)

            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.yjjtr)
            || !StringUtils.isEmpty(itemData[1]?.yjjtr)
            || !StringUtils.isEmpty(itemData[2]?.yjjtr)
        ) {
            listLarge.add(SmPkEntity("业绩报酬计提日",
                itemData[0]?.yjjtr, itemData[1]?.yjjtr, itemData[2]?.yjjtr))
        }


        if (!StringUtils.isEmpty(itemData[0]?.yjjtxs)
            || !StringUtils.isEmpty(itemData[1]?.yjjtxs)
            || !StringUtils.isEmpty(itemData[2]?.yjjtxs)
        ) {
            listLarge.add(SmPkEntity("业绩报酬计提形式",
                itemData[0]?.yjjtxs, itemData[1]?.yjjtxs, itemData[2]?.yjjtxs))
        }

        if (!StringUtils.isEmpty(itemData[0]?.yjjttj)
            || !StringUtils.isEmpty(itemData[1]?.yjjttj)
            || !StringUtils.isEmpty(itemData[2]?.yjjttj)
        ) {
            listLarge.add(SmPkEntity("业绩报酬计提条件",
                itemData[0]?.yjjttj, itemData[1]?.yjjttj, itemData[2]?.yjjttj))
        }

        if (!StringUtils.isEmpty(itemData[0]?.yjjtfjtj)
            || !StringUtils.isEmpty(itemData[1]?.yjjtfjtj)
            || !StringUtils.isEmpty(itemData[2]?.yjjtfjtj)
        ) {
            listLarge.add(SmPkEntity("业绩报酬附加条件",
                itemData[0]?.yjjtfjtj, itemData[1]?.yjjtfjtj, itemData[2]?.yjjtfjtj))
        }

        if (!StringUtils.isEmpty(itemData[0]?.yjjt1)
            || !StringUtils.isEmpty(itemData[1]?.yjjt1)
            || !StringUtils.isEmpty(itemData[2]?.yjjt1)
        ) {
            listLarge.add(SmPkEntity("业绩报酬计提频率",
                itemData[0]?.yjjt1, itemData[1]?.yjjt1, itemData[2]?.yjjt1))
        }

        if (!StringUtils.isEmpty(itemData[0]?.shfl)
            || !StringUtils.isEmpty(itemData[1]?.shfl)
            || !StringUtils.isEmpty(itemData[2]?.shfl)
        ) {
            val pkEntity = SmPkEntity("赎回费率",
                itemData[0]?.shfl, itemData[1]?.shfl, itemData[2]?.shfl)
            pkEntity.setDesc(itemData[0]?.shflsm, itemData[1]?.shflsm, itemData[2]?.shflsm)
            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.shxz)
            || !StringUtils.isEmpty(itemData[1]?.shxz)
            || !StringUtils.isEmpty(itemData[2]?.shxz)
        ) {
            listLarge.add(SmPkEntity("赎回限制",
                itemData[0]?.shxz, itemData[1]?.shxz, itemData[2]?.shxz))
        }

        if (!StringUtils.isEmpty(itemData[0]?.shrqsm)
            || !StringUtils.isEmpty(itemData[1]?.shrqsm)
            || !StringUtils.isEmpty(itemData[2]?.shrqsm)
        ) {
            listLarge.add(SmPkEntity("赎回申请日说明",
                itemData[0]?.shrqsm, itemData[1]?.shrqsm, itemData[2]?.shrqsm))
        }

        if (!StringUtils.isEmpty(itemData[0]?.shzjdzr)
            || !StringUtils.isEmpty(itemData[1]?.shzjdzr)
            || !StringUtils.isEmpty(itemData[2]?.shzjdzr)
        ) {
            listLarge.add(SmPkEntity("赎回资金到账说明",
                itemData[0]?.shzjdzr, itemData[1]?.shzjdzr, itemData[2]?.shzjdzr))
        }


        // Titles are set up before the three layouts are shown, so the sections render after the
        // titles are in place.
        setupTitles()
        showPkLayoutSmall(listSmall)
        showPkLayoutMedium(listMedium)
        showPkLayoutLarge(listLarge)
    }


}
