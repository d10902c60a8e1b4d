/*
 * Drives a RecyclerView for a course subject's detail page. Position 0 is a header describing the
 * subject, the last position is a bottom image, and each position between shows one article from
 * the supplied list, shifted by one. Callers push header data through setSubjectInfo and playback
 * state through setPlayingArticle or updatePlaybackState; both playback setters redraw every row.
 * At bind time, the header's play-all button and each audio article's status views read the stored
 * playingArticleId and playing flag. All clickable views share the listener given to the
 * constructor, which tells them apart by the tags that setItemTags writes.
 */
package com.evlavo.fund.simu.college;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmCollegeArticleItem;
import com.evlavo.fund.simu.view.TimeFormatter;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class AdpRcvCollegeSubjectDetails extends RecyclerView.Adapter {
    private Context                 context;
    /**
     * Held by reference; getItemCount reads its size on every call, so a caller that changes the
     * list must notify the adapter itself.
     */
    private List<SmCollegeArticleItem> articles;
    private View.OnClickListener    clickListener;
    /**
     * Used only for the header image; article video thumbnails go through the two-argument
     * displayImage without these options.
     */
    private static DisplayOptions DISPLAY_OPTIONS = new DisplayOptions.Builder()
            .setErrorRes(R.drawable.image_defaultbig)
            .setPlaceholderRes(R.drawable.sm_college_bg_eaeaea)
            .setMemoryCache(true)
            .setDiskCache(true).build();
    /**
     * Returned by getItemViewType; TYPE_ARTICLE and TYPE_SUBJECT are also written as TAG_TYPE on
     * click targets so the shared listener can tell rows from the header button.
     */
    public static final int TYPE_SUBJECT = 1;
    public static final int TYPE_ARTICLE = 2;
    public static final int TYPE_BOTTOM = 3;
    private String updateStatus;
    private String imageUrl;
    private String subjectTitle;
    private String learnerCount;
    private String subjectDesc;
    private String subjectType;
    //当前播放文章
    private String playingArticleId;
    //当前播放的音频是否正在播放
    private boolean playing;
    private boolean canPlayAll;
    /**
     * Set from showAd in setSubjectInfo; it gates the header image load, the bottom image margin
     * and the re-bind of the bottom row after the last article is measured.
     */
    boolean          showSubjectImage=false;
    /**
     * The measured article row heights by position; their sum is what the bottom image uses to
     * push itself below short lists. They are cleared whenever the subject or the playing article
     * changes.
     */
    private final SparseIntArray rowHeights = new SparseIntArray();

    public AdpRcvCollegeSubjectDetails(Context context, List<SmCollegeArticleItem> articles, View.OnClickListener clickListener) {
        this.context = context;
        this.articles = articles;
        this.clickListener = clickListener;
    }

    /**
     * Stores the header values for the next bind of position 0 but calls no notify method, so the
     * header changes only once the adapter is notified or the row is rebound. Only showAd equal to
     * 1 turns showSubjectImage on; 0, 2 or any other value turns it off. Clearing rowHeights makes
     * the bottom margin come from fresh measurements.
     */
    public void setSubjectInfo(int showAd, String updateStatus, String imageUrl, String subjectTitle, String learnerCount, String subjectDesc, String subjectType, boolean canPlayAll) {
        this.updateStatus = updateStatus;
        this.imageUrl = imageUrl;
        this.subjectTitle = subjectTitle;
        this.learnerCount = learnerCount;
        this.subjectDesc = subjectDesc;
        this.subjectType = subjectType;
        this.canPlayAll = canPlayAll;
        rowHeights.clear();

        this.showSubjectImage=showAd == 1;
    }

    /**
     * 播放课程的文章
     */
    public void setPlayingArticle(String articleId, boolean isPlaying) {
        this.playingArticleId = articleId;
        // An empty id is turned into null, so an article whose id is also empty does not count as
        // playing; updatePlaybackState does not do this.
        if (TextUtils.equals("", playingArticleId)) playingArticleId = null;
        this.playing = isPlaying;

        notifyDataSetChanged();
        // The clear runs right away, before the rebinding that notifyDataSetChanged schedules, so
        // heights recorded afterwards come from the new binds.
        rowHeights.clear();
    }

    /** The sum of the measured article row heights. */
    private int listContentHeight() {
        // Adds up every stored height, including those of rows scrolled off screen; for example,
        // three rows of 200 px give 600. With nothing measured yet it returns 0.
        int sum = 0;
        for (int i = 0; i < rowHeights.size(); i++) {
            sum += rowHeights.valueAt(i);
        }
        return sum;
    }

    /**
     * 更新播放状态
     */
    public void updatePlaybackState(String articleId, boolean playing) {
        this.playingArticleId = articleId;
        this.playing = playing;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Two extra positions for the header and the bottom row; an empty article list gives 2,
        // showing only those two.
        return articles.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_SUBJECT;
        // Tested after position 0, so with no articles position 1 is the bottom row and no article
        // type is ever returned.
        if (position == getItemCount() - 1) return TYPE_BOTTOM;
        return TYPE_ARTICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_SUBJECT) {
            holder = new SubjectHolder(inflateView(parent, R.layout.sm_college_subject_details_header_layout));
        } else if (viewType == TYPE_BOTTOM) {
            holder = new BottomHolder(inflateView(parent, R.layout.item_simu_college_bottom_layout));
        } else {
            holder = new ArticleHolder(inflateView(parent, R.layout.item_sm_college_article_layout));
        }
        return holder;
    }

    private View inflateView(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same position rules as getItemViewType, so each cast matches the holder class
        // that onCreateViewHolder built for that type.
        if (position == 0) {
            SubjectHolder h = (SubjectHolder) holder;
            bindSubjectHolder(h);
        } else if (position == getItemCount() - 1) {
            BottomHolder h = (BottomHolder) holder;
            // With showSubjectImage off, the image keeps whatever margin its layout or an earlier
            // bind gave it.
            if (showSubjectImage){
                // 列表内容不足一屏时，把底部图片推到屏幕下方
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)h.mIvBottom.getLayoutParams();
                // If dip2px(73), dip2px(300) and dip2px(20) give 219, 900 and 60 px and getHeight
                // returns 1920, then 600 px of articles gives top 201 and a margin of 261 px. With
                // 900 px of articles, top is -99, so the margin falls back to 60 px.
                final int top= SysUtils.getHeight(context)- DensityUtils.dip2px(73)-DensityUtils.dip2px(300)-listContentHeight();
                if (top>0){
                    lp.topMargin=top+DensityUtils.dip2px(20);
                    h.mIvBottom.requestFocus();
                }else{
                    lp.topMargin=DensityUtils.dip2px(20);
                    h.mIvBottom.requestFocus();
                }

            }
        } else {
            ArticleHolder h = (ArticleHolder) holder;
            bindArticleHolder(h, position);
        }
    }

    private void bindSubjectHolder(final SubjectHolder holder) {
        // Sets VISIBLE on each bind so that a header hidden by an earlier state is shown again.
        ViewUtils.setVisibilityIfChanged(holder.itemView, View.VISIBLE);

        holder.mTvUpdateStatus.setText(updateStatus);

        // When off, no image is requested and the view keeps what it already shows.
        if (showSubjectImage) {
            ImageLoader.displayImage( imageUrl, holder.ivSubject, DISPLAY_OPTIONS);
        }

        holder.tvSubject.setText(subjectTitle);


        // Counts under 10 hide the learner text, and the divider becomes INVISIBLE rather than
        // GONE so its space stays in the header row.
        if (NumberUtils.parseGroupedFloat(learnerCount, 0) < 10) {
            ViewUtils.setVisibilityIfChanged(holder.tvSubjectNum, View.GONE);
            ViewUtils.setVisibilityIfChanged(holder.tvSubjectLine, View.INVISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.tvSubjectNum, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(holder.tvSubjectLine, View.VISIBLE);
            // The coloured span ends at learnerCount.length() + 1, one character past the count:
            // for "25" it covers indices 0 to 3 of "25人学过". learnerCount must be non-null on this
            // branch because its length is read.
            new SpanBuilder(learnerCount + "人学过").setForegroundColor(0, learnerCount.length() + 1, ContextCompat.getColor(context, R.color.fd_rise), false).applyTo(holder.tvSubjectNum);
        }

        if (StringUtils.isEmpty(subjectDesc)) {
            ViewUtils.setVisibilityIfChanged(holder.tvSubjectDesc, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.tvSubjectDesc, View.VISIBLE);
            holder.tvSubjectDesc.setText(String.format("简介: %1$s", subjectDesc));
        }

        if (StringUtils.isEmpty(subjectType)) {
            ViewUtils.setVisibilityIfChanged(holder.tvType, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.tvType, View.VISIBLE);
            holder.tvType.setText(subjectType);
        }

        if (canPlayAll) {
            holder.mTvPalyAll.setEnabled(true);

            // Uses the single adapter-wide playing flag, not whether any particular article in
            // this subject is the one playing.
            if (playing) {
                holder.mTvPalyAll.setText("全部暂停");
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sm_sxy_list_suspend3);
                holder.mTvPalyAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                holder.mTvPalyAll.setText("全部朗读");
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sm_sxy_list_play3);
                holder.mTvPalyAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        } else {
            holder.mTvPalyAll.setText("全部课程");
            // Disabled, so the listener that SubjectHolder attached to this view does not receive
            // clicks while play-all is unavailable.
            holder.mTvPalyAll.setEnabled(false);
        }
    }

    private void bindArticleHolder(final ArticleHolder holder, final int position) {
        // Adapter position minus one gives the list index, since the header sits at position 0. A
        // null item skips all binding, so a recycled row keeps its previous article's views and
        // gets no new click tags or height measurement.
        SmCollegeArticleItem item = articles.get(position - 1);
        if (item != null) {
            //视频item显示视频区域，其余隐藏
            if (TextUtils.equals("SP", item.getType())) {
                holder.mLayCollegeVideo.setVisibility(View.VISIBLE);
            } else {
                holder.mLayCollegeVideo.setVisibility(View.GONE);
            }

            // The three branches are tested in order, so an "SP" item takes the video branch even
            // when its zxtype is "1". Only the last branch shows play state and sets tags on the
            // status views.
            if (TextUtils.equals("SP", item.getType())) {
                holder.mLayPlaying.setVisibility(View.GONE);
                holder.mTvPlayStatus.setVisibility(View.GONE);
                holder.mTvPlayTime.setVisibility(View.GONE);
                holder.mTvTitle.setText(FormatUtils.formatDefault(item.getTitle(), 0, "--"));
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sm_icon_video1);
                holder.mTvPublishTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.mTvPublishTime.setText(FormatUtils.formatDefault(item.getPublishTime(), 0, "--"));

                // playTime is multiplied by 1000 before formatting, so "90" reaches formatDuration
                // as 90000.
                holder.mTvVideoLength.setText(TimeFormatter.INSTANCE.formatDuration(NumberUtils.parseGroupedLong(item.getPlayTime(), 0) * 1000L));
                ImageLoader.displayImage( item.getVideoImg(), holder.mIvVideoPic);

            } else if (TextUtils.equals("1", item.getZxtype())) {

                holder.mLayCollegeVideo.setVisibility(View.GONE);
                holder.mLayPlaying.setVisibility(View.GONE);
                holder.mTvPlayStatus.setVisibility(View.GONE);
                holder.mTvPlayTime.setVisibility(View.GONE);
                holder.mTvTitle.setText(FormatUtils.formatDefault(item.getTitle(), 0, "--"));
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sm_icon_picture1);
                holder.mTvPublishTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.mTvPublishTime.setText(FormatUtils.formatDefault(item.getPublishTime(), 0, "--"));
            } else {
                holder.mLayCollegeVideo.setVisibility(View.GONE);

                holder.mTvTitle.setText(FormatUtils.formatDefault(item.getTitle(), 0, "--"));

                // Only the row whose article id equals playingArticleId shows the playing
                // indicator, and only while playing is true; that row shows the plain status view
                // again when paused, as every other row does.
                if (TextUtils.equals(playingArticleId, item.getArticleId())) {
                    if (playing) {
                        holder.mLayPlaying.setVisibility(View.VISIBLE);
                        DraweeImageLoader.setLocalImage(holder.mIvPlaying, R.drawable.sm_sxy_icon_playing_2);
                        holder.mTvPlayStatus.setVisibility(View.GONE);
                    } else {
                        holder.mLayPlaying.setVisibility(View.GONE);
                        holder.mTvPlayStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.mLayPlaying.setVisibility(View.GONE);
                    holder.mTvPlayStatus.setVisibility(View.VISIBLE);
                }

                // An empty or null value hides the duration view entirely.
                if (!TextUtils.isEmpty(item.getPlayTimeNew())) {
                    holder.mTvPlayTime.setText(String.format("约%1$s分钟  |", item.getPlayTimeNew()));
                    holder.mTvPlayTime.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvPlayTime.setVisibility(View.GONE);
                }

                // Clears the video or picture icon that an earlier bind of this recycled holder
                // may have set on the publish time.
                holder.mTvPublishTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.mTvPublishTime.setText(FormatUtils.formatDefault(item.getPublishTime(), 0, "--"));

                // Both status views carry the item itself as data. Passing -1 skips TAG_POSITION,
                // so mTvPlayStatus never receives one here, while mLayPlaying is tagged -2; the
                // listener can use this to tell the two apart.
                setItemTags(holder.mTvPlayStatus, AdpRcvCollegeSubjectDetails.TYPE_ARTICLE, item, true, -1);
                setItemTags(holder.mLayPlaying, AdpRcvCollegeSubjectDetails.TYPE_ARTICLE, item, true, -2);
            }

            // The whole row carries the link URL as data, flag false, and its adapter position.
            setItemTags(holder.itemView, AdpRcvCollegeSubjectDetails.TYPE_ARTICLE, item.getLinkUrl(), false, position);
            // Height is read after layout, because getMeasuredHeight is 0 before the view is
            // measured. When the last article row is measured, the bottom row is rebound so its
            // margin uses the full sum. Each rebind of a row replaces that row's earlier height.
            holder.itemView.post(new Runnable() {
                @Override public void run() {
                    rowHeights.put(position, holder.itemView.getMeasuredHeight());
                    // getItemCount() - 2 is the last article position. Rebinding only the bottom
                    // row does not rebind any article, so this cannot loop; with showSubjectImage
                    // off, heights are recorded but never used.
                    if (position == getItemCount()-2&& showSubjectImage){
                        notifyItemRangeChanged(position+1,1);
                    }
                }
            });

        }

    }

    protected void setItemTags(View view, int type, Object data, boolean flag, int position) {
        // A null view is ignored. Otherwise, type, data and flag are written under the
        // AbsHbRecyAdapter tag keys and the shared listener is attached. A position of -1 leaves
        // any existing TAG_POSITION untouched.
        if (view != null) {
            view.setTag(AbsHbRecyAdapter.TAG_TYPE, type);
            view.setTag(AbsHbRecyAdapter.TAG_DATA, data);
            view.setTag(AbsHbRecyAdapter.TAG_FLAG, flag);
            if (position != -1) view.setTag(AbsHbRecyAdapter.TAG_POSITION, position);
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * 列表标题头
     */
    class SubjectHolder extends AbsRecyHolder {
        @BindView(R.id.iv_subject)
        ImageView ivSubject;
        @BindView(R.id.tv_col_detail_play_all)
        TextView mTvPalyAll;
        @BindView(R.id.tv_subject_content)
        TextView tvSubject;
        @BindView(R.id.tv_col_detail_num)
        TextView tvSubjectNum;
        @BindView(R.id.tv_col_detail_line)
        TextView tvSubjectLine;
        @BindView(R.id.tv_col_detail_desc)
        TextView tvSubjectDesc;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_col_detail_update)
        TextView mTvUpdateStatus;

        public SubjectHolder(View itemView) {
            super(itemView);
            // Tagged once when the holder is created rather than on every bind. The data is the
            // adapter's article list reference itself, so the listener sees the list as it is at
            // click time.
            setItemTags(mTvPalyAll, TYPE_SUBJECT, articles, true, 0);
        }
    }

    /**
     * 列表底部图片
     */
    class BottomHolder extends AbsRecyHolder {
        @BindView(R.id.iv_bottom)
        ImageView mIvBottom;

        public BottomHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 列表文章holder
     */
    class ArticleHolder extends AbsRecyHolder {
        /**
         * 视频
         */
        @BindView(R.id.lay_college_video)
        View mLayCollegeVideo;
        @BindView(R.id.iv_simu_video_pic)
        ImageView mIvVideoPic;
        @BindView(R.id.tv_simu_video_length)
        TextView mTvVideoLength;

        @BindView(R.id.lay_playing)
        View mLayPlaying;
        @BindView(R.id.iv_playing_status)
        SimpleDraweeView mIvPlaying;
        @BindView(R.id.tv_college_title)
        TextView mTvTitle;
        @BindView(R.id.tv_play_status)//播放状态
                TextView mTvPlayStatus;
        @BindView(R.id.tv_play_time)
        TextView mTvPlayTime;
        @BindView(R.id.tv_publish_time)
        TextView mTvPublishTime;

        public ArticleHolder(View itemView) {
            super(itemView);
        }
    }
}
