/*
 * Adapts a list of video entries for a list view. BaseListAdapter asks createItemView for the row
 * layout and createHolder for a VideoHolder. The holder binds its views in initView and fills them
 * per entry in bindData. Visibility of the live badge, countdown, label, date and divider depends
 * on the entry's broadcast status, its start time, its label and its play count.
 */
package com.evlavo.fund.simu.archive.adapter;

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
import com.evlavo.lib.adapter.BaseListAdapter;
import com.evlavo.lib.adapter.BaseListHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class AdpSmVideo extends BaseListAdapter<SmVedioProto.SmVedioProtoItem> {

    public AdpSmVideo(Context context, List<SmVedioProto.SmVedioProtoItem> items) {
        super(context, items);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // The row is inflated with no parent, so it is not attached here; BaseListAdapter is left
        // to place it in the list.
        return inflater.inflate(R.layout.item_sm_video_bottom_line_layout, null);
    }

    @Override
    protected BaseListHolder<SmVedioProto.SmVedioProtoItem> createHolder() {
        return new VideoHolder();
    }

    /**
     * Holds the views of one video row and redraws them from a SmVedioProto item on each bind.
     */
    public class VideoHolder extends BaseListHolder<SmVedioProto.SmVedioProtoItem> {

        @BindView(R.id.tv_simu_video_countdown)
        TextView mTvCountDown;
        @BindView(R.id.tv_simu_video_label)
        TextView tvVideoLabel;
        @BindView(R.id.tv_simu_video_live)
        TextView mTvLive;
        @BindView(R.id.tv_simu_video_start_time)
        TextView mTvDate;
        @BindView(R.id.iv_simu_video_pic)
        ImageView mIvVideoPic;
        @BindView(R.id.tv_simu_video_title)
        TextView mTvTitle;
        @BindView(R.id.layout_simu_video_countdown)
        LinearLayout mLayoutCountDown;
        @BindView(R.id.tv_simu_video_play_time)
        TextView mTvPlayTime;
        @BindView(R.id.tv_divide)
        View viewDiv;

        @Override
        protected void initView(View rootView, int position) {
            // Fills the @BindView fields through the matching ViewBinding class; it must run
            // before bindData touches any view.
            ButterKnife.bind(this, rootView);
        }

        @Override
        protected void bindData(SmVedioProto.SmVedioProtoItem entry, boolean isScrolling) {
            // Status "1" shows the live badge. Status "0" shows a countdown to the start time, or
            // nothing if no start time is given. Any other status, including null, hides both.
            if ("1".equals(entry.getBoardingStatus())) {
                mTvLive.setVisibility(View.VISIBLE);
                mLayoutCountDown.setVisibility(View.GONE);
            } else if ("0".equals(entry.getBoardingStatus())) {
                mTvLive.setVisibility(View.GONE);
                mLayoutCountDown.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(entry.getStarttime())) {
                    // A new VideoCountDown is started on every bind of an upcoming entry, writing
                    // into this row's countdown text view.
                    new VideoCountDown(mTvCountDown, entry.getStarttime()).start();
                } else {
                    mLayoutCountDown.setVisibility(View.GONE);
                }
            } else {
                mTvLive.setVisibility(View.GONE);
                mLayoutCountDown.setVisibility(View.GONE);
            }
            mTvTitle.setText(entry.getTitle());
            final String label = entry.getLabel();
            if (StringUtils.isEmpty(label)) {
                ViewUtils.setVisibility(tvVideoLabel, View.GONE);
            } else {
                ViewUtils.setVisibility(tvVideoLabel, View.VISIBLE);
                tvVideoLabel.setText(label);
            }
            // The divider is shown by default and then hidden if either the date or the play count
            // ends up missing.
            ViewUtils.setVisibility(viewDiv, View.VISIBLE);
            if (StringUtils.isEmpty(entry.getStarttime())) {
                ViewUtils.setVisibility(mTvDate, View.GONE);
                ViewUtils.setVisibility(viewDiv, View.GONE);
            } else {
                ViewUtils.setVisibility(mTvDate, View.VISIBLE);
                // The start time is read with the pattern "yyyy-MM-dd HH:mm:ss", for example
                // "2020-01-01 09:30:00", and shown in the format DateUtils.formatTime produces.
                String timeFore = DateUtils.formatTime(DateUtils.parseTime(entry.getStarttime(), "yyyy-MM-dd HH:mm:ss"));
                mTvDate.setText(timeFore);
            }
            // An unparsable or missing count becomes 0, which leaves the play-count text empty and
            // hides the divider.
            int playNumber = NumberUtils.parseInt(entry.getDianjinum(), 0);
            if (playNumber > 0) {
                // Counts are capped for display: "12345" shows "9999+次播放", while "37" shows
                // "37次播放" using the original string.
                mTvPlayTime.setText(playNumber > 9999 ? "9999+次播放" : entry.getDianjinum() + "次播放");
            } else {
                mTvPlayTime.setText("");
                ViewUtils.setVisibility(viewDiv, View.GONE);
            }
            ImageLoader.display(entry.getMimgsmall(), mIvVideoPic);
        }
    }
}
