/*
 * Builds ViewPager pages that each show one comment card, with the user name, comment text, an
 * optional styled hold-days line and a topic wrapped in # marks. The view returned by
 * instantiateItem also serves as the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same view. getRealPosition maps each pager position into the list
 * modulo its size, and bindItemTags attaches the item's data and the shared click listener to
 * every page.
 */
package com.evlavo.fund.choice.adp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.choice.model.HomeChoice;
import com.evlavo.lib.utils.SpanBuilder;

import java.util.List;

public class AdpFundChoiceCommentPager extends PagerAdapter {
    List<HomeChoice. CommentData> comments;
    Context context;
    /**
     * One listener instance is set on every page; it can tell pages apart by the tags bindItemTags
     * stores.
     */
    private View.OnClickListener clickListener;

    public AdpFundChoiceCommentPager(Context context, List<HomeChoice. CommentData> comments, View.OnClickListener clickListener) {
        this.comments = comments;
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override public int getCount() {
        return comments != null ? comments.size() : 0;
    }

    @Override public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Wraps the position into the list, so with 3 comments position 4 maps to index 1.
        int     realPosition = getRealPosition(position);
        HomeChoice. CommentData data         = comments.get(realPosition);
        View                                itemView     = mInflater.inflate(R.layout.item_home_choice_comment_rv_item, container, false);
        TextView                            tv_Name      = itemView.findViewById(R.id.tv_name);
        TextView                            tv_Content   = itemView.findViewById(R.id.tv_comment_conent);
        TextView                            tv_Topic     = itemView.findViewById(R.id.tv_comment_topic);
        TextView                            tv_holdtimes = itemView.findViewById(R.id.tv_hold_time);

        tv_Name.setText(data.getUserName());
        tv_Content.setText(data.getContent());
        // An empty hold-days value leaves the line blank; otherwise three size-13 spans are built,
        // with the day count coloured differently from the grey text on either side.
        tv_holdtimes.setText(TextUtils.isEmpty(data.getHoldDays())?"":SpanBuilder.build("累计持有", ContextCompat.getColor(context,R.color.cl_878ba5),13,
                data.getHoldDays(),ContextCompat.getColor(context,R.color.cl_2a3050),13,"天",
                ContextCompat.getColor(context,R.color.cl_878ba5),13));
        tv_Topic.setText("#" + data.getDiscussionTarget() + "#");
        // Passes type 12 with the same comment and wrapped index used for this page.
        bindItemTags(itemView, 12, comments.get(realPosition), realPosition);
        // The page must be added to the container before it is returned, because the returned view
        // is the key that isViewFromObject matches.
        container.addView(itemView);
        return itemView;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private int getCommentCount() {
        return comments == null ? 0 : comments.size();
    }

    protected int getRealPosition(int position) {
        int count = getCommentCount();
        return count == 0 ? 0 : position % count;
    }

    protected void bindItemTags(View itemView, int type, Object obj, int gPosition) {
        if (itemView != null) {
            itemView.setTag(AbsHbRecyAdapter.TAG_TYPE, type);
            itemView.setTag(AbsHbRecyAdapter.TAG_DATA, obj);
            itemView.setTag(AbsHbRecyAdapter.TAG_FLAG, false);
            // A gPosition of -1 skips the position tag and leaves any earlier value on the view.
            if (gPosition != -1) {
                itemView.setTag(AbsHbRecyAdapter.TAG_POSITION, gPosition);
            }
            itemView.setOnClickListener(clickListener);
        }
    }
}
