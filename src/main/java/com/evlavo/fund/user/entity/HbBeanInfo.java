/*
 * Holds a list of task entries and looks up one task's score by its task ID, with the static
 * constants giving the IDs to pass to that lookup. The list is parceled as a typed list of
 * HbBeanItem, using HbBeanItem's CREATOR.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class HbBeanInfo implements Parcelable {

    private List<HbBeanItem> beanItems;

    // 注册
    public static final String REG_TASK_ID = "0002";
    // 绑卡
    public static final String BIND_TASK_ID = "0003";
    // 交易
    public static final String TRADE_TASK_ID = "0004";
    // 评论
    public static final String COMMENT_TASK_ID = "0007";
    // 邀请
    public static final String INVIST_TASK_ID = "0008";

    // 上传身份证
    public static final String ID_ID_CARD_UPLOAD = "0025";

    public List<HbBeanItem> getBeanItems() {
        return beanItems;
    }

    public void setBeanItems(List<HbBeanItem> beanItems) {
        this.beanItems = beanItems;
    }

    /**
     * 根据注册类型，获取不同的余额数字
     *
     * @param taskId 根据注册类型直接获取不同的余额
     */
    public static String getRegisterBeanNum(HbBeanInfo info, String taskId) {
        if (null == info) {
            return "--";
        }

        // A null list counts as size zero, so a null info, a null list and an empty list all give
        // the placeholder "--".
        int size = info.getBeanItems() == null ? 0 : info.getBeanItems().size();
        String bean = "--";
        for (int i = 0; i < size; i++) {
            HbBeanItem task = info.getBeanItems().get(i);
            // Checks the tasks in list order and stops at the first match. For example, if two
            // items both carry "0003", the first one's score is returned. If nothing matches, the
            // result stays "--".
            if (StringUtils.isEqual((Object) taskId, (Object) task.getTaskId())) {
                bean = task.getTaskScore();
                break;
            }
        }
        return bean;
    }

    public HbBeanInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and createTypedArrayList turns it back into
        // null.
        dest.writeTypedList(this.beanItems);
    }

    protected HbBeanInfo(Parcel in) {
        this.beanItems = in.createTypedArrayList(HbBeanItem.CREATOR);
    }

    public static final Parcelable.Creator<HbBeanInfo> CREATOR = new Parcelable.Creator<HbBeanInfo>() {
        @Override
        public HbBeanInfo createFromParcel(Parcel source) {
            return new HbBeanInfo(source);
        }

        @Override
        public HbBeanInfo[] newArray(int size) {
            return new HbBeanInfo[size];
        }
    };
}
