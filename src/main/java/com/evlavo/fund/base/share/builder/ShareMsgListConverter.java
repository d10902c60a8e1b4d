package com.evlavo.fund.base.share.builder;

import com.evlavo.share.entity.ShareItem;
import com.evlavo.share.entity.ShareMsg;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p>分享数据转换类（可配置分享）</p>
 *
 */
public class ShareMsgListConverter implements ShareConverter {

    @Override
    public List<ShareItem> convert(Object arg) {
        List<ShareItem> list = new ArrayList<>();
        ArrayList<ShareMsg> sList = (ArrayList<ShareMsg>) arg;
        for (ShareMsg item : sList) {
            if (ShareItemFactory.isShown(item.getShow())) {
                ShareItem tempItem = ShareItemFactory.createItem(Integer.valueOf(item.getPlatType()));
                tempItem.shareMsg = item;
                list.add(tempItem);
            }
        }
        return list;
    }
}
