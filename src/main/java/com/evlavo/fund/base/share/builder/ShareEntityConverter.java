package com.evlavo.fund.base.share.builder;

import com.evlavo.share.entity.ShareEntity;
import com.evlavo.share.entity.ShareItem;
import com.evlavo.share.entity.ShareMsg;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p>分享数据转换类（通用）</p>
 *
 */
public class ShareEntityConverter implements ShareConverter {
    
    @Override
    public List<ShareItem> convert(Object arg) {
        List<ShareItem> list = new ArrayList<>();
        ShareEntity shareEntity = (ShareEntity) arg;
        for (int i = 1; i <= 6; i++) {
            if (i != 4 && i != 3) {
                ShareMsg msg = new ShareMsg();
                msg.setShareTitle(shareEntity.getTitle());
                msg.setShareContent(shareEntity.getContentUrl());
                msg.setShareDesc(shareEntity.getContent());

                if (shareEntity.getBmp() instanceof String) {
                    msg.setShareIcon(String.valueOf(shareEntity.getBmp()));
                }

                ShareItem item = ShareItemFactory.createItem(i);
                item.shareMsg = msg;
                list.add(item);
            }
        }

        ShareMsg msg = new ShareMsg();
        msg.setShareTitle(shareEntity.getTitle());
        msg.setShareContent(shareEntity.getContentUrl());
        msg.setShareDesc(shareEntity.getContent());
        if (shareEntity.getBmp() instanceof String) {
            msg.setShareIcon(String.valueOf(shareEntity.getBmp()));
        }
        return list;
    }
}
