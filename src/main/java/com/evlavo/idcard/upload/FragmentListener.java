/*
 * Receives a fragment when IdCardCallbacks reports it as attached.
 */
package com.evlavo.idcard.upload;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
    void onFragmentAttached(Fragment fragment);

}
