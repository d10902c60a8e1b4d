/*
 * Shows a list of PersonageDetailVp posts in a RecyclerView, all rows built from one layout.
 * onBindViewHolder hands each row to bindItem, which first fills the header through bindHeader,
 * then the title badges, then either summary text or a video or audio block through bindMedia,
 * then counters and tap handlers, and finally a nested comment list through bindComments. A like
 * tap goes to toggleSupport, which sends a request and changes the post object only after a
 * successful reply. The adapter and its callbacks share the caller's items list and context.
 */
package com.evlavo.fund.simu.personage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.DashLineDecorationNormal;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.CommentItem;
import com.evlavo.fund.simu.entity.PersonageDetailVp;
import com.evlavo.fund.simu.view.TimeFormatter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.share.entity.WorkWeixinEntity;

import java.util.List;

public class AdpCharacterDetailVp extends RecyclerView.Adapter {
    /**
     * Kept as the caller's list object, so changes the caller makes to it show up here; rows are
     * read by position from it.
     */
    private List<PersonageDetailVp> items;
    private Context context;
    /**
     * Picks the header style for every row: true shows the author block (name, avatar, badge, date
     * plus suffix), false shows only the plain date.
     */
    private boolean characterMode;

    AdpCharacterDetailVp(Context context, List<PersonageDetailVp> items, boolean characterMode) {
        this.context = context;
        this.items = items;
        this.characterMode = characterMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only one view type exists, so the type argument is ignored.
        return new ArticleRecyclerItemHolder(inflate(viewGroup, R.layout.item_character_detail_vp));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        // The cast to AbsRecyHolder works because ArticleRecyclerItemHolder extends it. Content is
        // bound before the holder is flagged as bound.
        bindItem((ArticleRecyclerItemHolder) viewHolder, position);
        AbsRecyHolder holder = (AbsRecyHolder) viewHolder;
        // The flag is only ever switched on here, never reset, so it records that the holder was
        // bound at least once.
        if (!holder.isBound()) {
            holder.setBound(true);
        }
    }

    private void bindItem(final ArticleRecyclerItemHolder holder, int position) {
        // Guards the items.get call below when the list is null or empty.
        if (items == null || items.size() == 0) {
            return;
        }
        final PersonageDetailVp vp = items.get(position);

        bindHeader(holder, vp);
        String title = FormatUtils.formatOrDefault(vp.getTitle(), 0, "--");
        // Four cases: top and yx together show both the top icon and the best flag and wrap the
        // title; top alone shows only the icon; yx alone shows only the flag and wraps the title;
        // neither hides both. Each branch sets both views because recycled holders keep the
        // previous row's visibility.
        if (vp.isTop() || vp.isYx()) {
            if (vp.isTop() && vp.isYx()) {
                holder.ivTop.setVisibility(View.VISIBLE);
                holder.tvBestFlag.setVisibility(View.VISIBLE);
                // The title is wrapped with a string-resource format, so the resource decides the
                // final text.
                title = String.format(context.getResources().getString(R.string.two_chinese_character_format), title);
            } else if (vp.isTop()) {
                holder.ivTop.setVisibility(View.VISIBLE);
                holder.tvBestFlag.setVisibility(View.GONE);
            } else {
                holder.ivTop.setVisibility(View.GONE);
                holder.tvBestFlag.setVisibility(View.VISIBLE);
                title = String.format(context.getResources().getString(R.string.two_chinese_character_format), title);
            }
        } else {
            holder.ivTop.setVisibility(View.GONE);
            holder.tvBestFlag.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(title);

        // Audio (YP) and video (SP) posts replace the summary with a media block; all other posts
        // hide both media blocks and show the summary, with "--" as fallback.
        if (vp.isYP() || vp.isSP()) {
            holder.tvDesc.setVisibility(View.GONE);
            bindMedia(holder, vp);
        } else {
            holder.layVideo.setVisibility(View.GONE);
            holder.laySound.setVisibility(View.GONE);
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(FormatUtils.formatOrDefault(vp.getSummary(), 0, "--"));
        }
        // A card tap opens the post with false in the fourth argument. The comment paths below
        // pass true there. The last argument is true only when hegui is exactly "1".
        holder.layRoot.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ArticleNavigator.openArticle(context, vp.getContentUrl(), vp.getType(), false, false, StringUtils.isEqual("1", vp.getHegui()));
            }
        });

        // The raw count text is shown only when it parses to a number above zero. A count of "0"
        // or a non-numeric value such as "abc" shows the fixed label instead.
        holder.tvComment.setText(NumberUtils.parseIntOrDefault(vp.getCommentCount(), 0) > 0 ? vp.getCommentCount() : "评论");
        // An empty like count is shown as "0". toggleSupport later writes the count through
        // formatOrDefault instead.
        holder.tvSupport.setText(StringUtils.isEmpty(vp.getThumCount()) ? "0" : vp.getThumCount());
        Drawable drawable;
        // The filled or outline icon follows the local support flag; toggleSupport repeats this
        // same choice after a successful toggle.
        if (vp.isSupport()) {
            drawable = context.getResources().getDrawable(R.drawable.qa_icon_like2);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.qa_icon_like);
        }
        holder.tvSupport.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        holder.tvComment.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Logs a tracking event before it navigates; the same event id is used for every
                // comment-related tap in this adapter.
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70040");
                ArticleNavigator.openArticle(context, vp.getContentUrl(), vp.getType(), true, false, StringUtils.isEqual("1", vp.getHegui()));
            }
        });
        // Sharing builds its entity from the share title, summary and URL plus the post image, and
        // passes a fixed scene label.
        holder.tvShare.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010");
                WorkWeixinEntity entity = new WorkWeixinEntity(vp.getShareTitle(), vp.getShareSummary(),
                    vp.getShareUrl(), vp.getImgUrl());
                FundApp.getApp().getShareHelper().share(context, entity, null, "私募人物");
            }
        });
        // Liking needs a logged-in user. Otherwise the login screen opens with an empty callback,
        // so the like is not repeated after login and the user must tap again.
        holder.tvSupport.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                    toggleSupport(vp, holder);
                } else {
                    LoginNavigator.openLogin(context, null, 0, (requestCode, data, sourceData1) -> {
                    }, 128);
                }
            }
        });

        // Comments are bound last and rebuild the nested adapter on every bind.
        bindComments(holder, vp);
    }

    /**
     * The non-character branch also sets the like view's right margin to 0 in its ConstraintLayout
     * params. The character branch shows the date with a fixed suffix.
     */
    private void bindHeader(ArticleRecyclerItemHolder holder, PersonageDetailVp vp) {
        if (!characterMode) {
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.layCharacter.setVisibility(View.GONE);
            holder.tvDate.setText(FormatUtils.formatOrDefault(vp.getTime(), 0, "--"));
            ((ConstraintLayout.LayoutParams) holder.tvSupport.getLayoutParams()).rightMargin = 0;
        } else {
            holder.tvDate.setVisibility(View.GONE);
            holder.layCharacter.setVisibility(View.VISIBLE);
            holder.tvName.setText(vp.getName());
            ImageLoader.load(vp.getIconUrl(), holder.ivIcon);
            holder.ivV.setVisibility(vp.isV() ? View.VISIBLE : View.GONE);
            holder.tvCharacterDate.setText(FormatUtils.formatOrDefault(vp.getTime(), 0, "--") + "·发布观点");
        }
    }

    /**
     * 绑定评论列表
     */
    private void bindComments(ArticleRecyclerItemHolder holder, PersonageDetailVp vp) {
        // A missing or non-numeric count parses to 0, which hides the block below.
        int commentCount = NumberUtils.parseIntOrDefault(vp.getCommentCount(), 0);
        //根据评论数量显示评论列表
        if (commentCount == 0 || (vp.getCommentList() == null || vp.getCommentList().size() == 0)) {
            // Both checks are needed: a positive count with a null or empty list would otherwise
            // show an empty block.
            holder.layComment.setVisibility(View.GONE);
        } else {
            holder.layComment.setVisibility(View.VISIBLE);
            // The count field can exceed the list shown. With a count of 5, the dash line appears
            // and the link reads "更多评论(5) >"; at 3 or fewer both are hidden.
            if (commentCount > 3) {
                holder.lineCommentDash.setVisibility(View.VISIBLE);
                holder.tvCommentMore.setVisibility(View.VISIBLE);
                holder.tvCommentMore.setText("更多评论(" + commentCount + ") >");
            } else {
                holder.lineCommentDash.setVisibility(View.GONE);
                holder.tvCommentMore.setVisibility(View.GONE);
            }
            // A new CommonAdapter is created on each bind and replaces whatever adapter the
            // recycled row had.
            holder.rcComment.setAdapter(new CommonAdapter<CommentItem>(context, R.layout.item_character_detail_vp_comment, vp.getCommentList()) {

                @Override
                protected void convert(ViewHolder holder, CommentItem t, int position) {
                    holder.setText(R.id.tv_name, t.getUsername());
                    holder.setText(R.id.tv_time, t.getCommentTime());
                    // Comments without a reply target show plain content; replies get a prefix
                    // with the target name colored.
                    if (StringUtils.isEmpty(t.getFusername())) {
                        holder.setText(R.id.tv_content, t.getContent());
                    } else {
                        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                        String format = "回复" + t.getFusername() + "：" + t.getContent();
                        // The color range starts at 2, just after the two-character prefix, and
                        // ends at name length + 3. For a name of length 4 that is 2 to 7, covering
                        // the name and the full-width colon after it.
                        new SpanBuilder(format)
                            .setColorSpan(2, t.getFusername().length() + 3,
                                mContext.getResources().getColor(R.color.cl_sm_link), false)
                            .applyTo(tvContent);
                    }

                    // Tapping any comment row opens the post in the same comment mode as the
                    // comment button.
                    holder.itemView.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70040");
                            ArticleNavigator.openArticle(mContext, vp.getContentUrl(), vp.getType(), true, false, StringUtils.isEqual("1", vp.getHegui()));
                        }
                    });
                }
            });
            // The whole comment block opens the post as well, so taps that fall outside the rows
            // still lead to the comments.
            holder.layComment.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70040");
                    ArticleNavigator.openArticle(context, vp.getContentUrl(), vp.getType(), true, false, StringUtils.isEqual("1", vp.getHegui()));
                }
            });
        }
    }

    /**
     * Sends the current support flag, as it was before the toggle, with the user's number. The
     * callback may run after the row has scrolled away or been recycled.
     */
    private void toggleSupport(PersonageDetailVp vp, final ArticleRecyclerItemHolder holder) {
        CommonRequests.analyseStatistic(vp.getContentId(), "1", vp.getThumType(),
            UserCache.getCurrentUser().getHboneNo(), vp.isSupport(), 1, result -> {
                // Local state changes only after success with non-null data. The flag is flipped
                // first, and the count then moves by +1 if now supported or −1 if not. For
                // example, "10" while unsupported becomes supported and "11". A non-numeric count
                // parses to 0 and becomes "1" or "-1".
                if (result.isSuccess() && result.mData != null) {
                    vp.setSupport(!vp.isSupport());
                    vp.setThumCount(String.valueOf(
                        NumberUtils.parseIntOrDefault(vp.getThumCount(), 0) + (vp.isSupport() ? 1 : -1)));
                    int pos = holder.getAdapterPosition();
                    // The views are only touched if the holder still shows this exact post object
                    // (identity check) at a valid, in-range position. Otherwise only the model
                    // changes, and the next bind shows it.
                    if (pos != RecyclerView.NO_POSITION && pos < items.size() && items.get(pos) == vp) {
                        holder.tvSupport.setText(
                            FormatUtils.formatOrDefault(vp.getThumCount(), 0, "--"));
                        Drawable drawable;
                        if (vp.isSupport()) {
                            drawable = context.getResources().getDrawable(R.drawable.qa_icon_like2);
                        } else {
                            drawable = context.getResources().getDrawable(R.drawable.qa_icon_like);
                        }
                        holder.tvSupport.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                } else {
                    // Any failure, including success without data, goes to the shared error
                    // handler and leaves the like state as it was.
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
            });
    }

    private void bindMedia(ArticleRecyclerItemHolder holder, PersonageDetailVp vp) {
        // Video is checked first, so a post flagged both SP and YP shows only the video block.
        if (vp.isSP()) {
            holder.layVideo.setVisibility(View.VISIBLE);
            holder.laySound.setVisibility(View.GONE);
            // Play time is parsed twice and multiplied by 1000 before formatting; "90" becomes
            // 90000. A zero or unparsable value hides the length label instead of showing zero.
            if (NumberUtils.parseGroupedLong(vp.getPlayTime(), 0) != 0L) {
                holder.tvVideoLength.setText(TimeFormatter.VideoTimeFormatter.formatDuration(
                    NumberUtils.parseGroupedLong(vp.getPlayTime(), 0) * 1000L));
                holder.tvVideoLength.setVisibility(View.VISIBLE);
            } else {
                holder.tvVideoLength.setVisibility(View.GONE);
            }
            ImageLoader.load(vp.getImgUrl(), holder.ivVideo);
            // Only the video block gets its own tap handler. The audio block below has none set
            // here.
            holder.layVideo.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    ArticleNavigator.openMedia(context, vp, StringUtils.isEqual("1", vp.getHegui()));
                }
            });
        } else if (vp.isYP()) {
            holder.layVideo.setVisibility(View.GONE);
            holder.laySound.setVisibility(View.VISIBLE);
            holder.tvSoundDesc.setText(FormatUtils.formatOrDefault(vp.getSummary(), 0, "--"));
            // Same zero check and ×1000 scaling as for video, but formatted with
            // DateUtils.formatElapsed.
            if (NumberUtils.parseGroupedLong(vp.getPlayTime(), 0) != 0L) {
                holder.tvSoundLength.setText(DateUtils.formatElapsed(
                    NumberUtils.parseGroupedLong(vp.getPlayTime(), 0) * 1000L, true));
                holder.tvSoundLength.setVisibility(View.VISIBLE);
            } else {
                holder.tvSoundLength.setVisibility(View.GONE);
            }
            ImageLoader.load(vp.getImgUrl(), holder.ivSound);
        }
    }


    /**
     * attachToRoot is false because RecyclerView attaches item views itself. The parent is still
     * passed so the layout's params are used.
     */
    private View inflate(ViewGroup group, int item) {
        return LayoutInflater.from(group.getContext())
            .inflate(item, group, false);
    }

    /**
     * Inner (non-static) class so its constructor can use the adapter's context. Its fields are
     * filled through the matching _ViewBinding class.
     */
    class ArticleRecyclerItemHolder extends AbsRecyHolder {
        @BindView(R.id.lay_root)
        View layRoot;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_like)
        TextView tvSupport;
        @BindView(R.id.iv_top)
        ImageView ivTop;
        @BindView(R.id.tv_best_flag)
        TextView tvBestFlag;

        @BindView(R.id.lay_character_video)
        View layVideo;
        @BindView(R.id.lay_character_sound)
        View laySound;
        @BindView(R.id.iv_simu_video_pic)
        ImageView ivVideo;
        @BindView(R.id.tv_simu_video_length)
        TextView tvVideoLength;
        @BindView(R.id.iv_sound_list_logo)
        ImageView ivSound;
        @BindView(R.id.tv_sound_title)
        TextView tvSoundDesc;
        @BindView(R.id.tv_audio_length)
        TextView tvSoundLength;

        @BindView(R.id.lay_character)
        View layCharacter;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_v)
        ImageView ivV;
        @BindView(R.id.tv_character_date)
        TextView tvCharacterDate;
        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.lay_comment)
        View layComment;
        @BindView(R.id.rc_comment)
        RecyclerView rcComment;
        @BindView(R.id.line_comment_dash)
        View lineCommentDash;
        @BindView(R.id.tv_comment_more)
        TextView tvCommentMore;

        ArticleRecyclerItemHolder(View view) {
            super(view);

            // rcComment is used right after super(view), so it must already be bound by then.
            // Vertical scrolling is turned off so the nested comment list lays out at full height
            // inside the outer list.
            rcComment.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rcComment.setNestedScrollingEnabled(false);
            // Added once per holder rather than per bind, so recycled rows do not stack extra dash
            // decorations.
            rcComment.addItemDecoration(new DashLineDecorationNormal());
        }
    }
}
