/*
 * Shows one page of up to four college topic tiles. It takes its page index and a serialized
 * BusiCollegeIndexProtoInfo from the arguments built by AdpCollegeFuncPage, parses the bytes,
 * keeps only topics that have an image, splits them into at most two groups of up to four, and
 * binds its page's group to four ItemFuncView tiles. Page 0 uses the two left tiles plus the two
 * middle ones; any other page uses the middle ones plus the two right tiles. The tile fields must
 * already be bound when initData builds itemViews.
 */
package com.evlavo.fund.common.hbschool;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.proto.BusiCollegeIndexProto.BusiCollegeIndexProtoInfo;
import com.evlavo.fund.common.proto.BusiCollegeIndexProto.BusiTopic;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragCollegeFuncItem extends AbsHbFrag{
    @BindView(R.id.item_left1)
    ItemFuncView mItemLeft1;
    @BindView(R.id.item_left2)
    ItemFuncView mItemLeft2;
    @BindView(R.id.item1_func1)
    ItemFuncView mItem1;
    @BindView(R.id.item1_func2)
    ItemFuncView mItem2;
    @BindView(R.id.item_right1)
    ItemFuncView mItemRight1;
    @BindView(R.id.item_right2)
    ItemFuncView mItemRight2;

    private int pageIndex;
    private ItemFuncView[] itemViews = null;

    private BusiCollegeIndexProtoInfo info;
    /**
     * Kept after parsing because bindTopic hands these raw bytes to each tile.
     */
    byte[] protoBytes;
    private List<List<BusiTopic>> groupedTopics;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_func_item_layout_new;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle bundle) {
        if(bundle != null){
            pageIndex = bundle.getInt("IT_ID");
            if(pageIndex == 0){
                itemViews = new ItemFuncView[]{mItemLeft1,mItemLeft2,mItem1,mItem2};
            }else {
                itemViews = new ItemFuncView[]{mItem1,mItem2,mItemRight1,mItemRight2};
            }
            Bundle bundle1 = bundle.getBundle("IT_ENTITY");
            if(bundle1 != null){
                protoBytes = bundle1.getByteArray("IT_FROM");
                try {
                    if(protoBytes != null){
                        info = BusiCollegeIndexProtoInfo.parseFrom(protoBytes);
                        groupedTopics = splitTopics(info.getTopicArrayList());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        }

        // When no bytes arrived, size is 0 and the tiles are left as the layout set them.
        int size = protoBytes == null ? 0 : groupedTopics.size();
        if (size == 0) {
            return;
        }
        // Needs a group at pageIndex; with four or fewer imaged topics only group 0 exists.
        List<BusiTopic> busiTopicsOne = groupedTopics.get(pageIndex);

        // Each group holds at most four topics, matching the four entries in itemViews.
        for (int i = 0; i < busiTopicsOne.size(); i++) {
            bindTopic(itemViews[i], busiTopicsOne.get(i));
        }
    }

    // 过滤掉没有图片的专题，第一页取前4个，第二页取剩余部分
    private List<List<BusiTopic>> splitTopics(List<BusiTopic> topics){
        List<List<BusiTopic>> lists = new ArrayList<>();
        List<BusiTopic> temps = new ArrayList<>();

        // A null list counts as empty and yields one empty group.
        int count = topics == null ? 0 : topics.size();
        for (int i = 0; i < count; i++) {
            if(!StringUtils.isEmpty(topics.get(i).getUrlImage())){
                temps.add(topics.get(i));
            }
        }

        int size = temps.size();
        // Four or fewer topics fill a single page; for example 3 imaged topics give one group of
        // 3.
        if (size <= 4) {
            lists.add(temps);
        } else {
            // With 6 topics: index=2, so page 2 gets subList(2,6), which overlaps topics 3 and 4
            // from page 1. With 8 or more topics page 2 gets subList(4,8), 4 items for its 4 views.
            int index = size % 4;
            lists.add(temps.subList(0, 4));
            // With 5 topics index is 1 and page 2 gets topics 2 to 5; with 9 topics size is not
            // under 8, so page 2 gets subList(4, 8) and the ninth topic is not shown.
            if (index != 0 && size < 8) {
                lists.add(temps.subList(index, size));
            } else {
                lists.add(temps.subList(4, 8));
            }
        }

        return lists;
    }

    public void bindTopic(ItemFuncView view, BusiTopic busiTopic) {
        if (null != busiTopic) {
            view.setVisibility(View.VISIBLE);
            // Gives the tile both the whole index payload and its own topic.
            view.setTag(protoBytes,busiTopic);

            String topicName = busiTopic.getName();
            String urlPic = busiTopic.getUrlImage();
            // An empty name shows a placeholder label instead.
            if(StringUtils.isEmpty(topicName)){
                topicName = "暂无数据";
            }
            // Names are cut to four characters; a six-character name keeps only its first four.
            if (topicName.length() > 4) {
                topicName = topicName.substring(0, 4);
            }
            view.getTitleView().setText(topicName);

            // Without an image URL the icon is not loaded, though splitTopics has already dropped
            // such topics.
            if (!StringUtils.isEmpty(urlPic)) {
                ImageLoader.loadImage(urlPic, view.getIconView());
            }
        }
    }
}
