/*
 * Shows the program list tab of a sound details page and marks which entry is playing. It
 * registers its view with the pager at page 1 and takes its data from setItems rather than from
 * loading. It follows a play status shared across the activity and forwards item taps to the
 * parent details fragment.
 */
package com.evlavo.fund.simu.sound;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.simu.entity.SimuSoundItem;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragSoundDetailsChild1 extends FragNewHbList {

    private CustomViewPager viewPager;
    private SoundDetailsAdapter adapter;
    /**
     * May still be null when initData builds the adapter, because setItems supplies it later.
     */
    private List<SimuSoundItem> items;

    public void setViewPager(CustomViewPager pager) {
        this.viewPager = pager;
    }

    @Override
    protected void stepAllViews(View view, Bundle savedInstanceState) {
        super.stepAllViews(view, savedInstanceState);
        // Same 224dp as the intro tab's fixed text block, so this page is at least that tall.
        view.setMinimumHeight(DensityUtils.dip2px(224.0F));
        viewPager.setObjectForPosition(view,1);

        //初始化播放状态
        VmPlayerStatus vmPlayerStatus = ViewModels.of(getActivity(), VmPlayerStatus.class);
        // The status lives in an activity-scoped view model, so other parts of the same activity
        // share it; a null value counts as not playing, and values that arrive before the adapter
        // exists are dropped.
        vmPlayerStatus.getStatus().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                setPlaying((Boolean) o);
            }

            public void setPlaying(Boolean o) {
                if (adapter != null) {
                    adapter.setPlaying(o == null ? false : o);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // No fetch happens here; both refresh-mode flags are passed as false.
        setRefreshMode(false, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        adapter = new SoundDetailsAdapter(getActivity(), items);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The parent reloads the details for the tapped program; under any other parent only the
        // base handling runs.
        SimuSoundItem o1 = (SimuSoundItem)parent.getItemAtPosition(position);
        Fragment f0 = getParentFragment();
        if(f0 instanceof FragSoundDetails) {
            ((FragSoundDetails) f0).loadSoundDetails(o1.getProgramId());
        }
    }

    /**
     * Needs initData to have created the adapter and setViewPager to have run, or it throws;
     * contentView is registered again for page 1 after the list changed.
     */
    public void setItems(List<SimuSoundItem> items) {
        this.items = items;
        adapter.setItems(this.items,false);

        ViewUtils.getListViewHeight(listView);
        viewPager.setObjectForPosition(contentView,1);
    }

    /**
     * Passes the program id and its playing flag on to the adapter.
     */
    public void setItemState(String id, boolean state) {
        adapter.updatePlaying(id,state);
    }
}
