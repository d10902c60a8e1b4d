package com.evlavo.fund.base.share.builder;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.R;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.share.entity.ShareItem;

public class ShareItemFactory {

    public static ShareItem createItem(int type) {
        ShareItem item = new ShareItem();
        switch (type) {
            case 1:

                item.type = type;
                item.img = R.drawable.xml_share_weixin;
                item.title = "";
                if (FundApp.getApp().getMapObj().get("hasInstallWx") != null) {
                    item.enable = (Boolean) FundApp.getApp().getMapObj().get("hasInstallWx");
                }
                break;
            case 2:
                item.type = type;
                item.img = R.drawable.xml_share_weixin_circle;
                item.title = "";
                if (FundApp.getApp().getMapObj().get("hasInstallWx") != null) {
                    item.enable = (Boolean) FundApp.getApp().getMapObj().get("hasInstallWx");
                }
                break;
            case 3:
                item.type = type;
                item.img = R.drawable.xml_share_weibo;
                item.title = "";
                break;
            case 4:
                item.type = type;
                item.img = R.drawable.xml_share_more;
                item.title = "";
                break;
            case 5:
                item.type = type;
                item.img = R.drawable.xml_share_qq;
                item.title = "QQ";
                if (FundApp.getApp().getMapObj().get("hasInstallQQ") != null) {
                    item.enable = (Boolean) FundApp.getApp().getMapObj().get("hasInstallQQ");
                }
                break;
            case 6:
                item.type = type;
                item.img = R.drawable.xml_share_qq_zone;
                item.title = "";
                if (FundApp.getApp().getMapObj().get("hasInstallQQ") != null) {
                    item.enable = (Boolean) FundApp.getApp().getMapObj().get("hasInstallQQ");
                }
                break;
            case 7:
                item.type = type;
                item.img = R.drawable.xml_share_copy;
                item.title = "";
                break;
            case 9:
                item.type = type;
                item.img = R.drawable.xml_share_ww;
                item.title = "";
                break;
            case 8:
                item.type = type;
                item.img = R.drawable.xml_share_screenshot;
                item.title = "";
                break;
            default:
                break;
        }
        return item;
    }

    // 未配置或配置为"1"时显示
    public static boolean isShown(String show) {
        return StringUtils.isEmpty(show) || "1".equals(show);
    }
}
