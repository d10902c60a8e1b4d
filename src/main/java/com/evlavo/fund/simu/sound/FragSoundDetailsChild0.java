/*
 * Shows the introduction tab of a sound details page, either as one plain text block or as an
 * expandable list of content items. The host must call setViewPager before the views are set up
 * and setData after them. Both paths register this page's view with the pager at position 0.
 * Tapping the all-content label opens a web page built from the stored code and url.
 */
package com.evlavo.fund.simu.sound;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuSoundDetailsHead;
import com.evlavo.fund.simu.widget.SmExpandListViewLayout;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragSoundDetailsChild0 extends AbsHbFrag implements View.OnClickListener {

    @BindView(R.id.expand_lv_intro)
    SmExpandListViewLayout mExpandLvIntro;
    @BindView(R.id.lay_old_content)
    View mLayOldContent;
    @BindView(R.id.tv_sound_details_content)
    TextView mTvOldContnet;
    @BindView(R.id.tv_all_content)
    TextView mTvAllContnet;
    /**
     * Filled by setData for the click handler; both stay null until setData runs.
     */
    private String code;
    private String url;
    private CustomViewPager viewPager;

    public void setViewPager(CustomViewPager pager) {
        this.viewPager = pager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tab_sound_details_child0_layout;
    }

    @ExceptionAnnotation
    @Override
    protected void stepAllViews(View root, Bundle savedInstanceState) {
        // Throws if setViewPager was not called first; registers the root view as the pager's
        // object for page 0.
        viewPager.setObjectForPosition(root,   0);
        mTvAllContnet.setOnClickListener(this);
        // Labels shown for the collapsed and expanded states of the list.
        mExpandLvIntro.setExpandAndCollapseText("展开", "收起");
        mExpandLvIntro.setExpandAndCollapseDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.expand),
                ContextCompat.getDrawable(getActivity(), R.drawable.collapse), 0);
        mExpandLvIntro.setLineVisiable(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Needs the bound views, so call it only after stepAllViews; url and id are kept for onClick.
     */
    public void setData(String allContent, List<SimuSoundDetailsHead.ContentItem> items, String url, String id) {
        this.url = url;
        this.code = id;
        showIntro(allContent, items);
    }

    private void showIntro(String allContent, List<SimuSoundDetailsHead.ContentItem> items) {
        // With no items the old single text block is used at a fixed 224dp height, and contentView
        // is registered again for page 0 after its content changed; otherwise the expandable list
        // takes over.
        if (FormatUtils.isEmpty(items)) {
            ViewUtils.setVisibilityIfChanged(mLayOldContent, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mExpandLvIntro, View.GONE);
            mTvOldContnet.setText(allContent);
            mTvOldContnet.setHeight(DensityUtils.dip2px(224.0F));
            viewPager.setObjectForPosition(FragSoundDetailsChild0.this.contentView, 0);
        } else {
            ViewUtils.setVisibilityIfChanged(mLayOldContent, View.GONE);
            ViewUtils.setVisibilityIfChanged(mExpandLvIntro, View.VISIBLE);
            // The adapter needs an activity context, so a detached fragment leaves the list
            // without an adapter.
            if (getActivity() != null)
                mExpandLvIntro.setAdapter(new SoundChildAdapter(getActivity(), items, false, 1));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all_content) {
            // Passes the route, a bundle built from code, the key IT_URL and url, and request code
            // 0.
            RouterHelper.launchFrag(this, "/web/FragWebView",
                    BundleBuilder.create(code, "IT_URL", url), 0);
        }
    }
}
