/*
 * List adapter that renders SmVedioProto items as video rows. createHolder supplies a VideoHolder,
 * whose initView binds its fields through ButterKnife. initData then fills them for each item: a
 * live badge or a countdown chosen by boarding status, the first label, a formatted start time, a
 * capped play count, the title and a thumbnail. Each holder keeps at most one VideoCountDown in
 * mTimer. initData cancels it before anything else, so a reused row drops the timer of its
 * previous item.
 */
package com.evlavo.fund.simu.headline.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.c.a.b.d_2;
import com.evlavo.fund.common.proto.SmVedioProto;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.utils.VideoCountDown;
import com.evlavo.lib.adapter.BaseListAdapter;
import com.evlavo.lib.adapter.BaseListHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class AdpSmHeadVideo extends BaseListAdapter<SmVedioProto.SmVedioProtoItem> {

    public AdpSmHeadVideo(Context context) {
        super(context);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.list_item_sim_head_video, null);
    }

    @Override
    protected BaseListHolder<SmVedioProto.SmVedioProtoItem> createHolder() {
        return new VideoHolder();
    }

    public class VideoHolder extends BaseListHolder<SmVedioProto.SmVedioProtoItem> {
        @BindView(R.id.tv_simu_video_countdown)
        TextView mTvCountDown;
        @BindView(R.id.tv_simu_video_live)
        TextView mTvLive;
        @BindView(R.id.tv_simu_video_label)
        TextView mTagTv;
        @BindView(R.id.tv_divide)
        TextView mDivideTv;
        @BindView(R.id.iv_simu_video_pic)
        ImageView mIvVideoPic;
        @BindView(R.id.tv_simu_video_title)
        TextView mTvTitle;
        @BindView(R.id.layout_simu_video_countdown)
        LinearLayout mLayoutCountDown;
        @BindView(R.id.tv_simu_video_start_time)
        TextView mStartTv;
        @BindView(R.id.tv_simu_video_play_time)
        TextView mPlayNumTv;
        /**
         * Countdown currently writing into mTvCountDown for this row. It is null whenever the
         * bound item shows no countdown.
         */
        VideoCountDown mTimer;

        @Override
        protected void initView(View view, int position) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initData(SmVedioProto.SmVedioProtoItem data, boolean isSelect) {
            // This runs on every bind, including live rows and rows with no status. Those rows
            // therefore end with mTimer null rather than keeping an earlier countdown.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            // Status "1" shows the live badge, and "0" shows a countdown to the start time. Any
            // other value, including null, hides both.
            if ("1".equals(data.getBoardingStatus())) {
                mTvLive.setVisibility(View.VISIBLE);
                mLayoutCountDown.setVisibility(View.GONE);
            } else if ("0".equals(data.getBoardingStatus())) {
                mTvLive.setVisibility(View.GONE);
                mLayoutCountDown.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(data.getStarttime())) {
                    // The row's previous timer is cancelled above, so only one timer writes to the
                    // view.
                    mTimer = new VideoCountDown(mTvCountDown, data.getStarttime());
                    mTimer.start();
                } else {
                    // A status "0" item with no start time has nothing to count down to. The
                    // countdown block is hidden and no timer is created.
                    mLayoutCountDown.setVisibility(View.GONE);
                }
            } else {
                mTvLive.setVisibility(View.GONE);
                mLayoutCountDown.setVisibility(View.GONE);
            }
            showLabel(mTagTv, data.getLabel());

            // The divider is shown first and then hidden by either missing piece below. It stays
            // visible only when there is both a start time and a positive play count.
            ViewUtils.setVisibility(mDivideTv, View.VISIBLE);
            if (!StringUtils.isEmpty(data.getStarttime())) {
                String startTime = DateUtils.formatDisplayTime(DateUtils.parseDate(data.getStarttime(), "yyyy-MM-dd HH:mm:ss"));
                mStartTv.setVisibility(View.VISIBLE);
                mStartTv.setText(startTime);
            } else {
                mStartTv.setVisibility(View.GONE);
                ViewUtils.setVisibility(mDivideTv, View.GONE);
            }
            // A missing or unparseable count becomes 0 through the default argument. For example,
            // "87" shows "87次播放" from the raw string, while "12345" is above 9999 and shows
            // "9999+次播放".
            int playNum = ParseUtils.parseInt(data.getDianjinum(), 0);
            if (playNum > 0) {
                mPlayNumTv.setText(playNum > 9999 ? "9999+次播放" : data.getDianjinum() + "次播放");
            } else {
                mPlayNumTv.setText("");
                ViewUtils.setVisibility(mDivideTv, View.GONE);
            }
            mTvTitle.setText(data.getTitle());
            d_2.b().a(data.getMimgsmall(), mIvVideoPic);
        }
    }



    /**
     * Shows only the first comma-separated tag, cut to four characters: "成长型基金,热门" shows "成长型基".
     * An empty label hides the view. So does one whose first piece is empty, such as ",热门", and so
     * does "," alone, which splits into no pieces.
     */
    private void showLabel(TextView focusTag, String label) {
        if (StringUtils.isEmpty(label)) {
            focusTag.setVisibility(View.GONE);
        } else {
            List<String> tagList = Arrays.asList(label.split(","));
            if (tagList == null || tagList.isEmpty() || StringUtils.isEmpty(tagList.get(0))) {
                focusTag.setVisibility(View.GONE);
            } else {
                focusTag.setVisibility(View.VISIBLE);
                String tag = tagList.get(0);
                focusTag.setText(tag.length() > 4 ? tag.substring(0, 4) : tag);
            }
        }
    }
}
