/*
 * Binds programme items in a topic list: each row shows a circular logo, title, play count and
 * update date, with "--" for an empty title or count. The adapter only supplies the row layout and
 * SoundTopicHolder. SoundTopicHolder finds the row's views once in initView, and bindData fills
 * them for each item. FragSoundTopicList creates it empty and fills it page by page.
 */
package com.evlavo.fund.simu.sound;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuSoundItem;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;

import java.util.List;

/**
 * 音频专题列表
 *
 */
public class SoundTopicAdapter extends AdapterProvider<SimuSoundItem> {

    /**
     * Static, so all instances share one options object: images are cropped to circles, cached on
     * disk and not kept in the memory cache.
     */
    private static DisplayOptions mImageOptions = new DisplayOptions.Builder().setMemoryCache(false).
            setDiskCache(true).setCircleCrop(true).build();

    /**
     * The raw List is accepted so callers can pass null, as FragSoundTopicList does.
     */
    public SoundTopicAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected View createView(int pos, ViewGroup viewGroup) {
        // Rows are inflated without a parent.
        return mInflater.inflate(R.layout.adp_sound_topic_item_layout, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new SoundTopicHolder();
    }

    class SoundTopicHolder extends com.evlavo.lib.adp.BaseViewHolder<SimuSoundItem> {
        private ImageView mLogoView;
        private TextView mTitleView;
        private TextView mPlayCountView;
        private TextView mDateView;

        @Override
        protected void initView(View convertView, int itemType) {
            mLogoView=convertView.findViewById(R.id.iv_sound_topic_logo);
            mTitleView=convertView.findViewById(R.id.tv_sound_topic_title);
            mPlayCountView=convertView.findViewById(R.id.tv_sound_play_count);
            mDateView=convertView.findViewById(R.id.tv_sound_play_date);
        }

        @Override
        protected void bindData(SimuSoundItem bean, boolean itemClick) {
            // Passes null as the last argument.
            ImageLoader.loadImage(bean.getLogoUrl(), mLogoView, mImageOptions, null);
            mTitleView.setText(FormatUtils.formatText(bean.getTitle(), 0, "--"));
            mPlayCountView.setText(FormatUtils.formatText(bean.getPlayNum(), 0, "--"));
            // The same "yyyy-MM-dd" pattern is passed for both format arguments.
            mDateView.setText(DateUtils.formatDate(bean.getUpdateDate(),
                    "yyyy-MM-dd", "yyyy-MM-dd"));
        }
    }
}
