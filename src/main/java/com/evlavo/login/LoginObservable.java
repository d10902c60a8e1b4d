/*
 * Contract for publishing login and logout events. Observers join either until removed (add) or
 * tied to a LifecycleOwner (bind), and dispatchLoginState picks which group is notified.
 */
package com.evlavo.login;

import androidx.lifecycle.LifecycleOwner;

/**
 * 登录、登出事件回调
 */
public interface LoginObservable {

    void dispatchLoginState(boolean login);

    void addLoginObserver(LoginObserver loginObserver);

    void bindLoginObserver(LoginObserver loginObserver, LifecycleOwner owner);

    void addLogoutObserver(LogoutObserver logoutObserver);

    void bindLogoutObserver(LogoutObserver logoutObserver, LifecycleOwner owner);

    void removeLoginObserver(LoginObserver loginObserver);

    void removeLogoutObserver(LogoutObserver logoutObserver);


}
