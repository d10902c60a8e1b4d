/*
 * An empty or error block made of an icon, a title, a content line and a retry view, found by id
 * in the inflated layout. The page chooses which parts show through setItemsVisible, sets the
 * texts through setTitleAndContent, and gets retry taps through its RetryCallBack. The many other
 * public methods each forward unchanged to one of these two setters.
 */
package com.evlavo.fund.base.widget.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.R;

/**
 * The empty/error block of a list page: an icon, a title, a content line and a retry button, each
 * shown or hidden by the page; the retry button calls the page back.
 */
public class CommonExceptionEmptyView extends BaseEmptyView {

    /**
     * BaseEmptyView's RetryCallback, RetryCallBack and RetryListener all extend this interface, so
     * an instance of any of them can be passed to setmRetryCallBack.
     */
    public interface RetryCallBack {
        void onRetry();
    }

    private ImageView mEmptyIcon;
    private TextView mTitle;
    private TextView mContent;
    private View mRetry;
    private RetryCallBack mRetryCallBack;

    public CommonExceptionEmptyView(Context context) {
        super(context);
    }

    public CommonExceptionEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // The part fields are filled only here, once the children exist. The getters return null,
        // and the setters cannot reach the parts, until the view has been inflated from a layout
        // holding these ids.
        super.onFinishInflate();
        mEmptyIcon = findViewById(R.id.empty_icon);
        mTitle = findViewById(R.id.empty_title);
        mContent = findViewById(R.id.empty_content);
        mRetry = findViewById(R.id.retry);
        // The callback field is read at tap time, so it can be set or replaced after inflation.
        mRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a retry tap does nothing.
                if (mRetryCallBack != null) {
                    mRetryCallBack.onRetry();
                }
            }
        });
    }

    /**
     * Hands out the part itself, so a page can change it beyond what this class sets.
     */
    public ImageView getmEmptyIcon() {
        return mEmptyIcon;
    }

    public TextView getmTitle() {
        return mTitle;
    }

    public TextView getmContent() {
        return mContent;
    }

    /**
     * Storing null here turns retry taps back into no-ops.
     */
    public void setmRetryCallBack(RetryCallBack retryCallBack) {
        mRetryCallBack = retryCallBack;
    }

    /** Which parts show: the title, the icon, the content line, the retry button. */
    public void setItemsVisible(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        // Hidden parts are GONE, not INVISIBLE, so they take no room and the shown parts close up.
        mTitle.setVisibility(hasTitle ? VISIBLE : GONE);
        mEmptyIcon.setVisibility(hasIcon ? VISIBLE : GONE);
        mContent.setVisibility(hasContent ? VISIBLE : GONE);
        mRetry.setVisibility(hasButton ? VISIBLE : GONE);
    }

    public void setTitleAndContent(String title, String content) {
        // Only the texts change here. A part hidden by setItemsVisible stays hidden even with new
        // text.
        mTitle.setText(title);
        mContent.setText(content);
    }

    /**
     * Each method from here down to setDisplayOptions passes the four flags, in the same title,
     * icon, content, button order, to setItemsVisible.
     */
    public void setViewsVisible(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void setDisplayState(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void setVisibleState(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void setViewState(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void setShowItems(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void setupState(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void setPartsVisible(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void setShowState(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void setExceptionStyle(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void setExceptionState(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void showParts(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void showErrorState(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void showExceptionView(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void showViews(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    public void setDisplayOptions(boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        setItemsVisible(hasTitle, hasIcon, hasContent, hasButton);
    }

    /**
     * Each method from here to the end passes the title and the content, in that order, to
     * setTitleAndContent.
     */
    public void setTipText(String title, String content) {
        setTitleAndContent(title, content);
    }

    public void setTips(String title, String content) {
        setTitleAndContent(title, content);
    }

    public void showTips(String title, String content) {
        setTitleAndContent(title, content);
    }

    public void setEmptyTips(String title, String content) {
        setTitleAndContent(title, content);
    }

    public void setExceptionMessage(String title, String content) {
        setTitleAndContent(title, content);
    }

    public void setEmptyText(String title, String content) {
        setTitleAndContent(title, content);
    }

    public void setEmptyTip(String title, String content) {
        setTitleAndContent(title, content);
    }

    /**
     * Same effect as setTitleAndContent. The visibility of the parts is not changed.
     */
    public void setTexts(String title, String content) {
        setTitleAndContent(title, content);
    }
}
