/*
 * Feeds a RecyclerView that shows one question's detail page: an optional header row, an optional
 * vote row, the answer rows and an optional baseline footer, or, once a question card is set, an
 * empty-state row with a recommendation banner. The setters decide which rows exist. setVoteData
 * and setQuestionCard refresh the list themselves, while setQuestionDetail and setFooterShown only
 * change state and show up on the next notify. getItemCount, getItemViewType, getDataIndex and
 * toAdapterPosition must agree on the same offsets, with the header and then the vote row placed
 * before the answers. Binding dispatches by view type to one method per row kind. The vote row
 * switches on voted between a selectable option list, which enables the submit button, and a
 * result list with rates and progress bars.
 */
package com.evlavo.fund.simu.archive.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.utils.BannerDimens;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.base.widget.SpacesItemDecoration;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.QuestionCard;
import com.evlavo.fund.simu.entity.QuestionDetail;
import com.evlavo.fund.simu.entity.VoteItem;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class AdpQuestionDetail extends AdpQuestionDetailBase {

    /**
     * Type 0, the default, is an answer row. getItemViewType returns the literal 4 for the card
     * case, which equals TYPE_EMPTY, so onCreateViewHolder builds an EmptyHolder for it.
     */
    private final static int TYPE_HEADER = 1, TYPE_VOTE = 2, TYPE_BASELINE = 3, TYPE_EMPTY = 4;

    private boolean showFooter = false;
    /**
     * While true, every row after the header is typed as the empty card, and the card adds one row
     * to the count. setQuestionCard sets it and each of the other setters clears it.
     */
    private boolean showCard = false;
    /**
     * Never reset, so the vote row's slide-in runs at most once in the adapter's lifetime, even
     * when the row is rebound or setVoteData is called again.
     */
    private boolean animationPlayed = false;
    private boolean animateVote;
    private VoteCallback voteCallback;
    private String joinCount;
    private QuestionDetail questionDetail;
    private List<VoteItem> voteItems;
    /**
     * Kept so that a recycled empty row whose banner already has pages is not given a new adapter.
     * setQuestionCard nulls it to force a rebuild for the new card.
     */
    private AdpQuestionEmptyReco recommendAdapter;
    private QuestionCard questionCard;
    private boolean voted;


    /**
     * fragment and answers are fields of the base class. The list is kept by reference and its
     * size is read on every getItemCount, so a caller that changes it must notify the adapter.
     */
    AdpQuestionDetail(AbsHbFrag fragment, List<QuestionDetail.Answer> answers) {
        this.fragment = fragment;
        this.answers = answers;
    }

    /**
     * Does not notify: the header appears on the next notifyDataSetChanged, such as the one inside
     * setVoteData or setQuestionCard.
     */
    void setQuestionDetail(QuestionDetail questionDetail) {
        this.questionDetail = questionDetail;
        this.showCard = false;
    }

    void setVoteData(List<VoteItem> voteItems, String joinCount, boolean voted, boolean animateVote, VoteCallback voteCallback) {
        this.voteItems = voteItems;
        this.joinCount = joinCount;
        this.voted = voted;
        this.animateVote = animateVote;
        this.voteCallback = voteCallback;
        this.showCard = false;
        notifyDataSetChanged();
    }

    /**
     * Also does not notify, and nothing here hides the footer again once it is shown.
     */
    void setFooterShown() {
        this.showFooter = true;
        this.showCard = false;
    }

    void setQuestionCard(QuestionCard questionCard) {
        this.questionCard = questionCard;
        this.recommendAdapter = null;
        this.showCard = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // The header check runs before showCard, so in the card state a loaded question still
        // keeps its header at position 0.
        if (questionDetail != null && position == 0) {
            return TYPE_HEADER;
        }

        if (showCard) {
            return 4;
        }

        if (voteItems != null && position == 1) {
            return TYPE_VOTE;
        }

        // Example: with header, vote, footer and five answers there are eight rows, so position 7
        // is the footer.
        if (showFooter && position + 1 == getItemCount()) {
            return TYPE_BASELINE;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // Each optional block adds one row on top of the answers. With a question, votes, the
        // footer and five answers the count is 3 + 5 = 8.
        int counts = 0;
        if (questionDetail != null) {
            counts++;
        }
        if (voteItems != null) {
            counts++;
        }
        if (showFooter) {
            counts++;
        }
        if (showCard) {
            counts++;
        }
        return counts + answers.size();
    }


    /**
     * Turns an answer row's adapter position into its index in answers by removing the header and
     * vote rows ahead of it. With both rows present, position 3 maps to index 1. The footer and
     * card rows are not subtracted.
     */
    private int getDataIndex(int position) {
        int index = position;
        if (questionDetail != null) {
            index--;
        }
        if (voteItems != null) {
            index--;
        }
        return index;
    }

    /**
     * Inverse of getDataIndex: answer index 0 becomes adapter position 2 when both the header and
     * vote rows are shown.
     */
    int toAdapterPosition(int index) {
        int adapterPosition = index;
        if (questionDetail != null) {
            adapterPosition++;
        }
        if (voteItems != null) {
            adapterPosition++;
        }
        return adapterPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each known type gets its own layout. Anything else, including type 0, becomes an answer
        // row.
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(inflateItem(parent, R.layout.frag_sm_answer_header));
            case TYPE_VOTE:
                return new VoteHolder(inflateItem(parent, R.layout.item_question_detail_vote));
            case TYPE_BASELINE:
                return new BaselineHolder(inflateItem(parent, R.layout.layout_baseline));
            case TYPE_EMPTY:
                return new EmptyHolder(inflateItem(parent, R.layout.item_question_detail_empty));
            default:
                return new AnswerViewHolder(inflateItem(parent, R.layout.adp_question_detail_content_item));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, so the casts
        // below hold only while getItemViewType gives the same answer it gave when the holder was
        // created.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                bindHeaderHolder((HeaderHolder) holder);
                break;
            case TYPE_VOTE:
                bindVoteHolder((VoteHolder) holder);
                break;
            // The baseline footer has fixed content and needs no binding.
            case TYPE_BASELINE:
                break;
            case TYPE_EMPTY:
                bindEmptyHolder((EmptyHolder) holder);
                break;
            case 0:
                bindAnswer(answers.get(getDataIndex(position)), (AnswerViewHolder) holder);
                break;
        }
    }

    private void bindEmptyHolder(EmptyHolder holder) {
        // Without a card, the banner area is hidden and nothing else is bound.
        if (questionCard == null) {
            holder.layBanner.setVisibility(View.GONE);
            return;
        }
        holder.layBanner.setVisibility(View.VISIBLE);
        // The recommend adapter is built for each new questionCard and for a holder whose banner
        // has none yet; a holder already showing it is left as it is.
        if (recommendAdapter == null || holder.mSmRecomLayout.getViewPager().getAdapter() == null) {
            List<QuestionCard.Item> interestList = questionCard.getInterestList();
            // A missing or empty interest list leaves the banner visible but gives it no pages.
            if (interestList != null && interestList.size() > 0) {
                recommendAdapter = new AdpQuestionEmptyReco(fragment.getChildFragmentManager(), interestList);
                holder.mSmRecomLayout.setAdapter(recommendAdapter).create(interestList);
                // Keeps every page other than the current one loaded. With three interests the
                // limit is 2.
                holder.mSmRecomLayout.getViewPager().setOffscreenPageLimit(interestList.size() - 1);
            }
        }
    }

    private void bindHeaderHolder(HeaderHolder holder) {
        // Both relation blocks are hidden first so a recycled holder does not keep the previous
        // layout. Relation type 1 shows the fund block, types 2 and 3 show the other block, and
        // any other value shows neither.
        holder.layFund.setVisibility(View.GONE);
        holder.layOther.setVisibility(View.GONE);
        final String relationType = questionDetail.getRelationType();
        if (StringUtils.isEqual(relationType, "1")) {
            holder.layFund.setVisibility(View.VISIBLE);
        } else if (StringUtils.isEqual(relationType, "2") || StringUtils.isEqual(relationType, "3")) {
            holder.layOther.setVisibility(View.VISIBLE);
        }
        // Whichever block is now visible decides which texts and which click target get filled.
        if (holder.layFund.getVisibility() == View.VISIBLE) {
            holder.tvFundName.setText("#" + questionDetail.getJjjc());
            holder.tvFundCount.setText("共" + TextHelper.defaultText(questionDetail.getRelatedQuestionCount(), 1) + "个相关问题>");
            holder.layFund.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Opens the related-question list for this fund with its code passed as IT_ID,
                    // and logs the same tracking event that the other relation block uses.
                    RouterHelper.launchFrag(fragment, "/sm/FragSmQuestionList"
                            , BundleBuilder.create("相关问题", "IT_ID", questionDetail.getJjdm()));
                    AnalyticsHelper.trackEventVarargs(fragment.getActivity(), "73010");
                }
            });
        } else if (holder.layOther.getVisibility() == View.VISIBLE) {
            // Type 2 reads the manager and type 3 the company, both for the label here and for the
            // list opened on click.
            boolean isManager = StringUtils.isEqual(relationType, "2");
            holder.tvOtherName.setText("#" + (isManager ? questionDetail.getManager().getName() : questionDetail.getConpany().getName()));
            holder.tvOtherCount.setText("共" + TextHelper.defaultText(questionDetail.getRelatedQuestionCount(), 1) + "个相关问题>");
            holder.layOther.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (StringUtils.isEqual(relationType, "2")) {
                        RouterHelper.launchFrag(fragment, "/sm/FragSmManagerQuestionList"
                                , BundleBuilder.create("相关问题", "IT_ID", questionDetail.getManager().getJldm()));
                    } else {
                        RouterHelper.launchFrag(fragment, "/sm/FragSmCompanyQuestionList"
                                , BundleBuilder.create("相关问题", "IT_ID", questionDetail.getConpany().getGsdm()));
                    }
                    AnalyticsHelper.trackEventVarargs(fragment.getActivity(), "73010");
                }
            });
        }
        holder.tvTitle.setText(questionDetail.getQuestionContent());
        holder.tvOwner.setText(String.format(fragment.getResources().getString(R.string.come_from_format), questionDetail.getQuestionerName()));

        // 会不会有2个标签，2个标签的话时间隔行，1个标签时间显示在用户后面
        int tagCount = 0;
        // tagType adds at most one tag (the user icon for 0 or the vip icon for 1), and askTag 1
        // adds one more, so tagCount ranges from 0 to 2.
        String tagType = questionDetail.getTagType();
        if (StringUtils.isEqual(tagType, "0")) {
            holder.ivUser.setVisibility(View.VISIBLE);
            tagCount++;
        } else if (StringUtils.isEqual(tagType, "1")) {
            holder.ivVip.setVisibility(View.VISIBLE);
            tagCount++;
        }
        if (StringUtils.isEqual(questionDetail.getAskTag(), "1")) {
            holder.tvSuper.setVisibility(View.VISIBLE);
            tagCount++;
        }
        if (tagCount >= 2) {
            holder.tvTime.setVisibility(View.GONE);
            holder.tvTimeLineFeed.setVisibility(View.VISIBLE);
            holder.tvTimeLineFeed.setText(questionDetail.getQuestionTime());
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTimeLineFeed.setVisibility(View.GONE);
            holder.tvTime.setText(questionDetail.getQuestionTime());
        }

        // Colors the questioner's name inside the formatted owner text. The span starts at the
        // name's first occurrence and ends after its length, so a 5-character name found at offset
        // 3 gives the range 3 to 8.
        String des = (String) holder.tvOwner.getText();
        new SpanBuilder(des).setColor(des.indexOf(questionDetail.getQuestionerName()), des.indexOf(questionDetail.getQuestionerName()) +
                questionDetail.getQuestionerName().length(), ContextCompat.getColor(fragment.getActivity(), R.color.fd_label), false).applyTo(holder.tvOwner);
    }


    private void bindVoteHolder(VoteHolder holder) {
        // The layout animation goes on the row's view group, so its children slide in from right
        // to left the next time the row is laid out. The 0.5 delay starts each child half an
        // animation length after the one before it.
        if (animateVote && !animationPlayed) {
            animationPlayed = true;

            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.view_slide_right_to_left);
            LayoutAnimationController controller = new LayoutAnimationController(animation);
            controller.setDelay(0.5f);

            ViewGroup viewGroup = (ViewGroup) holder.itemView;
            viewGroup.setLayoutAnimation(controller);
        }

        // A missing or non-numeric joinCount becomes the 0 fallback and hides the participation
        // title.
        int joinCountInt = NumberUtils.parseInt(joinCount, 0);

        if (joinCountInt > 0) {
            holder.layTitle.setVisibility(View.VISIBLE);

            String joinCountText = String.format(fragment.getString(R.string.join_count_format), String.valueOf(joinCountInt));
            // Colors the text from index 2 up to two characters before its end. For a 12-character
            // string that is the range 2 to 10, leaving the first two and last two characters
            // uncolored.
            SpanBuilder spanBuilder = new SpanBuilder(joinCountText).setColor(2, joinCountText.length() - 2
                    , ContextCompat.getColor(fragment.getActivity(), R.color.cl_ff5736), false);
            spanBuilder.applyTo(holder.tvVoteCountDesc);
        } else {
            holder.layTitle.setVisibility(View.GONE);
        }

        // Before voting, the row shows selectable options and the submit button; after voting, it
        // shows each option's result instead.
        if (!voted) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.layVote.setVisibility(View.VISIBLE);

            holder.layVote.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The click does nothing until the question, the options and the callback are
                    // all set. The submission itself is left to the callback.
                    if (questionDetail == null || voteItems == null || voteCallback == null) {
                        return;
                    }

                    voteCallback.onVoteSubmit();
                }
            });
            if (voteItems != null) {
                // A new nested adapter is set on every bind over the same voteItems list, so the
                // checked state lives in the VoteItem objects rather than in the views.
                holder.recyclerView.setAdapter(new CommonAdapter<VoteItem>(fragment.getActivity(), R.layout.item_question_detail_vote_nest_item, voteItems) {
                    @Override
                    protected void convert(ViewHolder viewHolder, final VoteItem entity, int position) {
                        if (viewHolder == null) {
                            return;
                        }
                        final View layVoteItem = viewHolder.getView(R.id.lay_vote_item);
                        CheckBox cbVoteItem = (CheckBox) viewHolder.getView(R.id.cb_vote_item);

                        cbVoteItem.setText(entity.getOptionId() + "、" + entity.getOption());
                        cbVoteItem.setChecked(entity.isChecked());
                        layVoteItem.setBackgroundColor(fragment.getResources().getColor(entity.isChecked() ? R.color.cl_fff3eb : R.color.cl_f4f5f7));

                        // Each toggle writes to the entity, repaints its row and rescans every
                        // option. The submit button is enabled only while at least one option is
                        // checked.
                        cbVoteItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            entity.setChecked(isChecked);
                            layVoteItem.setBackgroundColor(fragment.getResources().getColor(entity.isChecked() ? R.color.cl_fff3eb : R.color.cl_f4f5f7));

                            boolean hasChecked = false;
                            for (VoteItem item : voteItems) {
                                if (item.isChecked()) {
                                    hasChecked = true;
                                    break;
                                }
                            }
                            holder.layVote.setEnabled(hasChecked);
                            holder.layVote.setBackgroundResource(hasChecked ? R.drawable.bg_gradient_login : R.drawable.bg_gradient_orange_unable);
                        });
                    }
                });
            }
        } else {
            holder.tvDesc.setVisibility(View.GONE);
            holder.layVote.setVisibility(View.GONE);
            if (voteItems != null) {
                holder.recyclerView.setAdapter(new CommonAdapter<VoteItem>(fragment.getActivity(), R.layout.item_question_detail_voted_nest_item, voteItems) {
                    @Override
                    protected void convert(ViewHolder holder, VoteItem entity, int position) {
                        if (holder == null) {
                            return;
                        }
                        holder.setText(R.id.tv_rate, entity.getOptionRate());

                        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress_bar);
                        // The rate string, with its percent sign removed, becomes the bar's
                        // progress: "45%" gives 45. An empty rate gives 0, and parseInt is given 0
                        // as its fallback.
                        if (!StringUtils.isEmpty(entity.getOptionRate())) {
                            progressBar.setProgress(NumberUtils.parseInt(entity.getOptionRate().replace("%", ""), 0));
                        } else {
                            progressBar.setProgress(0);
                        }

                        // Only the option the user chose (isVote equal to "1") gets the label view
                        // and the labelled option text.
                        boolean isVoted = StringUtils.isEqual(entity.isVote(), "1");
                        holder.setVisible(R.id.tv_label, isVoted);
                        String optionContent = isVoted ? String.format(fragment.getString(R.string.question_label_format), entity.getOption()) : entity.getOption();
                        holder.setText(R.id.tv_content, optionContent);

                        // 票数
                        holder.setText(R.id.tv_count, StringUtils.isEmpty(entity.getZtNum()) ? "0" : entity.getZtNum());

                        holder.setText(R.id.tv_names, entity.getNames());
                        // The trailing marker shows only when names are listed and the vote count
                        // is above 3. A count of 5 shows it and a count of 3 hides it.
                        holder.setVisible(R.id.tv_etc, !StringUtils.isEmpty(entity.getNames()) && NumberUtils.parseInt(entity.getZtNum(), 0) > 3);

                        holder.itemView.setBackgroundColor(fragment.getResources().getColor(isVoted ? R.color.cl_fff3eb : R.color.cl_f4f5f7));
                    }
                });
            }
        }
    }

    private View inflateItem(ViewGroup parent, int layoutId) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // so the layout's params are resolved against it.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }


    /**
     * Looks up the header's views once per holder, so each bind only sets text, visibility and
     * listeners.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvOwner;
        private TextView tvTime;
        private TextView tvTimeLineFeed;
        private ImageView ivVip;
        private ImageView ivUser;
        private TextView tvSuper;
        private View layFund;
        private View layOther;
        private TextView tvFundName;
        private TextView tvFundCount;
        private TextView tvOtherName;
        private TextView tvOtherCount;


        HeaderHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvOwner = (TextView) itemView.findViewById(R.id.tv_owner);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvTimeLineFeed = (TextView) itemView.findViewById(R.id.tv_time_line_feed);
            ivVip = (ImageView) itemView.findViewById(R.id.iv_vip);
            ivUser = (ImageView) itemView.findViewById(R.id.iv_user);
            tvSuper = (TextView) itemView.findViewById(R.id.tv_super);
            layFund = (View) itemView.findViewById(R.id.lay_fund);
            layOther = (View) itemView.findViewById(R.id.lay_other);
            tvFundName = (TextView) itemView.findViewById(R.id.tv_fund_name);
            tvFundCount = (TextView) itemView.findViewById(R.id.tv_fund_count);
            tvOtherName = (TextView) itemView.findViewById(R.id.tv_other_name);
            tvOtherCount = (TextView) itemView.findViewById(R.id.tv_other_count);
        }

    }

    static class VoteHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private View layVote;
        private View tvDesc;
        private View layTitle;
        private TextView tvVoteCountDesc;

        VoteHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            layVote = (View) itemView.findViewById(R.id.lay_vote);
            tvDesc = (View) itemView.findViewById(R.id.tv_desc);
            layTitle = (View) itemView.findViewById(R.id.lay_title);
            tvVoteCountDesc = (TextView) itemView.findViewById(R.id.tv_vote_count_desc);

            // Set up once per holder: the nested list does not scroll on its own, stacks options
            // vertically and spaces them 10dp apart. Doing this during bind would add another
            // decoration on every bind.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(10.0F)));
        }
    }

    static class BaselineHolder extends RecyclerView.ViewHolder {
        BaselineHolder(View itemView) {
            super(itemView);
        }
    }


    static class EmptyHolder extends AbsRecyHolder {

        @BindView(R.id.vp_func_recom)
        BannerViewPagerLayout mSmRecomLayout;

        @BindView(R.id.indicator_recom)
        IndicatorView mIndicatorView;

        @BindView(R.id.lay_banner)
        View layBanner;

        EmptyHolder(View itemView) {
            super(itemView);
            // Gives the indicator a height of 3dp, a gap of 3dp, a width of 8dp in both states and
            // two colors. With no page margin and no reveal width, each page fills the pager.
            mSmRecomLayout.setIndicatorStyle(0).setIndicatorView(mIndicatorView).setIndicatorSlideMode(2).setIndicatorGap(BannerDimens.dp2px(3.0F)).setPageMargin(0).setRevealWidth(0).setIndicatorHeight(BannerDimens.dp2px(3.0F)).setPageStyle(0)
                    .setIndicatorWidth(DensityUtils.dp2px(8.0F), DensityUtils.dp2px(8.0F)).setIndicatorColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.cl_dbdaeb), ContextCompat.getColor(itemView.getContext(), R.color.cl_sm_link));
            mSmRecomLayout.getViewPager().getLayoutParams().height = DensityUtils.dp2px(205.0F);
        }
    }

    /**
     * Supplied through setVoteData and replaced on each call, and run only from the vote row's
     * submit button.
     */
    interface VoteCallback {
        void onVoteSubmit();
    }

}
