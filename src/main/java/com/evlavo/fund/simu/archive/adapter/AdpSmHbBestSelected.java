/*
 * Banner pager adapter that creates a FragSmHbBestSelected for each item and passes the item to it
 * as serialized bytes under IT_ENTITY.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.component.widgets.bannerview.adapter.FragBannerPagerAdapter;
import com.evlavo.fund.common.proto.SimuCpxqHmyxProto;
import com.evlavo.fund.simu.archive.FragSmHbBestSelected;
import com.evlavo.lib.compont.GlobalApp;

import java.util.List;

public class AdpSmHbBestSelected extends FragBannerPagerAdapter<SimuCpxqHmyxProto.SimuCpxqHmyxProtoItem> {

    public AdpSmHbBestSelected(FragmentManager fm, List<SimuCpxqHmyxProto.SimuCpxqHmyxProtoItem> list) {
        super(fm, list);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        SimuCpxqHmyxProto.SimuCpxqHmyxProtoItem adviserModleItem = null;
        // A failed lookup is printed and leaves the bundle without IT_ENTITY, so the fragment is
        // still created, but with empty arguments.
        try {
            adviserModleItem = mItemList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adviserModleItem != null) {
            bundle.putByteArray("IT_ENTITY", adviserModleItem.toByteArray());
        }
        return Fragment.instantiate(GlobalApp.getApp(), FragSmHbBestSelected.class.getName(), bundle);
    }

    @Override
    protected String getFragmentTag(int position){
           // Each tag is the position as a string, so position 2 gives tag 2.
           return  position + "";
    }

}
