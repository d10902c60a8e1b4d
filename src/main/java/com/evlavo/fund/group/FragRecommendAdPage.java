/*
 * Shows one group-recommendation ad page with a title, content text and a position-based tag icon
 * read from the bundle given to initData. onSaveInstanceState writes the same keys back, leaving
 * out empty strings.
 */
package com.evlavo.fund.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.BaseFragment;

import evlavo.android.palmfund.R;

/**
 * 组合推荐广告
 */
public class FragRecommendAdPage extends BaseFragment {
    public static final String KEY_POS = "POS";
    public static final String KEY_TITLE = "TITLE";
    public static final String KEY_CONTENT = "CONTENT";
    private int position;
    private String title;
    private String content;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.iv_tag)
    ImageView mIvTag;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public FragRecommendAdPage(){}

    @Override
    protected int getLayoutId() {
        return R.layout.frag_recommend_ad;
    }

    @Override
    protected void initViews(View root, final Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedState) {
        if(savedState!=null){
            position = savedState.getInt(KEY_POS);
            title = savedState.getString(KEY_TITLE);
            content = savedState.getString(KEY_CONTENT);
        }
        // For example, a 15-character title drops to 16sp, while 12 characters or fewer keep the
        // layout's size.
        if(!TextUtils.isEmpty(title)){
            mTvTitle.setText(title);
            if(title.length()>12){//根据title长度动态调整字体大小
                mTvTitle.setTextSize(16f);
            }
        }
        // Positions other than 0 or 1 keep the image set in the layout.
        if(position==0){//index从0开始
            mIvTag.setImageResource(R.drawable.icon_combination_title1);
        }else if(position == 1){
            mIvTag.setImageResource(R.drawable.icon_combination_title2);
        }
        if(!TextUtils.isEmpty(content))
            mTvContent.setText(content);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
            outState.putInt(KEY_POS,position);
        // Empty values are not saved, so they read back as null and initData skips them.
        if(!TextUtils.isEmpty(title)){
            outState.putString(KEY_TITLE,title);
        }
        if(!TextUtils.isEmpty(content)){
            outState.putString(KEY_CONTENT,content);
        }
    }
}
