/*
 * Row view holding two label/value pairs, an optional arrow, a type icon and a value icon, with
 * every child bound by ButterKnife once inflation finishes. Setters write straight to the bound
 * views and return this so calls can be chained, which means they may only run after
 * onFinishInflate. The tip setters turn a label into a button that opens a dialog showing the
 * given text. The two animation methods show an icon either for a fixed delay or with a rotation
 * animation loaded from resources.
 */
package com.evlavo.fund.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.R;
import com.evlavo.lib.utils.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TextBranchItemLay extends LinearLayout {
    @BindView(R.id.layContent1)
    LinearLayout mLayContent1;
    @BindView(R.id.layContent2)
    LinearLayout mLayContent2;
    @BindView(R.id.tvDetailType)
    TextView     mTvItemDetail;
    @BindView(R.id.tvDetailType1)
    TextView     mTvItemDetail1;
    @BindView(R.id.tvDetailValue)
    TextView     mTvItemValue;
    @BindView(R.id.tvDetailValue1)
    TextView     mTvItemValue1;
    @BindView(R.id.iv_value)
    ImageView    mIvValue;
    @BindView(R.id.iv_type)
    ImageView    mIvType;
    @BindView(R.id.ivMoreArrow)
    ImageView    mIvArrow;

    public TextBranchItemLay(Context context) {
        super(context);
    }

    public TextBranchItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public TextView getItemDetailView() {
        return mTvItemDetail;
    }

    public TextView getItemDetailView1() {
        return mTvItemDetail1;
    }

    public TextView getItemDetailValueView() {
        return mTvItemValue;
    }

    public TextView getItemDetailValueView1() {
        return mTvItemValue1;
    }

    public TextBranchItemLay setItemDetail(CharSequence str) {
        mTvItemDetail.setText(str);
        return this;
    }

    /**
     * Puts the icon on the right of the first label with 2dp padding. setBounds to the drawable's
     * minimum size is needed because setCompoundDrawables draws with the bounds the drawable
     * already has.
     */
    public TextBranchItemLay setItemDetailWithIcon(String itemDetail, @DrawableRes int id) {
        mTvItemDetail.setText(itemDetail);
        mTvItemDetail.setCompoundDrawablePadding(DensityUtils.dip2px(2.0f));
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                           drawable.getMinimumHeight());
        mTvItemDetail.setCompoundDrawables(null, null, drawable, null);
        return this;
    }

    /**
     * Same as the first-label icon setter, but it also makes the second label visible.
     */
    public TextBranchItemLay setItemDetail1WithIcon(String itemDetail, @DrawableRes int id) {
        mTvItemDetail1.setText(itemDetail);
        mTvItemDetail1.setCompoundDrawablePadding(DensityUtils.dip2px(2.0f));
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                           drawable.getMinimumHeight());
        mTvItemDetail1.setCompoundDrawables(null, null, drawable, null);
        mTvItemDetail1.setVisibility(VISIBLE);
        return this;
    }

    public TextBranchItemLay setItemValue(String str) {
        mTvItemValue.setText(str);
        return this;
    }

    public TextBranchItemLay setItemValue1(String str) {
        mTvItemValue1.setText(str);
        return this;
    }

    public TextBranchItemLay setArrowVisibility(int visibility) {
        mIvArrow.setVisibility(visibility);
        return this;
    }

    /**
     * Applies one gravity to both content containers, and the first one also gets it through
     * setHorizontalGravity.
     */
    public TextBranchItemLay setContentGravity(int gravity) {
        mLayContent1.setGravity(gravity);
        mLayContent1.setHorizontalGravity(gravity);

        mLayContent2.setGravity(gravity);
        return this;
    }

    /**
     * Each call replaces the first label's click listener; str is captured as final, so the dialog
     * shows the text passed in this call.
     */
    public TextBranchItemLay setDetailTip(final String str) {
        getItemDetailView().setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                new DialogManager().showDialog(getContext(), new DialogManager.Builder
                        ("我知道了", "", "", str), 0);
            }
        });
        return this;
    }

    public TextBranchItemLay setDetail1Tip(final String str) {
        getItemDetailView1().setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                new DialogManager().showDialog(getContext(), new DialogManager.Builder
                        ("我知道了", "", "", str), 0);
            }
        });
        return this;
    }

    /**
     * delay runs on RxJava's computation scheduler, and observeOn brings the emitted View.GONE
     * back to the main thread, where visibility may be changed. Each call schedules its own hide,
     * so a second call within 3 seconds is hidden by the first call's timer.
     */
    public void setAnimationImageType() {
        mIvType.setVisibility(View.VISIBLE);
        /**
         * 3秒后消失
         */
        Observable.just(View.GONE)
          .delay(3, TimeUnit.SECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Integer>() {
              @Override public void accept(Integer integer) throws Exception {
                  mIvType.setVisibility(integer);

              }
          });

    }

    /**
     * Makes the value icon visible and starts the rotate_anim resource on it, loading a new
     * Animation on each call.
     */
    public void setAnimationImageValue() {
        mIvValue.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        mIvValue.startAnimation(animation);
    }

}
