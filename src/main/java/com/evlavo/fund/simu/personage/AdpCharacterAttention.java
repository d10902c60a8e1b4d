/*
 * Feeds a list of followed-people content into a RecyclerView, made of an optional track row, a
 * title row, article rows, and a hot-recommend block that sits after the third article or at the
 * end when there are fewer. getItemCount, getItemViewType, bindArticleItem and
 * notifyPositionsChanged must all use the same position arithmetic, with a shift for the track row
 * and for the recommend row. The recommend block shows a rotating window of at most three people
 * (displayItems) taken from a larger pool (attentionItems). setPersonItems fills both lists, and
 * the observer from registerFollowObserver keeps them in step with follow events on the event bus.
 * Shared preferences decide whether the recommend block and the first two articles' newest markers
 * still show.
 */
package com.evlavo.fund.simu.personage;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.component.widgets.XCRoundImageView;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.databinding.FragCharacterTrackItemBinding;
import com.evlavo.fund.simu.entity.IconUrl;
import com.evlavo.fund.simu.entity.PersonageArticleItem;
import com.evlavo.fund.simu.entity.PersonageDetailTrack;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.simu.entity.PersonageItems;
import com.evlavo.fund.simu.entity.VoteEntityLocal;
import com.evlavo.fund.simu.personage.vm.CharacterAttentionVM;
import com.evlavo.fund.simu.view.TimeFormatter;
import com.evlavo.fund.simu.widget.VoteView;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.share.entity.WorkWeixinEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row order is track (only when tracks exist), then title, then articles, with the hot-recommend
 * row inserted among them when shouldShowHotRecommend holds.
 */
public class AdpCharacterAttention extends RecyclerView.Adapter {
    private static final int TYPE_TRACK = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_ARTICLE = 2;
    private static final int TYPE_HOT_RECOMMEND = 3;
    private static final int TYPE_EXTRA = 4;
    /**
     * The hot-recommend row is created, bound and checked through this alias, so it carries the
     * same value as TYPE_HOT_RECOMMEND.
     */
    private static final int TYPE_EXTRA_2 = TYPE_HOT_RECOMMEND;
    /**
     * When true the list collapses to a single row: the track row if tracks exist, otherwise the
     * title row.
     */
    private boolean hideContent = false;
    private List<IconUrl> iconUrls;
    private List<PersonageArticleItem> articles;
    private List<PersonageDetailTrack> tracks;
    /**
     * Full pool of recommendable people; entries are removed when followed and appended when
     * unfollowed by the follow observer.
     */
    private List<PersonageItem> attentionItems = new ArrayList<>();
    /**
     * Window of up to three people shown in the recommend block; the nested AdpCharacterItem is
     * given this same list, so it is only ever changed in place with clear/addAll, never
     * reassigned.
     */
    private List<PersonageItem> displayItems = new ArrayList<>();
    /**
     * Start index in attentionItems of the next three-person window handed out by
     * refreshDisplayItems.
     */
    private int rotateIndex = 0;
    /**
     * Lets the refresh button's visibility be set on the first recommend bind after
     * setPersonItems; later binds leave the visibility as the click handlers last set it.
     */
    private boolean firstBind = true;
    private Fragment fragment;
    /**
     * 0 when tracks exist and -1 otherwise, so position trackPosition + 1 is the title row in both
     * cases; refreshed on every getItemCount call.
     */
    private int trackPosition = -1;
    /**
     * Full measured height of the track list, cached after the first measurement and reused to
     * decide whether it must be capped.
     */
    private int trackHeight = 0;
    /**
     * Created once and reused, so repeated recommend binds do not add more observers to the bus
     * keys.
     */
    private Observer<Object> attentionObserver;

    /**
     * Stores the caller's list references as they are, so later changes to them show only after a
     * notify call on this adapter.
     */
    AdpCharacterAttention(Fragment fragment, List<PersonageArticleItem> articles, List<PersonageDetailTrack> tracks) {
        this.fragment = fragment;
        this.articles = articles;
        this.tracks = tracks;
    }

    void setHideContent(boolean hideContent) {
        this.hideContent = hideContent;
    }

    void setIconUrls(List<IconUrl> iconUrls) {
        this.iconUrls = iconUrls;
    }

    @Override
    public int getItemCount() {
        // getItemViewType reads trackPosition as it was last set here, so this side effect keeps
        // the type lookup in step with the current tracks list.
        if (hasTracks()) {
            trackPosition = 0;
        } else {
            trackPosition = -1;
        }
        // Example: 5 articles, recommend shown and tracks present gives 5 + 1 title + 1 recommend
        // + 1 track = 8 rows; with hideContent set the count is 1 no matter what the lists hold.
        return hideContent ? 1 : (articles.size() + 1 + (shouldShowHotRecommend() ? 1 : 0)) + (hasTracks() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == trackPosition) {
            return TYPE_TRACK;
        }

        // With no tracks trackPosition is -1, so this matches position 0 and the title becomes the
        // first row.
        if (position == trackPosition + 1) {
            return TYPE_TITLE;
        }

        // extraField is the one-row shift the track row adds to every later position.
        int extraField = hasTracks() ? 1 : 0;
        if (shouldShowHotRecommend()) {
            //热门推荐位于第三篇文章之后，不足三篇时位于末尾
            if (articles == null || articles.size() >= 3 || position != articles.size() + 1 + extraField) {
                if (articles != null && articles.size() >= 3) {
                    if (position != extraField + 4) {
                        return TYPE_ARTICLE;
                    }
                } else {
                    return TYPE_ARTICLE;
                }
            }
            return TYPE_EXTRA_2;
        }

        return TYPE_ARTICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The track row uses data binding, while the other rows inflate plain views for
        // view-binding holders.
        if (viewType == TYPE_TRACK) {
            return new CharacterTrackHolder(DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.frag_character_track_item,
                    parent,
                    false
            ));
        }
        if (viewType == TYPE_TITLE) {
            return new ArticleTitleHolder(inflateView(parent, R.layout.item_character_attention_title));
        } else if (viewType == TYPE_EXTRA_2) {
            return new HotRecommendHolder(inflateView(parent, R.layout.frag_character_hot_recommend_item));
        }
        // Any other type, including TYPE_ARTICLE, gets an article holder; onBindViewHolder relies
        // on this same mapping when it casts.
        return new ArticleRecyclerItemHolder(inflateView(parent, R.layout.item_character_article));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // The type is worked out again from the position rather than read from the holder, so the
        // cast below only holds while getItemViewType agrees with onCreateViewHolder.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_TRACK) {
            ((CharacterTrackHolder) holder).bindTrack();
        } else if (viewType == TYPE_TITLE) {
            bindTitleHolder((ArticleTitleHolder) holder);
        } else if (viewType == TYPE_EXTRA_2) {
            bindHotRecommend((HotRecommendHolder) holder);
        } else {
            bindArticleItem((ArticleRecyclerItemHolder) holder, position);
        }
    }

    private void bindTitleHolder(ArticleTitleHolder holder) {
        // Shows up to three icons from iconUrls in order and hides each slot that has no matching
        // entry, or all three when the list is null or empty.
        if (iconUrls != null && iconUrls.size() > 0) {
            holder.ivIcon1.setVisibility(View.VISIBLE);
            ImageLoader.display(iconUrls.get(0).getIconUrl(), holder.ivIcon1, ImageLoader.DEFAULT_OPTIONS);
            if (iconUrls.size() > 1) {
                holder.ivIcon2.setVisibility(View.VISIBLE);
                ImageLoader.display(iconUrls.get(1).getIconUrl(), holder.ivIcon2, ImageLoader.DEFAULT_OPTIONS);
            } else {
                holder.ivIcon2.setVisibility(View.GONE);
            }
            if (iconUrls.size() > 2) {
                holder.ivIcon3.setVisibility(View.VISIBLE);
                ImageLoader.display(iconUrls.get(2).getIconUrl(), holder.ivIcon3, ImageLoader.DEFAULT_OPTIONS);
            } else {
                holder.ivIcon3.setVisibility(View.GONE);
            }
        } else {
            holder.ivIcon1.setVisibility(View.GONE);
            holder.ivIcon2.setVisibility(View.GONE);
            holder.ivIcon3.setVisibility(View.GONE);
        }
        // Tapping the title opens the route for the user's own followed list, titled with the
        // label passed to BundleBuilder.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                RouterHelper.launchFrag(fragment, "/sm/FragCharacterMine", BundleBuilder.of("我的关注"), 1);
            }
        });
    }

    /**
     * 热门推荐
     */
    private void bindHotRecommend(final HotRecommendHolder holder) {
        //关注监听
        registerFollowObserver(holder);

        // A new nested adapter is made on each bind, but it reads the shared displayItems list, so
        // rotations and follow updates made in place reach it through notify calls.
        final AdpCharacterItem adapter = new AdpCharacterItem(fragment, displayItems);
        adapter.setRiseStyle(false);
        adapter.setSpecial(true);
        holder.rcHotRecommend.setAdapter(adapter);

        // More than three people in the pool means the refresh button can rotate to another
        // window; with three or fewer it is hidden.
        if (firstBind) {
            firstBind = false;
            if (attentionItems.size() <= 3) {
                holder.viewRefresh.setVisibility(View.GONE);
            } else {
                holder.viewRefresh.setVisibility(View.VISIBLE);
            }
        }

        //换一换
        holder.viewRefresh.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // With three or fewer candidates there is nothing to rotate, so the pool is
                // fetched again from the server instead.
                if (attentionItems.size() <= 3) {
                    DialogManager dialogManager = new DialogManager();
                    dialogManager.showDialog(fragment.getActivity(),
                            new DialogManager.Builder(fragment.getString(R.string.loading), true, true), 0);
                    //刷新关注人物
                    SimuRequests.getInterestPersons(UserCache.getInstance().getHboneNo(), 1, result -> {
                        // The pool is replaced only when the response holds at least one person;
                        // an empty result keeps the current pool, yet the refresh view is still
                        // updated.
                        if (result.isSuccess() && result.mData != null) {
                            PersonageItems items = (PersonageItems) result.mData;
                            if (items.getPersonList() != null && items.getPersonList().size() > 0) {
                                setPersonItems(items.getPersonList());
                            }
                            updateRefreshView(holder.viewRefresh, adapter);
                        }
                        // The loading dialog is dismissed whether the request succeeded or not.
                        dialogManager.dismissAll(fragment.getActivity());
                    });
                } else {
                    // With more than three candidates the next window is rotated in locally,
                    // without a request.
                    refreshDisplayItems();
                    updateRefreshView(holder.viewRefresh, adapter);
                }
            }
        });

        //关闭推荐
        holder.ivClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Storing the current version name makes shouldShowHotRecommend return false until
                // the version name changes, so closing hides the block only for this version.
                SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs(), editor -> {
                    editor.putString("SF_HOT_RECOMMEND", SysUtils.getVersionName(fragment.getActivity()));
                    return null;
                });
                // A full refresh is needed because closing changes getItemCount and every later
                // row's position.
                notifyDataSetChanged();
            }
        });

        //关注全部
        holder.tvAttentionAll.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Collects the ids of people not yet followed as one comma-separated string, e.g.
                // "a,c" when the second of three is already followed.
                StringBuilder builder = new StringBuilder();
                for (PersonageItem item : displayItems) {
                    if (!item.getIsFollow()) {
                        if (!builder.toString().isEmpty()) {
                            builder.append(",");
                        }
                        builder.append(item.getPersonId());
                    }
                }
                // Nothing to send when everyone shown is already followed, so no request or dialog
                // is made.
                if (builder.toString().isEmpty()) {
                    return;
                }

                DialogManager dialogManager = new DialogManager();
                dialogManager.showDialog(fragment.getActivity(),
                        new DialogManager.Builder(fragment.getString(R.string.loading),
                                true, true), 0);
                // One request follows every collected id at once.
                SimuRequests.updatePersonFocus(builder.toString(),
                        UserCache.getInstance().getHboneNo(),
                        false,
                        0,
                        result -> {
                            dialogManager.dismissAll(fragment.getActivity());
                            if (result.isSuccess()) {
                                // Each newly followed person is posted on the SPECIAL key, which
                                // the observer from registerFollowObserver also listens on, so the
                                // pool drops them through that path.
                                for (PersonageItem item2 : displayItems) {
                                    if (!item2.getIsFollow()) {
                                        item2.setIsFollow("1");
                                        EventBus.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION_SPECIAL").postValue(item2);
                                    }
                                }
                                // Only the nested adapter is refreshed, since the row count of
                                // this adapter does not change.
                                adapter.notifyDataSetChanged();
                            } else {
                                HandleErrorMgr.handTradeErr(result.mErr, true);
                            }

                        });
            }
        });
    }

    /**
     * The refresh button stays hidden while three or fewer candidates remain.
     */
    private void updateRefreshView(View refreshView, AdpCharacterItem adapter) {
        if (attentionItems.size() <= 3) {
            refreshView.setVisibility(View.GONE);
        } else {
            refreshView.setVisibility(View.VISIBLE);
        }
        // An empty pool empties the window, and shouldShowHotRecommend then turns false, so the
        // outer adapter is refreshed to drop the recommend row; otherwise only the nested list
        // changes.
        if (attentionItems == null || attentionItems.size() == 0) {
            displayItems.clear();
            notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 文章条目
     */
    private void bindArticleItem(final ArticleRecyclerItemHolder holder, int position) {
        // Maps a row position back to an article index, undoing the title row, the track row and,
        // past the recommend row, one more shift.
        int extraField = hasTracks() ? 1 : 0;
        // Example with tracks and recommend shown over 5 articles: position 2 gives article 0,
        // position 6 gives 6 - 2 - 1 = article 3.
        final PersonageArticleItem item = (articles.size() > 3 && position > 3 + extraField && shouldShowHotRecommend()) ?
                articles.get(position - 2 - extraField) :
                articles.get(position - 1 - extraField);

        ImageLoader.display(item.getIconUrl(), holder.imageView, ImageLoader.DEFAULT_OPTIONS);

        // Missing values fall back to "--" through formatOrDefault, and the same fallback is used
        // for the other text fields here.
        holder.tvName.setText(FormatUtils.formatOrDefault(item.getName(), 0, "--"));
        holder.tvDate.setText(FormatUtils.formatOrDefault(item.getTime(), 0, "--"));
        holder.ivV.setVisibility(item.isV() ? View.VISIBLE : View.GONE);
        String title = FormatUtils.formatOrDefault(item.getTitle(), 0, "--");
        // Items whose isYx flag is set get the title wrapped in the two_chinese_character_format
        // string resource and show the best flag.
        if (item.isYx()) {
            title = String.format(fragment.getString(R.string.two_chinese_character_format), title);
            holder.tvBestFlag.setVisibility(View.VISIBLE);
        } else {
            holder.tvBestFlag.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(title);

        // Video or audio items replace the summary with a media block; other items hide both media
        // blocks and show the summary.
        if (item.isYP() || item.isSP()) {
            holder.tvDesc.setVisibility(View.GONE);
            bindMediaSection(holder, item);
        } else {
            holder.layVideo.setVisibility(View.GONE);
            holder.laySound.setVisibility(View.GONE);
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(FormatUtils.formatOrDefault(item.getSummary(), 0, "--"));
        }

        holder.ivNewest.setVisibility(item.isNewest() ? View.VISIBLE : View.GONE);
        holder.tvDesc.setText(FormatUtils.formatOrDefault(item.getSummary(), 0, "--"));

        //加关注（前端屏蔽）
        holder.tvAttention.setVisibility(View.GONE);

        //头像、名字
        holder.layAvatar.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Every entry into the article clears its newest marker first.
                markNewestRead(holder, item);
                ArticleNavigator.openPersonage(fragment, item.getPersonId());
            }
        });
        holder.layout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                markNewestRead(holder, item);
                // The fourth and fifth openArticle flags differ only in the comment and vote
                // paths; the last flag is true only when getHegui is "1".
                ArticleNavigator.openArticle(fragment.getActivity(), item.getContentUrl(), item.getType(), false, false, StringUtils.isEqual("1", item.getHegui()));
            }
        });

        //评论
        holder.tvComment.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Each tap is tracked with the analytics event id before the comment view opens.
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70040", new String[0]);
                markNewestRead(holder, item);
                ArticleNavigator.openArticle(fragment.getActivity(), item.getContentUrl(), item.getType(), true, false, StringUtils.isEqual("1", item.getHegui()));
            }
        });

        //分享
        holder.tvShare.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010", new String[0]);
                // The share entity is built from the item's share fields and its image URL.
                WorkWeixinEntity entity = new WorkWeixinEntity(
                        item.getShareTitle(),
                        item.getShareSummary(),
                        item.getShareUrl(),
                        item.getImgUrl());
                FundApp.getApp().getShareHelper().share(fragment.getActivity(), entity, null, "私募人物");
            }
        });

        //人物类型
        if (!StringUtils.isEmpty(item.getPersonType())) {
            // Person-type labels get a rounded light background.
            holder.tvCharacterType.setText(item.getPersonType());
            holder.tvCharacterType.setVisibility(View.VISIBLE);
            holder.tvCharacterType.setBackgroundDrawable(new ShapeCreator()
                    .setColor(Color.parseColor("#f5f9ff"))
                    .setCornerRadius(3.0F)
                    .build()
            );
            holder.tvCharacterType.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // IT_TYPE is the position of the item's type value in
                    // FragRecommendHotList.CATEGORY_CODES, or "-1" when it is not in that array.
                    RouterHelper.launchFrag(fragment, "/sm/FragTabHotRecommend", BundleBuilder.of(
                            "",
                            "IT_TYPE", String.valueOf(Arrays.asList(FragRecommendHotList.CATEGORY_CODES).indexOf(item.getPersonTypeValue())),
                            "IT_STATUS", true
                    ), 0);
                }
            });
        } else {
            holder.tvCharacterType.setVisibility(View.GONE);
        }

        //评论数、点赞数
        holder.tvComment.setText(NumberUtils.parseIntOrDefault(item.getCommentCount(), 0) > 0 ? item.getCommentCount() : "评论");
        // A positive comment count is shown as the number, anything else as the comment label; an
        // empty like count is shown as "0".
        holder.tvSupport.setText(StringUtils.isEmpty(item.getThumCount()) == true ? "0" : item.getThumCount());
        // The filled like icon marks an item the user has already liked.
        Drawable drawable = item.isSupport()
                ? fragment.getResources().getDrawable(R.drawable.qa_icon_like2)
                : fragment.getResources().getDrawable(R.drawable.qa_icon_like);
        holder.tvSupport.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        //点赞
        holder.tvSupport.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // A logged-out user is sent to login first, and the like is toggled only if the
                // user is logged in when the callback returns.
                if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                    toggleSupport(fragment, item, holder);
                } else {
                    LoginNavigator.launch(fragment.getActivity(), null, 0, (requestCode, data, extra) -> {
                        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                            toggleSupport(fragment, item, holder);
                        }
                    }, 128);
                }
            }
        });

        //投票
        bindVote(fragment, holder, item);
    }

    /**
     * The item's current isSupport value goes with the request, so the server is told which way
     * the like is changing.
     */
    private void toggleSupport(Fragment fragment, PersonageArticleItem item, ArticleRecyclerItemHolder holder) {
        CommonRequests.analyseStatistic(item.getContentId(),
                "1",
                item.getThumType(),
                UserCache.getInstance().getHboneNo(), item.isSupport(), 1, result -> {
                    if (result.isSuccess() && result.mData != null) {
                        item.setSupport(!item.isSupport());
                        // The flag is flipped before the count is adjusted, so the sign follows
                        // the new state: e.g. "12" liked becomes "11" after unliking.
                        item.setThumCount(String.valueOf(NumberUtils.parseIntOrDefault(item.getThumCount(), 0) + (item.isSupport() == false ? -1 : 1)));
                        holder.tvSupport.setText(FormatUtils.formatOrDefault(item.getThumCount(), 0, "--"));
                        holder.tvSupport.setCompoundDrawablesWithIntrinsicBounds(
                                fragment.getResources().getDrawable(item.isSupport() ? R.drawable.qa_icon_like2 : R.drawable.qa_icon_like),
                                null, null, null
                        );
                    } else {
                        HandleErrorMgr.handTradeErr(result.mErr, true);
                    }
                });
    }

    /**
     * 推荐文章第一次点击消除红点
     */
    private void markNewestRead(ArticleRecyclerItemHolder holder, PersonageArticleItem item) {
        // The index is looked up in articles because only the first two articles have persisted
        // newest flags.
        int index = this.articles.indexOf(item);
        // Only items still marked newest write to prefs, so later taps do nothing here.
        if (item.isNewest()) {
            SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs(), editor -> {
                if (index == 0) {
                    editor.putBoolean("SF_CHARACTER_ARTICLE_NEW_1", false);
                } else if (index == 1) {
                    editor.putBoolean("SF_CHARACTER_ARTICLE_NEW_2", false);
                }
                return null;
            });
            item.setNewest(false);
            // Clearing the item flag keeps rebinds from showing the marker again, and the view
            // itself hides after a 300 ms delay.
            holder.ivNewest.postDelayed(() -> holder.ivNewest.setVisibility(View.GONE), 300L);
        }
    }

    /**
     * Both getItemCount and the offset math use this to decide whether the track row takes
     * position 0.
     */
    private boolean hasTracks() {
        return tracks != null && tracks.size() > 0;
    }

    private boolean shouldShowHotRecommend() {
        // The block shows while there are people to display and the stored version name is empty
        // or differs from the running app's version name.
        String lastVersion = SharedPrefsHelper.getPrefs().getString("SF_HOT_RECOMMEND", "");
        return displayItems != null && displayItems.size() > 0
                && (StringUtils.isEmpty(lastVersion) || !StringUtils.isEqual(lastVersion, SysUtils.getVersionName(fragment.getActivity())));
    }

    private void bindMediaSection(final ArticleRecyclerItemHolder holder, final PersonageArticleItem item) {
        // Video items show the video layout with duration and cover, and the video tap opens the
        // item directly.
        if (item.isSP()) {
            holder.layVideo.setVisibility(View.VISIBLE);
            holder.laySound.setVisibility(View.GONE);
            // getPlayTime is read as seconds and multiplied by 1000 for the formatter; zero or
            // unparseable values hide the length label.
            if (NumberUtils.parseGroupedLong(item.getPlayTime(), 0) != 0L) {
                holder.tvVideoLength.setText(TimeFormatter.VideoTimeFormatter.formatDuration(NumberUtils.parseGroupedLong(item.getPlayTime(), 0) * 1000L));
                holder.tvVideoLength.setVisibility(View.VISIBLE);
            } else {
                holder.tvVideoLength.setVisibility(View.GONE);
            }
            ImageLoader.display(item.getImgUrl(), holder.ivVideo);
            holder.layVideo.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    ArticleNavigator.openArticleItem(fragment.getActivity(), item, StringUtils.isEqual("1", item.getHegui()));
                }
            });
        } else if (item.isYP()) {
            // Audio items show the summary and length in the sound layout; no click listener is
            // set on the sound layout here.
            holder.layVideo.setVisibility(View.GONE);
            holder.laySound.setVisibility(View.VISIBLE);
            holder.tvSoundDesc.setText(FormatUtils.formatOrDefault(item.getSummary(), 0, "--"));
            if (NumberUtils.parseGroupedLong(item.getPlayTime(), 0) != 0L) {
                holder.tvSoundLength.setText(DateUtils.formatTime(NumberUtils.parseGroupedLong(item.getPlayTime(), 0) * 1000L, true));
                holder.tvSoundLength.setVisibility(View.VISIBLE);
            } else {
                holder.tvSoundLength.setVisibility(View.GONE);
            }
            ImageLoader.display(item.getImgUrl(), holder.ivSound);
        }
    }

    private void bindVote(final Fragment fragment, final ArticleRecyclerItemHolder holder, final PersonageArticleItem item) {
        // Copies the item's vote fields into a VoteEntityLocal for VoteView.
        VoteEntityLocal voteEntity = new VoteEntityLocal(
                item.getVoteStatus(),
                item.getViewKey(),
                item.getVoteId()/*投票id*/,
                item.getQuestion1()/*问题1*/,
                item.getQuestion2()/*问题2*/,
                item.getQuestionId1()/*问题id1*/,
                item.getQuestionId2()/*问题id2*/,
                item.getRate1(),
                item.getRate2(),
                item.getJoinNum(),/*参与总数*/
                item.getVoteName(),
                item.getStatus()
        );
        holder.viewVote.setData(fragment.getActivity(), voteEntity, new VoteView.VoteListener() {
            @Override
            public void onLoginRequired() {
            }

            @Override
            public void onVoteSucceeded(VoteEntityLocal voteEntity) {
                // Vote results are copied back into the item so that a later rebind, which builds
                // a new VoteEntityLocal from it, shows them.
                item.setVoteStatus(voteEntity.getVoteStatus());
                item.setStatus(voteEntity.getStatus());
                item.setRate1(voteEntity.getRate1());
                item.setRate2(voteEntity.getRate2());
                item.setJoinNum(voteEntity.getJoinNum());
                // A full refresh rebinds every row, including the one whose item just changed.
                notifyDataSetChanged();
            }

            @Override
            public void onCharacterVoteClicked() {
                ArticleNavigator.openArticle(fragment.getActivity(), item.getContentUrl(), item.getType(), true, true, StringUtils.isEqual("1", item.getHegui()));
            }
        });
    }

    private View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    private class CharacterTrackHolder extends RecyclerView.ViewHolder {
        private FragCharacterTrackItemBinding binding;
        private AdpCharacterTrack trackAdapter;

        CharacterTrackHolder(FragCharacterTrackItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The inner track list gets its layout manager once, when the holder is created.
            this.binding.rcTrack.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        }

        void bindTrack() {
            // The ViewModel is scoped to the fragment, so every bind gets the same instance and
            // its expand state.
            CharacterAttentionVM vm = ViewModelProviders.of(fragment).get(CharacterAttentionVM.class);
            binding.setViewModel(vm);
            binding.executePendingBindings();

            // The track adapter is made once per holder over the shared tracks list; later binds
            // only notify it.
            if (this.trackAdapter == null) {
                this.trackAdapter = new AdpCharacterTrack(fragment, tracks);
                this.binding.rcTrack.setAdapter(this.trackAdapter);
            }

            // Only lists with more than two tracks can be capped; shorter lists always show in
            // full with the expand control hidden.
            if (tracks != null && tracks.size() > 2) {
                ViewGroup.LayoutParams layoutParams = binding.rcTrack.getLayoutParams();
                // Before any measurement, or while expanded, the list is laid out at full height
                // so the post below can read it.
                if (trackHeight == 0 || vm.getEvents().expand.getValue()) {
                    vm.expandVisible.set(false);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.rcTrack.requestLayout();
                }
                // When collapsed, the height is read after layout, hence the post, and then capped
                // if needed.
                if (!vm.getEvents().expand.getValue()) {
                    /*先显示完整view拿到高度*/
                    binding.rcTrack.post(() -> {
                        // The posted task can run after the fragment has lost its context, so it
                        // stops then.
                        if (fragment == null || fragment.getContext() == null) {
                            return;
                        }
                        if (trackHeight == 0) {
                            trackHeight = binding.rcTrack.getMeasuredHeight();
                        }

                        // Example: screen height 2000 px and 100 dp = 300 px gives dest 1700; a
                        // measured 1900 exceeds it, so the height becomes 1700 / 3 * 2 = 1132 with
                        // integer division, and the expand control shows.
                        int dest = SysUtils.getHeight(fragment.getContext()) - DensityUtils.dpToPx(100.0F);
                        if (trackHeight > dest) {
                            vm.expandVisible.set(true);
                            layoutParams.height = (dest) / 3 * 2;
                        } else {
                            vm.expandVisible.set(false);
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        binding.rcTrack.requestLayout();
                    });
                }
            } else {
                // Two or fewer tracks never need the expand control.
                vm.expandVisible.set(false);
            }
            // Runs on every bind so the track list shows the current contents of the shared tracks
            // list.
            trackAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the three icon slots filled by bindTitleHolder.
     */
    static class ArticleTitleHolder extends AbsRecyHolder {
        @BindView(R.id.iv_icon1)
        XCRoundImageView ivIcon1;
        @BindView(R.id.iv_icon2)
        XCRoundImageView ivIcon2;
        @BindView(R.id.iv_icon3)
        XCRoundImageView ivIcon3;

        ArticleTitleHolder(View view) {
            super(view);
        }

    }

    /**
     * Not static because the constructor needs the outer fragment for its layout manager.
     */
    class HotRecommendHolder extends AbsRecyHolder {
        @BindView(R.id.hot_recycler_view)
        RecyclerView rcHotRecommend;
        @BindView(R.id.tv_attention_all)
        View tvAttentionAll;
        @BindView(R.id.tv_refresh)
        View viewRefresh;
        @BindView(R.id.iv_close)
        View ivClose;

        HotRecommendHolder(View view) {
            super(view);
            this.rcHotRecommend.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        }

    }

    /**
     * Holds every view bindArticleItem fills, covering the text, media, vote and action areas of
     * one article row.
     */
    static class ArticleRecyclerItemHolder extends AbsRecyHolder {
        @BindView(R.id.iv_icon)
        ImageView imageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_best_flag)
        TextView tvBestFlag;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.tv_character_type)
        TextView tvCharacterType;
        @BindView(R.id.iv_v)
        View ivV;
        @BindView(R.id.rl_avatar)
        View layAvatar;
        @BindView(R.id.iv_newest)
        ImageView ivNewest;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_like)
        TextView tvSupport;
        @BindView(R.id.view_vote)
        VoteView viewVote;
        @BindView(R.id.lay_character_video)
        View layVideo;
        @BindView(R.id.iv_simu_video_pic)
        ImageView ivVideo;
        @BindView(R.id.tv_simu_video_length)
        TextView tvVideoLength;
        @BindView(R.id.lay_character_sound)
        View laySound;
        @BindView(R.id.tv_sound_title)
        TextView tvSoundDesc;
        @BindView(R.id.iv_sound_list_logo)
        ImageView ivSound;
        @BindView(R.id.tv_audio_length)
        TextView tvSoundLength;
        @BindView(R.id.lay_root)
        LinearLayout layout;

        ArticleRecyclerItemHolder(View view) {
            super(view);
        }
    }

    /**
     * 关注人物监听
     */
    private void registerFollowObserver(final HotRecommendHolder holder) {
        // The observer captures the holder from the first bind that creates it and uses that
        // holder for notifyItemChanged.
        if (attentionObserver == null) {
            attentionObserver = data -> {
                // Events are ignored while the pool is empty, the user is logged out, or the
                // payload is not a PersonageItem.
                if (attentionItems == null || attentionItems.size() == 0
                        || UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined()
                        || data == null || !(data instanceof PersonageItem)) {
                    return;
                }
                PersonageItem item = (PersonageItem) data;
                String personId = item.getPersonId();
                boolean isFollow = item.getIsFollow();
                String followCount = item.getFollowCount();

                // 关注or取消关注
                if (displayItems != null && displayItems.size() != 0) {
                    // 更新关注状态
                    for (final PersonageItem item2 : displayItems) {
                        // Only the first display entry with the same person id is updated, and
                        // only that row of the nested list is refreshed.
                        if (StringUtils.isEqual(item2.getPersonId(), personId)) {
                            item2.setIsFollow(isFollow ? "1" : "0");
                            item2.setFollowCount(followCount);
                            if (holder != null && holder.rcHotRecommend.getAdapter() != null) {
                                holder.rcHotRecommend.getAdapter().notifyItemChanged(displayItems.indexOf(item2));
                            }
                            break;
                        }
                    }

                    // 更新数据列表
                    boolean isContains = false;
                    // A followed person leaves the pool; rotateIndex moves back when the removed
                    // entry was before it, e.g. rotateIndex 3 with index 1 removed becomes 2, so
                    // the same person starts the next window.
                    for (int i = 0; i < attentionItems.size(); i++) {
                        if (StringUtils.isEqual(attentionItems.get(i).getPersonId(), personId)) {
                            if (isFollow) {
                                attentionItems.remove(i);
                                if (rotateIndex > 0 && i < rotateIndex) {
                                    rotateIndex--;
                                }
                            }
                            isContains = true;
                            break;
                        }
                    }
                    // An unfollowed person not already in the pool is appended, which makes them
                    // eligible for later windows.
                    if (!isFollow && !isContains) {
                        attentionItems.add(item);
                    }
                }
            };
            // The observer listens on both keys, so follows made here and follows posted on the
            // other key update these lists the same way.
            EventBus.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION").observeEvent(fragment, attentionObserver);
            EventBus.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION_SPECIAL").observeEvent(fragment, attentionObserver);
        }
    }

    void setPersonItems(List<PersonageItem> items) {
        // Resets the rotation and the first-bind flag, then builds the first window from the new
        // pool.
        attentionItems.clear();
        attentionItems.addAll(items);
        rotateIndex = 0;
        firstBind = true;
        // The window is cleared even when the new pool is empty, leaving displayItems empty so the
        // recommend row is hidden.
        displayItems.clear();
        refreshDisplayItems();
    }

    /**
     * An empty pool leaves the current window unchanged.
     */
    private void refreshDisplayItems() {
        if (attentionItems != null && attentionItems.size() != 0) {
            displayItems.clear();
            if (attentionItems.size() > 3) {
                // Windows wrap around: with 7 people the windows go [0,1,2], [3,4,5], then
                // [6,0,1], and rotateIndex becomes (6 + 3) % 7 = 2.
                if (rotateIndex + 3 > attentionItems.size()) {
                    displayItems.addAll(attentionItems.subList(rotateIndex, attentionItems.size()));
                    rotateIndex = (rotateIndex + 3) % attentionItems.size();
                    displayItems.addAll(attentionItems.subList(0, rotateIndex));
                } else {
                    displayItems.addAll(attentionItems.subList(rotateIndex, rotateIndex + 3));
                    // A window that ends exactly at the end of the pool resets rotateIndex, e.g.
                    // with 6 people the windows alternate [0..2] and [3..5].
                    if (rotateIndex + 3 == attentionItems.size()) {
                        rotateIndex = 0;
                    } else {
                        rotateIndex += 3;
                    }
                }
            } else {
                // Three or fewer people are all shown at once and rotateIndex is not touched.
                displayItems.addAll(attentionItems);
            }
        }
    }

    /**
     * Refreshes the rows of the given article indexes; a null list does nothing.
     */
    void notifyPositionsChanged(List<Integer> ids) {
        if (ids != null) {
            for (int id : ids) {
                int position;
                // Same offset rule as bindArticleItem, including the track-row offset; ids are
                // article indexes shifted by the title row (+1) and, from the fourth article on,
                // the recommend row (+2).
                int extraField = hasTracks() ? 1 : 0;
                // This is the inverse of the lookup in bindArticleItem: with tracks and recommend
                // shown, article 3 maps to position 3 + 2 + 1 = 6.
                if (articles.size() > 3 && id >= 3 && shouldShowHotRecommend()) {
                    position = id + 2 + extraField;
                } else {
                    position = id + 1 + extraField;
                }

                notifyItemChanged(position);
            }
        }
    }
}
