/*
 * Pager adapter that builds one FragZlClList page per child model. createFragment packs the
 * child's sub_id as IT_ID and the shared name as IT_NAME into a Bundle. Both title methods return
 * the child's label, so the list's order fixes the page order and the titles. The list must be
 * non-null, and its size is the page count.
 */
package com.evlavo.fund.choice.adp;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.choice.FragZlClList;
import com.evlavo.fund.choice.model.ZlTabModel;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.List;

public class AdpZlClTab extends AbsFragPageAdp {

    Context context;

    List<ZlTabModel.ChildRenModel> childModels;
    String name;

    public AdpZlClTab(Context context, FragmentManager fm, List<ZlTabModel.ChildRenModel> childRen, String name) {
        super(fm);
        this.context = context;
        this.childModels = childRen;
        this.name = name;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("IT_ID", childModels.get(position).sub_id);
        bundle.putString("IT_NAME", name);
        // Fragment.instantiate creates the fragment through its no-argument constructor and sets
        // the bundle as its arguments.
        return  Fragment.instantiate(context, FragZlClList.class.getName(),bundle);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return childModels.get(position).label;
    }

    @Override
    public int getCount() {
        return childModels.size();
    }

    @Override
    protected String getTabTitle(int i) {
        return childModels.get(i).label;
    }
}
