/*
 * Drives one container's fragment transactions. showFragment builds a single transaction from the
 * params: animation, hiding siblings, replace or show or add, back stack, then commit. It also
 * records the shown fragment as curFrag. onBackStackChanged re-reads the container so that curFrag
 * follows back presses.
 */
package com.evlavo.fund.base.frag;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.evlavo.lib.aty.AbsFrag;

/**
 * Shows fragments in one container of an activity: each commit adds (or with FLAG_REPLACE
 * replaces) the fragment, hides the others when asked, and keeps the shown one as curFrag.
 */
public class FragMger extends AbsFragMger {

    public FragMger(FragmentActivity activity, @IdRes int containId) {
        super(activity, containId);
    }

    @Override
    public void showFragment(TransactionParams params) {
        FragmentTransaction ft = fragManager.beginTransaction();
        params.applyAnimation(ft);
        Fragment frag = params.getFragment(activity);
        // Only fragments in this same container are hidden, and the target itself is skipped so it
        // is not hidden and shown in one transaction.
        if (params.isHideOthers()) {
            for (Fragment f : fragManager.getFragments()) {
                if (f != frag && f.getId() == containerId) {
                    ft.hide(f);
                }
            }
        }
        if (params.isReplace()) {
            ft.replace(containerId, frag, params.getTagName());
        } else if (frag.isAdded()) {
            ft.show(frag);
        } else {
            ft.add(containerId, frag, params.getTagName());
        }
        params.applyBackStack(ft);
        params.commit(ft);
        // curFrag changes only for AbsFrag fragments; a fragment of any other kind leaves the
        // previous value in place.
        if (frag instanceof AbsFrag) {
            curFrag = (AbsFrag) frag;
        }
    }

    public void commit(TransactionParams params) {
        showFragment(params);
    }

    @Override
    public void onBackStackChanged() {
        // After a pop, whatever now sits in the container becomes current, or null when the
        // container is empty or holds a non-AbsFrag.
        Fragment f = fragManager.findFragmentById(containerId);
        curFrag = f instanceof AbsFrag ? (AbsFrag) f : null;
    }
}
