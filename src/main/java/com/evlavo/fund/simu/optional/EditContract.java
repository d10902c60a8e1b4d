/*
 * Declares the MVP contract for editing a list of SmFavoriteItem entries. EditView shows either an
 * empty state or the list, and takes boolean flags through setEditable and setSubmitEnabled3.
 * EditPresenterActions takes calls to save a new order, delete items, save changes together with a
 * code-to-flag map, and restore from a Bundle.
 */
package com.evlavo.fund.simu.optional;

import android.os.Bundle;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.simu.entity.SmFavoriteItem;

import java.util.List;
import java.util.Map;

public interface EditContract {

    interface EditView extends MvpView {

        void showEditEmpty();

        void showEditList(List<SmFavoriteItem> result);

        void setEditable(boolean result);

        void setSubmitEnabled3(boolean result);
    }

    interface EditPresenterActions {
        void saveOrder(List result);

        void deleteItems(List result);

        void saveChanges(List result, Map<String, Boolean> result1);

        void restoreState(Bundle bundle);
    }

}
