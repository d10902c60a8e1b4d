/*
 * A ViewPager adapter that shows one UserComments per page. setComments replaces the backing list.
 * instantiateItem takes the view for a position from a position-keyed cache, inflating it only the
 * first time, binds that page's comment and attaches the view. destroyItem only detaches the view,
 * so cached views are reused when the page comes back.
 */
package com.evlavo.fund.group.comments;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.FormatUtils;

import java.util.LinkedList;
import java.util.List;

public class AdpComments extends PagerAdapter {

    /**
     * Keyed by page position; entries are never removed, so a position keeps its view after
     * setComments and is simply rebound.
     */
    private SparseArray<View> viewCache = new SparseArray<>();
    private List<UserComments> comments = new LinkedList<>();

    public AdpComments() {

    }

    /**
     * The list is copied, so later changes to the caller's list do not affect the pages.
     */
    public void setComments(List<UserComments> commentList) {
        this.comments.clear();
        this.comments.addAll(commentList);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int index) {
        // Positions outside the list are passed to the base PagerAdapter implementation instead of
        // creating a view.
        if (index < 0 || index >= comments.size()) {
            return super.instantiateItem(container, index);
        }
        View item = viewCache.get(index);
        if (null == item) {
            item = createItemView(container);
            viewCache.put(index, item);
        }
        if (index < comments.size()) {
            bindComment(item, comments.get(index));
        }
        // A cached view was removed from the container in destroyItem, so it can be added again
        // here.
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        } else {
            // This branch checks position against the number of cached entries, not against the
            // largest cached key.
            if (position >= 0 && position < viewCache.size()) {
                container.removeView(viewCache.get(position));
            }
        }
    }

    private void bindComment(View item, UserComments bean) {
        TextView userName = item.findViewById(R.id.tv_nickname_comment);
        TextView holdDays = item.findViewById(R.id.tv_days_hold_comment);
        TextView content = item.findViewById(R.id.tv_content_comment);

        // Missing values show "--"; the holding days are put into the "累计持有%s天" text.
        userName.setText(FormatUtils.formatOrDefault(bean.userName, 0, "--"));
        holdDays.setText(String.format("累计持有%s天", FormatUtils.formatOrDefault(bean.holdDays, 0, "--")));
        content.setText(FormatUtils.formatOrDefault(bean.content, 0, "--"));

        // Tapping the page opens the comment's urlLink through PushHelper with the item's context.
        item.setOnClickListener(v -> PushHelper.show(item.getContext(), bean.urlLink, "", true));

    }



    /**
     * attachToRoot is false because instantiateItem adds the view to the container itself.
     */
    private static View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.gm_item_comment_group_detail, parent, false);
    }
}
