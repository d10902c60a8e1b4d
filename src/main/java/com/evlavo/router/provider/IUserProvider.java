package com.evlavo.router.provider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.evlavo.gesture.consumer.FingerResultConsumer;

import io.reactivex.b0_2;

import org.json.JSONObject;

import callback.RouteCallback;

/**
 * 用户模块工具方法
 */
public interface IUserProvider extends IProvider {

    /**
     * As an ARouter IProvider, each implementation also supplies init(Context), which ARouter
     * calls once when the service is first fetched.
     */
    void openFragmentWithJson(Fragment fragment, JSONObject jsonObject);

    void setDebugMode(boolean mode);

    void clearUserData();

    void setRequestCode(Object page, int requestCode);

    void setFragmentVisible(Fragment fragment1, boolean isVisibleToUser);

    void restoreState(Bundle savedInstanceState);

    void openAccountPage(Object context);

    void openPageCode(Object context, int requestCode);

    void setAutoLogin(Object context, boolean value);

    void setTabIndex(Object context, int index);

    void openPageAsync(Object context, Bundle extras, boolean newTask, RouteCallback callback);

    Object getCurrentPage();

    String getSessionId();

    String getUserName();

    boolean isTokenValid();

    void reloadAccount();

    void bindFragment(@NonNull Fragment fragment, @NonNull Object object);

    void startActivityWithData(@NonNull FragmentActivity activity, @NonNull Object data);

    void refreshFragment(Fragment fragment);

    void requireLogin(Context context, Runnable runnable);

    /**
     * May return null, so callers must check the token before using it.
     */
    @Nullable String getRefreshToken();

    Object getLoginInfo();

    void openFragmentWithCallback(Fragment fragment, RouteCallback callback);

    void runOnLogin(@NonNull Runnable runnable);

    boolean isFirstLaunch();

    void setLoginState(boolean isLoginOut, boolean callback);

    void verifyWithCallback(boolean showDialog, Consumer<Boolean> callback);

    void runOnResume(@NonNull Runnable runnable);

    void onUserChanged(Object loginInfo);

    Object getUserConfig();

    void openPageWithCallback(Object context, Bundle extras, RouteCallback callback);

    void runWithFallback(Runnable actionRunnable, Runnable finallyRunnable, Object tag);

    void showFragmentTitle(Fragment fragment, String title);

    DialogFragment createLoginDialog();

    void shareToPlatform(Activity activity, String title, String desc, String icon, String shareUrl, RouteCallback callback);

    /**
     * Both the account and the password must be non-null.
     */
    boolean verifyPassword(@NonNull final String fundAcco, @NonNull final String password);

    void refreshUser();

    String getAccountId();

    Class<?> getLoginActivityClass();

    void saveState(Bundle bundle);

    void checkLoginThen(@NonNull Context context, @NonNull Runnable action);

    void startPageForResult(Object context, int requestCode);

    void runOnLogout(@NonNull Runnable runnable);

    boolean isLoggedIn();

    void openPageWithFlags(@NonNull Object activity, boolean isNewTask, boolean isSingleTop, String oldScheme, int requestCode);

    void runAfterLogin(@NonNull Runnable runnable);

    boolean isRealNameVerified();

    Object getUserProfile();

    void clearCache();

    boolean isAccountBound();

    void startFingerprint(Context context);

    boolean isFingerprintAvailable(Context context, FingerResultConsumer fingerResultConsumer);

    boolean authenticateFinger(Activity activity, FingerResultConsumer fingerResultConsumer);

    void attachActivity(Activity attach);

    Dialog createAlertDialog(Context context, String title, String message, String okStr);

    Bundle buildLoginArgs();

    /**
     * 绑定状态
     */
    enum BindState {
        BIND_SUCCESS("1"),
        ALREADY_BIND("2"),
        BIND_FAIL("3"),
        NOT_INSTALLED("4");
        public String bind_state;

        BindState(String bind_state) {
            this.bind_state = bind_state;
        }
    }

    b0_2<String> requestLoginStatus(String userCurrTime, String url,
                                         String grantType, String clientId, String trial, String tag);

    void queryWithCallback(Object express, RouteCallback callback);

    String formatMessage(int key, String pattern, String arguments);

    /**
     * The dialog object must be non-null, but the callback may be null.
     */
    void checkAndNotify(@NonNull Object expByDialog, boolean param, @Nullable Consumer<Boolean> callback);

    void dispatchWebMessage(Message msg, Fragment oneStepWebFragment, WebView installedThirdAppWeb);

    /**
     * Interface fields are implicitly public static final, so these keys can be read without an
     * instance.
     */
    String KEY_ISADD = "key_isadd";
    String KEY_EMAIL = "key_email";

    void queryStatus(String expression, Consumer<Boolean> callback);

    void openPageWithArgs(Object context, Bundle bundle, RouteCallback callback);

    void reset();

    void openFromFragment(Fragment fragment, String first, String second, String third, String fourth, int code);

    void navigateWithCallback(Context context, boolean first, boolean second, NavCallback callback);

    /**
     * The action may be null.
     */
    DialogFragment createDialogFragment(@Nullable Runnable action);
}
