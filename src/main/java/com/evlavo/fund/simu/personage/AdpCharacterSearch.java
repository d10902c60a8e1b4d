/*
 * Search results adapter that mixes two row types on top of AdpCharacterArticle. Items whose data
 * type is "2" use the parent's topic layout and its bindItem. All other items show a person row
 * with a follow button. The keyword highlights the person rows and, through applyTextStyle, the
 * text the parent binds. Follow changes made elsewhere come in through onFollowChanged and update
 * the matching rows. Follow changes made here update the item, redraw only its row and post a
 * PersonageItem on the shared event key. The listener receives row taps and content opens.
 */
package com.evlavo.fund.simu.personage;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.PersonageArticleItem;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 人物吧搜索界面
 */

public class AdpCharacterSearch extends AdpCharacterArticle {

    /**
     * This class keeps its own fragment and list; the parent reaches the list only through
     * getItem.
     */
    private Fragment fragment;
    private List<PersonageArticleItem> articles;

    private String keyword;
    /**
     * View type values: TYPE_TOPIC is returned for data type "2" and TYPE_ITEM for everything
     * else.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_TOPIC = 1;
    private OnSearchActionListener listener;

    public AdpCharacterSearch(Fragment fragment, List<PersonageArticleItem> articles, OnSearchActionListener listener) {
        this.fragment = fragment;
        this.articles = articles;
        this.listener = listener;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected PersonageArticleItem getItem(int position) {
        // Returns null when no list was given; getItemViewType calls getDataType on the result
        // without a check.
        return articles == null ? null : articles.get(position);
    }

    @Override
    protected void onFollowChanged(final String pid, boolean isAttention) {
        ArticleNavigator.syncFollowState(pid, isAttention);
        if (articles.isEmpty()) {
            return;
        }
        for (int i = 0; i < articles.size(); i++) {
            // The Object casts pick the object-comparing overload of isEqual.
            if (StringUtils.isEqual((Object) pid, (Object) articles.get(i).getPersonId())
                    && articles.get(i).getIsFollow() != isAttention) {
                articles.get(i).setIsFollow(isAttention ? "1" : "0");
                notifyItemChanged(i);
            }
        }

    }

    /**
     * Does nothing here, so search rows load no recommended persons through this hook.
     */
    @Override
    protected void loadRecommendPersons(PersonageArticleItem item, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Data type "2" marks a topic row; getItem must return a non-null item here.
        if (StringUtils.isEqual((Object) getItem(position).getDataType(), (Object) "2")) {
            return TYPE_TOPIC;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOPIC) {
            // Topic rows use the parent's holder type, so bindItem can fill them.
            return new ArticleRecyclerItemHolder(createItemView(parent, R.layout.item_character_article_topic));
        } else {
            return new NoticeArticleHolder(createItemView(parent, R.layout.adp_character_item));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder.getItemViewType() == TYPE_TOPIC) {
            // The parent binds topic rows and may call back into applyTextStyle and
            // onContentOpened.
            bindItem(fragment, (ArticleRecyclerItemHolder) holder, position);
        } else {

            NoticeArticleHolder cht = (NoticeArticleHolder) holder;
            // Final and captured by both click listeners below.
            final PersonageArticleItem item = articles.get(position);
            ImageLoader.display(item.getIconUrl(), cht.iconView, ImageLoader.DEFAULT_OPTIONS);
            String name = FormatUtils.formatOrDefault(item.getName(), 0, "--");
            String describe = FormatUtils.formatOrDefault(item.getDescribeWord(), 0, "--");
            if (!StringUtils.isEmpty(keyword)) {
                cht.nameView.setText(highlightKeyword(name));
                cht.positionView.setText(highlightKeyword(describe));
            } else {
                cht.nameView.setText(name);
                cht.positionView.setText(describe);
            }

            cht.attentionAmountView.setText(String.format(fragment.getString(R.string.attention_amount_format),
                    FormatUtils.formatOrDefault(item.getFollowCount(), 0, "--")));
            cht.articleCountView.setText(String.format(fragment.getString(R.string.article_amount_format),
                    FormatUtils.formatOrDefault(item.getContentCount(), 0, "--")));
            // Unlike the character list, this row always uses the orange/gray style and has no
            // verified badge.
            cht.attentionView.setText(fragment.getString(item.getIsFollow() ? R.string.attended :
                    R.string.attention_add));
            cht.attentionView.setTextColor(ContextCompat.getColor(fragment.getActivity(),
                    item.getIsFollow() ? R.color.fd_text_help : R.color.fd_rise));
            cht.attentionView.setBackgroundResource(item.getIsFollow() ? R.drawable.bg_rectangle_gray :
                    R.drawable.bg_rectangle_orange);

            cht.attentionView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Without a logged-in user, the branch at the end opens login instead of
                    // sending a request.
                    if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                        final DialogManager dialogManager = new DialogManager();
                        dialogManager.showDialog(fragment.getActivity(),
                                new DialogManager.Builder(fragment.getString(R.string.loading), true, true), 0);
                        SimuRequests.updatePersonFocus(item.getPersonId(), UserCache.getCurrentUser().getHboneNo(),
                                item.getIsFollow(), 0, result -> {
                                    dialogManager.dismissAll(fragment.getActivity());
                                    if (result.isSuccess()) {
                                        // The event id is chosen from the state before the flip,
                                        // as in the character list.
                                        AnalyticsHelper.trackEventVarargs(fragment.getActivity(),
                                                item.getIsFollow() ? "90090" : "90080");
                                        item.setIsFollow(item.getIsFollow() ? "0" : "1");
                                        // Same count rule as the character list: an unparsable
                                        // count counts as 0 before the +1 or -1.
                                        int amount = NumberUtils.parseIntOrDefault(item.getFollowCount(), 0);
                                        if (item.getIsFollow()) {
                                            amount += 1;
                                        } else {
                                            amount -= 1;
                                        }
                                        item.setFollowCount(String.valueOf(amount));

                                        // The listener's onItemClick receives the updated item
                                        // after a successful toggle, not after a row tap.
                                        if (listener != null) {
                                            listener.onItemClick(item);
                                        }
                                        ArticleNavigator.syncFollowState(item.getPersonId(), item.getIsFollow());

                                        // Only this row is redrawn. Its current position is looked
                                        // up, since the list may have changed since binding.
                                        int current = articles.indexOf(item);
                                        if (current >= 0) {
                                            notifyItemChanged(current);
                                        }
                                        // Posts a new PersonageItem carrying only the person ID,
                                        // follow state and count, on the key without the special
                                        // suffix.
                                        PersonageItem personageItem = new PersonageItem(item.getPersonId(),
                                                item.getIsFollow());
                                        personageItem.setFollowCount(item.getFollowCount());
                                        EventBus.getInstance()
                                                .with("BUS_KEY_SIM_CHARACTER_ATTENTION")
                                                .postValue(personageItem);
                                    } else {
                                        // The item is left unchanged on failure; the error goes to
                                        // HandleErrorMgr.
                                        HandleErrorMgr.handTradeErr(result.mErr, true);
                                    }
                                });
                    } else {
                        LoginNavigator.launchLogin(fragment, null, 0, null, 128);
                    }
                }
            });

            holder.itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // A row tap opens the person page and reports onTopicClick with the person ID,
                    // name and a null topic code.
                    ArticleNavigator.launchPersonage(fragment, item.getPersonId());
                    if (listener != null) {
                        listener.onTopicClick(item.getPersonId(), item.getName(), null);
                    }
                }
            });

        }
    }

    @Override
    protected void applyTextStyle(TextView name, TextView position) {
        if (name.getText() != null && !StringUtils.isEmpty(name.getText().toString())) {
            name.setText(highlightKeyword(name.getText().toString()));
        }
        if (position.getText() != null && !StringUtils.isEmpty(position.getText().toString())) {
            position.setText(highlightKeyword(position.getText().toString()));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so a list must always be given.
        return articles.size();
    }

    private View createItemView(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    protected void onContentOpened(String code, String name, String type) {
        listener.onTopicClick(code, name, type);
    }

    /**
     * Same views as the character row, minus the verified badge.
     */
    public class NoticeArticleHolder extends AbsRecyHolder {

        private ImageView iconView;
        private TextView nameView;
        private TextView positionView;
        private TextView attentionAmountView;
        private TextView articleCountView;
        private TextView attentionView;

        NoticeArticleHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            positionView = itemView.findViewById(R.id.tv_position);
            attentionView = itemView.findViewById(R.id.tv_attention);
            attentionAmountView = itemView.findViewById(R.id.tv_attention_amount);
            iconView = itemView.findViewById(R.id.iv_icon);
            articleCountView = itemView.findViewById(R.id.tv_article_count);
        }
    }

    /**
     * Same matching as the character list: only the first case-insensitive match is colored. For
     * example, "Wang Fund" with keyword "fund" colors 5 to 9.
     */
    private SpannableString highlightKeyword(String text) {
        SpannableString spannableString = new SpannableString(text);
        int indexKeyword = text.toLowerCase().indexOf(keyword.toLowerCase());
        if (indexKeyword != -1) {
            spannableString.setSpan(
                    new ForegroundColorSpan(fragment.getResources().getColor(R.color.fd_rise)),
                    indexKeyword, indexKeyword + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * onItemClick fires after a successful follow toggle; onTopicClick fires for row taps and
     * content opens.
     */
    public interface OnSearchActionListener {
        void onItemClick(PersonageArticleItem item);

        void onTopicClick(String pid, String name, String topicCode);
    }

}
