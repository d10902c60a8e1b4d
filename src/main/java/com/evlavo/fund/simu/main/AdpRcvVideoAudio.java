/*
 * RecyclerView adapter that shows a mixed list of SmHeadNewestItem entries as video rows or audio
 * rows. getItemViewType sorts each item by its type field, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder routes to bindVideoItem or bindAudioItem, which fill the
 * holder's views and then call setItemTags, so the row carries its item, type and position for the
 * shared click listener. A video row can run a VideoCountDown, kept in the holder's mTimer. Both
 * rebinding and onViewRecycled cancel that timer, so a reused row does not keep an older item's
 * countdown.
 */
package com.evlavo.fund.simu.main;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.evlavo.fund.simu.utils.VideoCountDown;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdpRcvVideoAudio extends RecyclerView.Adapter {

    private Context context;
    /**
     * Never null after construction, because a null list passed in is replaced with an empty one.
     */
    private List<SmHeadNewestItem> items;
    /**
     * Not used to pick a row layout; getItemViewType decides that per item. It is only stored on
     * each row view under TAG_TYPE.
     */
    private int layoutType;
    private View.OnClickListener clickListener;

    public AdpRcvVideoAudio(Context context, List<SmHeadNewestItem> items, int layoutType, View.OnClickListener onClickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = onClickListener;
        this.layoutType = layoutType;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type "SP" maps to 0, a video row, and "YP" maps to 1, an audio row. Null items and any
        // other type fall back to 0.
        SmHeadNewestItem item = items.get(position);
        if (item != null) {
            String type = item.getType();
            if (StringUtils.isEqual((Object) "SP", (Object) type)) {
                return 0;
            } else if (StringUtils.isEqual((Object) "YP", (Object) type)) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gets the video layout and every other value gets the audio layout. This matches
        // the two values getItemViewType returns.
        return viewType == 0 ? new SmHomeVideoHold(inflateItem(parent, R.layout.item_sm_video_bottom_line_layout)) :
                new SmHomeAudioHold(inflateItem(parent, R.layout.adp_sm_head_sound_item_top_layout));
    }

    private View inflateItem(@NonNull ViewGroup parent, int layout) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating against parent without attaching it gives the item layout params for the
        // RecyclerView. The RecyclerView then attaches the view itself.
        return inflater.inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed here rather than checked on the holder's class. The casts hold
        // only as long as this agrees with onCreateViewHolder.
        if (getItemViewType(position) == 0) {
            bindVideoItem((SmHomeVideoHold) holder, items.get(position), position);
        } else {
            bindAudioItem((SmHomeAudioHold) holder, items.get(position), position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only video holders own a timer. Stopping it here keeps a countdown from running for a
        // row that has left the list.
        if (holder instanceof SmHomeVideoHold) {
            cancelTimer((SmHomeVideoHold) holder);
        }
    }

    /**
     * Calling this twice is harmless, because the second call finds mTimer null and does nothing.
     */
    private void cancelTimer(SmHomeVideoHold holder) {
        if (holder.mTimer != null) {
            holder.mTimer.cancel();
            holder.mTimer = null;
        }
    }

    private void bindVideoItem(SmHomeVideoHold holder, SmHeadNewestItem data, int position) {
        cancelTimer(holder);
        // Status "1" shows the live badge, and "0" shows a countdown to publishTime. Anything
        // else, including null, hides both.
        if ("1".equals(data.getBoardingStatus())) {
            holder.mTvLive.setVisibility(View.VISIBLE);
            holder.mLayoutCountDown.setVisibility(View.GONE);
        } else if ("0".equals(data.getBoardingStatus())) {
            holder.mTvLive.setVisibility(View.GONE);
            holder.mLayoutCountDown.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(data.getPublishTime())) {
                // Each bind starts a new timer; the holder's previous timer is cancelled first.
                VideoCountDown timer = new VideoCountDown(holder.mTvCountDown, data.getPublishTime());
                holder.mTimer = timer;
                timer.start();
            } else {
                // A status "0" item without a publish time hides the countdown block, so mTimer
                // stays null after the cancel above.
                holder.mLayoutCountDown.setVisibility(View.GONE);
            }
        } else {
            holder.mTvLive.setVisibility(View.GONE);
            holder.mLayoutCountDown.setVisibility(View.GONE);
        }
        showLabel(holder.mVideoTagTv, data.getLabel());

        // The divider starts visible and is hidden if either the publish time or a positive play
        // count is missing.
        ViewUtils.setVisibility(holder.mDivideTv, View.VISIBLE);
        if (!StringUtils.isEmpty(data.getPublishTime())) {
            String startTime = DateUtils.formatDisplayTime(DateUtils.parseDate(data.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
            holder.mStartTv.setVisibility(View.VISIBLE);
            holder.mStartTv.setText(startTime);
        } else {
            ViewUtils.setVisibility(holder.mDivideTv, View.GONE);
            holder.mStartTv.setVisibility(View.GONE);
        }
        // A missing or unparseable count becomes 0 and hides the divider. For example, 87 plays
        // show "87次播放" and 10000 plays show "9999+次播放".
        int playNum = ParseUtils.parseInt(data.getPlayNum(), 0);
        if (playNum > 0) {
            holder.mPlayNumTv.setText(playNum > 9999 ? "9999+次播放" : data.getPlayNum() + "次播放");
        } else {
            holder.mPlayNumTv.setText("");
            ViewUtils.setVisibility(holder.mDivideTv, View.GONE);
        }
        holder.mTvTitle.setText(data.getTitle());
        ImageLoader.display(data.getImgUrl(), holder.mIvVideoPic);
        // This runs last, so the row's tags and listener describe the item just bound. Both
        // callers always pass false for isSelect.
        setItemTags(holder.itemView, layoutType, data, false, position);
    }

    /**
     * Audio rows have no live or countdown state, so they own no timer and onViewRecycled leaves
     * them alone.
     */
    private void bindAudioItem(SmHomeAudioHold holder, SmHeadNewestItem data, int position) {
        ImageLoader.load(data.getImgUrl(), holder.mIvSoundLogo);
        holder.mTvSoundTitle.setText(FormatUtils.formatString(data.getTitle(), 0, ""));
        showLabel(holder.mTagTv, data.getLabel());
        ViewUtils.setVisibility(holder.mSoundDivideTv, View.VISIBLE);
        if (!StringUtils.isEmpty(data.getPublishTime())) {
            String startTime = DateUtils.formatDisplayTime(DateUtils.parseDate(data.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
            holder.mStartTimeTv.setVisibility(View.VISIBLE);
            holder.mStartTimeTv.setText(startTime);

        } else {
            holder.mStartTimeTv.setVisibility(View.GONE);
            ViewUtils.setVisibility(holder.mSoundDivideTv, View.GONE);
        }
        int playNum = ParseUtils.parseInt(data.getPlayNum(), 0);
        if (playNum > 0) {
            holder.mPlayTimeTv.setText(playNum > 9999 ? "9999+次播放" : data.getPlayNum() + "次播放");
        } else {
            holder.mPlayTimeTv.setText("");
            ViewUtils.setVisibility(holder.mSoundDivideTv, View.GONE);
        }
        setItemTags(holder.itemView, layoutType, data, false, position);
    }


    class SmHomeVideoHold extends AbsRecyHolder {
        @BindView(R.id.tv_flag)
        TextView mVideoFlagTv;
        @BindView(R.id.tv_simu_video_countdown)
        TextView mTvCountDown;
        @BindView(R.id.tv_simu_video_live)
        TextView mTvLive;
        @BindView(R.id.tv_simu_video_label)
        TextView mVideoTagTv;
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
         * Countdown owned by this row, or null. It is cancelled and replaced on each bind and
         * cleared when the row is recycled.
         */
        VideoCountDown mTimer;

        public SmHomeVideoHold(View itemView) {
            super(itemView);
        }
    }

    class SmHomeAudioHold extends AbsRecyHolder {
        @BindView(R.id.iv_sound_list_logo)
        ImageView mIvSoundLogo;
        @BindView(R.id.iv_yp_flag_1)
        ImageView mYpFlag1;
        @BindView(R.id.iv_yp_flag_2)
        ImageView mYpFlag2;
        @BindView(R.id.tv_sound_title)
        TextView mTvSoundTitle;
        @BindView(R.id.tv_simu_sound_label)
        TextView mTagTv;
        @BindView(R.id.tv_flag)
        TextView mFlagTv;
        @BindView(R.id.tv_simu_sound_start_time)
        TextView mStartTimeTv;
        @BindView(R.id.tv_divide)
        TextView mSoundDivideTv;
        @BindView(R.id.tv_simu_sound_play_time)
        TextView mPlayTimeTv;

        public SmHomeAudioHold(View itemView) {
            super(itemView);
            // These are set once per holder, not per bind. Every audio row hides the first flag
            // image and shows the second, whatever item it later holds.
            ViewUtils.setVisibility(mYpFlag1, View.GONE);
            ViewUtils.setVisibility(mYpFlag2, View.VISIBLE);
        }
    }

    /**
     * Shows the first comma-separated tag, cut to four characters, so "成长型基金,热门" displays "成长型基".
     * An empty label, an empty first piece such as ",热门", or "," alone hides the view.
     */
    private void showLabel(TextView view, String label) {
        if (StringUtils.isEmpty(label)) {
            view.setVisibility(View.GONE);
        } else {
            List<String> tagList = Arrays.asList(label.split(","));
            if (tagList.isEmpty() || StringUtils.isEmpty(tagList.get(0))) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                String tag = tagList.get(0);
                view.setText(tag.length() > 4 ? tag.substring(0, 4) : tag);
            }
        }
    }

    /**
     * When both flags are true the badge reads "推荐". When neither is true the view is hidden and
     * its old text is left in place.
     */
    private void showBadge(TextView mFlagTv, boolean isRecommend, boolean isHot) {
        mFlagTv.setVisibility(isRecommend || isHot ? View.VISIBLE : View.GONE);
        if (isRecommend || isHot) {
            mFlagTv.setText(isRecommend ? "推荐" : "热点");
        }
    }

    /**
     * Writes the type, item, selection flag and position onto the row view under
     * AbsHbRecyAdapter's tag keys. It then attaches the one listener that is shared by all rows.
     */
    protected void setItemTags(View itemView, int layoutType, Object dataObj, boolean isSelect, int position) {
        if (itemView != null) {
            itemView.setTag(AbsHbRecyAdapter.TAG_TYPE, layoutType);
            itemView.setTag(AbsHbRecyAdapter.TAG_DATA, dataObj);
            itemView.setTag(AbsHbRecyAdapter.TAG_FLAG, isSelect);
            // A position of -1 skips this write, leaving any earlier position tag on a reused view
            // unchanged.
            if (position != -1) {
                itemView.setTag(AbsHbRecyAdapter.TAG_POSITION, position);
            }
            itemView.setOnClickListener(clickListener);
        }
    }

}
