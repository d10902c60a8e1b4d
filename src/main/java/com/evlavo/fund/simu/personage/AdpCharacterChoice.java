/*
 * Feeds a RecyclerView list that mixes article rows with up to four single special rows: a
 * searcher card, a banner image, a tabbed recommend card backed by a ViewPager of child fragments,
 * and a horizontal list of hot persons placed after the first three articles. The setters only
 * change the data and flags that getItemCount and updatePositions read, so the caller must notify
 * the adapter afterwards for rows to appear or vanish. updatePositions rewrites the shared
 * position fields on every getItemViewType call. getItem, updateFollowState and notifyItemsChanged
 * convert between article indexes and adapter positions from those fields. A follow toggle in the
 * hot list is sent to the server and then copied onto article rows of the same person, and
 * onFollowChanged copies article-side changes back into the hot list.
 */
package com.evlavo.fund.simu.personage;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.WrapContentViewPagerNormal;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.PersonageArticleItem;
import com.evlavo.fund.simu.entity.PersonageArticleItems;
import com.evlavo.fund.simu.entity.PersonageCardTabs;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * @desc 精选列表
 */
public class AdpCharacterChoice extends AdpCharacterArticle {
    /**
     * Host fragment that every row uses for its activity, resources, strings, child fragment
     * manager and navigation.
     */
    private Fragment fragment;
    /**
     * Held by reference as passed in, so later edits by the caller show up in the next count and
     * position pass.
     */
    private List<PersonageArticleItem> articleList;
    /**
     * Held by reference; follow toggles change the flags of its items in place.
     */
    private List<PersonageItem> hotList;
    /**
     * Latest data from setArticleItems; the banner row reads its image and URL from here.
     */
    private PersonageArticleItems articleItems;
    /**
     * Tabs for the recommend card; the card row binds nothing while this is null.
     */
    private PersonageCardTabs cardTabs;
    /**
     * Searcher card data; whether it is null decides if position 0 is the searcher row.
     */
    private PersonageArticleItems.HBSearcher hbSearcher;

    /**
     * View types 0 to 4 are consecutive.
     */
    private static final int TYPE_HB_SEARCHER = 0;
    private static final int TYPE_HOT_RECYCLER = TYPE_HB_SEARCHER + 1;
    private static final int TYPE_ARTICLE = TYPE_HOT_RECYCLER + 1;
    private static final int TYPE_BANNER = TYPE_ARTICLE + 1;
    private static final int TYPE_RECOMMEND_CARD = TYPE_BANNER + 1;
    /**
     * Not a view type; it is the position value of an absent special row.
     */
    private static final int TYPE_NONE = -1;

    /**
     * Adapter of the hot row's inner list. It is replaced on each bind of that row and stays null
     * until the row has been bound once.
     */
    private CommonAdapter hotAdapter;

    /**
     * Adapter positions of the special rows, -1 when absent. Only updatePositions writes them;
     * getItem and the follow refresh code read them.
     */
    private int hbSearcherPosition;
    private int hotPosition;
    private int bannerPosition;
    private int cardPosition;

    /**
     * hasBanner and hasCardTabs decide whether the banner and card rows exist. hasHotTopic and
     * hasPk record which card tabs the last build found and are used to map pages to labels.
     */
    private boolean hasBanner;
    private boolean hasCardTabs;
    private boolean hasHotTopic = false;
    private boolean hasPk = false;
    /**
     * Hides the hot row even when hotList has items.
     */
    private boolean hotHidden;
    /**
     * Set by setArticleItems so the next card bind rebuilds; cleared once that rebuild starts.
     */
    private boolean cardNeedsRebuild = false;

    /**
     * Pager adapter from the last card build; compared with the holder's adapter to skip needless
     * rebuilds.
     */
    private AdpCharacterChoiceRecomArea recomArea;

    /**
     * Stores both lists without copying. articleList must not be null, because getItemCount and
     * getItem read it directly.
     */
    AdpCharacterChoice(Fragment fragment, List<PersonageArticleItem> articleList, List<PersonageItem> hotList) {
        this.fragment = fragment;
        this.articleList = articleList;
        this.hotList = hotList;

    }

    void setHotHidden(boolean hidden) {
        hotHidden = hidden;
    }

    /**
     * Takes the searcher data and banner flag from the new data and marks the recommend card for a
     * rebuild on its next bind. A null argument throws, since getHwyjy is called on it at once.
     */
    void setArticleItems(PersonageArticleItems articleItems) {
        this.articleItems = articleItems;
        this.hbSearcher = articleItems.getHwyjy();
        this.hasBanner = articleItems.hasBanner1();
        this.cardNeedsRebuild = true;
    }

    /**
     * After one call the card row is always counted, because nothing resets hasCardTabs. New tabs
     * alone do not set cardNeedsRebuild.
     */
    void setCardTabs(PersonageCardTabs cardTabs) {
        this.cardTabs = cardTabs;
        this.hasCardTabs = true;
    }

    /**
     * Counts one row for each present special row plus every article. The presence rules match
     * updatePositions, so the highest position is the count minus one. Example: all four special
     * rows with 5 articles give 9.
     */
    @Override
    public int getItemCount() {
        int searcherCount = hbSearcher != null ? 1 : 0;
        int hotCount = (hotList != null && hotList.size() > 0 && !hotHidden) ? 1 : 0;
        int bannerCount = hasBanner ? 1 : 0;
        int cardCount = hasCardTabs ? 1 : 0;
        return articleList.size() + searcherCount + hotCount + bannerCount + cardCount;
    }

    /**
     * Recomputes positions before every lookup so the type follows the current data. An absent
     * row's position is -1 and never matches, so any position none of the four checks match is an
     * article.
     */
    @Override
    public int getItemViewType(int position) {
        updatePositions();
        if (position == hbSearcherPosition) {
            return TYPE_HB_SEARCHER;
        }
        if (position == hotPosition) {
            return TYPE_HOT_RECYCLER;
        }
        if (position == bannerPosition) {
            return TYPE_BANNER;
        }
        if (position == cardPosition) {
            return TYPE_RECOMMEND_CARD;
        }
        return TYPE_ARTICLE;
    }

    /**
     * 计算各类条目的位置，不存在的条目位置为-1；热门推荐排在前三条文章之后
     */
    private void updatePositions() {
        hbSearcherPosition = hbSearcher != null ? 0 : TYPE_NONE;
        // Each header sits one past the previous present one. The -1 sentinel plus 1 starts the
        // chain at 0 when the searcher is absent.
        bannerPosition = hasBanner ? hbSearcherPosition + 1 : TYPE_NONE;
        // Example: with no searcher, a banner and a card give banner 0 and card 1; with the
        // searcher they are banner 1 and card 2.
        cardPosition = hasCardTabs ? hbSearcherPosition + 1 + (bannerPosition == TYPE_NONE ? 0 : 1) : TYPE_NONE;
        if (hotList != null && hotList.size() > 0 && !hotHidden) {
            // The hot row follows all present headers and then up to three articles. Example:
            // three headers and 5 articles give 3 + 3 = 6; no headers and 2 articles give 2, so
            // the hot row comes after the last article.
            hotPosition = hbSearcherPosition + 1 + (bannerPosition == TYPE_NONE ? 0 : 1) + (cardPosition == TYPE_NONE ? 0 : 1);
            if (articleList != null && articleList.size() >= 3) {
                hotPosition += 3;
            } else {
                hotPosition += (articleList != null ? articleList.size() : 0);
            }
        } else {
            hotPosition = TYPE_NONE;
        }
    }

    /**
     * Recomputes first, so the result is current even if no getItemViewType call has run since the
     * last data change. Returns -1 when there is no banner.
     */
    int getBannerPosition() {
        updatePositions();
        return bannerPosition;
    }

    /**
     * Inflates one layout per view type without attaching it to the parent. TYPE_ARTICLE and any
     * other type fall back to the article layout from getLayoutRes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HB_SEARCHER) {
            return new HBSearcherHolder(inflateItem(parent, R.layout.item_character_hb_searcher));
        }
        if (viewType == TYPE_HOT_RECYCLER) {
            return new HotRecyclerHolder(inflateItem(parent, R.layout.item_character_hot_root));
        }
        if (viewType == TYPE_RECOMMEND_CARD) {
            return new RecommendCardHolder(inflateItem(parent, R.layout.item_character_recom_card));
        }
        if (viewType == TYPE_BANNER) {
            return new BannerHolder(inflateItem(parent, R.layout.item_character_banner));
        }
        return new ArticleRecyclerItemHolder(inflateItem(parent, getLayoutRes()));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Dispatch uses the type stored on the holder rather than recomputing it from the
        // position.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == TYPE_HB_SEARCHER) {
            bindHbSearcher((HBSearcherHolder) holder);
        } else if (itemViewType == TYPE_HOT_RECYCLER) {
            bindHotRecycler((HotRecyclerHolder) holder);
        } else if (itemViewType == TYPE_RECOMMEND_CARD) {
            bindRecommendCard((RecommendCardHolder) holder);
        } else if (itemViewType == TYPE_BANNER) {
            bindBanner((BannerHolder) holder);
        } else if (itemViewType == TYPE_ARTICLE) {
            bindItem(fragment, (ArticleRecyclerItemHolder) holder, position);
        }

        // Casts every holder to AbsRecyHolder and marks it bound after its first bind; this code
        // only sets the flag and never clears it.
        AbsRecyHolder absRecyHolder = (AbsRecyHolder) holder;
        if (!absRecyHolder.isBound()) {
            absRecyHolder.setBound(true);
        }
    }

    /**
     * Returns with the views untouched if the searcher data is null by the time the row binds.
     */
    private void bindHbSearcher(HBSearcherHolder holder) {
        if (hbSearcher == null) {
            return;
        }
        holder.ivV.setVisibility(hbSearcher.isV() ? View.VISIBLE : View.GONE);
        holder.tvName.setText(hbSearcher.getName());
        holder.tvTitle.setText("#" + hbSearcher.getTitle());
        // Shows the raw count string when it parses below 10000, otherwise the capped text.
        // Example: "12345" parses to 12345 and shows 9999+, while a value that fails to parse
        // counts as 0 and is shown as given.
        String readNum = NumberUtils.parseIntOrDefault(hbSearcher.getYdNum(), 0) < 10000 ? hbSearcher.getYdNum() : "9999+";
        holder.tvReadNum.setText("| " + readNum + "人阅读");
        if (hbSearcher.getDynamic() == null || hbSearcher.getDynamic().size() <= 0) {
            holder.viewFlipper.setVisibility(View.GONE);
        } else {
            holder.viewFlipper.setVisibility(View.VISIBLE);
            // Lines are added only while the flipper is empty, so rebinding the same holder keeps
            // the lines from its first bind even if the dynamic list has changed.
            if (holder.viewFlipper.getChildCount() == 0) {
                for (int i = 0; i < hbSearcher.getDynamic().size(); i++) {
                    TextView textView = new TextView(fragment.getActivity());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.END;
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextColor(fragment.getResources().getColor(R.color.fd_text_3));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    textView.setText(hbSearcher.getDynamic().get(i));
                    holder.viewFlipper.addView(textView, layoutParams);
                }
                // Flipping starts only with two or more lines.
                if (hbSearcher.getDynamic().size() > 1) {
                    if (!holder.viewFlipper.isFlipping()) {
                        holder.viewFlipper.startFlipping();
                    }
                }
            }
        }
        // A tap on the row opens the person, and a tap in the content area opens the content URL
        // with its type. Both taps record the same analytics event id.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ArticleNavigator.openPerson(fragment, hbSearcher.getPersonId());
                AnalyticsHelper.trackEventVarargs(fragment.getActivity(), "77840");
            }
        });
        holder.layContent.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ArticleNavigator.openContent(fragment.getActivity(), hbSearcher.getContentUrl(), hbSearcher.getType());
                AnalyticsHelper.trackEventVarargs(fragment.getActivity(), "77840");
            }
        });
    }

    /**
     * Builds a new CommonAdapter over hotList on every bind and stores it in hotAdapter, so later
     * follow updates notify the adapter of the most recently bound row.
     */
    private void bindHotRecycler(HotRecyclerHolder holder) {
        RecyclerView rv = holder.mRecycler;
        holder.mTitleLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ArticleNavigator.openHotList(fragment);
            }
        });
        // The title and the list hide together when hotList is empty.
        if (hotList != null && hotList.size() > 0) {
            holder.mTitleLayout.setVisibility(View.VISIBLE);
            holder.mRecycler.setVisibility(View.VISIBLE);
        } else {
            holder.mTitleLayout.setVisibility(View.GONE);
            holder.mRecycler.setVisibility(View.GONE);
        }
        hotAdapter = new CommonAdapter<PersonageItem>(fragment.getActivity(), R.layout.item_character_hot, hotList) {
            @Override
            protected void convert(ViewHolder viewHolder, final PersonageItem item, int position) {
                LinearLayout layRoot = viewHolder.getView(R.id.lay_root);
                ImageView iconUrl = viewHolder.getView(R.id.iv_icon);
                viewHolder.setVisible(R.id.iv_v, item.isV());
                TextView name = viewHolder.getView(R.id.tv_name);
                final TextView follow = viewHolder.getView(R.id.tv_attention);
                ImageLoader.display(item.getIconUrl(), iconUrl, ImageLoader.DEFAULT_OPTIONS);
                name.setText(FormatUtils.formatOrDefault(item.getName(), 0, "--"));
                // The follow button's text, color and background all follow the item's current
                // follow flag.
                follow.setText(fragment.getString(item.getIsFollow() ? R.string.attended : R.string.attention_add));
                follow.setTextColor(fragment.getResources().getColor(item.getIsFollow() ? R.color.fd_text_subtitle : R.color.white));
                follow.setBackgroundResource(item.getIsFollow() ? R.drawable.bg_character_attended : R.drawable.bg_character_attention_add);
                follow.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // A user who is not logged in is sent to login, and no request is made.
                        if (UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined()) {
                            LoginNavigator.navigateLogin(fragment, null, 0, null, 128);
                            return;
                        }
                        // The loading dialog stays up until the request callback dismisses it, on
                        // success or failure.
                        final DialogManager dialogManager = new DialogManager();
                        dialogManager.showDialog(fragment.getActivity(), new DialogManager.Builder(fragment.getString(R.string.loading)
                                , true, true), 0);
                        // Sends the flag as it stands before the change; the local flag is flipped
                        // only after a successful response.
                        SimuRequests.updatePersonFocus(item.getPersonId(), UserCache.getCurrentUser().getHboneNo(), item.getIsFollow(), 0, entity -> {
                            dialogManager.dismissAll(fragment.getActivity());
                            if (entity.isSuccess()) {
                                // The event id is chosen from the flag before the toggle on the
                                // next line, so this order matters.
                                AnalyticsHelper.trackEventVarargs(fragment.getActivity(), item.getIsFollow() ? "90090" : "90080");
                                item.setIsFollow(item.getIsFollow() ? "0" : "1");
                                // Falls back to a full refresh when the item is no longer in
                                // hotList, because notifyItemChanged needs a valid index.
                                int index = hotList.indexOf(item);
                                if (index < 0 || index >= hotList.size()) {
                                    hotAdapter.notifyDataSetChanged();
                                } else {
                                    hotAdapter.notifyItemChanged(hotList.indexOf(item));
                                }
                                // Passing isHot as true skips the hot-list loop, since this item
                                // is already updated, and refreshes only article rows of the same
                                // person.
                                updateFollowState(true, item.getPersonId(), item.getIsFollow());
                                // Posts the changed item to other listeners of this event bus key.
                                EventBus.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION").postValue(item);
                            } else {
                                // On failure the local flag and row stay as they were, and the
                                // error goes to the shared handler.
                                HandleErrorMgr.handTradeErr(entity.mErr, true);
                            }
                        });
                    }
                });
                layRoot.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        ArticleNavigator.openPerson(fragment, item.getPersonId());
                    }
                });
            }
        };
        rv.setAdapter(hotAdapter);
    }

    /**
     * Returns with nothing bound if articleItems has not been set yet.
     */
    private void bindBanner(BannerHolder holder) {
        if (articleItems == null) {
            return;
        }
        ImageLoader.loadImage(articleItems.getBanner1Img(), holder.ivBanner);
        holder.ivBanner.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A tap records the banner event and then opens banner1's URL.
                AnalyticsHelper.trackEventVarargs(fragment.getActivity(), "74610");
                PushHelper.show(fragment.getActivity(), articleItems.getBanner1Url(), "", false);
            }
        });
    }

    /**
     * Builds the recommend card. It clears earlier child fragments, attaches a new pager adapter,
     * shows only the tab labels present in cardTabs, selects the first present label and links
     * label taps and page swipes to each other.
     */
    private void bindRecommendCard(RecommendCardHolder holder) {
        if (cardTabs == null) {
            return;
        }
        // The card is built once per data set; binds to a holder already showing the built area
        // with no new articleItems return early so the child pages are not recreated on scroll.
        if (this.recomArea != null && !cardNeedsRebuild && holder.vpCard.getAdapter() == recomArea) {
            return;
        }
        cardNeedsRebuild = false;
        // Removes child fragments found under the tab code tags before the new adapter is set up,
        // so pages from an earlier build are not left behind.
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < AdpCharacterChoiceRecomArea.Companion.getTabCodes().length; i++) {
            Fragment findFragment = fragment.getChildFragmentManager().findFragmentByTag(AdpCharacterChoiceRecomArea.Companion.getTabCodes()[i]);
            if (findFragment != null) {
                transaction.remove(findFragment);
            }
        }
        // commitAllowingStateLoss lets this run even after the host's state has been saved.
        transaction.commitAllowingStateLoss();
        this.recomArea = new AdpCharacterChoiceRecomArea(fragment.getChildFragmentManager(), cardTabs.getCardTabs());
        // An offscreen limit of the tab count minus one keeps every other page of the card alive
        // while one is shown.
        holder.vpCard.setOffscreenPageLimit(cardTabs.getCardTabs().size() - 1);
        holder.vpCard.setAdapter(recomArea);
        holder.vpCard.setPageMargin(DensityUtils.dpToPx(10));
        // Flags and labels are reset first, so a rebuild with fewer tabs hides labels that are
        // gone.
        hasHotTopic = false;
        hasPk = false;
        holder.tvHotTopic.setVisibility(View.GONE);
        holder.tvPk.setVisibility(View.GONE);
        holder.tvRecommend.setVisibility(View.GONE);
        holder.dotRecommend.setVisibility(View.GONE);
        for (PersonageCardTabs.CardTab tab : cardTabs.getCardTabs()) {
            if (TextUtils.equals(tab.getTabCode(), AdpCharacterChoiceRecomArea.Companion.getTabCodes()[0])) {
                hasHotTopic = true;
                holder.tvHotTopic.setVisibility(View.VISIBLE);
                holder.tvHotTopic.setText(tab.getTabName());
            } else if (TextUtils.equals(tab.getTabCode(), AdpCharacterChoiceRecomArea.Companion.getTabCodes()[1])) {
                hasPk = true;
                holder.tvPk.setVisibility(View.VISIBLE);
                holder.tvPk.setText(tab.getTabName());
            } else if (TextUtils.equals(tab.getTabCode(), AdpCharacterChoiceRecomArea.Companion.getTabCodes()[2])) {
                // The dot shows unless the stored tap time of the recommend tab is on today. The
                // default of 0 means a time that was never saved always shows the dot.
                if (!DateUtils.isSameDay(GlobalApp.getApp().getsF().getLong("SF_SM_CHARACTER_CARD_RECOMMEND", 0), System.currentTimeMillis())) {
                    holder.dotRecommend.setVisibility(View.VISIBLE);
                }
                holder.tvRecommend.setVisibility(View.VISIBLE);
                holder.tvRecommend.setText(tab.getTabName());
            }
        }
        // Selects the style of the first present label in the order hot topic, PK, recommend; that
        // label's page is page 0.
        if (!hasHotTopic && !hasPk) {
            updateCardTabStyle( 2,holder);
        } else if (!hasHotTopic) {
            updateCardTabStyle( 1,holder);
        } else {
            updateCardTabStyle( 0,holder);
        }
        holder.tvHotTopic.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                holder.vpCard.setCurrentItem(0);
                updateCardTabStyle(0, holder);
            }
        });
        holder.tvPk.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // PK is page 1 when hot topic exists, otherwise page 0.
                holder.vpCard.setCurrentItem(hasHotTopic ? 1 : 0);
                updateCardTabStyle(1, holder);
            }
        });
        holder.tvMore.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                RouterHelper.launchFrag(fragment, "/sm/FragCharacterTopics", BundleBuilder.build(""));
            }
        });
        holder.tvRecommend.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The recommend page index counts the present labels before it. Example: hot topic
                // without PK gives 1; both present give 2.
                int position = hasHotTopic && hasPk ? 2 : (hasHotTopic || hasPk) ? 1 : 0;
                holder.vpCard.setCurrentItem(position);
                updateCardTabStyle(2, holder);
            }
        });
        // Adds a listener on each rebuild; the holder's earlier listener is removed first.
        if (holder.pageListener != null) {
            holder.vpCard.removeOnPageChangeListener(holder.pageListener);
        }
        holder.pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // 页面索引换算为标签样式索引(缺少的标签不占页面)
                int pos = i;
                // Example: with only PK and recommend present, page 0 maps to style 1 and page 1
                // to style 2. With all three present the page index is used as is.
                if (i == 0) {
                    pos = hasHotTopic ? 0 : (hasPk ? 1 : 2);
                } else if (i == 1) {
                    pos = (hasHotTopic && hasPk) ? i : 2;
                }
                updateCardTabStyle(pos, holder);
                // Every page change, whether from a swipe or from a label tap, records the card
                // event.
                AnalyticsHelper.trackEventVarargs(fragment.getActivity(), "77850");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        holder.vpCard.addOnPageChangeListener(holder.pageListener);
    }

    /**
     * Styles label 0, 1 or 2 (hot topic, PK, recommend) as selected, with white text and a 31 dp
     * height, and the other two as unselected at 27 dp; any other value changes nothing. Selecting
     * recommend also hides its dot and stores the current time, so the dot stays hidden for the
     * rest of the day.
     */
    private void updateCardTabStyle(int position, RecommendCardHolder holder) {
        switch (position) {
            case 0:
                holder.tvHotTopic.setBackgroundResource(R.drawable.sm_person_lable2);
                holder.tvHotTopic.setTextColor(fragment.getResources().getColor(R.color.white));
                holder.tvHotTopic.getLayoutParams().height = DensityUtils.dpToPxHeight(31);
                holder.tvPk.setBackgroundResource(R.drawable.bg_sm_tag_2_conner_5a6cb4);
                holder.tvPk.setTextColor(fragment.getResources().getColor(R.color.cl_sm_link));
                holder.tvPk.getLayoutParams().height = DensityUtils.dpToPxHeight(27);
                holder.tvRecommend.setBackgroundResource(R.drawable.bg_sm_tag_2_conner_5a6cb4);
                holder.tvRecommend.setTextColor(fragment.getResources().getColor(R.color.cl_sm_link));
                holder.tvRecommend.getLayoutParams().height = DensityUtils.dpToPxHeight(27);
                break;
            case 1:
                holder.tvHotTopic.setBackgroundResource(R.drawable.bg_sm_tag_2_conner_5a6cb4);
                holder.tvHotTopic.setTextColor(fragment.getResources().getColor(R.color.cl_sm_link));
                holder.tvHotTopic.getLayoutParams().height = DensityUtils.dpToPxHeight(27);
                holder.tvPk.setBackgroundResource(R.drawable.sm_person_lable2);
                holder.tvPk.setTextColor(fragment.getResources().getColor(R.color.white));
                holder.tvPk.getLayoutParams().height = DensityUtils.dpToPxHeight(31);
                holder.tvRecommend.setBackgroundResource(R.drawable.bg_sm_tag_2_conner_5a6cb4);
                holder.tvRecommend.setTextColor(fragment.getResources().getColor(R.color.cl_sm_link));
                holder.tvRecommend.getLayoutParams().height = DensityUtils.dpToPxHeight(27);
                break;
            case 2:
                holder.tvHotTopic.setBackgroundResource(R.drawable.bg_sm_tag_2_conner_5a6cb4);
                holder.tvHotTopic.setTextColor(fragment.getResources().getColor(R.color.cl_sm_link));
                holder.tvHotTopic.getLayoutParams().height = DensityUtils.dpToPxHeight(27);
                holder.tvPk.setBackgroundResource(R.drawable.bg_sm_tag_2_conner_5a6cb4);
                holder.tvPk.setTextColor(fragment.getResources().getColor(R.color.cl_sm_link));
                holder.tvPk.getLayoutParams().height = DensityUtils.dpToPxHeight(27);
                holder.tvRecommend.setBackgroundResource(R.drawable.sm_person_lable2);
                holder.tvRecommend.setTextColor(fragment.getResources().getColor(R.color.white));
                holder.tvRecommend.getLayoutParams().height = DensityUtils.dpToPxHeight(31);
                if (holder.dotRecommend.getVisibility() == View.VISIBLE) {
                    holder.dotRecommend.setVisibility(View.GONE);
                    GlobalApp.getApp().getsF().edit().putLong("SF_SM_CHARACTER_CARD_RECOMMEND", System.currentTimeMillis()).apply();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps an adapter position to an article index by subtracting each present header, and one
     * more for positions after the hot row. It uses the positions from the last updatePositions
     * call. Example: all rows present with hot at 6; position 7 gives 7 - 3 - 1 = 3, and position
     * 3 gives 0.
     */
    @Override
    protected PersonageArticleItem getItem(int position) {
        final int THIS_POS = position;
        if (hbSearcherPosition != TYPE_NONE) {
            position--;
        }
        if (bannerPosition != TYPE_NONE) {
            position--;
        }
        if (cardPosition != TYPE_NONE) {
            position--;
        }
        if (THIS_POS > hotPosition && hotPosition != TYPE_NONE) {
            position--;
        }
        return articleList.get(position);
    }

    /**
     * Copies an article-side follow change into the hot list and into other article rows of the
     * same person.
     */
    @Override
    protected void onFollowChanged(String personId, boolean isFollow) {
        updateFollowState(false, personId, isFollow);
    }

    /**
     * Sets the follow flag on every row matching personId and refreshes only those rows. The flag
     * is written as "1" or "0" but read back as a boolean.
     */
    private void updateFollowState(boolean isHot, String personId, boolean isFollow) {
        if (!isHot) {
            if (hotList == null || hotList.size() == 0) {
                return;
            }
            for (int i = 0; i < hotList.size(); i++) {
                if (StringUtils.isEqual((Object) personId, (Object) hotList.get(i).getPersonId())) {
                    hotList.get(i).setIsFollow(isFollow ? "1" : "0");
                    if (hotAdapter != null) {
                        hotAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
        if (articleList == null || articleList.size() == 0) {
            return;
        }
        for (int i = 0; i < articleList.size(); i++) {
            if (StringUtils.isEqual((Object) personId, (Object) articleList.get(i).getPersonId())) {
                // Rows already in the wanted state are skipped and not refreshed.
                if (articleList.get(i).getIsFollow() == isFollow) {
                    continue;
                }
                articleList.get(i).setIsFollow(isFollow ? "1" : "0");
                // Example: with all headers present and hot at 6, article 2 maps to 5, and article
                // 3 maps to 6 and then to 7.
                int pos = i;
                if (hbSearcherPosition != TYPE_NONE) {
                    pos++;
                }
                if (bannerPosition != TYPE_NONE) {
                    pos++;
                }
                if (cardPosition != TYPE_NONE) {
                    pos++;
                }
                // Compares the adapter position built so far with hotPosition, so articles at or
                // after the hot row are shifted past it.
                if (hotPosition != TYPE_NONE && pos >= hotPosition) {
                    pos++;
                }
                notifyItemChanged(pos);
            }
        }
    }

    /**
     * @param list 文章索引，从0开始(索引0是第一篇文章)，方法内换算成Adapter位置
     *
     * @desc 刷新热门列表及指定的文章条目
     */
    void notifyItemsChanged(List<Integer> list) {
        // The whole hot list is refreshed on every call, even when list is null.
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
        if (list != null) {
            for (Integer i : list) {
                // Example: with only the searcher present, the hot row is at 4; article 2 maps to
                // 3, and article 3 maps to 4 and then to 5.
                int pos = i;
                if (hbSearcherPosition != TYPE_NONE) {
                    pos++;
                }
                if (bannerPosition != TYPE_NONE) {
                    pos++;
                }
                if (cardPosition != TYPE_NONE) {
                    pos++;
                }
                // Same test as in updateFollowState: the adapter position built so far is
                // compared with the hot row's adapter position.
                if (hotPosition != TYPE_NONE && pos >= hotPosition) {
                    pos++;
                }
                notifyItemChanged(pos);
            }
        }
    }

    private View inflateItem(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * Recomputes first, like getBannerPosition; returns -1 when the card row is absent.
     */
    int getCardPosition() {
        updatePositions();
        return cardPosition;
    }

    /**
     * The constructor sets the horizontal layout and the 15 dp spacing once per holder, so rebinds
     * do not stack decorations.
     */
    class HotRecyclerHolder extends AbsRecyHolder {
        @BindView(R.id.rc_view)
        RecyclerView mRecycler;
        @BindView(R.id.lay_title)
        LinearLayout mTitleLayout;

        HotRecyclerHolder(View view) {
            super(view);
            mRecycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mRecycler.addItemDecoration(new HotCharacterSpaceDecoration(DensityUtils.dpToPx(15)));
        }
    }

    class BannerHolder extends AbsRecyHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;

        BannerHolder(View view) {
            super(view);
        }
    }

    /**
     * Views of the searcher row; the flipper's lines are added on its first bind.
     */
    class HBSearcherHolder extends AbsRecyHolder {
        @BindView(R.id.iv_v)
        ImageView ivV;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.lay_content)
        View layContent;
        @BindView(R.id.view_flipper)
        ViewFlipper viewFlipper;

        HBSearcherHolder(View view) {
            super(view);
        }
    }

    class RecommendCardHolder extends AbsRecyHolder {
        @BindView(R.id.vp_card)
        WrapContentViewPagerNormal vpCard;
        @BindView(R.id.tv_hot_topic)
        TextView tvHotTopic;
        @BindView(R.id.tv_pk)
        TextView tvPk;
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.dot_recommend)
        View dotRecommend;
        /**
         * Holds the listener added by the last build so the next build can remove it before adding
         * its own.
         */
        ViewPager.OnPageChangeListener pageListener;

        RecommendCardHolder(View view) {
            super(view);
        }
    }
}
