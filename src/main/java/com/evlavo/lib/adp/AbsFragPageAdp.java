package com.evlavo.lib.adp;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager of fragments kept in a FragmentManager under a tag per page: a page's fragment is made
 * once ({@link #createFragment(int)}), added under {@link #getFragmentTag(int)}, detached when the
 * pager lets the page go and attached again when it comes back. Both hooks are known under several
 * names in the adapters; each leads to the next, so an adapter overrides whichever one it uses.
 */
public abstract class AbsFragPageAdp extends PagerAdapter {
    protected final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;
    private int mContainerId = View.NO_ID;

    public AbsFragPageAdp(FragmentManager fm) {
        mFragmentManager = fm;
    }

    // making a page: createFragment -> getFragmentAt -> getItem -> createItem -> getPageFragment,
    // then getFragment when none of them makes one

    public Fragment createFragment(int position) {
        return getFragmentAt(position);
    }

    public Fragment getFragmentAt(int position) {
        return getItem(position);
    }

    public Fragment getItem(int position) {
        return createItem(position);
    }

    public Fragment createItem(int position) {
        return getPageFragment(position);
    }

    public Fragment getPageFragment(int position) {
        return null;
    }

    // a page's tag: getFragmentTag -> getFragTag -> getTabTitle -> getPageName -> getPageTag ->
    // getItemTag -> getPageKey -> getTitle -> getPageTitleText -> getTitleText -> getItemName; an empty one is
    // replaced by one made from the container and getFragmentId

    protected String getFragmentTag(int position) {
        return getFragTag(position);
    }

    protected String getFragTag(int position) {
        return getTabTitle(position);
    }

    protected String getTabTitle(int position) {
        return getPageName(position);
    }

    protected String getPageName(int position) {
        return getPageTag(position);
    }

    protected String getPageTag(int position) {
        return getItemTag(position);
    }

    protected String getItemTag(int position) {
        return getPageKey(position);
    }

    protected String getPageKey(int position) {
        return getTitle(position);
    }

    protected String getTitle(int position) {
        return getPageTitleText(position);
    }

    protected String getPageTitleText(int position) {
        return getTitleText(position);
    }

    protected String getTitleText(int position) {
        return getItemName(position);
    }

    protected String getItemName(int position) {
        return null;
    }

    private String tagOf(int position) {
        String tag = getFragmentTag(position);
        if (tag == null || tag.length() == 0) {
            tag = "android:switcher:" + mContainerId + ":" + getFragmentId(position);
        }
        return tag;
    }

    /** A page's id, unique among the pages; its position by default. */
    public long getFragmentId(int position) {
        return position;
    }

    /** The fragment of the page at position once it has been made, else null. */
    public Fragment getFragment(int position) {
        return mFragmentManager.findFragmentByTag(tagOf(position));
    }

    /** The fragment of the page the pager shows. */
    public Fragment getCurrentFragment() {
        return mCurrentPrimaryItem;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        mContainerId = container.getId();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mContainerId = container.getId();
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        String tag = tagOf(position);
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = createFragment(position);
            if (fragment == null) {
                fragment = getFragment(position);
            }
            mCurTransaction.add(container.getId(), fragment, tag);
        }
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment) object);
        if (object == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /** The tag under which this adapter adds the page's fragment. */
    public String getPageFragmentTag(int position) {
        return tagOf(position);
    }
}
