/*
 * A RecyclerView adapter base that fills each row with one person's article: avatar, name, date,
 * title with best and top or hot labels, a summary or an audio or video block, a follow button,
 * comment, share and like actions, an activity badge, a vote widget and a collapsible horizontal
 * strip of recommended persons. Subclasses supply rows through getItem and react to follow changes
 * through onFollowChanged. They may also override the applyTextStyle and onContentOpened hooks.
 * bindItem is the entry point and delegates to bindMedia, bindRecommend and bindVote. Click and
 * network callbacks change the same PersonageArticleItem that was bound, then refresh the row or
 * write straight to its views.
 */
package com.evlavo.fund.simu.personage;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.widget.SpacesItemDecoration;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.PersonageArticleItem;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.simu.entity.PersonageItems;
import com.evlavo.fund.simu.entity.VoteEntityLocal;
import com.evlavo.fund.simu.view.TimeFormatter;
import com.evlavo.fund.simu.widget.VoteView;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.share.entity.WorkWeixinEntity;

import java.util.Arrays;
import java.util.List;

/**
 * des:私募人物文章adapter
 */
public abstract class AdpCharacterArticle extends RecyclerView.Adapter {

    /**
     * Row layout for this adapter; the ids bound in ArticleRecyclerItemHolder are expected inside
     * it.
     */
    int getLayoutRes() {
        return R.layout.item_character_article;
    }

    /**
     * Holds the row's views, injected by ButterKnife from the BindView annotations; bindItem and
     * its helpers use these fields without null checks, so each id must exist in the row layout.
     */
    public static class ArticleRecyclerItemHolder extends AbsRecyHolder {
        @BindView(R.id.iv_icon) ImageView imageView;
        @BindView(R.id.iv_v) ImageView ivV;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.btn_expand) ImageButton btnExpand; //推薦展開
        @BindView(R.id.recycler_view) RecyclerView rcRecommend;
        /**
         * Avatar area; a tap opens the person's page and reports it through onContentOpened.
         */
        @BindView(2131429151) View layAvatar;
        /**
         * Content area; a tap opens the article itself.
         */
        @BindView(2131428492) LinearLayout layout;
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_best_flag) TextView tvBestFlag;
        @BindView(R.id.tv_desc) TextView tvDesc;
        @BindView(R.id.tv_attention) TextView tvAttention;
        @BindView(R.id.iv_top) ImageView ivTop;
        @BindView(R.id.view_vote) VoteView viewVote;
        @BindView(R.id.lay_activity) View layActivity;
        @BindView(R.id.iv_activity) ImageView ivActivity;
        @BindView(R.id.tv_activity) View tvActivity; //活动标签
        @BindView(R.id.tv_activity_end_date) TextView tvActivityEndDate; //活动产品的活动结束时间
        @BindView(R.id.tv_character_type) TextView tvCharacterType; //人物主题
        @BindView(R.id.tv_comment) TextView tvComment;
        @BindView(R.id.tv_share) TextView tvShare;
        @BindView(2131429984) TextView tvSupport;
        @BindView(R.id.lay_character_video) View layVideo;
        @BindView(2131428060) ImageView ivVideo;
        @BindView(R.id.lay_character_sound) View laySound;
        @BindView(2131430575) TextView tvSoundDesc;
        @BindView(2131429465) TextView tvSoundLength;
        @BindView(R.id.iv_sound_list_logo) ImageView ivSound;
        @BindView(R.id.lay_character_relation_recommend) View layRecommend; //为你推荐总布局
        @BindView(2131430382) TextView tvVideoLength;
        /**
         * Package-private, so only classes in this package can create holders.
         */
        ArticleRecyclerItemHolder(View view) {
            super(view);
        }
    }

    /**
     * 显示条目数据
     *
     * @param holder    ViewHolder
     * @param position  条目位置
     */
    void bindItem(final Fragment fragment, final ArticleRecyclerItemHolder holder, final int position) {
        // The item comes from the subclass, and every listener below captures this same object, so
        // later clicks and callbacks change the data that the next bind reads.
        final PersonageArticleItem item = getItem(position);
        ImageLoader.displayImage(item.getIconUrl(), holder.imageView, ImageLoader.DEFAULT_OPTIONS);
        holder.ivV.setVisibility(item.isV() ? View.VISIBLE : View.INVISIBLE);
        // formatOrDefault is given "--" as the default text for the name, date, title and summary
        // fields.
        holder.tvName.setText(FormatUtils.formatOrDefault(item.getName(), 0, "--"));
        holder.tvDate.setText(FormatUtils.formatOrDefault(item.getTime(), 0, "--"));
        String title = FormatUtils.formatOrDefault(item.getTitle(), 0, "--");
        // Both branches set the flag's visibility because holders are recycled; a row bound as
        // best would otherwise keep showing the flag for a later plain item.
        boolean isBest = item.isYx();
        if (isBest) {
            // For best items the title is passed through the two_chinese_character_format string
            // before it is shown next to the flag.
            title = String.format(fragment.getString(R.string.two_chinese_character_format), title);
            holder.tvBestFlag.setVisibility(View.VISIBLE);
        }else {
            holder.tvBestFlag.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(title);
        // The label shows for top or hot items, and top wins: an item that is both gets the
        // recommend drawable, not the hot one.
        holder.ivTop.setVisibility((item.isTop() || item.isHot()) ? View.VISIBLE : View.GONE);
        if (holder.ivTop.getVisibility() == View.VISIBLE) {
            holder.ivTop.setImageDrawable(fragment.getResources().getDrawable(
                item.isTop() ? R.drawable.lable_recommend : R.drawable.lable_hot));
        }
        // Audio and video items hide the plain summary and fill a media block instead; other items
        // hide both media layouts, so a recycled row never keeps a stale player area.
        if (item.isYP() || item.isSP()) {
            holder.tvDesc.setVisibility(View.GONE);
            bindMedia(fragment, holder, item);
        } else {
            holder.layVideo.setVisibility(View.GONE);
            holder.laySound.setVisibility(View.GONE);
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(FormatUtils.formatOrDefault(item.getSummary(), 0, "--"));
        }
        // Audio rows show their summary in tvSoundDesc, so that view is handed to the style hook;
        // video and plain rows pass tvDesc, even though video rows hide it.
        if (item.isYP()){
            applyTextStyle(holder.tvTitle, holder.tvSoundDesc);
        } else {
            applyTextStyle(holder.tvTitle, holder.tvDesc);
        }
        // Text, colour and background of the follow button all come from getIsFollow, so one
        // rebind after a toggle restyles it fully.
        holder.tvAttention.setText(fragment.getString(item.getIsFollow() ? R.string.attended : R.string.attention_add));
        holder.tvAttention.setTextColor(fragment.getResources().getColor(item.getIsFollow() ? R.color.fd_text_help : R.color.fd_rise));
        holder.tvAttention.setBackgroundResource(item.getIsFollow() ? R.drawable.bg_rectangle_gray : R.drawable.bg_rectangle_orange);
        holder.tvAttention.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Without a logged-in user the login screen opens with no callback, so the user
                // must tap follow again afterwards.
                if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                    final DialogManager dialogManager = new DialogManager();
                    dialogManager.showDialog(fragment.getActivity(), new DialogManager.Builder(fragment.getString(R.string.loading), true, true), 0);
                    // The current follow state is sent with the person id and user number; the
                    // callback flips the local state only after the server reports success.
                    SimuRequests.updatePersonFocus(item.getPersonId(), UserCache.getCurrentUser().getHboneNo(),
                        item.getIsFollow(), 0, result -> {
                            // The loading dialog is dismissed before the result is checked, so it
                            // closes on failure as well.
                            dialogManager.dismissAll(fragment.getActivity());
                            if (result.isSuccess()) {
                                // The analytics code is chosen from the state before the flip, so
                                // following and unfollowing are tracked with different codes.
                                AnalyticsHelper.trackEventVarargs(fragment.getActivity(), item.getIsFollow() ? "90090" : "90080");
                                // The setter takes "1" or "0" while the getter returns a boolean;
                                // this toggles the state, e.g. true becomes "1" to "0" and reads
                                // back as false.
                                item.setIsFollow(item.getIsFollow() ? "0" : "1");
                                // Recommendations are fetched only after a new follow; unfollowing
                                // leaves any list already stored on the item.
                                if (item.getIsFollow()) {
                                    loadRecommendPersons(item, position);
                                }
                                // Rebinds this row so the button picks up the new state; position
                                // is the one captured when the row was bound.
                                notifyItemChanged(position);
                                // The subclass is told first, then a new PersonageItem with the
                                // person id and new state is posted on the
                                // BUS_KEY_SIM_CHARACTER_ATTENTION bus key.
                                onFollowChanged(item.getPersonId(), item.getIsFollow());
                                EventBus.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION")
                                        .postValue(new PersonageItem(item.getPersonId(), item.getIsFollow()));
                            } else {
                                HandleErrorMgr.handTradeErr(result.mErr, true);
                            }
                        });
                } else {
                    LoginNavigator.navigate(fragment, null, 0, null, 128);
                }
            }
        });
        // A tap on the avatar opens the person page and reports the person id and name as the
        // content, with a null type.
        holder.layAvatar.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ArticleNavigator.openPersonage(fragment, item.getPersonId());
                onContentOpened(item.getPersonId(), item.getName(), null);
            }
        });
        // The last argument to openContent is true only when getHegui equals "1"; the content URL
        // and title are then reported through onContentOpened.
        holder.layout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ArticleNavigator.openContent(fragment.getActivity(), item.getContentUrl(),
                        item.getType(), false, false, StringUtils.isEqual("1", item.getHegui()));
                onContentOpened(item.getContentUrl(), item.getTitle(), item.getType());
            }
        });
        // Opens the same content as the row tap, but with the fourth argument true; unlike the row
        // tap it does not call onContentOpened.
        holder.tvComment.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70040");
                ArticleNavigator.openContent(fragment.getActivity(), item.getContentUrl(),
                        item.getType(), true, false, StringUtils.isEqual("1", item.getHegui()));
            }
        });
        // Sharing builds a WorkWeixinEntity from the item's share title, summary and URL plus its
        // image URL, and passes "私募人物" as the label.
        holder.tvShare.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010");
                WorkWeixinEntity workWeixinEntity = new WorkWeixinEntity(item.getShareTitle(), item.getShareSummary(), item.getShareUrl(), item.getImgUrl());
                FundApp.getApp().getShareHelper().share(fragment.getActivity(), workWeixinEntity, null, "私募人物");
            }
        });
        // The person-type tag is shown only for a non-empty type and gets a pale rounded
        // background with a 3.0 corner radius; the activity block below can hide it again.
        if (!StringUtils.isEmpty(item.getPersonType())) {
            holder.tvCharacterType.setVisibility(View.VISIBLE);
            holder.tvCharacterType.setText(item.getPersonType());
            Drawable shapeDrawable = new ShapeCreator()
                .setColor(Color.parseColor("#f5f9ff"))
                .setCornerRadius(3.0F).build();
            holder.tvCharacterType.setBackgroundDrawable(shapeDrawable);
            holder.tvCharacterType.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // IT_TYPE is the index of the item's type value within
                    // FragRecommendHotList.CATEGORY_CODES, as a string; a value not in that array
                    // gives indexOf -1, so "-1" is passed.
                    RouterHelper.launchFrag(fragment, "/sm/FragTabHotRecommend", BundleBuilder.build("",
                            "IT_TYPE", String.valueOf(Arrays.asList(FragRecommendHotList.CATEGORY_CODES).indexOf(item.getPersonTypeValue())),
                            "IT_STATUS", true), 0);
                }
            });
        } else {
            holder.tvCharacterType.setVisibility(View.GONE);
        }
        // The count is shown only when it parses to more than zero; "0", an empty value or
        // non-numeric text all show the "评论" label instead.
        holder.tvComment.setText(NumberUtils.parseIntOrDefault(item.getCommentCount(), 0) > 0 ? item.getCommentCount() : "评论");
        // An empty like count shows "0"; otherwise the raw string is shown as is.
        holder.tvSupport.setText(StringUtils.isEmpty(item.getThumCount()) ? "0" : item.getThumCount());
        Drawable drawable = item.isSupport() ? fragment.getResources().getDrawable(R.drawable.qa_icon_like2) : fragment.getResources().getDrawable(R.drawable.qa_icon_like);
        holder.tvSupport.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // When the user is not logged in, the login callback checks the login state again and
        // sends the like only if login succeeded.
        holder.tvSupport.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                    requestSupport(fragment, item, holder);
                } else {
                    LoginNavigator.navigate(fragment.getActivity(), null, 0, (code, data, cookie) -> {
                        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                            requestSupport(fragment, item, holder);
                        }
                    }, 128);
                }
            }
        });

        // This runs after the person-type block on purpose: an activity item hides the type tag
        // even when a type was set above.
        if (StringUtils.isEqual("1", item.getIsActivity())) {
            holder.layActivity.setVisibility(View.VISIBLE);
            holder.ivActivity.setVisibility(View.VISIBLE);
            holder.tvActivity.setVisibility(View.VISIBLE);
            holder.tvCharacterType.setVisibility(View.GONE);
            // The activity end time is passed to activity_end_date_format without parsing.
            holder.tvActivityEndDate.setText(String.format(fragment.getString(R.string.activity_end_date_format), item.getActivityEndTime()));
        } else {
            holder.layActivity.setVisibility(View.GONE);
            holder.ivActivity.setVisibility(View.GONE);
            holder.tvActivity.setVisibility(View.GONE);
        }

        // The recommendation strip and the vote view are bound last, after the row's main content.
        bindRecommend(fragment, holder, item);
        bindVote(fragment, holder, item);
    }

    /**
     * Needs a logged-in user, because getCurrentUser is dereferenced without a check; bindItem
     * calls it only after a follow succeeded. On success the list is stored on the item and the
     * row is rebound, so bindRecommend shows the strip; on failure nothing happens.
     */
    protected void loadRecommendPersons(PersonageArticleItem item, int position) {
        SimuRequests.getPersonRelation(UserCache.getCurrentUser().getHboneNo(), item.getPersonId()
                , 0, (result -> {
                    if (result.isSuccess() && result.mData != null) {
                        item.setRecommendPerson(((PersonageItems) result.mData).getPersonList());
                        notifyItemChanged(position);
                    }
                }));
    }

    /**
     * Sends the current like state with the content id and like type; on success the state is
     * flipped and the count, text and icon of this holder are updated in place, with no rebind.
     */
    private void requestSupport(Fragment fragment, PersonageArticleItem item, ArticleRecyclerItemHolder holder) {
        CommonRequests.analyseStatistic(item.getContentId(), "1", item.getThumType(), UserCache.getCurrentUser().getHboneNo(), item.isSupport(), 1, result -> {
            if (result.isSuccess() && result.mData != null) {
                item.setSupport(!item.isSupport());
                // The state is flipped before this line, so the sign reads the new state: a count
                // of "12" on an unliked item becomes "13", and unliking "13" gives "12". A
                // non-numeric count parses as 0 and becomes "1" or "-1".
                item.setThumCount(String.valueOf(NumberUtils.parseIntOrDefault(item.getThumCount(), 0) + (!item.isSupport() ? -1 : 1)));
                holder.tvSupport.setText(FormatUtils.formatOrDefault(item.getThumCount(), 0, "--"));
                holder.tvSupport.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(item.isSupport() ? R.drawable.qa_icon_like2 : R.drawable.qa_icon_like), null, null, null);
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        });
    }

    /**
     * An item marked as both video and audio is treated as video, since the video branch is
     * checked first.
     */
    private void bindMedia(Fragment fragment, ArticleRecyclerItemHolder holder, PersonageArticleItem article) {
        if (article.isSP()) { // 视频
            holder.layVideo.setVisibility(View.VISIBLE);
            holder.laySound.setVisibility(View.GONE);
            // A play time that is zero or does not parse gives 0 and hides the length label.
            // Otherwise the value is multiplied by 1000 before formatting, e.g. "90" becomes
            // 90000.
            if (NumberUtils.parseGroupedLong(article.getPlayTime(), 0) != 0) {
                holder.tvVideoLength.setText(TimeFormatter.INSTANCE.formatDuration(NumberUtils.parseGroupedLong(article.getPlayTime(), 0) * 1000));
                holder.tvVideoLength.setVisibility(View.VISIBLE);
            }else {
                holder.tvVideoLength.setVisibility(View.GONE);
            }
            ImageLoader.displayImage(article.getImgUrl(), holder.ivVideo);
            // Only the video block gets a click listener here; the audio branch sets none.
            holder.layVideo.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    ArticleNavigator.openArticleItem(fragment.getActivity(), article, StringUtils.isEqual("1", article.getHegui()));
                }
            });
        } else if (article.isYP()) { // 音频
            holder.layVideo.setVisibility(View.GONE);
            holder.laySound.setVisibility(View.VISIBLE);
            holder.tvSoundDesc.setText(FormatUtils.formatOrDefault(article.getSummary(), 0, "--"));
            if (NumberUtils.parseGroupedLong(article.getPlayTime(), 0) != 0) {
                // Audio length uses DateUtils.formatDuration with true as its second argument,
                // while the video length above uses TimeFormatter.
                holder.tvSoundLength.setText(DateUtils.formatDuration(NumberUtils.parseGroupedLong(article.getPlayTime(), 0) * 1000, true));
                holder.tvSoundLength.setVisibility(View.VISIBLE);
            }else {
                holder.tvSoundLength.setVisibility(View.GONE);
            }
            ImageLoader.displayImage(article.getImgUrl(), holder.ivSound);
        }
    }

    /**
     * A new VoteEntityLocal is built from the article's fields on every bind, so the vote view
     * always reflects what is stored on the article.
     */
    private void bindVote(Fragment fragment, ArticleRecyclerItemHolder holder, PersonageArticleItem article) {
        VoteEntityLocal voteEntity = new VoteEntityLocal(article.getVoteStatus(), article.getViewKey(), article.getVoteId(),
                article.getQuestion1(), article.getQuestion2(), article.getQuestionId1(), article.getQuestionId2(),
                article.getRate1(), article.getRate2(), article.getJoinNum(), article.getVoteName(), article.getStatus());
        holder.viewVote.setData(fragment.getActivity(), voteEntity, new VoteView.VoteListener() {
            @Override
            public void onVoteSucceeded(VoteEntityLocal voteEntity) {

                // 投票后更新VoteEntity和UI样式
                article.setVoteStatus(voteEntity.getVoteStatus());
                // The result is copied back onto the article so that the rebind from
                // notifyDataSetChanged shows the new rates and counts; every row is refreshed, not
                // just this one.
                article.setStatus(voteEntity.getStatus());
                article.setRate1(voteEntity.getRate1());
                article.setRate2(voteEntity.getRate2());
                article.setJoinNum(voteEntity.getJoinNum());
                notifyDataSetChanged();
            }

            @Override
            public void onLoginRequired() {

            }

            // A tap on the vote area opens the content with both the third and fourth arguments
            // true.
            @Override
            public void onCharacterVoteClicked() {
                ArticleNavigator.openContent(fragment.getActivity(), article.getContentUrl(),
                        article.getType(), true, true, StringUtils.isEqual("1", article.getHegui()));
            }
        });
    }

    /**
     * With no recommendations the expand button is hidden and the strip collapsed. Otherwise the
     * strip starts expanded unless the article is marked folded, and a new inner adapter is set
     * over the article's list.
     */
    private void bindRecommend(Fragment fragment, ArticleRecyclerItemHolder holder,
                               PersonageArticleItem article) {
        final List<PersonageItem> recommends = article.getRecommendPerson();
        if (recommends == null || recommends.size() <= 0) {
            holder.btnExpand.setVisibility(View.GONE);
            setRecommendExpanded(holder, false);
            return;
        }
        holder.btnExpand.setVisibility(View.VISIBLE);
        setRecommendExpanded(holder, !article.isFold());
        // The toggle reads the strip's visibility and flips the stored fold flag, keeping the two
        // in step so a recycled row is restored in the same state.
        holder.btnExpand.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setRecommendExpanded(holder, holder.layRecommend.getVisibility() != View.VISIBLE);
                article.setFold(!article.isFold());
            }
        });
        // The horizontal layout manager is set again on each bind, replacing the one from the
        // earlier bind.
        holder.rcRecommend.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The holder is reused across binds, so the 10 dp spacing decoration is added only once;
        // adding it each time would stack the spacing.
        if(holder.rcRecommend.getItemDecorationCount()<=0){
            holder.rcRecommend.addItemDecoration(new SpacesItemDecoration(DensityUtils.dpToPx(10.0F), 0));
        }
        holder.rcRecommend.setAdapter(new CommonAdapter<PersonageItem>(fragment.getActivity(), R.layout.lay_character_relation_recommend_item, recommends) {
            @Override
            protected void convert(ViewHolder holder, final PersonageItem item, final int pos) {
                LinearLayout layRoot = (LinearLayout) holder.getView(R.id.lay_root);
                ImageView iconIcon = (ImageView) holder.getView(R.id.iv_icon);
                holder.setVisible(R.id.iv_v, item.isV());
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                final TextView tvAttention = (TextView) holder.getView(R.id.tv_attention);
                ImageLoader.displayImage(item.getIconUrl(), iconIcon, ImageLoader.DEFAULT_OPTIONS);
                tvName.setText(FormatUtils.formatOrDefault(item.getName(), 0, "--"));
                tvAttention.setText(fragment.getString(item.getIsFollow() ? R.string.attended : R.string.attention_add));
                // Followed persons get subtitle-coloured text on the attended background; the
                // others get white text on the add background.
                tvAttention.setTextColor(fragment.getResources().getColor(item.getIsFollow() ? R.color.fd_text_subtitle : R.color.white));
                tvAttention.setBackgroundResource(item.getIsFollow() ? R.drawable.bg_character_attended : R.drawable.bg_character_attention_add);
                tvAttention.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                            final DialogManager dialogManager = new DialogManager();
                            dialogManager.showDialog(fragment.getActivity(), new DialogManager.Builder(fragment.getString(R.string.loading), true, true), 0);
                            SimuRequests.updatePersonFocus(item.getPersonId(), UserCache.getCurrentUser().getHboneNo(),
                                item.getIsFollow(), 0, result -> {
                                    dialogManager.dismissAll(fragment.getActivity());
                                    if (result.isSuccess()) {
                                        AnalyticsHelper.trackEventVarargs(fragment.getActivity(), item.getIsFollow() ? "90090" : "90080");
                                        item.setIsFollow(item.getIsFollow() ? "0" : "1");
                                        // Inside this anonymous adapter, notifyItemChanged and
                                        // notifyDataSetChanged refer to the inner adapter, so only
                                        // the strip is refreshed. A lookup that finds no match
                                        // falls back to a full refresh of the strip.
                                        int index = recommends.indexOf(item);
                                        if (index >= 0 && index < recommends.size()) {
                                            notifyItemChanged(recommends.indexOf(item));
                                        } else {
                                            notifyDataSetChanged();
                                        }
                                        // onFollowChanged still resolves to the outer adapter's
                                        // hook; unlike the main button, this posts the
                                        // PersonageItem itself on the bus.
                                        onFollowChanged(item.getPersonId(), item.getIsFollow());
                                        EventBus.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION")
                                                .postValue(item);
                                    } else {
                                        HandleErrorMgr.handTradeErr(result.mErr, true);
                                    }
                                });
                        } else {
                            // Without a login the login screen opens with no callback, as for the
                            // main follow button.
                            LoginNavigator.navigate(fragment, null, 0, null, 128);
                        }
                    }
                });
                // A tap on a recommended person opens that person's page without calling
                // onContentOpened.
                layRoot.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        ArticleNavigator.openPersonage(fragment, item.getPersonId());
                    }
                });
            }
        });
    }

    /**
     * Sets the strip's visibility and the arrow icon together, so the arrow always matches whether
     * the strip is open.
     */
    private void setRecommendExpanded(ArticleRecyclerItemHolder holder, boolean isExpand) {
        if (isExpand) {
            holder.layRecommend.setVisibility(View.VISIBLE);
            holder.btnExpand.setImageResource(R.drawable.arrow_up_item);
        } else {
            holder.layRecommend.setVisibility(View.GONE);
            holder.btnExpand.setImageResource(R.drawable.arrow_down);
        }
    }

    /**
     * Must return a non-null item for any position being bound, because bindItem reads its fields
     * directly.
     */
    protected abstract PersonageArticleItem getItem(int position);

    /**
     * Hook with an empty default; it receives the title and the view that holds the summary, which
     * is tvSoundDesc for audio and tvDesc otherwise.
     */
    protected void applyTextStyle(TextView tvTitle, TextView tvInfo) {
    }

    /**
     * Hook with an empty default; the avatar tap passes a person id with a null type, while the
     * row tap passes the content URL, title and type.
     */
    protected void onContentOpened(String contentId, String contentName, String type){}


    /**
     * Called after each successful follow toggle, from the main button and from the recommendation
     * strip, with the new state.
     */
    protected abstract void onFollowChanged(String personId, boolean isFollow);
}
