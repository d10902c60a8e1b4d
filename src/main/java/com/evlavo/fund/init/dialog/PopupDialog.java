/*
 * Shows one picture with a close icon; tapping the picture opens linkUrl through PushHelper, and
 * either tap dismisses the dialog. Instances come only from Builder, which supplies the context,
 * picture URL and link URL. onCreate builds the views, records the page in analytics and hands off
 * to setupContent. The Trackable methods report no page name, no params and not visible.
 */
package com.evlavo.fund.init.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.evlavo.analytics.Trackable;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.init.R;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.StringUtils;

/**
 * @description 入口弹窗，只做UI显示和点击处理
 */

public class PopupDialog extends Dialog implements Trackable
{
    private ImageView ivPic;
    private ImageView ivClose;
	private Context context;
	private String picUrl;
    private String linkUrl;


    /**
     * Uses the pwdDialog style and keeps the builder's values. A null picture URL leads
     * setupContent to dismiss the dialog.
     */
    private PopupDialog(Builder builder) {
        super(builder.context, R.style.pwdDialog);
        context = builder.context;
        this.picUrl = builder.picUrl;
        this.linkUrl = builder.linkUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home_popup);
        ivPic = (ImageView) findViewById(R.id.iv_pic);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        // The close icon is made visible whatever the layout declares.
        ivClose.setVisibility(View.VISIBLE);

        setupContent();
        AnalyticsHelper.trackPage(getContext(), "ClipBoardDialog");
    }

    private void setupContent() {
        // With a null or empty picture URL the dialog dismisses itself once shown (a dismiss inside
        // onCreate, before show marks it showing, does nothing), so no image loads and no click
        // listeners are attached.
        if (StringUtils.isEmpty(picUrl)) {
            ivPic.post(this::dismiss);
            return;
        }
        ImageLoader.load(picUrl, ivPic);
        // Both listeners are debounced, so rapid repeat taps do not open the link twice.
        ivPic.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the link with empty extra text and false, then dismisses. A failing
                // dismiss is printed rather than thrown.
                PushHelper.show(context, linkUrl, "", false);
                try {
                    dismiss();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        ivClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                try {
                    dismiss();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Together with the next two methods, reports no page params, no page name and not visible.
     */
    @Override
    public String getPageParams() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isVisibleToUser() {
        return false;
    }

    /**
     * Collects the context and URLs. Each setter returns the builder for chaining.
     */
    public static final class Builder {

        private DialogInterface.OnClickListener clickListener;
        private String picUrl;
        private String linkUrl;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPicUrl(String pUrl) {
            picUrl = pUrl;
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values. Unset URLs stay null,
         * so a missing picture makes the dialog dismiss itself once shown.
         */
        public PopupDialog build(){
            PopupDialog dlg = new PopupDialog(this);
            return dlg;
        }

    }
}
