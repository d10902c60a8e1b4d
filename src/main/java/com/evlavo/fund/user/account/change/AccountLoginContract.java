/*
 * Connects the saved-account list screen to its presenter. The view exposes rendering, button,
 * footer, dialog and loading hooks, plus its fragment and view model. The presenter handles
 * loading, deleting, edit and done toggling, verifying accounts and opening login pages.
 */
package com.evlavo.fund.user.account.change;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.arch.ClearViewModel;

import java.util.List;

interface AccountLoginContract {
    interface AccountLoginView {

        ClearViewModel getViewModel();

        void showAccounts(List<AccountItem<AccountLogin>> accounts);

        void setButtonText(String action, boolean enabled);

        /**
         * The implementation calls the view's onEdit and onSave to show and hide a loading state
         * around network work, which is separate from the presenter methods with the same names.
         */
        void onEdit();

        void onSave();

        void showAccountAction(AccountLogin accountLogin);

        Fragment getFragment();

        void showFooter();

        void hideFooter();
    }

    interface AccountLoginPresenter {

        void loadAccounts();

        void removeAccount(int position);

        void verifyAccount(int position, Fragment fragment);

        void addAccount(Fragment frag);

        void loginAccount(AccountLogin accountLogin, Fragment fragment);

        void onEdit();

        void onSave();
    }
}
