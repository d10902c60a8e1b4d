/*
 * Opens the detail screen for a clicked search result, chosen by the class type the search loaders
 * set on each item, then records the click in search history and reports it. Fund results are
 * further split by tsType into private, stock or fixed-income products, and the history tag is
 * rewritten to match.
 */
package com.evlavo.fund.simu.search;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.search.SearchHistoryUtil;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.entity.SearchResultItem;
import com.evlavo.lib.utils.StringUtils;

public class SmSearchNavigator extends SearchHistoryUtil{

    public final static int TYPE_DEFAULT= 1;

    public static void open(AbsHbFrag frag, SearchResultItem item, String curPageTitle){

        String code = item.getTscode();
        String name = item.getTsshortName();
        String tag = item.getClassType();
        // For fund items tsType must be non-null. A tsType starting with "200" gives tag "sm",
        // "1000" gives "stock" and "700" gives "fix"; any other keeps PROD_SM and the tag
        // "smFund".
        if(StringUtils.isEqual((Object) tag, (Object) "smFund")){
            ProductRouter.ProductType productType = ProductRouter.ProductType.PROD_SM;
            if(item.getTsType().startsWith("200")){
                productType = ProductRouter.ProductType.PROD_SM;
                tag = "sm";
            }else  if(StringUtils.isEqual((Object) item.getTsType(), (Object) "1000")){
                productType = ProductRouter.ProductType.PROD_STOCK;
                tag = "stock";
            }else  if(StringUtils.isEqual((Object) item.getTsType(), (Object) "700")){
                productType = ProductRouter.ProductType.PROD_FIXED;
                tag = "fix";
            }
            ProductRouter.openProductDetail(frag, productType, code, name, 1);
        }else if(StringUtils.isEqual((Object) tag, (Object) "smMgr")){//经理详情
            RouterHelper.launchFrag(frag, "/sm/FragSmManagerDetails", BundleBuilder.build("基金经理","IT_ID",code), 0);
        }else if(StringUtils.isEqual((Object) tag, (Object) "smCom")){//公司详情
            RouterHelper.launchFrag(frag, "/sm/FragSmCompanyDetails", BundleBuilder.build("公司详情","IT_ID",code), 0);
        }else if(StringUtils.isEqual((Object) tag, (Object) "smVideo")){//视频详情
            RouterHelper.launchFrag(frag, "/web/FragWebView", BundleBuilder.build("","IT_URL",item.getUrl()), 0);
            // Video and news history is keyed by URL instead of tscode.
            code = item.getUrl();
        }else if(StringUtils.isEqual((Object) tag, (Object) "smAudio")){//语音详情
            RouterHelper.launchFrag(frag, "/sm/FragSoundDetails", BundleBuilder.build("","IT_ID",code), 0);
        }else if(StringUtils.isEqual((Object) tag, (Object) "smNews")){//新闻详情
            RouterHelper.launchFrag(frag, "/web/FragWebView", BundleBuilder.build(name, "IT_URL", item.getUrl()), 0);
            code = item.getUrl();
        }

        // An unrecognised class type opens nothing, yet history is still saved if tag and code are
        // non-empty. The click is reported in every case.
        if(!StringUtils.isEmpty(tag) && !StringUtils.isEmpty(code)){
            saveSearchHistory(code, name, tag);
        }
        reportSearchClick(frag.getActivity(), curPageTitle);

    }
}
