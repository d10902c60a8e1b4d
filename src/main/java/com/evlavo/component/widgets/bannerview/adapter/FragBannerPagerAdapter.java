/*
 * Serves banner pages as fragments inside the pager's container. instantiateItem adds a new
 * fragment from getItem under its position tag, or re-attaches one the fragment manager already
 * holds, and destroyItem detaches it. Both queue onto one shared transaction, which finishUpdate
 * commits. The pager calls instantiate and destroy first and finishUpdate after them, and that
 * order is what keeps the work batched in a single transaction.
 */
package com.evlavo.component.widgets.bannerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Banner pages that are fragments, one per item; a page's fragment is kept under
 * {@link #getFragmentTag(int)} and re-attached when the pager comes back to it.
 */
public abstract class FragBannerPagerAdapter<T> extends AbsBannerPagerAdapter {
    private final FragmentManager mFragmentManager;
    /**
     * Open from the first instantiate or destroy call of an update until finishUpdate, and null
     * otherwise.
     */
    private FragmentTransaction mCurTransaction;
    protected List<T> mItemList;

    public FragBannerPagerAdapter(FragmentManager fm, List<T> list) {
        mFragmentManager = fm;
        mItemList = list;
    }

    public abstract Fragment getItem(int position);

    /**
     * The tag depends only on position, so a fragment already stored for that position is reused
     * without asking getItem again.
     */
    protected String getFragmentTag(int position) {
        return "banner:" + position;
    }

    @Override
    public int getCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        String tag = getFragmentTag(position);
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Detaching rather than removing keeps the fragment in the manager under its tag, so
        // instantiateItem finds and re-attaches it later; only its view is torn down.
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // Committed now rather than later, so a newly added fragment has its view before the
            // pager matches pages through isViewFromObject.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
