/*
 * Builds one pager page per comment entry, showing its picture, name, manager label, text fields
 * and like count, and lets a logged-in user toggle a like on it. Pager positions are reduced
 * modulo the list size, so positions past the end wrap back to the start of the list. A like tap
 * sends FundApi.setThumbUp bound to the fund tab's lifecycle. On a result it changes the shared
 * entry's upBySelf, isAnimation and count, then calls notifyDataSetChanged. Because
 * getItemPosition always answers POSITION_NONE, every page is then rebuilt from the changed
 * entries.
 */
package com.evlavo.fund.main.adp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evlavo.annotation.aop.ExecuteExceptionWith;
import com.evlavo.annotation.aop.ReturnValSet;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.main.model.HomeComment;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;

import java.util.List;

@SuppressWarnings({"deprecation", "RedundantSuppression"})
public class CommentViewPagerAdapter extends PagerAdapter {
    // Stored as given, not copied, so like results change these entries in place and later
    // rebuilds read the new values.
    List<HomeComment.CommentSubData> comments;
    Context context;

    FundHomeContract.FundHomeController homeContract;



    public CommentViewPagerAdapter(Context context, List<HomeComment.CommentSubData> comments,
                                   FundHomeContract.FundHomeController homeContract) {
        this.comments = comments;
        this.context = context;
        this.homeContract = homeContract;
    }


    @Override
    public int getCount() {
        // A null list gives zero pages rather than throwing.
        return comments != null ? comments.size() : 0;
    }


    @Override
    public int getItemPosition(Object object) {
        // Makes the pager drop and re-create every page on notifyDataSetChanged, which is how a
        // changed like state and the animation flag reach the screen.
        return POSITION_NONE;
    }


    @ExecuteExceptionWith(
        thoughtArgs = {0, 1},
        retrunValue = ReturnValSet.EMPTY_STR,
        interval = 60 * 1000L)
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // For example, with 3 comments, pager position 4 becomes index 4 % 3 = 1.
        position = toDataPosition(position);
        HomeComment.CommentSubData data = comments.get(position);
        View view = inflater.inflate(R.layout.item_home_fund_comment_viewpager_itemview, container, false);
        ImageView iv1 = view.findViewById(R.id.iv_1);
        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tvLabel = view.findViewById(R.id.tv_1abel);
        TextView tv2 = view.findViewById(R.id.tv_2);
        TextView tv3 = view.findViewById(R.id.tv_3);

        TextView tvAdd = view.findViewById(R.id.tv_add);
        TextView tvNum = view.findViewById(R.id.tv_num);
        ImageView ivDz = view.findViewById(R.id.iv_dz);
        ProgressBar progressBar = view.findViewById(R.id.progress);

        // The image view is collapsed when there is no picture URL and loaded only when there is
        // one.
        if (TextUtils.isEmpty(data.picUrl)) {
            iv1.setVisibility(View.GONE);
        } else {
            iv1.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(data.picUrl, iv1);
        }
        tv1.setText(data.name);
        tvLabel.setText(data.productManager);
        // The manager label collapses when productManager is empty.
        tvLabel.setVisibility(TextUtils.isEmpty(data.productManager) ? View.GONE : View.VISIBLE);
        tv2.setText(data.buyUrl);
        tv3.setText(data.recommendReason);

        tvNum.setText(data.formatUpCount());
        ivDz.setImageResource(data.isDz() ? R.drawable.icon_home_dz_s : R.drawable.icon_home_dz_n);
        // When the entry is flagged, tvAdd slides from 60 px below into place over 600 ms and is
        // hidden again when the slide ends, while the like icon fades from half to full opacity.
        if (data.isAnimation) {
            tvAdd.setVisibility(View.VISIBLE);
            TranslateAnimation ta = new TranslateAnimation(0, 0, 60F, 0F);
            ta.setDuration(600);
            ta.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tvAdd.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
            tvAdd.startAnimation(ta);
            AlphaAnimation aa = new AlphaAnimation(0.5F, 1F);
            aa.setDuration(600);
            ivDz.startAnimation(aa);
        } else {
            // INVISIBLE rather than GONE keeps tvAdd's space in the layout, so the row does not
            // shift when the animation shows it.
            tvAdd.setVisibility(View.INVISIBLE);
        }
        ivDz.setOnClickListener((v)-> {
            // Taps are ignored while the fund tab or its activity is absent, because the request
            // below is bound to that tab's lifecycle.
            if(null == homeContract.getFundTab()||
                    homeContract.getFundTab().getActivity()==null) {
                return;
            }
            // A user who is not logged in is sent to login and no request is sent.
            if (!UserCache.getCurrentUser().isLogined()) {
                LoginNavigator.launchLogin(context, null, 0, null, 128);
                return;
            }
            String hboneNo = UserCache.getCurrentUser().getHboneNo();
           // The current isDz() state is sent with the request, and bindToLifecycle ties the
           // subscription to the fund tab.
           FundApi.setThumbUp(hboneNo, data.dataId, data.isDz())
                    .compose(homeContract.getFundTab().bindToLifecycle())
                    .subscribe(new PrintErrorObserver<ReqResult<ReqNetOpt>>() {
                        @Override
                        public void onNext(ReqResult<ReqNetOpt> reqResult) {
                            handleResult(reqResult);
                        }

                        public void handleResult(ReqResult<ReqNetOpt> reqResult) {
                            // The reply body is not checked, so any emitted result flips the
                            // state. A liked entry becomes "0", gets no animation and its count
                            // goes down. An unliked entry becomes "1", is flagged to animate and
                            // its count goes up.
                            if (data.isDz()) {
                                data.upBySelf = "0";
                                data.isAnimation = false;
                                data.actionUpCount(false);
                            } else {
                                data.upBySelf = "1";
                                data.isAnimation = true;
                                data.actionUpCount(true);
                            }
                            notifyDataSetChanged();
                        }
                    });
        });
        // The inflated view is also the returned key object, which is what isViewFromObject
        // compares by identity.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    private int getDataSize() {
        return comments == null ? 0 : comments.size();
    }

    // Maps a pager position onto an index of the data list
    protected int toDataPosition(int position) {
        int size = getDataSize();
        // An empty list returns 0 because position % 0 would throw ArithmeticException.
        if (size == 0) {
            return 0;
        }
        return position % size;
    }
}
