/*
 * Renders a sectioned product list in which mItems maps section-type keys to HomeItem entries, and
 * each adapter position is turned into its key through keyAt. The key selects both the holder that
 * onCreateViewHolder inflates and the bind method that bindHolder runs, so the view type given for
 * a row must equal its key for the holder casts to succeed. Most sections bind the list stored in
 * their HomeItem into a nested RecyclerView through a fresh CommonAdapter. The fixed section also
 * shows recomList above its own list. State shared across rebinds is kept on the adapter: loadTime
 * for the countdowns and expanded for the footer. Call resetLoadTime when countdown data arrives
 * and setRecomList before the fixed row is next bound, because neither one triggers a refresh.
 */
package com.evlavo.fund.simu.fixed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.widget.RecycleViewDivider;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.entity.SimuFixedListBody;
import com.evlavo.fund.simu.entity.SmFixedLicaiBody;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.TextSpanUtils;

import java.util.List;

/**
 * Each row of this adapter is a whole section, so it scrolls a handful of section cards. The
 * products are scrolled by the nested lists that each card holds.
 */
public class AdpFixedIncomeList extends AbsHbRecyAdapter {

    /**
     * Section keys double as view types and mItems keys, so every value must stay distinct. The
     * footer uses 10 so that it sorts after every other key in the SparseArrayCompat, whose keys
     * are kept in ascending order.
     */
    public static final int             TYPE_HEADER        = 1;
    public static final int             TYPE_RECOM         = 2;
    /**
     * Not stored in mItems. It is drawn inside the TYPE_FIXED row, above that section's own list.
     * A null or empty list hides the nested view.
     */
    private             List<SimuFixedListBody.CptjItem> recomList;
    /**
     * Instance fields, but they are compared in the same branches as the static keys, so they
     * follow the same uniqueness rule.
     */
    public              int    TYPE_FIXED     = 3;
    public              int    TYPE_LICAI     = 4;
    /**
     * Epoch milliseconds at which the countdown data was loaded. Each countdown subtracts the time
     * elapsed since then from the remaining time the server sent. Left at 0, that elapsed term
     * equals the whole current epoch time.
     */
    private             long                loadTime;
    /**
     * Footer disclosure state. It lives on the adapter rather than on the holder, so a recycled or
     * rebound footer gets back the state the user chose.
     */
    private             boolean             expanded;
    public              int    TYPE_CMS_A     = 5;
    public              int    TYPE_CMS_B     = 6;
    public              int    TYPE_CMS_C     = 7;
    public static final int TYPE_FOOTER = 10;

    /**
     * Call when fresh countdown values are delivered, so a row bound later counts down from the
     * correct remaining time rather than from the full server value.
     */
    public void resetLoadTime() {
        loadTime = System.currentTimeMillis();
    }

    /**
     * Only stores the reference. The change appears the next time the TYPE_FIXED row is bound, so
     * callers must notify that row themselves.
     */
    public void setRecomList(List<SimuFixedListBody.CptjItem> list) {
        this.recomList = list;
    }

    public AdpFixedIncomeList(Context context, SparseArrayCompat<HomeItem> list, View.OnClickListener listener) {
        super(context, list, listener);
    }

    /**
     * The licai section reuses the CMS card layout and holder, since it needs only a title and a
     * nested list. Which product layout it uses is chosen in bindLicaiList.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new FixedGsbkHolder(inflate(parent, R.layout.module_fixed_income_list_header));
        } else if (viewType == TYPE_FIXED) {
            return new FixedItemHolder(inflate(parent, R.layout.list_fixed_prod_layout));
        } else if (viewType == TYPE_CMS_A || viewType == TYPE_LICAI
                || viewType == TYPE_CMS_B || viewType == TYPE_CMS_C) {
            return new CmsProdHolder(inflate(parent, R.layout.list_fixed_cms_prod_layout));
        } else if (viewType == TYPE_FOOTER){
            return new FixedItemBottomHolder(inflate(parent, R.layout.lay_sm_disclaimer_footer));
        }
        // Any other type falls through to null, TYPE_RECOM among them.
        return null;
    }

    /** A row binds by its section's key (bindHolder's position is the key the sections are stored under). */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Example: with keys {1, 3, 4, 10} stored, adapter position 2 gives key 4, and the row is
        // bound as the licai section.
        bindHolder(holder, mItems.keyAt(position));
    }

    /**
     * The position argument here is a section key, not an adapter index. Each branch casts the
     * holder to the class that onCreateViewHolder creates for the same value.
     */
    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == TYPE_HEADER) {
            bindGsbkHeader(position, (FixedGsbkHolder) holder);
        } else if (position == TYPE_FIXED) {
            FixedItemHolder fixedItemHolder = (FixedItemHolder) holder;
            // The recommended list and the fixed list are two separate nested RecyclerViews inside
            // one card. Both are rebuilt with new adapters on every bind.
            bindRecomProds(fixedItemHolder);
            bindFixedList(fixedItemHolder, position);
        } else if (position == TYPE_CMS_A || position == TYPE_CMS_B || position == TYPE_CMS_C) {
            bindCmsList((CmsProdHolder) holder, position);
        } else if (position == TYPE_LICAI) {
            bindLicaiList((CmsProdHolder) holder, position);
        } else if (position == TYPE_FOOTER){
            FixedItemBottomHolder bottomHolder = (FixedItemBottomHolder) holder;
            // The underline was already set in the holder constructor. The flag is added to the
            // existing paint flags, so anti-aliasing is kept.
            bottomHolder.tvTitle.getPaint().setFlags(bottomHolder.tvTitle.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The click handler changes these views directly. This rebind restores them from the
            // adapter field, because a recycled footer view may still show the previous state.
            bottomHolder.ivArrow.setImageResource(expanded ? R.drawable.sm_smyx_list_up : R.drawable.sm_smyx_list_down);
            bottomHolder.tvDetail.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Binds the header card from the HomeItem stored at the header key. If no item is stored
     * there, the views keep whatever they showed before.
     */
    private void bindGsbkHeader(int position, FixedGsbkHolder holder) {
        HomeItem headerItem = mItems.get(position);
        if (headerItem == null) {
            return;
        }

        SimuFixedListBody.GsbkItem gsbkItem = (SimuFixedListBody.GsbkItem) headerItem.getData();
        // The Chinese literal is the fallback title, used when the server sends an empty title.
        holder.mTvTitle.setText(StringUtils.isEmpty(gsbkItem.getTitle()) ? "固收百科" : gsbkItem.getTitle());
        // When the new-tag flag is set, the placeholder "@@@ " is put before the main title and
        // its first three characters are replaced with the tag drawable. For a title "X" the text
        // is "@@@ X", and span 0 to 3 covers exactly "@@@", leaving the space as a gap before the
        // title.
        if (gsbkItem.isMainNewTag() && !StringUtils.isEmpty(gsbkItem.getMainTitle())) {
            StringBuilder headerStr = new StringBuilder();
            headerStr.append("@@@ ").append(gsbkItem.getMainTitle());

            Drawable letterDrawable = ContextCompat.getDrawable(mContext, R.drawable.icon_fixed_lable_new);
            // The bounds are set to the drawable's intrinsic size so that it draws at its natural
            // dimensions once it is embedded in the text.
            letterDrawable.setBounds(0, 0, letterDrawable.getIntrinsicWidth(), letterDrawable.getIntrinsicHeight());
            SpanBuilder spanBuilder = new SpanBuilder(headerStr);
            spanBuilder.setImage(0,3, letterDrawable);
            spanBuilder.applyTo(holder.mTvFixedAdvDesc);
        } else {
            holder.mTvFixedAdvDesc.setText(gsbkItem.getMainTitle());
        }
        // The image view's height is fixed only after the bitmap arrives, so the banner takes the
        // bitmap's aspect ratio at the display width.
        ImageLoader.display(gsbkItem.getMainPic(), holder.mIvFixedAdv, holder.imageOptions, new LoadCallback.LoadCallbackAdapter() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if(mContext==null || bitmap==null){
                    return;
                }
                int orgWidth = bitmap.getWidth();
                int orgHeight = bitmap.getHeight();
                // maxHeight actually holds the available width: the screen width minus 30dp of
                // margins.
                int maxHeight = SysUtils.getWidth(mContext) - DensityUtils.dp2px(30f);
                // The multiplication is done before the division so that integer truncation
                // happens once. For example, a 1080px screen at density 3 gives 1080 - 90 = 990,
                // and a 750x300 bitmap then gives 990 * 300 / 750 = 396px.
                int targetHeight = maxHeight * orgHeight / orgWidth;
                if(holder.mIvFixedAdv!=null){
                    // getLayoutParams can be null before the view has a parent, and the catch
                    // absorbs the resulting exception so that the callback does not crash the
                    // list.
                    try {
                        holder.mIvFixedAdv.getLayoutParams().height = targetHeight;
                        holder.mIvFixedAdv.requestLayout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The title area opens the show-more link and the description opens the main link, both
        // through the base class's bindJump. Only the last argument differs between the two calls.
        bindJump(holder.mLayTitle, position, gsbkItem.getShowMore(), true);
        bindJump(holder.mTvFixedAdvDesc, position, gsbkItem.getMainUrl(), false);
    }

    /**
     * Rebuilt in full on every bind of the fixed row. The visibility follows recomList, but the
     * adapter is assigned in both cases.
     */
    private void bindRecomProds(FixedItemHolder fixedItemHolder) {
        if (FormatUtils.isEmpty(recomList)) {
            fixedItemHolder.mRcViewRecom.setVisibility(View.GONE);
        } else {
            fixedItemHolder.mRcViewRecom.setVisibility(View.VISIBLE);
        }
        fixedItemHolder.mRcViewRecom.setAdapter(new CommonAdapter<SimuFixedListBody.CptjItem>(mContext, R.layout
                .item_fixed_income_recom_prod_layout, recomList) {
            @Override
            protected void convert(ViewHolder holder, SimuFixedListBody.CptjItem cptjItem, int position) {
                // Visibility is set in both branches because item views are recycled. Without the
                // else, a tag from an earlier item could stay visible.
                if (StringUtils.isEmpty(cptjItem.getCpTag())) {
                    holder.setVisible(R.id.tv_mark, false);
                } else {
                    holder.setVisible(R.id.tv_mark, true);
                    holder.setText(R.id.tv_mark, cptjItem.getCpTag());
                }
                holder.setText(R.id.tv_prod_name, FormatUtils.formatText(cptjItem.getJjjc(), 0, "--"));

                // When isZdy is "1", the yield is shown as raw text in the title colour. Otherwise
                // FormatUtils.setRateText formats the value and sets it on the view.
                if (StringUtils.isEqual("1", cptjItem.isZdy())) {
                    holder.setText(R.id.tv_increase, FormatUtils.formatText(cptjItem.getSyl(), 0, "--"));
                    holder.setTextColor(R.id.tv_increase, ContextCompat.getColor(mContext, R.color.cl_sm_title));
                } else {
                    FormatUtils.setRateText((TextView) holder.getView(R.id.tv_increase), cptjItem.getSyl());
                }
                holder.setText(R.id.tv_increase_desc, FormatUtils.formatText(cptjItem.getSylms(), 0, "--"));
                // The divider line and the reason text are shown and hidden together, so an empty
                // reason leaves no stray separator.
                if (StringUtils.isEmpty(cptjItem.getRecommendReason())) {
                    holder.setVisible(R.id.line_recom_reason, false);
                    holder.setVisible(R.id.tv_recom_reason, false);
                } else {
                    holder.setVisible(R.id.line_recom_reason, true);
                    holder.setVisible(R.id.tv_recom_reason, true);
                    holder.setText(R.id.tv_recom_reason, FormatUtils.formatText(cptjItem.getRecommendReason(), 0, "--"));
                }
                // Each card gets a new horizontal layout manager and tag adapter on every bind, so
                // the tags always match the current item.
                RecyclerView tags = (RecyclerView) holder.getView(R.id.rcv_lables);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                tags.setLayoutManager(layoutManager);
                tags.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_fixed_income_recom_label_layout,
                        cptjItem.getTags()) {
                    @Override
                    protected void convert(ViewHolder holder, String label, int position) {
                        holder.setText(R.id.tv_label, label);
                    }
                });
                // The whole card opens the item's URL through the base class's bindItemJump.
                AdpFixedIncomeList.this.bindItemJump(holder.itemView, 2, cptjItem.getUrl());
            }
        });

    }

    /**
     * Binds the fixed section. The nested list is hidden when the HomeItem or its data is missing,
     * while the title and its leading icon are set in every case.
     */
    private void bindFixedList(FixedItemHolder fixedItemHolder, int position) {
        HomeItem headerItem = mItems.get(position);
        if (headerItem != null && headerItem.getData() != null) {
            fixedItemHolder.mRcView.setVisibility(View.VISIBLE);
        } else {
            fixedItemHolder.mRcView.setVisibility(View.GONE);
        }
        fixedItemHolder.mTvTitle.setText(headerItem.getTitleDes());
        fixedItemHolder.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                mContext, R.drawable.sm_icon_pro1), null, null, null);
        // The data is cast without a check. For the TYPE_FIXED key it must be a List of FixedItem,
        // or the adapter will fail when it reads an element.
        fixedItemHolder.mRcView.setAdapter(new CommonAdapter<SimuFixedListBody.FixedItem>(mContext, R.layout
                .item_fixed_income_list, (List<SimuFixedListBody.FixedItem>) headerItem.getData()) {
            @Override
            protected void convert(ViewHolder holder, SimuFixedListBody.FixedItem fixedItem, int position) {
                if (StringUtils.isEmpty(fixedItem.getTypename())) {
                    holder.setVisible(R.id.tv_sm_type, false);
                } else {
                    holder.setText(R.id.tv_sm_type, fixedItem.getTypename());
                    holder.setVisible(R.id.tv_sm_type, true);
                }
                holder.setText(R.id.tv_product_name, FormatUtils.formatText(fixedItem.getJjjc(), 0, "--"));

                // Both branches set the rise colour, so recycled rows never keep a different
                // colour. An empty yield shows "--".
                if (StringUtils.isEmpty(fixedItem.getXtsylsString())) {
                    holder.setText(R.id.tv_best_value1, "--");
                    holder.setTextColor(R.id.tv_best_value1, ContextCompat.getColor(mContext, R.color.fd_rise));
                } else {
                    holder.setText(R.id.tv_best_value1, TextSpanUtils.sizeSuffix(fixedItem.getXtsylsString() + "%", 14, "%"));
                    holder.setTextColor(R.id.tv_best_value1, ContextCompat.getColor(mContext, R.color.fd_rise));
                }
                holder.setText(R.id.tv_best_desc1, FormatUtils.formatText(fixedItem.getBjjzwa(), 0, "--"));

                holder.setText(R.id.tv_best_desc2, "投资期限");
                holder.setText(R.id.tv_best_desc3, "起购金额");

                // An empty unit name leaves yzqUnit as "", so the term is shown with no unit and
                // no suffix styling.
                String yzqUnit = "";
                if (!StringUtils.isEmpty(fixedItem.getYzqName())) {
                    yzqUnit = fixedItem.getYzqName();
                }
                holder.setText(R.id.tv_best_value2, TextSpanUtils.sizeSuffix(fixedItem.getYzq() + yzqUnit, 14, yzqUnit));
                holder.setTextColor(R.id.tv_best_value2, ContextCompat.getColor(mContext, R.color.fd_title));


                if (StringUtils.isEmpty(fixedItem.getZdrg())) {
                    holder.setText(R.id.tv_best_value3, "--");
                } else {
                    holder.setText(R.id.tv_best_value3, TextSpanUtils.sizeSuffix(fixedItem.getZdrg() + "万", 14, "万"));
                }
                holder.setTextColor(R.id.tv_best_value3, ContextCompat.getColor(mContext, R.color.fd_title));

                // The icon appears only when tjbz is exactly "1". Any other value, null included,
                // hides it.
                holder.setVisible(R.id.iv_jinghua, StringUtils.isEqual("1", fixedItem.getTjbz()));

                // A buyStatusOrder of "30" shows the end layout and hides the countdown. Any other
                // value shows the countdown and hides the end layout, so each branch hides what
                // the other one shows.
                if (!StringUtils.isEqual("30", fixedItem.getBuyStatusOrder())) {
                    holder.setVisible(R.id.lay_end, false);
                    bindCountdown(holder, fixedItem);
                } else {
                    holder.setVisible(R.id.lay_mjzt_status, false);
                    holder.setVisible(R.id.lay_end, true);
                }
                // A tap opens the fixed-product detail page for the item's jjdm code.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProductRouter.openProductDetail(mContext, ProductRouter.ProductType.PROD_FIXED, fixedItem
                                .getJjdm(), null, 0);
                    }
                });
            }

            // Converts the three show-time fields into milliseconds and starts a countdown on the
            // row. Fields that cannot be parsed count as 0.
            private void bindCountdown(ViewHolder vh, SimuFixedListBody.FixedItem fixedItem) {
                vh.setVisible(R.id.lay_mjzt_status, true);
                String startType = "距募集开始: ";
                // Order "10" switches the prefix to the second literal. Every other order keeps
                // the first one.
                if (StringUtils.isEqual("10", fixedItem.getBuyStatusOrder())) {
                    startType = "距募集结束: ";
                }
                long day = NumberUtils.parseLong(fixedItem.getShowTime1(), 0);
                long hour = NumberUtils.parseLong(fixedItem.getShowTime2(), 0);
                long minute = NumberUtils.parseLong(fixedItem.getShowTime3(), 0);
                long timeSecond;
                // show time type "1": days, hours, minutes; otherwise hours, minutes, seconds
                if (StringUtils.isEqual("1", fixedItem.getShowTimeType())) {
                    // Example in day mode: day=2, hour=3 and minute=4 give 172800 + 10800 + 240 =
                    // 183840 seconds.
                    timeSecond = day * 24 * 60 * 60 + hour * 60 * 60 + minute * 60;
                } else {
                    // In this mode the three fields stand for hours, minutes and seconds. For
                    // example, 1, 30 and 15 give 3600 + 1800 + 15 = 5415 seconds.
                    timeSecond = day * 60 * 60 + hour * 60 + minute;
                }
                long timeMill = timeSecond * 1000;
                // This is the time since the data was loaded. Example: 5,415,000 ms remaining,
                // bound 5,000 ms after resetLoadTime, starts the countdown at 5,410,000 ms.
                long loadLong = System.currentTimeMillis() - loadTime;
                CountDownHelper helper = new CountDownHelper(
                        mContext,
                        (TextView) vh.getView(R.id.tv_mjzt_content),
                        timeMill - loadLong,
                        startType,
                        new CountDownHelper.Listener.EmptyListener() {
                            @Override
                            public void onFinish2() {
                                // When a countdown ends, true is posted to this bus key. Any
                                // observer of the key is notified and can, for example, reload the
                                // list.
                                EventBus.getInstance().with("BUS_KEY_SIMU_FIXED_LIST_COUNTDOWN_FINISHED").postValue(true);
                            }
                        });
                helper.start2();
            }
        });
    }

    /**
     * Binds one of the three CMS sections. If there is no HomeItem or data for the key, the card
     * is left untouched. CMS_A gets the pro2 icon and the other two get pro3.
     */
    private void bindCmsList(CmsProdHolder holder, int position) {
        HomeItem headerItem = mItems.get(position);
        if (headerItem != null && headerItem.getData() != null) {
            holder.mTvTitle.setText(headerItem.getTitleDes());
            int iconResource = R.drawable.sm_icon_pro3;
            if (position == TYPE_CMS_A) {
                iconResource = R.drawable.sm_icon_pro2;
            }
            holder.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                    mContext, iconResource), null, null, null);
            holder.mRcView.setAdapter(new CommonAdapter<SimuFixedListBody.CmsItem>(mContext, R.layout
                    .item_fixed_fund_list, (List<SimuFixedListBody.CmsItem>) headerItem.getData()) {
                @Override
                protected void convert(ViewHolder vh, SimuFixedListBody.CmsItem cmsItem, int position) {
                    if (StringUtils.isEmpty(cmsItem.getCpTag())) {
                        vh.setVisible(R.id.tv_sm_type, false);
                    } else {
                        vh.setText(R.id.tv_sm_type, cmsItem.getCpTag());
                        vh.setVisible(R.id.tv_sm_type, true);
                    }
                    vh.setText(R.id.tv_product_name, FormatUtils.formatText(cmsItem.getJjjc(), 0, "--"));

                    vh.setText(R.id.tv_best_desc1, FormatUtils.formatText(cmsItem.getFiled1_1(), 0, "--"));
                    vh.setText(R.id.tv_best_desc2, FormatUtils.formatText(cmsItem.getFiled2_1(), 0, "--"));
                    vh.setText(R.id.tv_best_desc3, FormatUtils.formatText(cmsItem.getFiled3_1(), 0, "--"));

                    // When isqsjh is "1", value 1 is drawn in the rise colour from the yjbjjz
                    // fields. If both values are present, the text is enlarged to 27 and syzslx
                    // chooses the form: "1" shows one value, "2" joins the two with "%、", and "3"
                    // shows a range. Only the "%" signs are made smaller.
                    if (StringUtils.isEqual(cmsItem.getIsqsjh(), "1")) {
                        vh.setTextColor(R.id.tv_best_value1, ContextCompat.getColor(mContext, R.color.fd_rise));
                        if (TextUtils.isEmpty(cmsItem.getYjbjjz1())) {
                            vh.setText(R.id.tv_best_value1, "--");
                        } else {
                            if (!TextUtils.isEmpty(cmsItem.getYjbjjz1()) && !TextUtils.isEmpty(cmsItem.getYjbjjz2())) {
                                ((TextView) vh.getView(R.id.tv_best_value1)).setTextSize(27);
                                if (TextUtils.equals("1", cmsItem.getSyzslx())) {
                                    vh.setText(R.id.tv_best_value1, TextSpanUtils.sizeSuffix(
                                            cmsItem.getYjbjjz1() + "%",
                                            14,
                                            "%"));
                                } else if (TextUtils.equals("2", cmsItem.getSyzslx())) {
                                    String content = cmsItem.getYjbjjz1() + "%、" + cmsItem.getYjbjjz2() + "%";
                                    int firstIndex = content.indexOf("%");
                                    int lastIndex = content.lastIndexOf("%");
                                    SpanBuilder spanBuilder = new SpanBuilder(content);
                                    spanBuilder.setTextSize(firstIndex, firstIndex + 1, 14, true)
                                            .setTextSize(lastIndex, lastIndex + 1, 14, true)
                                            .applyTo((TextView) vh.getView(R.id.tv_best_value1));
                                } else if (TextUtils.equals("3", cmsItem.getSyzslx())) {
                                    // Example: "5.2" and "6.8" give "5.2%-6.8%". The first "%" is
                                    // at index 3 and the last at index 8, and each
                                    // single-character span gets size 14.
                                    String content = cmsItem.getYjbjjz1() + "%-" + cmsItem.getYjbjjz2() + "%";
                                    int firstIndex = content.indexOf("%");
                                    int lastIndex = content.lastIndexOf("%");
                                    SpanBuilder spanBuilder = new SpanBuilder(content);
                                    spanBuilder.setTextSize(firstIndex, firstIndex + 1, 14, true)
                                            .setTextSize(lastIndex, lastIndex + 1, 14, true)
                                            .applyTo((TextView) vh.getView(R.id.tv_best_value1));
                                }
                            } else {
                                vh.setText(R.id.tv_best_value1, TextSpanUtils.sizeSuffix(
                                        cmsItem.getYjbjjz1() + "%",
                                        14,
                                        "%"));
                            }
                        }
                    } else if (StringUtils.isEmpty(cmsItem.getFiled1_2())) {
                        vh.setText(R.id.tv_best_value1, "--");
                        vh.setTextColor(R.id.tv_best_value1, ContextCompat.getColor(mContext, R.color.cl_sm_title));
                    } else {
                        // filed1_3 "1" means the value is shown as raw text in the title colour.
                        // Otherwise filed1_4 "%" selects percentage styling, and any other unit
                        // falls to raw text in the rise colour.
                        if (StringUtils.isEqual("1", cmsItem.getFiled1_3())) {
                            vh.setText(R.id.tv_best_value1, FormatUtils.formatText(cmsItem.getFiled1_2(), 0, "--"));
                            vh.setTextColor(R.id.tv_best_value1, ContextCompat.getColor(mContext, R.color.cl_sm_title));
                        } else if (StringUtils.isEqual("%", cmsItem.getFiled1_4())) {
                            if (StringUtils.isEqual("1", cmsItem.getCpfl())) {
                                if (StringUtils.isEmpty(cmsItem.getFiled1_2())) {
                                    vh.setText(R.id.tv_best_value1, "--");
                                    vh.setTextColor(R.id.tv_best_value1, ContextCompat.getColor(mContext, R.color.fd_title));
                                } else {
                                    vh.setText(R.id.tv_best_value1, TextSpanUtils.sizeSuffix(
                                            cmsItem.getFiled1_2() + "%",
                                            14,
                                            "%"));
                                    vh.setTextColor(R.id.tv_best_value1, ContextCompat.getColor(mContext, R.color.fd_rise));
                                }
                            } else {
                                // A value that cannot be parsed becomes 0f. Passing through a
                                // float also changes how the value reads: for example, "3.50" is
                                // shown from "3.5".
                                float len = NumberUtils.toFloat(cmsItem.getFiled1_2(), 0f);
                                String text = FormatUtils.setRateText((TextView) vh.getView(R.id.tv_best_value1), len + "");
                                SpannableString spannableString = new SpannableString(text);
                                // The span runs from the first "%" in the text returned by
                                // setRateText to the end, so that text must contain a "%".
                                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(14f)),
                                        text.indexOf("%"),
                                        text.length(),
                                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                vh.setText(R.id.tv_best_value1, spannableString);
                            }
                        } else {
                            vh.setText(R.id.tv_best_value1, FormatUtils.formatText(cmsItem.getFiled1_2(), 0, "--"));
                            vh.setTextColor(R.id.tv_best_value1, ContextCompat.getColor(mContext, R.color.fd_rise));
                        }
                    }

                    if (StringUtils.isEmpty(cmsItem.getFiled2_2())) {
                        vh.setText(R.id.tv_best_value2, "--");
                    } else {
                        // The unit in filed2_4 is appended to the value and also passed separately
                        // to sizeSuffix. Row 3 does the same with filed3_4.
                        vh.setText(R.id.tv_best_value2, TextSpanUtils.sizeSuffix(
                                cmsItem.getFiled2_2() + cmsItem.getFiled2_4(),
                                14,
                                cmsItem.getFiled2_4()));
                    }

                    if (StringUtils.isEmpty(cmsItem.getFiled3_2())) {
                        vh.setText(R.id.tv_best_value3, "--");
                    } else {
                        vh.setText(R.id.tv_best_value3, TextSpanUtils.sizeSuffix(
                                cmsItem.getFiled3_2() + cmsItem.getFiled3_4(),
                                14,
                                cmsItem.getFiled3_4()));
                    }

                    // A tap hands the item's URL to PushHelper.show, not to the product router
                    // used by the fixed rows.
                    vh.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PushHelper.show(mContext, cmsItem.getUrl(), null, true);
                        }
                    });
                    // The reason block is hidden only when both the reason and the tags are empty.
                    // Inside it, the tags and the text are shown or hidden independently.
                    if (StringUtils.isEmpty(cmsItem.getRecommendReason())
                            && FormatUtils.isEmpty(cmsItem.getTags())) {
                        vh.setVisible(R.id.lay_recom_reason, false);
                    } else {
                        vh.setVisible(R.id.lay_recom_reason, true);
                        if (FormatUtils.isEmpty(cmsItem.getTags())) {
                            vh.setVisible(R.id.rcv_recom_reason, false);
                        } else {
                            vh.setVisible(R.id.rcv_recom_reason, true);
                            RecyclerView tags = (RecyclerView) vh.getView(R.id.rcv_recom_reason);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                            tags.setLayoutManager(layoutManager);
                            tags.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_fixed_income_recom_label_layout,
                                    cmsItem.getTags()) {
                                @Override
                                protected void convert(ViewHolder holder, String label, int position) {
                                    holder.setText(R.id.tv_label, label);
                                }
                            });
                        }

                        if (StringUtils.isEmpty(cmsItem.getRecommendReason())) {
                            vh.setVisible(R.id.tv_recom_reason, false);
                        } else {
                            vh.setVisible(R.id.tv_recom_reason, true);
                            vh.setText(R.id.tv_recom_reason, cmsItem.getRecommendReason());
                        }
                    }
                }
            });
        }
    }

    /**
     * Binds the licai section from a List of SmFixedLicaiBody.Item with the pro4 icon. If there is
     * no HomeItem or data, the card is left as it was.
     */
    private void bindLicaiList(CmsProdHolder holder, int position) {
        HomeItem headerItem = mItems.get(position);
        if (headerItem != null && headerItem.getData() != null) {
            holder.mTvTitle.setText(headerItem.getTitleDes());
            holder.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                    mContext, R.drawable.sm_icon_pro4), null, null, null);
            holder.mRcView.setAdapter(new CommonAdapter<SmFixedLicaiBody.Item>(mContext, R.layout
                    .item_sm_fixed_list_prod_layout, (List<SmFixedLicaiBody.Item>) headerItem.getData()) {
                @Override
                protected void convert(ViewHolder vh, SmFixedLicaiBody.Item prod, int position) {
                    String yield = prod.getYield();
                    String yield2 = yield;
                    // Only the last character is removed, on the assumption that any "%" sits at
                    // the end, so the suffix is not doubled. A missing yield shows as "--".
                    if (null != yield && yield.contains("%")) {
                        yield2 = yield.substring(0, yield.length() - 1);
                    }
                    if (StringUtils.isEmpty(yield)) {
                        vh.setText(R.id.tv_sm_prod_income, "--");
                    } else {
                        vh.setText(R.id.tv_sm_prod_income, TextSpanUtils.sizeSuffix(yield2 + "%", 14, "%"));
                    }
                    vh.setText(R.id.tv_sm_prod_income_desc, FormatUtils.formatText(prod.getYieldName(), 0, "--"));
                    vh.setText(R.id.tv_sm_prod_type, FormatUtils.formatText(prod.getProductName(), 0, "--"));
                    // The "--" fallback and the fixed suffix literal are always joined, so a
                    // missing amount still shows the suffix.
                    vh.setText(R.id.tv_sm_prod_income_min_buy, TextSpanUtils.formatOrDefault(prod.getMinBuyAmt(), null, "--") + "元起投");
                    LinearLayout tagContainer = (LinearLayout) vh.getView(R.id.lay_tag_container);
                    // The container is cleared first because the row view is recycled. Without
                    // this, each rebind would add the previous item's tags again.
                    tagContainer.removeAllViews();
                    String tagStr = prod.getTag();
                    if (!StringUtils.isEmpty(tagStr)) {
                        // split takes a regex, so the pipe is escaped. Empty segments are skipped:
                        // "A||B" gives ["A", "", "B"], which adds two tags.
                        String[] tagArr = tagStr.split("\\|");
                        for (int rI = 0; rI < tagArr.length; rI++) {
                            String tag = tagArr[rI];
                            if (!StringUtils.isEmpty(tag)) {
                                TextView tagTV = (TextView) LayoutInflater.from(mContext)
                                        .inflate(R.layout.item_sm_fixed_small_licai_prod_tag_layout, tagContainer,
                                                false);
                                tagTV.setText(tag);
                                tagContainer.addView(tagTV);
                            }
                        }
                    }
                    vh.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The detail is opened as an H5 page from the item's key, id and
                            // detail page. The Chinese literal is passed as the source label.
                            H5Navigator.startPage(mContext, prod.getH5Key(), prod.getProductId(), "私募固收列表", prod.getProductDtlPage());
                        }
                    });
                }
            });
        }
    }



    /**
     * The layout managers and the divider are set once, when the holder is created. Adding the
     * decoration during binding would stack one more divider on every rebind.
     */
    public class FixedItemHolder extends AbsRecyHolder {
        @BindView(R.id.rcv_recom_fixed)
        RecyclerView mRcViewRecom;
        @BindView(R.id.rcv_cms_fixed)
        RecyclerView mRcView;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public FixedItemHolder(View itemView) {
            super(itemView);
            mRcView.setFocusableInTouchMode(true);
            mRcView.setFocusable(true);
            mRcViewRecom.setLayoutManager(new LinearLayoutManager(mContext));
            mRcView.setLayoutManager(new LinearLayoutManager(mContext));
            mRcView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, ContextCompat
                    .getColor(mContext, R.color.cl_eaeaea)));
        }
    }

    /**
     * Used by the three CMS sections and the licai section. It has no recommended list, only a
     * title and one nested list with a divider.
     */
    public class CmsProdHolder extends AbsRecyHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rcv_cms_fixed)
        RecyclerView mRcView;

        public CmsProdHolder(View itemView) {
            super(itemView);
            mRcView.setFocusableInTouchMode(true);
            mRcView.setFocusable(true);
            mRcView.setLayoutManager(new LinearLayoutManager(mContext));
            mRcView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, ContextCompat
                    .getColor(mContext, R.color.cl_eaeaea)));
        }
    }

    /**
     * The options are built once per holder and reused for every image load. The placeholder and
     * the error image are the same rounded drawable, and RGB_565 drops the alpha channel to use
     * two bytes per pixel.
     */
    public class FixedGsbkHolder extends AbsRecyHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_fixed_adv)
        ImageView mIvFixedAdv;
        @BindView(R.id.tv_fixed_adv_desc)
        TextView mTvFixedAdvDesc;
        @BindView(R.id.lay_fixed_title)
        View mLayTitle;
        DisplayOptions imageOptions = new DisplayOptions.Builder()
                .setErrorRes(R.drawable.sm_college_bg_eaeaea_corner_7)
                .setDiskCache(true)
                .setMemoryCache(true)
                .setCornerRadius(7f)
                .setPlaceholderRes(R.drawable.sm_college_bg_eaeaea_corner_7)
                .setConfig(Bitmap.Config.RGB_565).build();

        public FixedGsbkHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The click handler flips the adapter-wide expanded flag and updates the arrow and detail
     * views directly, without notifying the adapter. bindHolder reapplies the same state when the
     * row is bound again.
     */
    public class FixedItemBottomHolder extends AbsRecyHolder {
        @BindView(2131429651)
        TextView tvTitle;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        FixedItemBottomHolder(View view) {
            super(view);
            tvTitle.getPaint().setFlags(tvTitle.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            view.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    expanded = !expanded;
                    if(expanded){
                        ivArrow.setImageResource(R.drawable.sm_smyx_list_up);
                        tvDetail.setVisibility(View.VISIBLE);
                    }else {
                        ivArrow.setImageResource(R.drawable.sm_smyx_list_down);
                        tvDetail.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Turns the licai key back into an adapter position, the reverse of keyAt. With keys {1, 3, 4,
     * 10}, key 4 is at position 2, so only that row is redrawn.
     */
    public void refreshLicaiItem(){
        int pos = mItems.indexOfKey(TYPE_LICAI);
        if(pos != -1){
            notifyItemChanged(pos);
        }
    }
}
