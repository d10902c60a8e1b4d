/*
 * Opens a routed Fragment inside a host Activity. The Fragment route is resolved to an instance
 * only to read its class name, and that name plus the caller's Bundle travel to the host as extras
 * under FRAG_NAME_KEY and FRAG_ARG_KEY. The shorter launchFrag overloads default the host to
 * RouterPaths.ATY_EMPTY, the flag to 0 and the request code to 0, and the alias methods only
 * forward their arguments. getDestinationClass resolves a route path to its target class without
 * starting anything.
 */
package com.evlavo.fund.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ContextUtils;

/**
 * <pre>
 * 功能模块名称： 组件化路由跳转帮助类
 *
 * 主要功能： 通过空壳 Activity 加载指定路由的 Fragment
 * <pre/>
 */
public class RouterHelper {

    /**
     * frag 参数 key
     */
    public static final String FRAG_NAME_KEY = "KEY_FRAG_NAME";
    /**
     * frag 参数
     */
    public static final String FRAG_ARG_KEY = "KEY_FRAG_ARG";

    /**
     * 在空壳 Activity 中打开 Fragment，不请求回调
     *
     * @param fragment  当前的Fragment 或者Activity
     * @param fragClass Fragment 的路由路径
     * @param bundle    跳转的时候 的参数
     */
    public static void launchFrag(Object fragment, String fragClass, Bundle bundle) {
        // Flag 0 and request code 0 give a plain navigation that returns no result.
        launchFrag(fragment, RouterPaths.ATY_EMPTY, fragClass, bundle, 0, 0);
    }

    /**
     * 在空壳 Activity 中打开 Fragment，请求回调
     *
     * @param fragment    当前的Fragment 或者Activity
     * @param fragClass   Fragment 的路由路径
     * @param bundle      跳转的时候 的参数
     * @param requestCode 指定回调的code
     */
    public static void launchFrag(Object fragment, String fragClass, Bundle bundle, int requestCode) {
        launchFrag(fragment, RouterPaths.ATY_EMPTY, fragClass, bundle, 0, requestCode);
    }

    /**
     * Same as the four-argument launchFrag; a result comes back only when requestCode is above 0.
     */
    public static void launchFragForResult(Object fragment, String fragClass, Bundle bundle, int requestCode) {
        launchFrag(fragment, fragClass, bundle, requestCode);
    }

    /**
     * 在空壳 Activity 中打开 Fragment，指定 Activity flag 并请求回调
     *
     * @param fragment    当前的Fragment 或者Activity
     * @param fragClass   Fragment 的路由路径
     * @param bundle      跳转的时候 的参数
     * @param atyFlag     Activity 的 flag
     * @param requestCode 指定回调的code
     */
    public static void launchFrag(Object fragment, String fragClass, Bundle bundle, int atyFlag, int requestCode) {
        launchFrag(fragment, RouterPaths.ATY_EMPTY, fragClass, bundle, atyFlag, requestCode);
    }


    /**
     * 在指定路由的 Activity 中打开 Fragment
     *
     * @param fragOrAty   当前的Fragment 或者Activity
     * @param atyPath     目标 Activity 的路由路径
     * @param fragPath    Fragment 的路由路径
     * @param bundle      跳转的时候 的参数
     * @param atyFlag     Activity 的 flag
     * @param requestCode 指定回调的code，大于0时请求回调
     */
    @ExceptionAnnotation
    public static void launchFrag(Object fragOrAty, String atyPath, String fragPath, Bundle bundle,
                                  int atyFlag, int requestCode) {
        //把 需要启动的fragment  的 类名 传过来，新创建ACTIVITY 然后根据fragment的名字 找到类，进行加载
        Context context = null;
        // A null caller does nothing and shows no message, while an object that is neither a
        // Context nor a Fragment leaves context null and ends at the toast below.
        if (fragOrAty == null) {
            return;
        } else if (fragOrAty instanceof Context) {
            context = (Context) fragOrAty;
            // A non-null result of unwrapContext replaces the context, and that result decides the
            // instanceof Activity branch below.
            Context temp = ContextUtils.unwrapContext(context);
            if (temp != null) {
                context = temp;
            }
        } else if (fragOrAty instanceof Fragment) {
            // A Fragment not attached to an Activity gives null here and ends at the toast.
            context = ((Fragment) fragOrAty).getActivity();
        }
        if (context != null) {
            //通过路由获取 Fragment 实例，取其类名传给目标界面
            Fragment frag = (Fragment) ARouter.getInstance()
                    .build(fragPath).navigation();
            // The Fragment route is navigated only to create an instance and read its class name;
            // the instance itself is dropped, and a route that yields nothing ends silently.
            if (frag == null) {
                return;
            }
            String name = frag.getClass().getName();

            // This postcard carries the extras for the navigation branches; the Fragment
            // for-result branch uses it only to find the destination class and builds its own
            // Intent.
            Postcard postcard = ARouter.getInstance().build(atyPath)
                    .withString(FRAG_NAME_KEY, name)
                    .withFlags(atyFlag)
                    .withBundle(FRAG_ARG_KEY, bundle);

            if (context instanceof Activity) {
                // requestCode must be above 0 to ask for a result, so 0 or a negative code starts
                // the host without one. A Fragment caller starts the Activity itself so that
                // onActivityResult is delivered to the Fragment rather than to its Activity.
                if (requestCode > 0 && fragOrAty instanceof Fragment) {
                    //需要回调时由 Fragment 直接启动，结果回到该 Fragment
                    LogisticsCenter.completion(postcard);
                    Class destination = postcard.getDestination();
                    if (destination == null) {
                        return;
                    }
                    Intent intent = new Intent(context, destination);
                    intent.putExtra(FRAG_NAME_KEY, name);
                    intent.putExtra(FRAG_ARG_KEY, bundle);
                    // Flag 0 is skipped and other values are added with addFlags, whereas the
                    // postcard branches pass the same value through withFlags.
                    if (atyFlag != 0) {
                        intent.addFlags(atyFlag);
                    }
                    ((Fragment) fragOrAty).startActivityForResult(intent, requestCode);
                } else if (requestCode > 0) {
                    // An Activity caller with a positive code receives the result in its own
                    // onActivityResult.
                    postcard.navigation((Activity) context, requestCode);
                } else {
                    postcard.navigation(context);
                }
            } else {
                // A context that is not an Activity uses plain navigation, so requestCode is
                // ignored here.
                postcard.navigation(context);
            }
        } else {
            // Shown only when AppLog.logEnabled is set; otherwise the missing context passes
            // without notice.
            if (AppLog.logEnabled) AppLog.showToast("context为空");
        }
    }

    /**
     * 获取路由路径对应的目标类
     *
     * @param pathName 路径名称
     * @return 类
     */
    public static Class<?> getDestinationClass(String pathName) {
        // Shows the error message as a toast when the path cannot be resolved.
        return getDestinationClass(pathName, true);
    }

    /**
     * 获取路由路径对应的目标类
     *
     * @param pathName      路径名称
     * @param isShowMessage 是否显示提示语句
     * @return 类，找不到时为 null
     */
    public static Class<?> getDestinationClass(String pathName, boolean isShowMessage) {
        Class<?> clz = null;
        // Any exception while building or resolving the path, such as an unknown route, is caught
        // and becomes a null return.
        try {
            Postcard postcard = ARouter.getInstance().build(pathName);
            LogisticsCenter.completion(postcard);
            clz = postcard.getDestination();
        } catch (Exception e) {
            if (isShowMessage) {
                AppLog.showToast(e.getMessage());
            }
        }
        return clz;
    }

    // ---- launchFrag under the other names callers use, by the same arguments ----

    public static void launchFragFromFragment(Object fragment, String fragClass, Bundle bundle) {
        // The three-argument aliases open the Fragment in ATY_EMPTY with no flag and no result.
        launchFrag(fragment, fragClass, bundle);
    }

    public static void launchFromActivity(Object fragment, String fragClass, Bundle bundle) {
        launchFrag(fragment, fragClass, bundle);
    }

    public static void launchFromContext(Object fragment, String fragClass, Bundle bundle) {
        launchFrag(fragment, fragClass, bundle);
    }

    public static void openFrag(Object fragment, String fragClass, Bundle bundle) {
        launchFrag(fragment, fragClass, bundle);
    }

    public static void routeTo(Object fragment, String fragClass, Bundle bundle) {
        launchFrag(fragment, fragClass, bundle);
    }

    public static void startFrag(Object fragment, String fragClass, Bundle bundle) {
        launchFrag(fragment, fragClass, bundle);
    }

    public static void launch(Object fragment, String fragClass, Bundle bundle) {
        launchFrag(fragment, fragClass, bundle);
    }

    /**
     * The four-argument aliases ask for a result, which arrives only when requestCode is above 0.
     */
    public static void navigate(Object fragment, String fragClass, Bundle bundle, int requestCode) {
        launchFrag(fragment, fragClass, bundle, requestCode);
    }

    public static void navigateForResult(Object fragment, String fragClass, Bundle bundle, int requestCode) {
        launchFrag(fragment, fragClass, bundle, requestCode);
    }

    public static void routeToForResult(Object fragment, String fragClass, Bundle bundle, int requestCode) {
        launchFrag(fragment, fragClass, bundle, requestCode);
    }

    public static void launchFromFrag(Object fragment, String fragClass, Bundle bundle, int requestCode) {
        launchFrag(fragment, fragClass, bundle, requestCode);
    }

    public static void launchFragWithCode(Object fragment, String fragClass, Bundle bundle, int requestCode) {
        launchFrag(fragment, fragClass, bundle, requestCode);
    }

    public static void launchFragmentForResult(Object fragment, String fragClass, Bundle bundle, int requestCode) {
        launchFrag(fragment, fragClass, bundle, requestCode);
    }

    public static void launchFromActivityForResult(Object fragment, String fragClass, Bundle bundle, int requestCode) {
        launchFrag(fragment, fragClass, bundle, requestCode);
    }

    /**
     * atyFlag is passed through; in the Fragment for-result branch it reaches the Intent only when
     * it is non-zero.
     */
    public static void launchFragWithFlags(Object fragment, String fragClass, Bundle bundle, int atyFlag, int requestCode) {
        launchFrag(fragment, fragClass, bundle, atyFlag, requestCode);
    }

    /**
     * The six-argument aliases choose the host Activity route themselves instead of defaulting to
     * ATY_EMPTY.
     */
    public static void launchFragInActivity(Object fragOrAty, String atyPath, String fragPath, Bundle bundle, int atyFlag, int requestCode) {
        launchFrag(fragOrAty, atyPath, fragPath, bundle, atyFlag, requestCode);
    }

    public static void launchFragInAty(Object fragOrAty, String atyPath, String fragPath, Bundle bundle, int atyFlag, int requestCode) {
        launchFrag(fragOrAty, atyPath, fragPath, bundle, atyFlag, requestCode);
    }

    public static void launchWithActivity(Object fragOrAty, String atyPath, String fragPath, Bundle bundle, int atyFlag, int requestCode) {
        launchFrag(fragOrAty, atyPath, fragPath, bundle, atyFlag, requestCode);
    }
}
