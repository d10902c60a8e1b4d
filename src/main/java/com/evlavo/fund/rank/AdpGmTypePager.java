/*
 * Pager adapter that builds one FragRankGmList page per entry of the given fund-type list. It
 * passes that entry's ClassType as the page argument and uses its FundName as both the tab title
 * and the page title.
 */
package com.evlavo.fund.rank;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.List;

public class AdpGmTypePager extends AbsFragPageAdp {

    private Context context;
    /**
     * Must be non-null: its size is the page count, and every position indexes it directly.
     */
    private List<FundClassTypes.FundTypeInfo> fundTypes ;

    public AdpGmTypePager(Context context,FragmentManager fm,List<FundClassTypes.FundTypeInfo> fundTypes) {
        super(fm);
        this.context = context;
        this.fundTypes = fundTypes;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putString(FragRankGmList.KEY_FUND_TYPE,fundTypes.get(position).ClassType);
        // The bundle becomes the new fragment's arguments, which FragRankGmList.onCreate reads
        // back under KEY_FUND_TYPE.
        return Fragment.instantiate(context, FragRankGmList.class.getName(),bundle);
    }

    @Override
    protected String getTitle(int position) {
        return fundTypes.get(position).FundName;
    }

    @Override
    public int getCount() {
        return fundTypes.size() ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fundTypes.get(position).FundName;
    }
}
