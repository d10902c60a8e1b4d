/*
 * Declares the view and presenter sides of combination creation: the view reports edit mode and
 * shows funds or group data; the presenter restores state from a Bundle.
 */
package com.evlavo.fund.simu.combination.create;

import android.os.Bundle;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.simu.entity.SerializableMap;

import java.util.ArrayList;

public class CombinationCreateContract {
    public interface View2 extends MvpView {
        boolean isEditing();

        void showFunds(ArrayList<CombinationFundItem> items);

        void showGroupData(SerializableMap map);
    }

    public interface Presenter {
        void restoreState(Bundle bundle);

        void isReady();
    }
}
