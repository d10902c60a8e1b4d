/*
 * Binds a list of PersonageItem rows into a RecyclerView. Each row shows an avatar, a verified
 * badge, a name and a description, follower and content counts, and a follow button. When a
 * keyword is set, the name and description are highlighted without regard to case. Tapping the
 * follow button when logged out opens login instead. When logged in, a successful request flips
 * the item's follow flag and count in place, notifies the listener and ArticleNavigator, redraws
 * the list, and posts the item on an EventBus key chosen by the special flag. Tapping the row
 * opens the person page and notifies the listener.
 */
package com.evlavo.fund.simu.personage;

import android.annotation.SuppressLint;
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
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 人物列表
 */

public class AdpCharacterItem extends RecyclerView.Adapter {
    private Fragment fragment;
    /**
     * Held by reference: follow toggles change these elements directly, so the caller's list sees
     * the new follow state and count.
     */
    protected List<PersonageItem> items;
    private String keyword;
    /**
     * True selects the orange/gray rectangle style for the follow button; false selects the
     * attended/add backgrounds, with white text while not followed.
     */
    private boolean riseStyle = true;
    /**
     * Only chooses which EventBus key a follow change is posted on, so other screens can tell this
     * list's changes apart.
     */
    private boolean special;
    private OnItemActionListener listener;

    public AdpCharacterItem(Fragment fragment, List<PersonageItem> items, OnItemActionListener listener) {
        this.fragment = fragment;
        this.items = items;
        this.listener = listener;
    }

    public AdpCharacterItem(Fragment fragment, List<PersonageItem> items) {
        this(fragment, items, null);
    }

    /**
     * Takes effect at the next bind; the caller must refresh the adapter. A null or empty keyword
     * turns highlighting off.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 设置关注按钮是否设置成标红样式
     */
    public void setRiseStyle(boolean riseStyle) {
        this.riseStyle = riseStyle;
    }

    public boolean getSpecial() {
        return this.special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeArticleHolder(createItemView(parent, R.layout.adp_character_item));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        NoticeArticleHolder cht = (NoticeArticleHolder) holder;
        // This item is captured by the click listeners below, so their callbacks change this exact
        // object.
        PersonageItem item = items.get(position);

        ImageLoader.display(item.getIconUrl(), cht.iconView, ImageLoader.DEFAULT_OPTIONS);
        cht.vIconView.setVisibility(item.isV() ? View.VISIBLE : View.GONE);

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

        // getIsFollow gives a boolean, while setIsFollow below takes "1" or "0" strings.
        cht.attentionView.setText(fragment.getString(item.getIsFollow() ? R.string.attended : R.string.attention_add));
        if (!riseStyle) {
            cht.attentionView.setTextColor(ContextCompat.getColor(fragment.getActivity(),
                    item.getIsFollow() ? R.color.fd_text_help : R.color.white));
            cht.attentionView.setBackgroundResource(item.getIsFollow() ? R.drawable.bg_character_attended :
                    R.drawable.bg_character_attention_add);
        } else {
            cht.attentionView.setTextColor(ContextCompat.getColor(fragment.getActivity(),
                    item.getIsFollow() ? R.color.fd_text_help : R.color.fd_rise));
            cht.attentionView.setBackgroundResource(item.getIsFollow() ? R.drawable.bg_rectangle_gray :
                    R.drawable.bg_rectangle_orange);
        }
        cht.attentionView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Both a current user and a logged-in state are needed before the request, because
                // the request uses the user's getHboneNo.
                if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                    final DialogManager dialogManager = new DialogManager();
                    dialogManager.showDialog(fragment.getActivity(),
                            new DialogManager.Builder(fragment.getString(R.string.loading), true, true), 0);
                    // Sends the follow state from before the toggle. The loading dialog is closed
                    // first in the callback, whether or not the request succeeded.
                    SimuRequests.updatePersonFocus(item.getPersonId(), UserCache.getCurrentUser().getHboneNo(),
                            item.getIsFollow(), 0, result -> {
                                dialogManager.dismissAll(fragment.getActivity());
                                if (result.isSuccess()) {
                                    // The event id is picked before the flag is flipped, so the
                                    // two ids mark opposite actions.
                                    AnalyticsHelper.trackEventVarargs(fragment.getActivity(),
                                            item.getIsFollow() ? "90090" : "90080");
                                    item.setIsFollow(item.getIsFollow() ? "0" : "1");
                                    // A follower count that cannot be parsed counts as 0. For
                                    // example, "12" when following becomes "13", and "12" when
                                    // unfollowing becomes "11". A blank count becomes "1" or "-1".
                                    int amount = NumberUtils.parseIntOrDefault(item.getFollowCount(), 0);
                                    if (item.getIsFollow()) {
                                        amount += 1;
                                    } else {
                                        amount -= 1;
                                    }
                                    item.setFollowCount(String.valueOf(amount));

                                    if (listener != null) {
                                        listener.onAttentionChanged(item);
                                    }
                                    ArticleNavigator.syncFollowState(item.getPersonId(), item.getIsFollow());

                                    // Redraws every row, so this row is rebound with the new text,
                                    // colors and count.
                                    notifyDataSetChanged();
                                    // Posts the changed item itself, not a copy.
                                    EventBus.getInstance()
                                            .with(special ? "BUS_KEY_SIM_CHARACTER_ATTENTION_SPECIAL" :
                                                    "BUS_KEY_SIM_CHARACTER_ATTENTION")
                                            .postValue(item);
                                } else {
                                    HandleErrorMgr.handTradeErr(result.mErr, true);
                                }
                            });
                } else {
                    // A logged-out user is sent to login, and the follow state is left unchanged.
                    LoginNavigator.launchLogin(fragment, null, 0, null, 128);
                }
            }
        });

        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Looks up the person ID from the list at the bound position, then gives the
                // captured item to the listener.
                ArticleNavigator.launchPersonage(fragment, items.get(position).getPersonId());
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }


    /**
     * Optional callbacks for the host screen; every call site checks for null first.
     */
    public interface OnItemActionListener {
        void onItemClick(PersonageItem item);

        void onAttentionChanged(PersonageItem item);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Inflates against the parent for layout params but does not attach; RecyclerView adds the
     * view itself.
     */
    protected View createItemView(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Colors only the first match and ignores case. For example, for "Li Wei" and keyword "wei",
     * indexOf gives 3, so the span covers 3 to 6. The keyword must be non-null; onBindViewHolder
     * calls this only when it is non-empty.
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
     * Looks up each child view once per holder, so rebinding does not repeat findViewById.
     */
    public class NoticeArticleHolder extends AbsRecyHolder {

        private ImageView iconView;
        private ImageView vIconView;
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
            vIconView = itemView.findViewById(R.id.iv_v);
            articleCountView = itemView.findViewById(R.id.tv_article_count);
        }
    }
}
