/*
 * Shows up to three user comments in a swipeable pager with a page indicator, and opens the full
 * comment list when the title row is tapped. setCommentData turns the model's entries into
 * UserComments and passes them to showComments. showComments trims the list, installs a fresh
 * adapter and binds the indicator again.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.group.comments.AdpComments;
import com.evlavo.fund.group.comments.UserComments;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;
import com.evlavo.fund.widgets.indicator.RectangleIndicator;

import java.util.LinkedList;
import java.util.List;

public class NjbyxIncludeEightView extends LinearLayout {

    LinearLayout                                    parentLayout;
    LinearLayout                                    titleCommentsLayout;
    ViewPager                                       commentsPager;
    RectangleIndicator                              commentsIndicator;

    public NjbyxIncludeEightView(Context context) {
        super(context);
    }

    public NjbyxIncludeEightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the comment layout into this view and wires the title click.
        bindViews(LayoutInflater.from(context).inflate(R.layout.gm_lay_comment_recommend_detail, this, true));
        setupTitleClick();
    }

    private void bindViews(View view) {
        parentLayout = (LinearLayout) view.findViewById(R.id.ll_parent);
        titleCommentsLayout = (LinearLayout) view.findViewById(R.id.ll_title_comments);
        commentsPager = (ViewPager) view.findViewById(R.id.vp_comments);
        commentsIndicator = (RectangleIndicator) view.findViewById(R.id.indicator_comments);
    }

    private void showComments(List<UserComments> commentsList) {
        if (CollectionUtils.isEmpty(commentsList)) {
            return;
        }
        // Only the first three comments are kept: five comments give three pages, and two comments
        // give two pages.
        List<UserComments> commentsList2 = new LinkedList<>();
        if(commentsList.size() > 3){
            commentsList2.addAll(commentsList.subList(0,3));
        }else{
            commentsList2.addAll(commentsList);
        }
        AdpComments adpComments = new AdpComments();
        adpComments.setComments(commentsList2);
        commentsPager.setAdapter(adpComments);
        // The indicator is sized to the trimmed count, so its marks match the number of pages.
        commentsIndicator.bindPager(parentLayout, commentsList2.size());
        // Old listeners are removed first, so repeated calls don't stack listeners that would
        // update the indicator more than once.
        commentsPager.clearOnPageChangeListeners();
        commentsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                commentsIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    private void setupTitleClick() {
        // Tapping the title row opens the full comments page through PushHelper with a fixed key.
        titleCommentsLayout.setOnClickListener(views -> PushHelper.show(getContext(),"SUPER_FUND_USER_COMMENTS"));
    }

    public void setCommentData(CompnjbqgxModel.CommentModel commentModel) {
        // A null model or a model with no entries returns before any pager work.
        if (commentModel == null || CollectionUtils.isEmpty(commentModel.dataList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(GONE);
        List<UserComments> commentsList = new LinkedList<>();
        for (CompnjbqgxModel.CommentSubModel subModel : commentModel.dataList) {
            // Each entry maps field for field to a UserComments: user name, days held, content and
            // link.
            commentsList.add(new UserComments(subModel.userName, subModel.holdDays, subModel.content, subModel.urlLink));
        }
        showComments(commentsList);
    }
}
