/*
 * Adapter for a list of video items. createItemView inflates one row, createViewHolder returns a
 * VideoHolder, initView binds that holder's fields through ButterKnife, and bindData fills them
 * from one SmVedioProtoItem. bindData picks the live badge or the countdown from the boarding
 * status, shows the first label through setLabelText, then the start time, play count, title and
 * thumbnail. The divider ends up visible only when both the start time and a positive play count
 * are shown.
 */
package com.evlavo.fund.simu.main.head.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.proto.SmVedioProto;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.utils.VideoCountDown;
import com.evlavo.lib.adapter.AbsAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 视频列表
 *
 */

public class AdpSmHeadVideo extends AbsAdapter<SmVedioProto.SmVedioProtoItem> {

    public AdpSmHeadVideo(Context con) {
        super(con);
    }

    @Override
    protected View createItemView(int itemType, ViewGroup parent) {
        // Inflated with a null parent, so the layout_* attributes on the row's root are not
        // applied by the inflater.
        return mInflater.inflate(R.layout.list_item_sim_head_video, null);
    }

    @Override
    protected AbsViewHolder<SmVedioProto.SmVedioProtoItem> createViewHolder() {
        return new VideoHolder();
    }

    public class VideoHolder extends AbsViewHolder<SmVedioProto.SmVedioProtoItem> {

        @BindView(R.id.iv_simu_video_pic)
        ImageView mIvVideoPic;

        @BindView(R.id.tv_simu_video_title)
        TextView mTvTitle;

        @BindView(R.id.tv_simu_video_play_time)
        TextView mPlayNumTv;

        @BindView(R.id.tv_simu_video_label)
        TextView mTagTv;


        @BindView(R.id.tv_simu_video_countdown)
        TextView mTvCountDown;

        @BindView(R.id.layout_simu_video_countdown)
        LinearLayout mLayoutCountDown;

        @BindView(R.id.tv_simu_video_live)
        TextView mTvLive;

        @BindView(R.id.tv_simu_video_start_time)
        TextView mStartTv;

        @BindView(R.id.tv_divide)
        TextView mDivideTv;

        @Override
        protected void initView(View convertView, int position) {
            // Fills the @BindView fields from the row; bindData reads them.
            ButterKnife.bind(this, convertView);
        }

        @Override
        protected void bindData(SmVedioProto.SmVedioProtoItem o, boolean isInitiate) {
            // Status "1" shows the live badge. Status "0" shows the countdown only when a start
            // time exists. Any other value, null included, hides both.
            if ("1".equals(o.getBoardingStatus())) {
                mTvLive.setVisibility(View.VISIBLE);
                mLayoutCountDown.setVisibility(View.GONE);
            } else if ("0".equals(o.getBoardingStatus())) {
                mTvLive.setVisibility(View.GONE);
                mLayoutCountDown.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(o.getStarttime())) {
                    // The countdown gets the TextView and the raw start-time string.
                    new VideoCountDown(mTvCountDown, o.getStarttime()).start();
                } else {
                    mLayoutCountDown.setVisibility(View.GONE);
                }
            } else {
                mTvLive.setVisibility(View.GONE);
                mLayoutCountDown.setVisibility(View.GONE);
            }
            setLabelText(mTagTv, o.getLabel());
            // The divider is made visible first; the start-time and play-count branches below each
            // hide it when their value is missing.
            ViewUtils.setVisibility(mDivideTv, View.VISIBLE);
            //开播时间
            if (!StringUtils.isEmpty(o.getStarttime())) {
                // Expects the server time in yyyy-MM-dd HH:mm:ss and reformats it with
                // DateUtils.formatTime.
                String startTime = DateUtils.formatTime(DateUtils.parseDate(o.getStarttime(), "yyyy-MM-dd HH:mm:ss"));
                mStartTv.setVisibility(View.VISIBLE);
                mStartTv.setText(startTime);
            } else {
                mStartTv.setVisibility(View.GONE);
                ViewUtils.setVisibility(mDivideTv, View.GONE);
            }

            //播放次数
            int times = NumberUtils.parseInt(o.getDianjinum(), 0);
            if (times > 0) {
                // Counts above 9999 are capped, so "12345" shows "9999+次播放". Smaller counts show
                // the raw string, so "350" shows "350次播放".
                String timeStr = times > 9999 ? "9999+次播放" : o.getDianjinum() + "次播放";
                mPlayNumTv.setText(timeStr);
            } else {
                mPlayNumTv.setText("");
                ViewUtils.setVisibility(mDivideTv, View.GONE);
            }
            mTvTitle.setText(o.getTitle());
            ImageLoader.display(o.getMimgsmall(), mIvVideoPic);
        }
    }

    /**
     * Shows only the first comma-separated label, cut to four characters, so "私募基金精选,热门" shows
     * "私募基金". The view is hidden for an empty label, and also for "," or ",abc", where the first
     * segment is missing or empty.
     */
    private void setLabelText(TextView labelTextView, String label) {
        if (StringUtils.isEmpty(label)) {
            labelTextView.setVisibility(View.GONE);
        } else {
            List<String> list = Arrays.asList(label.split(","));
            if (null == list || list.isEmpty() || StringUtils.isEmpty(list.get(0))) {
                labelTextView.setVisibility(View.GONE);
            } else {
                labelTextView.setVisibility(View.VISIBLE);
                String item = list.get(0);
                item = item.length() > 4 ? item.substring(0, 4) : item;
                labelTextView.setText(item);
            }
        }
    }
}
