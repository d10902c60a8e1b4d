/*
 * Header view with two mutually exclusive PE and PB toggle buttons. The header has three states:
 * PE selected, PB selected, or neither. onFinishInflate binds the buttons and draws both
 * unselected, and each click goes through setPeOrPb. setPeOrPb stores the flags, restyles both
 * buttons and reports "PE", "PB" or an empty string to the listener.
 */
package com.evlavo.fund.indexvaluation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ShapeCreator;

/**
 * 类描述：基金估值-header
 */
public class IndexValuationHeader extends LinearLayout{
    @BindView(R.id.tv_pe)
    TextView tvPe;
    @BindView(R.id.tv_pb)
    TextView tvPb;
    /**
     * These flags mirror what is drawn. The click handlers read them to decide whether a tap
     * selects a button or clears it.
     */
    private boolean isPeSelected;
    private boolean isPbSelected;
    /**
     * This is optional. With no listener set, the state still changes visually but nobody is told.
     */
    private OnStateChangeListener listener;

    public interface OnStateChangeListener {
        void onStateChanged(String state);
    }

    public void setListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public IndexValuationHeader(Context context) {
        super(context);
    }

    public IndexValuationHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The view fields stay null until this bind runs. The header must therefore be inflated
        // from XML, since onFinishInflate is not called for a view built only with the
        // constructors.
        ButterKnife.bind(this);
        // The initial look is set directly rather than through setPeOrPb, so the listener is not
        // notified at startup.
        applyDefaultStyle(); // 设置默认背景样式
        bindClickListeners();
    }

    /**
     * 设置默认背景样式
     */
    private void applyDefaultStyle() {
        tvPb.setBackground(new ShapeCreator()
                .setCornerRadius(30.0F)
                .setColor(Color.parseColor("#ffffff"))
                .setStrokeWidth(3.0F)
                .setStrokeColor(Color.parseColor("#9a9dad"))
                .build());
        tvPb.setTextColor(Color.parseColor("#9a9dad"));

        tvPe.setBackgroundDrawable(new ShapeCreator()
                .setCornerRadius(30.0F)
                .setColor(Color.parseColor("#ffffff"))
                .setStrokeWidth(3.0F)
                .setStrokeColor(Color.parseColor("#9a9dad"))
                .build());
        tvPe.setTextColor(Color.parseColor("#9a9dad"));


    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // Tapping an unselected PE selects PE and deselects PB. Tapping PE again clears both
        // buttons.
        tvPe.setOnClickListener(view -> {
            if (!isPeSelected) {//点击选中为PE
                setPeOrPb(true, false);
            } else {
                setPeOrPb(false, false);
            }
        });
        tvPb.setOnClickListener(view -> {
            if (!isPbSelected) {//点击选中为PB
                setPeOrPb(false, true);
            } else {//设置为默认
                setPeOrPb(false, false);
            }
        });
    }

    /**
     * 设置PE、PB的选中状态
     *
     * @param peISselected PE是否选中
     * @param pbISselected PB是否选中
     */
    public void setPeOrPb(boolean peISselected, boolean pbISselected) {
        // The flags are stored before any restyling or callback, so a listener reading state
        // afterwards sees the new values.
        this.isPeSelected = peISselected;//PE是否被点击
        this.isPbSelected = pbISselected;//PB是否被点击

        // The selected button gets the accent stroke and text color, and the other button is reset
        // to grey.
        if (peISselected) {//如果PE被点击
            tvPe.setBackgroundDrawable(new ShapeCreator()
                    .setCornerRadius(30.0F)
                    .setColor(Color.parseColor("#ffffff"))
                    .setStrokeWidth(3.0F)
                    .setStrokeColor(Color.parseColor("#fa8a81"))
                    .build());
            tvPe.setTextColor(Color.parseColor("#fa8a81"));

            tvPb.setBackgroundDrawable(new ShapeCreator()
                    .setCornerRadius(30.0F)
                    .setColor(Color.parseColor("#ffffff"))
                    .setStrokeWidth(3.0F)
                    .setStrokeColor(Color.parseColor("#9a9dad"))
                    .build());
            tvPb.setTextColor(Color.parseColor("#9a9dad"));

            // In the PE branch the listener is told after both buttons are restyled.
            if (listener != null) {
                listener.onStateChanged("PE");
            }
        } else if (pbISselected) {
            // In the PB branch the listener is told before the restyling.
            if (listener != null) {
                listener.onStateChanged("PB");
            }
            tvPb.setBackgroundDrawable(new ShapeCreator()
                    .setCornerRadius(30.0F)
                    .setColor(Color.parseColor("#ffffff"))
                    .setStrokeWidth(3.0F)
                    .setStrokeColor(Color.parseColor("#fa8a81"))
                    .build());
            tvPb.setTextColor(Color.parseColor("#fa8a81"));

            tvPe.setBackgroundDrawable(new ShapeCreator()
                    .setCornerRadius(30.0F)
                    .setColor(Color.parseColor("#ffffff"))
                    .setStrokeWidth(3.0F)
                    .setStrokeColor(Color.parseColor("#9a9dad"))
                    .build());
            tvPe.setTextColor(Color.parseColor("#9a9dad"));
        } else {
            // With neither button selected, the listener receives an empty string rather than
            // null.
            if (listener != null) {
                listener.onStateChanged("");
            }

            tvPb.setBackgroundDrawable(new ShapeCreator()
                    .setCornerRadius(30.0F)
                    .setColor(Color.parseColor("#ffffff"))
                    .setStrokeWidth(3.0F)
                    .setStrokeColor(Color.parseColor("#9a9dad"))
                    .build());
            tvPb.setTextColor(Color.parseColor("#9a9dad"));

            tvPe.setBackgroundDrawable(new ShapeCreator()
                    .setCornerRadius(30.0F)
                    .setColor(Color.parseColor("#ffffff"))
                    .setStrokeWidth(3.0F)
                    .setStrokeColor(Color.parseColor("#9a9dad"))
                    .build());
            tvPe.setTextColor(Color.parseColor("#9a9dad"));
        }
    }
}
