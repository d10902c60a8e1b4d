/*
 * Supplies one FragFundManager page per manager name for a ViewPager. setManagers stores the
 * names, puts the whole info object into CacheStore under the given key and refreshes the pager.
 * getItem then passes the page's name and that key as the fragment's arguments, so each page reads
 * the shared info from the cache rather than receiving it directly.
 */
package com.evlavo.fund.archive.manager;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.common.proto.MultiManagerinfoProto;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.ArrayList;
import java.util.List;

public class AdpFundMagerPager extends AbsFragPageAdp {
    private Context context;
    private List<String> pageNames;
    private String cacheKey;


    /**
     * Create the adapter.
     */
    public AdpFundMagerPager(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Starts as an empty list, so getCount returns 0 until setManagers is called.
        pageNames = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle mBd = new Bundle();
        // The page receives the manager name and the cache key; FragFundManager uses the name to
        // pick the matching manager out of the cached info.
        mBd.putString("IT_FROM", pageNames.get(position));
        mBd.putString("IT_KEY", cacheKey);
        return Fragment.instantiate(context, FragFundManager.class.getName(), mBd);
    }

    @Override
    protected String getPageKey(int position) {
        return pageNames == null ? null : pageNames.get(position);
    }

    @Override
    public int getCount() {
        return pageNames == null ? 0 : pageNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageNames == null ? null : pageNames.get(position);
    }

    public void setManagers(List<String> mManagers, MultiManagerinfoProto.MultiManagerinfo info, String cacheKey) {
        // The caller's list is kept as given and not copied, so the page count and titles follow
        // that list.
        this.pageNames = mManagers;
        this.cacheKey = cacheKey;
        CacheStore.put(cacheKey, info);
        notifyDataSetChanged();
    }
}
