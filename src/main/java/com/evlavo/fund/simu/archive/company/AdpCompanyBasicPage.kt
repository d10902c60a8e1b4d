/*
 * Builds the tabs of a company detail pager from one CompanyDetail, deciding in init which pages
 * exist. The basic info tab always exists, the market view tab exists when scgd is non-null, and
 * the commentary tab exists when hmdp is non-empty. createFragment turns a position into a
 * fragment and passes its data under the "IT_ENTITY" key. getCount, getTitle and getPageTitle all
 * read the same titles array, so the tab count and the titles always match the pages chosen in
 * init.
 */
package com.evlavo.fund.simu.archive.company

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.simu.archive.manager.FragBasicInfoSubPage3
import com.evlavo.fund.simu.entity.CompanyBasicInfoItemEntity
import com.evlavo.fund.simu.entity.CompanyDetail
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

class AdpCompanyBasicPage(private val context:Context, fm:FragmentManager, val companyDetail: CompanyDetail) : AbsFragPageAdp(fm){
    private var titles = arrayOf("基本信息","市场观点","示例点评")
    private var hasGdgjPage = true
    private var hasMarketPage = true

    init {
        // 按是否有市场观点、点评内容决定显示的页签
        if(companyDetail.scgd == null && StringUtils.isEmpty(companyDetail.hmdp) ) {
            titles = arrayOf("基本信息")
            hasGdgjPage = false
            hasMarketPage = false
        }else if(companyDetail.scgd == null) {
            titles = arrayOf("基本信息", "示例点评")
            hasGdgjPage = false
        }else if(StringUtils.isEmpty(companyDetail.hmdp)) {
            titles = arrayOf("基本信息", "市场观点")
            hasMarketPage = false
        }
    }

    /**
     * Position 0, and any position other than 1 or 2, builds the basic info page.
     */
    override fun createFragment(i: Int): Fragment {
        var args = Bundle()
        return when(i){
            1 ->{
                if(!hasGdgjPage){
                    args.putString("IT_ENTITY",companyDetail.hmdp)
                    Fragment.instantiate(context, FragBasicInfoSubPage3::class.java.name, args)
                }else{
                    // The list is copied into an ArrayList because putParcelableArrayList requires
                    // one. A null scgd stores a null extra.
                    args.putParcelableArrayList("IT_ENTITY", companyDetail.scgd?.let{ArrayList(it)})
                    Fragment.instantiate(context,FragCompanyGdgj::class.java.name,args)
                }
            }
            2 ->{
                args.putString("IT_ENTITY",companyDetail.hmdp)
                Fragment.instantiate(context, FragBasicInfoSubPage3::class.java.name, args)
            }
            else -> {
                val itList = ArrayList<CompanyBasicInfoItemEntity>()
                // toInt truncates the parsed value, so a parsed 1234.9 is shown as "1234万元".
                val zczb = if (StringUtils.isEmpty(companyDetail.jbxx?.zczb)) "--" else  NumberUtils.parseGroupedFloat(companyDetail.jbxx?.zczb, 0f).toInt().toString() +"万元"
                itList.add(CompanyBasicInfoItemEntity(TextHelper.defaultText(companyDetail.jbxx?.clrq, 1),"成立时间"))
                itList.add(CompanyBasicInfoItemEntity(TextHelper.defaultText(companyDetail.jbxx?.frdb, 1),"法人代表"))
                itList.add(CompanyBasicInfoItemEntity(zczb,"注册资本"))
                // The suffix is appended after defaultText, so it is added even when the field is
                // missing.
                itList.add(CompanyBasicInfoItemEntity(TextHelper.defaultText(companyDetail.jbxx?.qxjl, 1)+"位>","旗下经理",3))
                itList.add(CompanyBasicInfoItemEntity(TextHelper.defaultText(companyDetail.jbxx?.gljj, 1)+"只","管理基金"))
                itList.add(CompanyBasicInfoItemEntity(TextHelper.defaultText(companyDetail.jbxx?.cxjj, 1)+"只>","存续基金",6))
                itList.add(CompanyBasicInfoItemEntity(TextHelper.defaultText(companyDetail.jbxx?.bahm, 1),"备案号码"))
                itList.add(CompanyBasicInfoItemEntity(TextHelper.defaultText(companyDetail.jbxx?.glgm, 1),"管理规模",8))
                args.putParcelableArrayList("IT_ENTITY",itList)
                Fragment.instantiate(context,FragCompanyBasicInfo::class.java.name,args)
            }
        }
    }

    /**
     * i must be below getCount, otherwise the array access throws.
     */
    override fun getTitle(i: Int): String {
        return titles[i]
    }

    override fun getCount(): Int {
        return  titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return  titles[position]
    }
}
