/*
 * Shows one page of home function icons as a four-column grid. The icons come from a shared
 * DataCache entry, which is split into at most two pages of eight. initData takes the page index
 * from the IT_ID key, builds the pages and binds the chosen page to a CommonAdapter. Each cell
 * shows a title, an image and a badge when isNew is "1". A tap logs an analytics event chosen by
 * the icon's position across both pages and, when the icon has an event string, passes that string
 * to PushHelper.
 */
package com.evlavo.fund.simu.main;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.core.DataCache;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHomeIcon;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragSmFuncItem extends AbsHbFrag {
    @BindView(R.id.rc_view)
    RecyclerView mRcyView;
    /**
     * The pages are subList views over the cached icon list, not copies.
     */
    private List<List<SmHomeIcon>> mFuncPages;
    /**
     * Zero means the first page; any other value is treated as the second page when click
     * positions are turned into analytics indexes.
     */
    private int mGroupIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.item_simple_recyclerview;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // AbsFrag passes the page's arguments here (never null), so the grid is built on every
            // create.
            mGroupIndex = savedInstanceState.getInt("IT_ID");
            Object icons = DataCache.get("KEY_SM_HOME_RCY_FUNC_DATA");
            if (icons != null) {
                mFuncPages = splitIntoPages((List<SmHomeIcon>) icons);
                // Four columns mean a full page of eight icons fills two rows.
                mRcyView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                mRcyView.setAdapter(new CommonAdapter<SmHomeIcon>(getActivity(), R.layout.item_tb_simu_model_layout,
                        mFuncPages.get(mGroupIndex)) {
                    @Override
                    protected void convert(ViewHolder holder, SmHomeIcon smHomeIcon, int position) {
                        holder.setText(R.id.tv_lable, smHomeIcon.getIcontitle());
                        String iconImgUrl = smHomeIcon.getIconimgurl();
                        // The badge shows only when isNew is exactly "1"; an empty or any other
                        // value hides it, and since views are recycled the hide branch is needed.
                        if (smHomeIcon != null && !StringUtils.isEmpty(smHomeIcon.getIsNew()) && StringUtils.isEqual((Object) smHomeIcon.getIsNew(), (Object) "1")) {
                            holder.setVisible(R.id.iv_top, true);
                        } else {
                            holder.setVisible(R.id.iv_top, false);
                        }
                        ImageLoader.display(iconImgUrl, (ImageView) holder.getView(R.id.iv_icon));
                        bindClickListener(holder.getView(R.id.lay_sm_func), smHomeIcon, position);
                    }
                });
            }
        }
    }

    // 每页最多8个，最多分两页
    private List<List<SmHomeIcon>> splitIntoPages(List<SmHomeIcon> icons) {
        // Worked example: 5 icons give one page of 5; 12 give pages [0,8) and [8,12); 20 give
        // [0,8) and [8,16), so icons past 16 are never shown. A null list yields a single page
        // holding null.
        List<List<SmHomeIcon>> pages = new ArrayList<>();
        int size = icons == null ? 0 : icons.size();
        if (size <= 8) {
            pages.add(icons);
        } else {
            pages.add(icons.subList(0, 8));
            if (size <= 16) {
                pages.add(icons.subList(8, size));
            } else {
                pages.add(icons.subList(8, 16));
            }
        }
        return pages;
    }

    /**
     * data must be an SmHomeIcon; it is cast only when the click happens.
     */
    protected void bindClickListener(View view, final Object data, final int position) {
        if (null != view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Second-page positions are offset by 8, so page two position 0 maps to
                    // analytics index 8; indexes past the event list log nothing.
                    int dex = mGroupIndex == 0 ? position : 8 + position;
                    if (dex < AnalyticsHelper.SM_HOME_FUNC_EVENTS.size()) {
                        AnalyticsHelper.trackEventVarargs(getActivity(), AnalyticsHelper.SM_HOME_FUNC_EVENTS.get(dex));
                    }
                    String act = ((SmHomeIcon) data).getIconEvent();
                    if (!StringUtils.isEmpty(act)) {
                        PushHelper.show(FragSmFuncItem.this.getActivity(), act, null, true);
                    }
                }
            });
        }
    }
}
