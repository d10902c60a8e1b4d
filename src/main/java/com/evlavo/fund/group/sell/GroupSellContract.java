/*
 * Declares the two sides of the group sell screen: a Presenter that refreshes data, releases
 * resources, restores saved state and takes a chosen sell ratio, and a view that shows tips,
 * items, errors, dialogs, toasts and loading, toggles the seek bar and submit button, and saves
 * state.
 */
package com.evlavo.fund.group.sell;

import android.content.Context;
import android.os.Bundle;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.entity.GroupSellItem;
import com.evlavo.fund.net.error.WrapException;

import java.util.List;

public class GroupSellContract {
    public interface Presenter {
        void refresh();

        void release();

        void restoreState(Bundle savedInstanceState);

        void setSellRatio(int position, float ratio);
    }

    /**
     * The type parameter named Presenter is generic and hides the outer Presenter interface, so
     * setPresenter takes whatever type an implementer binds.
     */
    public interface View2<Presenter> {

        void setPresenter(Presenter presenter);

        void showTips(boolean show, String msg);

        void setSeekBarEnabled(boolean enabled);

        void showSellItems(List<GroupSellItem> items);

        void setSubmitEnabled3(boolean enable);

        void saveState(Bundle outState);

        void showError(WrapException error);

        void showDialog(boolean show, String msg);

        void showToast(String msg);

        void refreshView();

        void showLoading(boolean show);

        Context getContext();

        AbsHbFrag getFragment();

        boolean isActive();
    }
}
