/*
 * Feeds the fund-choice home list: each row-type constant is also the key of that row's entry in
 * mItems, onCreateViewHolder maps a type to a holder class and layout, and bindItemHolder sends
 * the same key to a binder that casts the entry's data to that section's model. Sections include a
 * header card, a flipping question ticker, a horizontal article carousel whose read markers live
 * in shared preferences, a tab strip, up to four strategy lists, a comment pager, a banner and a
 * screen-sized risk hint. Three binders, plus the Daogou holder's bindData, build an AspectJ
 * JoinPoint and hand ExceptionTrace.traceExceptions an argument array shaped like the parameters
 * of a matching static bind method. The Fragment passed to setFragment is read only when a Daogou
 * holder first builds its InvestmentManager.
 */
package com.evlavo.fund.choice.adp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.collection.SparseArrayCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.holder.AutoPlayable;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.widget.banner.AbsBannerImgAdp;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.choice.model.HomeChoice;
import com.evlavo.fund.main.InvestmentManager;
import com.evlavo.fund.main.model.HomeDgrk;
import com.evlavo.fund.widgets.indicator.RectangleIndicator;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * 主页选基列表
 */
public class AdpHomeRecycleViewChoice extends AbsHbRecyAdapter {
    /**
     * Each constant is both a RecyclerView view type and a key into mItems, so a key must stay
     * unique and must match the case labels in both switches; typeStrategyList1 to
     * typeStrategyList4 share one holder and one binder.
     */
    public static final int typeHead = 1;
    public static final int typeAskQuestion = 3;
    public static final int typeDaogou = 5;
    public static final int typeAd = 4;
    public static final int typeTabhead = 6;
    public static final int typeStrategyList1 = 7;
    public static final int typeStrategyList2 = 8;
    public static final int typeStrategyList3 = 9;
    public static final int typeStrategyList4 = 10;
    public static final int typeClyjy = 11;
    public static final int typeComment = 12;
    public static final int typeTextHint = 14;
    /**
     * Read only in bindInvestment, and only once per Daogou holder, when that holder first creates
     * its InvestmentManager; calling setFragment later does not reach managers that already exist.
     */
    private Fragment fragment;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public AdpHomeRecycleViewChoice(Context context, SparseArrayCompat<HomeItem> objects, View.OnClickListener clickListener) {
        super(context, objects, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The holder classes bind their fields from the inflated view, so each layout here must
        // contain the ids its holder declares.
        switch (type) {
            case typeHead:
                return new HomeHeadHolder(inflate(parent, R.layout.item_home_choice_head));
            case typeDaogou:
                return new HolderHomeDaogou(inflate(parent, R.layout.item_choose_fund_daogou));
            case typeAd:
                return new HomeAdHolder(inflate(parent, R.layout.item_home_common_banner));
            case typeAskQuestion:
                return new HomeStrategyAskQuestioinHolder(inflate(parent, R.layout.item_home_choice_strategy_ask_question));
            case typeTabhead:
                return new HomeEvlavoStrategyTabHeadHolder(inflate(parent, R.layout.item_home_choice_evlavo_strategy_tabhead));
            case typeStrategyList1:
            case typeStrategyList2:
            case typeStrategyList3:
            case typeStrategyList4:
                return new HomeEvlavoStrategyListHolder(inflate(parent, R.layout.item_home_choice_evlavo_strategy_child_rv));
            case typeClyjy:
                return new HomeClyjyHolder(inflate(parent, R.layout.item_home_choice_clyjy));
            case typeComment:
                return new HomeCommentRecyclerHolder(inflate(parent, R.layout.item_home_choice_comment_rv));
            case typeTextHint:
                return new AdvTextHint(inflate(parent, R.layout.item_choice_text_hint));
        }
        // Any type without a case falls through to null.
        return null;
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter hands in the row's section key (its type), which is what mItems is
        // keyed by.
        switch (position) {
            case typeHead:
                bindHead(holder, position);
                break;
            // The Daogou entry's data must be a HomeDgrk; the cast throws ClassCastException
            // otherwise.
            case typeDaogou:
                ((HolderHomeDaogou) holder).bindData((HomeDgrk) mItems.get(position).getData());
                break;
            case typeAd:
                bindAd(holder, position);
                break;
            case typeAskQuestion:
                bindAskQuestion(holder, position);
                break;
            case typeTabhead:
                setEvlavoStrategyTabhead(holder, position);
                break;
            case typeStrategyList1:
            case typeStrategyList2:
            case typeStrategyList3:
            case typeStrategyList4:
                setEvlavoStrategyAdapter(holder, position);
                break;
            case typeClyjy:
                bindClyjy(holder, position);
                break;
            case typeComment:
                setCommentAdapter(holder, position);
                break;
            case typeTextHint:
                ((AdvTextHint) holder).mTextHint.setText(R.string.risk_comm_warning);
                break;
        }
    }

    /**
     * Does nothing when the Head data is null; otherwise the whole row opens the head's link on
     * click.
     */
    private void bindHead(RecyclerView.ViewHolder holder, int position) {
        final HomeChoice.Head head = (HomeChoice.Head) mItems.get(position).getData();
        HomeHeadHolder homeHeadHolder = (HomeHeadHolder) holder;
        if (head != null && homeHeadHolder != null) {
            // The background is rebuilt on every bind as a white shape with corner radius 30.
            homeHeadHolder.tv_2.setBackground(new ShapeCreator().setCornerRadius(30).setColor(ContextCompat.getColor(mContext, R.color.white)).build());
            homeHeadHolder.tv_1.setText(head.getRecommendReason());
            homeHeadHolder.tv_2.setText(head.getSubName());
            homeHeadHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PushHelper.show(mContext, head.getUrlLink(), "", true);
                }
            });
        }
    }

    private void bindClyjy(RecyclerView.ViewHolder holder, int position) {
        // The Clyjy entry's data is the section model; its own data list feeds the horizontal
        // carousel below.
        final HomeChoice.Clyjy clyjy = (HomeChoice.Clyjy) mItems.get(position).getData();
        HomeClyjyHolder holder1 = (HomeClyjyHolder) holder;
        if (clyjy != null && holder1 != null) {
            holder1.tv_1.setText(TextUtils.isEmpty(clyjy.picUrl) ? "--" : clyjy.picUrl);
            holder1.tv_2.setText(!TextUtils.isEmpty(clyjy.info) ? clyjy.info : "--");
            // The "more" label shows only when the section has a link, although constraint1 gets
            // its click listener either way.
            holder1.tv_more.setVisibility(TextUtils.isEmpty(clyjy.urlLink) ? View.GONE : View.VISIBLE);
            holder1.constraint1.setOnClickListener(v -> PushHelper.show(mContext, clyjy.urlLink));
            RecyclerView rc_view = (holder1.rc_view);
            // The layout manager is set before the empty check, so an empty section still has one
            // while its list is hidden.
            rc_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (CollectionUtils.isEmpty(clyjy.getDataList())) {
                rc_view.setVisibility(View.GONE);
                return;
            }
            rc_view.setVisibility(View.VISIBLE);
            rc_view.setAdapter(new CommonAdapter<HomeChoice.ClyjyData>(mContext, R.layout.item_home_choice_clyjy_item, clyjy.getDataList()) {
                @Override
                protected void convert(ViewHolder holder, final HomeChoice.ClyjyData item, int position) {
                    // Each card is half the screen width minus 20dp, so two cards fit side by
                    // side; for example a 1080px screen at density 3 gives (1080 − 120) / 2 =
                    // 480px.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((SysUtils.getWidth(mContext) - DensityUtils.dp2px(40)) / 2, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Only the first card gets a 12dp left margin and only the last a 12dp right
                    // margin; with a single card position 0 matches first, so it gets just the
                    // left margin.
                    if (position == 0) {
                        layoutParams.setMargins(DensityUtils.dp2px(12), 0, 0, 0);
                    } else if (position == clyjy.getDataList().size() - 1) {
                        layoutParams.setMargins(0, 0, DensityUtils.dp2px(12), 0);
                    } else {
                        layoutParams.setMargins(0, 0, 0, 0);
                    }
                    holder.getView(R.id.fl1).setLayoutParams(layoutParams);
                    holder.setText(R.id.tv_1, item.getTitle());
                    holder.setText(R.id.tv_2, item.getInfo());
                    holder.setText(R.id.tv_3, item.getNewsCount() + "篇文章");
                    // The stored value is the news id last opened for this item type, keyed per
                    // type; when it equals the item's current news id the unread dot iv_2 is
                    // hidden, so a new news id for the same type brings the dot back.
                    String s = FundApp.getApp().getsF().getString("SF_TB_CHOICE_CLYJY" + item.getType(), "");
                    if (StringUtils.isEqual(s, item.getNewsId())) { //已读
                        holder.getView(R.id.iv_2).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.iv_2).setVisibility(View.VISIBLE);
                    }
                    if (!StringUtils.isEmpty(item.getPicUrl())) {
                        holder.getView(R.id.iv_1).setVisibility(View.VISIBLE);
                        ImageLoader.display(item.getPicUrl(), (ImageView) holder.getView(R.id.iv_1), ImageLoader.DEFAULT_OPTIONS);
                    } else {
                        holder.getView(R.id.iv_1).setVisibility(View.GONE);
                    }
                    // Clicking opens the item's link, stores its news id as read under the
                    // per-type key, then refreshes this inner carousel adapter so its dot
                    // disappears.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PushHelper.show(mContext, item.getUrlLink(), "", true);
                            //把当前item置为已读
                            FundApp.getApp().getsF().edit().putString("SF_TB_CHOICE_CLYJY" + item.getType(), item.getNewsId()).apply();
                            // Unqualified, this resolves to the enclosing CommonAdapter, not the
                            // outer home adapter, so only the carousel rebinds.
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    }

    private void bindAskQuestion(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: the question entry's data must be a List of QaAData; nothing is bound
        // when it is null or empty.
        List<HomeChoice.QaAData> questions = (List<HomeChoice.QaAData>) mItems.get(position).getData();
        HomeStrategyAskQuestioinHolder holder1 = (HomeStrategyAskQuestioinHolder) holder;
        if (!CollectionUtils.isEmpty(questions) && holder1 != null) {
            // A tap on the row outside a question opens the question page with an empty IT_TYPE,
            // while each question view below passes its own type.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterHelper.launchFrag(mContext, "/gm/FragStrategyAskQuestion", BundleBuilder.create("示例策略问答", "IT_TYPE", ""));
                }
            });
            // Holders are reused, so the old question views are cleared first; without this every
            // rebind would append another full set to the flipper.
            holder1.flipper.removeAllViews();
            for (int i = 0; i < questions.size(); i++) {
                // Inflated without a parent, so the layout params in the root of the item layout
                // are not applied here.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_choice_strategy_ask_question_item, null);
                TextView title1 = view.findViewById(R.id.title1);
                title1.setText("#" + questions.get(i).getProductName() + "# " + questions.get(i).getTitle());
                final int pos = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelper.launchFrag(mContext, "/gm/FragStrategyAskQuestion", BundleBuilder.create("示例策略问答", "IT_TYPE", questions.get(pos).getType()));
                    }
                });
                holder1.flipper.addView(view);
            }
            // With one question there is nothing to cycle, so flipping stops; with two or more it
            // runs.
            if (CollectionUtils.isSingle(questions)) {
                holder1.flipper.stopFlipping();
            } else {
                holder1.flipper.startFlipping();
            }
        }
    }
    /**
     * Filled by the static initializer below before any instance runs.
     */
    private static JoinPoint.StaticPart tabheadJoinPoint;
    static {
        initJoinPoints();
    }

    /**
     * Builds the static join-point parts used by the three wrapped binders; the "2" modifier
     * string is the reflection code for private, and each signature names the method, its
     * parameter types and names, and its void return.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AdpHomeRecycleViewChoice.java", AdpHomeRecycleViewChoice.class);
        tabheadJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setEvlavoStrategyTabhead", "com.evlavo.fund.choice.adp.AdpHomeRecycleViewChoice", "androidx.recyclerview.widget.RecyclerView$ViewHolder:int", "holder:type", "", "void"), 263);
        strategyAdapterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setEvlavoStrategyAdapter", "com.evlavo.fund.choice.adp.AdpHomeRecycleViewChoice", "androidx.recyclerview.widget.RecyclerView$ViewHolder:int", "holder:type", "", "void"), 297);
        commentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setCommentAdapter", "com.evlavo.fund.choice.adp.AdpHomeRecycleViewChoice", "androidx.recyclerview.widget.RecyclerView$ViewHolder:int", "holder:type", "", "void"), 332);
    }

    /**
     * Declared after the static block but without an initializer, so the value set in
     * initJoinPoints survives; adding "= null" here would run after the block and wipe it, and the
     * same holds for the next field.
     */
    private static JoinPoint.StaticPart strategyAdapterJoinPoint;
    private static JoinPoint.StaticPart commentJoinPoint;

    /**
     * Builds a JoinPoint from tabheadJoinPoint with the holder and boxed type, then lets
     * ExceptionTrace run a closure over {this, holder, type, joinPoint}, the same order
     * bindStrategyTabhead takes; any Throwable is rethrown unchecked through sneakyThrow.
     */
    private void setEvlavoStrategyTabhead(final RecyclerView.ViewHolder holder1, final int type) {{try{{JoinPoint joinPoint = Factory.makeJP(tabheadJoinPoint, this, this, holder1, Conversions.intObject(type));ExceptionTrace exceptionTrace = ExceptionTrace.getInstance();Object[] args = new Object[]{this, holder1, Conversions.intObject(type), joinPoint};exceptionTrace.traceExceptions(new ChoiceRecycleClosureA(args).linkClosureAndJoinPoint(69648));}}catch (Throwable th) {throw sneakyThrow(th);}}}
    /**
     * Static, so it reaches adapter state through the explicit adapter argument; the tab list is
     * an unchecked cast of the tab-head entry's data and nothing is bound when it is empty.
     */
    static final void bindStrategyTabhead(final AdpHomeRecycleViewChoice adpHomeRecycleViewChoice, RecyclerView.ViewHolder holder1, final int type, JoinPoint joinPoint) {
        final List<HomeChoice.Product1Data> dataList = (List<HomeChoice.Product1Data>) adpHomeRecycleViewChoice.mItems.get(type).getData();
        HomeEvlavoStrategyTabHeadHolder holder = (HomeEvlavoStrategyTabHeadHolder) holder1;
        if (!CollectionUtils.isEmpty(dataList) && holder1 != null) {
            RecyclerView rc_title_view = holder.rc_title_view;
            rc_title_view.setLayoutManager(new LinearLayoutManager(adpHomeRecycleViewChoice.mContext, LinearLayoutManager.HORIZONTAL, false));
            rc_title_view.setAdapter(new CommonAdapter<HomeChoice.Product1Data>(adpHomeRecycleViewChoice.mContext, R.layout.item_home_choice_evlavo_strategy_head_item,dataList) {
                @Override
                protected void convert(ViewHolder holder, HomeChoice.Product1Data item, int position) {
                    TextView textView = (TextView) holder.getView(R.id.tv1);
                    // The tab's look comes from its choose flag, so the selected state lives in
                    // the data objects rather than in the view.
                    if (item.isChoose()) {
                        Drawable drawable=ContextCompat.getDrawable(mContext,R.drawable.xml_choice_tab_text_select);
                        textView.setBackgroundDrawable(drawable);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.choice_tab_text_select));
                    } else {
                        Drawable drawable=ContextCompat.getDrawable(mContext,R.drawable.xml_choice_tab_text_normal);
                        textView.setBackgroundDrawable(drawable);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.choice_tab_text_normal));
                    }
                    textView.setText(item.getTitle());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks only the tapped tab as chosen, so at most one tab holds the
                            // flag afterwards.
                            for (int i = 0; i < dataList.size(); i++) {
                                if (i == position) {
                                    dataList.get(i).setChoose(true);
                                } else {
                                    dataList.get(i).setChoose(false);
                                }
                            }
                            // Refreshes the whole home adapter, not just the tab strip, so every
                            // row rebinds after a tab change.
                            adpHomeRecycleViewChoice.notifyDataSetChanged();
                            // The event id embeds the section key; bound from the tab-head row,
                            // type is 6, giving "00622".
                            AnalyticsHelper.trackEventVarargs(mContext, "00" + type + "22", new String[0]);
                        }
                    });
                }
            });
        }

    }

    /**
     * Wrapped like setEvlavoStrategyTabhead. bindStrategyList receives the same holder and
     * position.
     */
    private void setEvlavoStrategyAdapter(final RecyclerView.ViewHolder holder, final int pos) {{try{{JoinPoint joinPoint = Factory.makeJP(strategyAdapterJoinPoint, this, this, holder, Conversions.intObject(pos));ExceptionTrace exceptionTrace = ExceptionTrace.getInstance();Object[] args = new Object[]{this, holder, Conversions.intObject(pos), joinPoint};exceptionTrace.traceExceptions(new ChoiceRecycleClosureB(args).linkClosureAndJoinPoint(69648));}}catch (Throwable th) {throw sneakyThrow(th);}}}
    /**
     * Strategy rows hold one Product1Data each; title and label fall back to "--", and the nested
     * list is left as it was when the row has no data list.
     */
    static final void bindStrategyList(AdpHomeRecycleViewChoice adpHomeRecycleViewChoice, RecyclerView.ViewHolder holder, final int pos, JoinPoint joinPoint) {
        HomeChoice.Product1Data homeChoice_product1Data = (HomeChoice.Product1Data) adpHomeRecycleViewChoice.mItems.get(pos).getData();
        if (homeChoice_product1Data != null && holder != null){
            HomeEvlavoStrategyListHolder holder1 = (HomeEvlavoStrategyListHolder) holder;
            holder1.tv_name.setText(TextUtils.isEmpty(homeChoice_product1Data.getTitle())?"--":homeChoice_product1Data.getTitle());
            // The label is prefixed with a spaced bar, so an empty info still shows "  |  --".
            holder1.tv_label.setText("  |  "+(!TextUtils.isEmpty(homeChoice_product1Data.getInfo())? homeChoice_product1Data.getInfo():"--"));
            if(CollectionUtils.isEmpty(homeChoice_product1Data.getDataList())){
                return;
            }
            holder1.rc_view.setLayoutManager(new GridLayoutManager(adpHomeRecycleViewChoice.mContext, 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            RecyclerView rc_view = (holder1.rc_view);
            // A single-column grid with both scroll directions disabled, so the nested list lays
            // out all its rows and leaves scrolling to the outer home list.
            rc_view.setLayoutManager(new GridLayoutManager(adpHomeRecycleViewChoice.mContext, 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            // The list-type flag picks a plain white background or the shadow rectangle, and is
            // also passed to the inner adapter so it can choose its own row style.
            if (homeChoice_product1Data.isListType()) {
                rc_view.setBackgroundColor(Color.WHITE);
            } else {
                rc_view.setBackground(ContextCompat.getDrawable(adpHomeRecycleViewChoice.mContext, R.drawable.bg_shadow_rectangle));
            }
            rc_view.setAdapter(new AdpStrategyStyleRecycleView(adpHomeRecycleViewChoice.mContext,homeChoice_product1Data.getDataList(),homeChoice_product1Data.isListType()));
        }
    }

    /**
     * Wrapped like setEvlavoStrategyTabhead. bindComment receives the holder and position.
     */
    private void setCommentAdapter(final RecyclerView.ViewHolder holder, final int type) {{try{{JoinPoint joinPoint = Factory.makeJP(commentJoinPoint, this, this, holder, Conversions.intObject(type));ExceptionTrace exceptionTrace = ExceptionTrace.getInstance();Object[] args = new Object[]{this, holder, Conversions.intObject(type), joinPoint};exceptionTrace.traceExceptions(new ChoiceRecycleClosureC(args).linkClosureAndJoinPoint(69648));}}catch (Throwable th) {throw sneakyThrow(th);}}}
    /**
     * Binds the comment pager only when the Comment entry and its data list are both non-empty; on
     * an empty list it returns early and the pager keeps whatever adapter it already had.
     */
    static final void bindComment(AdpHomeRecycleViewChoice adpHomeRecycleViewChoice, RecyclerView.ViewHolder holder, final int pos, JoinPoint joinPoint) {
        HomeChoice.Comment comment = (HomeChoice.Comment) adpHomeRecycleViewChoice.mItems.get(pos).getData();
        if (comment != null && holder != null) {
            final HomeCommentRecyclerHolder holder1 = (HomeCommentRecyclerHolder) holder;
            if (CollectionUtils.isEmpty(comment.getDataList())) return;
            // A new pager adapter is created on every bind and receives the outer click listener,
            // so clicks inside pages reach the same listener as the rest of the list.
            final AdpFundChoiceCommentPager mPagerAdapter = new AdpFundChoiceCommentPager(adpHomeRecycleViewChoice.mContext, comment.getDataList(), adpHomeRecycleViewChoice.mClickListener);
            holder1.mFundPager.setAdapter(mPagerAdapter);
            // The indicator is hidden for a single comment but is still bound to the full count
            // below.
            holder1.rectangleIndicator.setVisibility(CollectionUtils.isSingle(comment.getDataList())?View.GONE:View.VISIBLE);
            holder1.rectangleIndicator.bindPager(holder1.mHbFunctionLayout, comment.getDataList().size());
            holder1.mFundPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    // The selected page index is reduced modulo the adapter count before it
                    // reaches the indicator; for example with 3 pages an index of 4 becomes 1.
                    holder1.rectangleIndicator.onPageSelected(i%holder1.mFundPager.getAdapter().getCount());
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }
    /**
     * The banner count is 0 when the entry's data is null, otherwise the size of the data cast to
     * a List, and that count goes to setAdapter along with the adapter.
     */
    private void bindAd(RecyclerView.ViewHolder holder, int type) {
        HomeAdHolder homeAdHolder = (HomeAdHolder) holder;
        HomeItem homeItem = mItems.get(type);
        int size = homeItem.getData() == null ? 0 : ((List) homeItem.getData()).size();
        homeAdHolder.mHomeAdvLayout.setAdapter(new AbsBannerImgAdp<HomeChoice.BannerData>(mContext, (List<HomeChoice.BannerData>) homeItem.getData(), homeAdHolder.mHomeAdvLayout.getViewPage()) {

            @Override
            public BannerItem getBannerInfo(HomeChoice.BannerData entity) {
                // Each banner maps to its picture and link with an empty third field.
                return new BannerItem(entity.getPicUrl(), entity.getUrlLink(), "");
            }


            @Override
            public void onItemClick(int position, HomeChoice.BannerData advEntity) {
                // The position is zero-padded to two digits before the suffix, so position 3 gives
                // event "03319" and position 12 gives "12319"; from 100 up the id grows to three
                // leading digits.
                String pos = position < 10 ? "0" + position : String.valueOf(position);
                AnalyticsHelper.trackEventVarargs(context, pos + "319", new String[0]);
            }

        }, size);
    }

    /**
     * The cast to T is erased, so a checked Throwable passes through without being declared;
     * callers write throw sneakyThrow(th) only so the compiler sees the branch end, because the
     * throw inside always fires first.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds one InvestmentManager per holder instance, created lazily and reused for every later
     * bind of the same holder.
     */
    class HolderHomeDaogou extends AbsRecyHolder {

        InvestmentManager investmentManager;
        @BindView(R.id.investment_adviser)
        View investmentAdviser;

        public HolderHomeDaogou(View itemView) {
            super(itemView);
        }

        /**
         * Wrapped like setEvlavoStrategyTabhead: the join point carries the holder and the
         * HomeDgrk, and the argument array {this, homeDgrk, joinPoint} matches bindInvestment's
         * parameters.
         */
        public void bindData(final HomeDgrk homeDgrk) {{try{{JoinPoint joinPoint = Factory.makeJP(AdpHomeRecycleViewChoice.HolderHomeDaogou.dataJoinPoint, this, this, homeDgrk);ExceptionTrace exceptionTrace = ExceptionTrace.getInstance();Object[] args = new Object[]{this, homeDgrk, joinPoint};exceptionTrace.traceExceptions(new DaogouHolderClosure(args).linkClosureAndJoinPoint(69648));}}catch (Throwable th) {throw sneakyThrow(th);}}}private static JoinPoint.StaticPart dataJoinPoint = null;
        static {
            initJoinPoints();
        }
        /**
         * The "1" modifier string is the reflection code for public, matching bindData's
         * declaration.
         */
        private static void initJoinPoints() {Factory factory = new Factory("AdpHomeRecycleViewChoice.java", HolderHomeDaogou.class);dataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bindData", "com.evlavo.fund.choice.adp.AdpHomeRecycleViewChoice$HolderHomeDaogou", "com.evlavo.fund.main.model.HomeDgrk", "homeDgrk", "", "void"), 423);}

        static final void bindInvestment(HolderHomeDaogou holderHomeDaogou, final HomeDgrk homeDgrk, JoinPoint joinPoint) {
            // The manager is built once from the outer adapter's fragment and the
            // investment_adviser view; a null fragment at that moment is what the manager keeps.
            if (holderHomeDaogou.investmentManager == null) {
                holderHomeDaogou.investmentManager = new InvestmentManager(holderHomeDaogou.outerAdapter().fragment, holderHomeDaogou.investmentAdviser);
            }
            holderHomeDaogou.investmentManager.show(homeDgrk);
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Exposes the enclosing adapter so the static bindInvestment can read its fragment.
         */
        private AdpHomeRecycleViewChoice outerAdapter() {
            return AdpHomeRecycleViewChoice.this;
        }
    }

    class HomeHeadHolder extends AbsRecyHolder {
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.constraint0)
        ConstraintLayout constraint0;

        public HomeHeadHolder(View itemView) {
            super(itemView);

        }
    }

    class HomeClyjyHolder extends AbsRecyHolder {
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.constraint1)
        ConstraintLayout constraint1;
        @BindView(R.id.rc_view)
        RecyclerView rc_view;

        HomeClyjyHolder(View itemView) {
            super(itemView);
        }
    }

    class HomeStrategyAskQuestioinHolder extends AbsRecyHolder {
        @BindView(R.id.flipper)
        ViewFlipper flipper;


        HomeStrategyAskQuestioinHolder(View itemView) {
            super(itemView);
        }
    }

    public class HomeEvlavoStrategyTabHeadHolder extends AbsRecyHolder {
        @BindView(R.id.rc_title_view)
        RecyclerView rc_title_view;

        public HomeEvlavoStrategyTabHeadHolder(View itemView) {
            super(itemView);
        }
    }

    public class HomeEvlavoStrategyListHolder extends AbsRecyHolder {


        @BindView(R.id.tv_name0)
        TextView tv_name;
        @BindView(R.id.tv_label)
        TextView tv_label;
        @BindView(R.id.rc_view)
        RecyclerView rc_view;

        public HomeEvlavoStrategyListHolder(View itemView) {
            super(itemView);
        }
    }

    class HomeAdHolder extends AbsRecyHolder implements AutoPlayable {
        @BindView(R.id.home_adv_layout)
        HbBannerLayout mHomeAdvLayout;
        @BindView(R.id.fl_dot)
        FrameLayout fl_dot;
        HomeAdHolder(View itemView) {
            super(itemView);
            // The banner background and dot resources are set once per holder at creation, not on
            // each bind.
            mHomeAdvLayout.setBackground(new ColorDrawable(Color.WHITE));
            mHomeAdvLayout.setDotLayoutRes(R.layout.viewpager_adv_rangle_dot_img_layout);
            mHomeAdvLayout.setDotImageRes(R.drawable.xml_school_rect_adv_1);
            mHomeAdvLayout.setShowErrorOnEmpty(true);
            mHomeAdvLayout.getViewPage().invalidate();
            mHomeAdvLayout.getViewPage().requestLayout();
            // The banner's own dot frame is always hidden in this section.
            fl_dot.setVisibility(View.GONE);
        }

        @Override
        public void setAutoPlay(boolean isVisible) {
            // Visible rows auto-play with a 5000 ms interval; hidden rows pass 0.
            mHomeAdvLayout.startAutoPlay(isVisible?5000:0);
        }
    }

    class SchoolHolder extends AbsRecyHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.rc_view)
        RecyclerView mRecycler;

        SchoolHolder(View itemView) {
            super(itemView);
        }
    }

    public class CommRecyclerHolder extends AbsRecyHolder {

        @BindView(R.id.rc_view)
        RecyclerView mRecycler;

        public CommRecyclerHolder(View itemView) {
            super(itemView);
        }
    }

    public class HomeSimuRecyclerHolder extends AbsRecyHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rc_view)
        RecyclerView mRecycler;

        public HomeSimuRecyclerHolder(View itemView) {
            super(itemView);
        }
    }

    public class HomeCommentRecyclerHolder extends AbsRecyHolder {
        @BindView(R.id.fund_pager)
        ViewPager mFundPager;
        @BindView(R.id.hb_function_layout)
        LinearLayout mHbFunctionLayout;
        @BindView(R.id.rectangle_indicator)
        RectangleIndicator rectangleIndicator;

        public HomeCommentRecyclerHolder(View itemView) {
            super(itemView);
            // The comment pager's height is fixed to 160dp once at creation, whatever the layout
            // declares.
            mFundPager.getLayoutParams().height = DensityUtils.dp2px(160);
            mFundPager.invalidate();
            mFundPager.requestLayout();
        }
    }
    public class AdvTextHint extends AbsRecyHolder {
        @BindView(R.id.tv_hint)
        TextView mTextHint;

        public AdvTextHint(View itemView) {
            super(itemView);
            // The hint height is the screen height minus fixed 98, 130 and 250dp bands and a final
            // 50dp on small screens or 70dp otherwise; for example a 2340px screen at density 3
            // loses 548dp, 1644px, and gets 696px.
            int hei = SysUtils.getHeight(AdpHomeRecycleViewChoice.this.mContext)-DensityUtils.dp2px(98)-DensityUtils.dp2px(130)-DensityUtils.dp2px(250)-DensityUtils.dp2px( DensityUtils.isSmallScreen(AdpHomeRecycleViewChoice.this.mContext)?50:70);
            // The 90dp floor keeps the hint readable on short screens, where the computed height
            // can drop below it or even go negative.
            if (hei>=DensityUtils.dp2px(90)) {
                mTextHint.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hei));
            }else {
                mTextHint.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(90)));
            }
        }
    }


}
