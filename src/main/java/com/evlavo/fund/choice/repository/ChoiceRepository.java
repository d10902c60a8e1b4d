/*
 * Declares the choice-page helpers: collapsing text behind a clickable link, counting which
 * item-type keys are present, copying holding data into product tabs, and marking one product as
 * chosen. ExpandTextHelper implements all of them.
 */
package com.evlavo.fund.choice.repository;

import android.widget.TextView;

import androidx.collection.SparseArrayCompat;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.choice.model.HomeChoice;
import com.evlavo.fund.entity.main.HomeZjRobotHoldEntitiy;

import java.util.List;

public interface ChoiceRepository {
    /**
     * 文字折叠展开
     */
    void handTextUI(TextView tv, String content, int count, int width, String textUrl, Runnable runnable);
    // 统计已存在的条目数
    int countItemsLevel1(SparseArrayCompat<HomeItem> datas);
    /**
     * In ExpandTextHelper each higher level checks the previous level's keys plus one more: 6,
     * then 7, 8 and 9.
     */
    int countItemsLevel2(SparseArrayCompat<HomeItem> datas);
    int countItemsLevel3(SparseArrayCompat<HomeItem> datas);
    int countItemsLevel4(SparseArrayCompat<HomeItem> datas);
    int countItemsLevel5(SparseArrayCompat<HomeItem> datas);
    /**
     * 填持有数据
     */
    boolean fillHoldInfo(HomeZjRobotHoldEntitiy robotEntity,HomeChoice dataEntity);
    /**
     * product1 切换
     */
    void chooseProduct(List<HomeChoice.Product1Data> list, int idx);
}
