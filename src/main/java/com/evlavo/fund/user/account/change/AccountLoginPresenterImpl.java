/*
 * Runs the saved-account switching list. It loads the stored logins, marks the one that matches
 * the cached current user and moves it to the top, then passes the wrapped items to the view. One
 * header button alternates between edit mode, where rows can be deleted, and done, which writes
 * the remaining list back only when something was deleted. Tapping another row does one of two
 * things: if the stored login is 30 days old or more, it opens the password login page; otherwise
 * it asks the server whether the password changed and then either prompts a re-login or switches
 * to that account. The mode, deletion and saving flags are shared across these asynchronous
 * callbacks.
 */
package com.evlavo.fund.user.account.change;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Single;

import java.util.LinkedList;
import java.util.List;

class AccountLoginPresenterImpl implements AccountLoginContract.AccountLoginPresenter {
    /**
     * Replaced with a new list on each successful load, and stays null until then. The row
     * positions that the view passes in index into this list.
     */
    private List<AccountItem<AccountLogin>> accounts;

    // 编辑还是保存
    private final int modeNone = -1, modeEdit = 1, modeDone = 2;
    /**
     * Set once by the constructor, and every callback renders through it.
     */
    private AccountLoginContract.AccountLoginView view;
    /**
     * Holds one of the three mode constants. It is reset to none on each load, set to edit by
     * onEdit and set to done by onSave.
     */
    private int mode;
    /**
     * Set by removeAccount, and cleared only when a save reports true. After a false or failed
     * save, the next done press sends the list again.
     */
    private boolean hasDeletions = false;
    /**
     * Blocks a second save while one is in flight. Both the success and the error callbacks clear
     * it.
     */
    private boolean saving = false;

    @Override
    public void removeAccount(int position) {
        if (position >= 0 && position <= accounts.size()) {
            // The removal is shown at once, but it is stored only when onSave later sends the
            // remaining items.
            AccountItem<AccountLogin> removed = accounts.remove(position);
            if (null != removed) {
                view.showAccounts(accounts);
                hasDeletions = true;
            }
        }
    }

    @Override
    public void loadAccounts() {
        // The result arrives through an observer tied to the view model. Success rebuilds the list
        // through bindAccounts; failure only logs and shows a toast, so any earlier list stays.
        ServiceLocator.getAccountService().loadAccountLogins(true)
                .subscribe(new BaseViewModelObserver<List<AccountLogin>>(view.getViewModel()) {
                    @Override
                    public void onSuccess(List<AccountLogin> data) {
                        handleAccounts(data);
                    }

                    public void handleAccounts(List<AccountLogin> data) {
                        AppLog.logTagged("AccountList", "query account list:" + data);
                        bindAccounts(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AppLog.showToast("数据加载失败");
                    }
                });
    }

    /**
     * Wraps every login as a non-editing item. An item is flagged current when both its userId and
     * userType equal the cached user's card id and card type. The matching item is then moved to
     * index 0; for example, data A, B, C with B current becomes B, A, C.
     */
    private void bindAccounts(List<AccountLogin> data) {
        accounts = new LinkedList<>();
        TradeUserInf loginUser = UserCache.getCurrentUser();
        int location = -1;
        for (int i = 0; i < data.size(); i++) {
            AccountLogin login = data.get(i);
            boolean current = StringUtils.isEqual(login.userId, loginUser.getCardId())
                    && StringUtils.isEqual(login.userType, loginUser.getCardType());
            if (current) {
                // If more than one login matches, location ends up holding the last match, so only
                // that one is moved.
                location = i;
            }
            AccountItem<AccountLogin> item = new AccountItem<>(login, false, current);
            item.item = login;
            item.editing = false;
            accounts.add(item);
        }

        if (location > -1 && location < accounts.size()) {
            AccountItem<AccountLogin> removed = accounts.remove(location);
            if (null != removed) {
                accounts.add(0, removed);
            }
        }
        // Enables the button only when more than one login came back. Otherwise the label is blank
        // and the button is disabled.
        boolean enabled = data.size() > 1;
        // Reset to none so that getButtonMode gives edit, and the label offers editing again after
        // each load.
        mode = modeNone;
        view.setButtonText(!enabled ? "" : getButtonText(getButtonMode()), enabled);
        view.showAccounts(accounts);
        // Shows the add-account footer again after each load.
        view.showFooter();
    }

    /**
     * Maps the current mode to the action the button offers next: none gives edit, edit gives
     * done, and done or any other value gives edit. The fragment's click handler dispatches on the
     * resulting label text.
     */
    private int getButtonMode() {
        switch (mode) {
            case modeNone:
                return modeEdit;
            case modeEdit:
                return modeDone;
            default:
                return modeEdit;
        }
    }

    @Override
    public void onEdit() {
        // Moving to edit makes the button offer done. Every item is flagged editing so its row
        // shows the delete icon, and the add-account footer is hidden while editing lasts.
        mode = modeEdit;
        view.setButtonText(getButtonText(getButtonMode()), accounts.size() > 1);
        if (null != accounts && !accounts.isEmpty()) {
            for (AccountItem<AccountLogin> item : accounts) {
                item.editing = true;
            }
            view.showAccounts(accounts);
            view.hideFooter();
        }
    }

    @Override
    public void onSave() {
        // A done press while a save is in flight is only logged.
        if (saving) {
            AppLog.logTagged("AccountList", "save doing..., wait a second");
            return;
        }
        mode = modeDone;
        // The done mode maps back to edit, so the label here offers editing again.
        view.setButtonText(getButtonText(getButtonMode()), accounts.size() > 1);

        // Copies the items in their current order, with deleted ones already gone, and clears each
        // editing flag in the same pass.
        List<AccountLogin> data = new LinkedList<>();
        for (AccountItem<AccountLogin> item : accounts) {
            data.add(item.item);
            item.editing = false;
        }
        view.showAccounts(accounts);
        view.showFooter();

        // The list is re-rendered and the footer shown even when nothing was deleted; only the
        // network save is skipped.
        if (!hasDeletions) {
            AppLog.logTagged("AccountList", "no delete, no save");
            return;
        }

        saving = true;
        // On the fragment, view.onEdit shows the loading state, and view.onSave in both callbacks
        // hides it.
        view.onEdit();
        ServiceLocator.getAccountService().saveAccountLogins(data)
                .subscribe(new BaseViewModelObserver<Boolean>(view.getViewModel()) {
                    @Override
                    public void onSuccess(Boolean data) {
                        handleSaveResult(data);
                    }

                    public void handleSaveResult(Boolean data) {
                        AppLog.logTagged("AccountList", "save account list changed:" + data);
                        view.onSave();
                        // Only a true result clears the deletion flag, so a false result keeps the
                        // change pending for the next save.
                        if (data) {
                            hasDeletions = false;
                        }
                        saving = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onSave();
                        e.printStackTrace();
                        saving = false;
                    }
                });
    }

    public AccountLoginPresenterImpl(AccountLoginContract.AccountLoginView view) {
        this.view = view;
        mode = modeNone;
        // getButtonText gets the raw none mode here, which maps to an empty label, so the button
        // starts blank and disabled until the first load finishes.
        view.setButtonText(getButtonText(mode), false);
    }

    /**
     * These labels must match exactly the literals that the fragment's click handler compares
     * against.
     */
    private String getButtonText(int mode) {
        switch (mode) {
            case modeEdit:
                return "编辑";
            case modeDone:
                return "完成";
            default:
                return "";
        }
    }

    @Override
    public void verifyAccount(int position, Fragment fragment) {
        if (position < 0 || position > accounts.size()) {
            return;
        }
        // Captured as final so the response callback can use the same login after the request
        // finishes.
        final AccountLogin login = accounts.get(position).item;
        // Checked before any network call, so an expired login goes straight to the login page
        // with this account filled in.
        if (isPasswordExpired(login)) {
            // 过期
            AppLog.showToast("该账户密码已失效，请重新登录");
            openLoginPage(login, fragment);
            return;
        }
        // The password-state query is keyed by hboneNo rather than userId.
        String userId = login.hboneNo;
        ClearViewModel viewModel = getViewModel();
        // The private getViewModel returns null when the fragment is missing or detached, and in
        // that case the tap is dropped without feedback.
        if (null == viewModel) {
            return;
        }
        viewModel.request(AccountApi.queryModifyLoginPasswordState(userId))
                .observe(new Observer<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onChanged(ReqResult<ReqNetOpt> reqNetOpt) {
                        handleVerifyResult(reqNetOpt);
                    }

                    public void handleVerifyResult(ReqResult<ReqNetOpt> reqNetOpt) {
                        if (null == reqNetOpt) {
                            return;
                        }
                        // Only a successful response whose body is a UserPasswordChanged is
                        // evaluated. A changed password opens the re-login dialog; an unchanged
                        // one switches accounts through clearLogin. A response that failed with an
                        // error goes to HandleErrorMgr, and a success with any other body does
                        // nothing.
                        if (reqNetOpt.isSuccess() && reqNetOpt.mData instanceof UserPasswordChanged) {
                            boolean changed = ((UserPasswordChanged) reqNetOpt.mData).isChanged();
                            if (changed) {
                                view.showAccountAction(login);
                            } else {
                                clearLogin(login);
                            }
                        } else if (null != reqNetOpt.mErr) {
                            HandleErrorMgr.handTradeErr(reqNetOpt.mErr, true);
                        }
                    }
                });
    }

    @Override
    public void loginAccount(AccountLogin accountLogin, Fragment fragment) {
        openLoginPage(accountLogin, fragment);
    }

    @Override
    public void addAccount(Fragment frag) {
        openLoginPage(null, frag);
    }

    /**
     * Every call sends the same two flags. When an entity is given, the page is prefilled with the
     * user id, the type code and the display name from CardTypeUtils. addAccount passes null, so
     * the page opens with no account filled in.
     */
    private void openLoginPage(AccountLogin entity, Fragment fragment) {
        Bundle args = BundleBuilder.createBundle("", "IT_FROM", 4, "IT_STATUS", true);
        if (null != entity) {
            args.putString("IT_ENTITY", entity.userId);
            args.putString("IT_VALUE_1", entity.userType);
            args.putString("IT_VALUE_2", CardTypeUtils.getCardTypeName(entity.userType, entity.userId));
        }
        RouterHelper.launchFrag(fragment, "/user/FragLoginWithPassword", args);
    }

    private boolean isPasswordExpired(AccountLogin login) {
        // 30 days in milliseconds is 2,592,000,000. The trailing L makes the last multiply long,
        // because that value is larger than an int can hold. The check uses >=, so a login exactly
        // 30 days old, or one with a zero timestamp, counts as expired.
        long period = 30 * 24 * 60 * 60 * 1000L;
        long now = System.currentTimeMillis();
        return now - login.timStampLogin >= period;
    }

    private void clearLogin(AccountLogin userLogined) {
        // A null Single from loginByAccount means nothing happens: no loading state is shown and
        // there is no navigation.
        Single<Boolean> single = LoginInfoManager.loginByAccount(userLogined);
        if (null == single) {
            return;
        }
        view.onEdit();
        single.subscribe(new BaseViewModelObserver<Boolean>(view.getViewModel()) {
            @Override
            public void onSuccess(Boolean data) {
                handleClearResult(data);
            }

            public void handleClearResult(Boolean data) {
                view.onSave();
                // The main tab opens only on a true result. Both outcomes hide the loading state.
                if (data) {
                    openMainTab();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                AppLog.showToast("操作失败");
                view.onSave();
            }
        });
    }

    /**
     * Each guard quietly skips navigation if the fragment is gone, detached or has no activity.
     */
    private void openMainTab() {
        if (null == view.getFragment()) {
            return;
        }
        Fragment fragment = view.getFragment();
        if (fragment.isDetached()) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (null == activity) {
            return;
        }
        CardTypeUtils.openMainTab(activity);
    }

    /**
     * Unlike the view's getViewModel, this returns null when the fragment is absent or detached,
     * and verifyAccount relies on that null.
     */
    private ClearViewModel getViewModel() {
        if (null == view.getFragment()) {
            return null;
        }
        Fragment fragment = view.getFragment();
        if (fragment.isDetached()) {
            return null;
        }
        return ViewModels.of(fragment, ClearViewModel.class);
    }

    private void prefetchUserData() {
        // 刷新用户的数据
        String en = RouterManager.getInstance().getService(IUserProvider.class).getUserId();
        ReqOpt opt;
        if (UserCache.getCurrentUser().isLogined()) {
            opt = new ReqOpt(0, en, 6);
            FundApp.getApp().getGlobalServiceMger().startRequest(opt, null);
        }

        opt = new ReqOpt(0, en, 7);
        FundApp.getApp().getGlobalServiceMger().startRequest(opt, null);
        opt = new ReqOpt(0, en, 14);
        FundApp.getApp().getGlobalServiceMger().startRequest(opt, null);
        opt = new ReqOpt(0, null, 15);
        FundApp.getApp().getGlobalServiceMger().startRequest(opt, null);
        opt = new ReqOpt(0, null, 8);
        FundApp.getApp().getGlobalServiceMger().startRequest(opt, null);
        opt = new ReqOpt(0, null, 17);
        FundApp.getApp().getGlobalServiceMger().startRequest(opt, null);
    }
}
