/*
 * Supplies the rows of a topic list whose entries are BusiTopic messages, plugged into the
 * AdapterProvider base through createItemView and createViewHolder. Each row is inflated from one
 * layout, and a TopicViewHolder looks up its icon and label views once in initView. Its bindData
 * method then fills them from the topic's name and image URL.
 */
package com.evlavo.fund.common.hbschool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.proto.BusiCollegeIndexProto;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 学院首页专题列表的adapter类
 */
public class CollegeFuncDetailAdapter extends AdapterProvider<BusiCollegeIndexProto.BusiTopic> {

    public CollegeFuncDetailAdapter(Context context, List<BusiCollegeIndexProto.BusiTopic> list) {
        super(context, list);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.frag_college_func_detail_item, null);
    }


    @Override
    protected BaseViewHolder createViewHolder() {
        return new TopicViewHolder();
    }

    public class TopicViewHolder extends BaseViewHolder<BusiCollegeIndexProto.BusiTopic> {
        private ImageView icon;
        private TextView label;

        @Override
        protected void initView(View view, int position) {
            icon = (ImageView) view.findViewById(R.id.iv_icon);
            label = (TextView) view.findViewById(R.id.tv_lable);
        }

        @Override
        protected void bindData(BusiCollegeIndexProto.BusiTopic topic, boolean isRecycle) {
            // A null topic leaves the row's views as they were, so they may still show an earlier
            // topic's text and icon.
            if (topic != null) {
                String strLabel = topic.getName();
                String strIcon = topic.getUrlImage();
                // The placeholder is applied before the four-character cut, and at four characters
                // it passes through unchanged.
                strLabel = StringUtils.isEmpty(strLabel) ? "暂无数据" : strLabel;
                // 标签最多显示4个字
                strLabel = strLabel.length() > 4 ? strLabel.substring(0, 4): strLabel;
                label.setText(strLabel);
                if (!(StringUtils.isEmpty(strIcon))) {
                    ImageLoader.loadImage(strIcon, icon);
                } else {
                    // Clearing the drawable stops a reused row from keeping the icon of a topic
                    // bound before it.
                    icon.setImageDrawable(null);
                }

            }


        }


    }
}
