package com.evlavo.fund.simu.archive.mask;

import android.app.Activity;

import com.evlavo.lib.compont.GlobalApp;

/**
 * Builds and shows a {@link GuideMask} over an activity. With a preference key set, showing the guide marks
 * the key true in the app's preferences, so a caller that checks the key shows the guide once.
 */
public class MaskHelper {

    private final Activity mActivity;
    private boolean mCancelable = true;
    private String mSpKey;
    private int mLayoutId;
    private int[] mViewIds;
    private GuideMask.OnViewCreatedListener mListener;

    private MaskHelper(Activity activity) {
        mActivity = activity;
    }

    public static MaskHelper with(Activity activity) {
        return new MaskHelper(activity);
    }

    public MaskHelper setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public MaskHelper setSpKey(String spKey) {
        mSpKey = spKey;
        return this;
    }

    public MaskHelper setLayout(int layoutId, int[] viewIds) {
        mLayoutId = layoutId;
        mViewIds = viewIds;
        return this;
    }

    public MaskHelper setOnViewCreatedListener(GuideMask.OnViewCreatedListener listener) {
        mListener = listener;
        return this;
    }

    public GuideMask show() {
        GuideMask mask = new GuideMask(mActivity, mLayoutId, mViewIds, mCancelable, mListener);
        mask.show();
        if (mSpKey != null) {
            GlobalApp.getApp().getsF().edit().putBoolean(mSpKey, true).apply();
        }
        return mask;
    }

    /** The archive pages' form: the guide over the fragment's activity. */
    public static MaskHelper with(androidx.fragment.app.Fragment fragment) {
        return new MaskHelper(fragment.getActivity());
    }

    /** The archive pages' name for {@link #setSpKey}. */
    public MaskHelper setLabel(String label) {
        return setSpKey(label);
    }

    /** The archive pages' listener, told with the guide layout's root view. */
    public MaskHelper setOnMaskViewListener(final OnMaskViewListener listener) {
        return setOnViewCreatedListener(new GuideMask.OnViewCreatedListener() {
            @Override
            public void onViewCreated(GuideMask dlg, int[] viewIds) {
                android.view.ViewGroup content = dlg.findViewById(android.R.id.content);
                listener.onViewCreated(content.getChildAt(0), viewIds);
            }
        });
    }
}
