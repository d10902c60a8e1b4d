package com.evlavo.fund.base.share.builder;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.share.entity.ShareItem;
import com.evlavo.share.entity.ShareMsg;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p>分享数据转换类（净值测算）</p>
 *
 */
public class NetWorthConverter implements ShareConverter {
    @Override
    public List<ShareItem> convert(Object arg) {
        List<ShareItem> list = new ArrayList<>();
        NetWorthBean dto = (NetWorthBean) arg;
        String title = dto.getJjmc() + " " + dto.getJjdm();
        String url = "http://wap.fundsite.example/fund/" + dto.getJjdm() + "/";
        for (int i = 1; i <= 6; i++) {
            if (i != 3 && i != 4) {
                ShareMsg msg = new ShareMsg();
                msg.setShareTitle(title);
                msg.setShareContent(url);
                msg.setShareDesc(title);
                ShareItem item = ShareItemFactory.createItem(i);
                item.shareMsg = msg;
                list.add(item);
            }
        }
        ShareMsg msg = new ShareMsg();
        msg.setShareTitle(title);
        msg.setShareContent(url);
        msg.setShareDesc(title + " " + url);
        
        return list;
    }
}
