/*
 * Modal dialog that is built only through its nested Builder. The builder collects a title, tips,
 * a showMore flag and two callbacks, and build() hands them to the private constructor.
 * getLayoutId supplies the layout to BaseDialog. initViews wires the two buttons and the dismiss
 * listener, while onCreate fills in the texts and applies showMore to five views at once. Every
 * dismissal, whatever causes it, runs the close callback through that one dismiss listener.
 */
package com.evlavo.fund.init.home.hold;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.dialog.BaseDialog;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.init.R;

public class InvestmentDialog extends BaseDialog  {
    private String title;
    private String tips;
    private boolean showMore;
    private View.OnClickListener onGoClickListener;
    private Runnable onCloseListener;

    /**
     * Private, so instances come only from Builder.build(). Any value not set on the builder
     * arrives here as null or false.
     */
    private InvestmentDialog(Context context,String title,String tips,boolean showMore,View.OnClickListener onGoClickListener,Runnable onCloseListener) {
        super(context);
        this.title = title;
        this.tips = tips;
        this.showMore = showMore;
        this.onGoClickListener = onGoClickListener;
        this.onCloseListener = onCloseListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_dlg_investment;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.container).setBackground(ShapeCreator.shape(Color.WHITE,10f));

        // Go also dismisses the dialog, so onCloseListener runs on this path too, not only when
        // close is tapped.
        findViewById(R.id.btn_go).setOnClickListener(v -> {
            dismiss();
            onGoClickListener.onClick(v);
        });
        // Close only dismisses: the dismiss listener below runs onCloseListener once.
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        // This one listener covers close, go and any other dismissal, and a null callback is
        // skipped. Setting another dismiss listener later would replace it and stop
        // onCloseListener from running.
        setOnDismissListener(dialog -> {
            if(onCloseListener != null){
                onCloseListener.run();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Texts and visibility are applied after super.onCreate, so the layout must already be in
        // place for findViewById to find the views.
        super.onCreate(savedInstanceState);
        ((TextView)findViewById(R.id.tv_title)).setText(title);
        ((TextView)findViewById(R.id.tv_tips)).setText(tips);
        initState();
    }

    /**
     * One flag drives all five views. False sets them GONE, which removes them from the layout
     * instead of leaving blank space.
     */
    private void initState(){
        setViewVisibleById(R.id.tv_more,showMore);
        setViewVisibleById(R.id.iv_znzphsj,showMore);
        setViewVisibleById(R.id.iv_zhtzbg,showMore);
        setViewVisibleById(R.id.iv_zjdqzb,showMore);
        setViewVisibleById(R.id.iv_sxyjpkc,showMore);
    }

    private void setViewVisibleById(int id,boolean show){
        setViewVisibility(findViewById(id),show);
    }

    private void setViewVisibility(View view,boolean show){
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Each fluent setter returns the builder. build() may be called more than once, and each call
     * yields a new dialog that shares the same listeners.
     */
    public static class Builder{

        private String title;
        private String tips;
        private boolean showMore;
        private View.OnClickListener onGoClickListener;
        private Runnable onCloseListener;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder setShowMore(boolean showMore) {
            this.showMore = showMore;
            return this;
        }

        public Builder setOnGoClickListener(View.OnClickListener onGoClickListener) {
            this.onGoClickListener = onGoClickListener;
            return this;
        }

        public Builder setOnCloseListener(Runnable onCloseListener) {
            this.onCloseListener = onCloseListener;
            return this;
        }

        public InvestmentDialog build(){
            return new InvestmentDialog(context,title,tips,showMore,onGoClickListener,onCloseListener);
        }
    }
}
