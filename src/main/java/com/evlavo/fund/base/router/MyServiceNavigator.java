/*
 * Declares an ARouter provider interface for opening a set of screens from a Context. An
 * implementation supplies the abstract open methods, and every default method here only forwards
 * to one of them with the same arguments, so callers may use either name for a screen. The three
 * openMyService overloads are told apart only by their parameter lists, going to openMember,
 * openUrl and openSimuPolicy. Each openSection letter maps to exactly one abstract method.
 */
package com.evlavo.fund.base.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MyServiceNavigator extends IProvider {
    default void openMyService(Context context) { openMember(context); }
    default void openMyService(Context context,String url) { openUrl(context, url); }
    /**
     * The boolean is passed through unchanged as the hasSmAssets argument of openSimuPolicy.
     */
    default void openMyService(Context context,boolean b) { openSimuPolicy(context, b); }
    default void openSectionB(Context context) { openBindPage(context); }
    default void openSectionC(Context context) { openHaodou(context); }
    default void openSectionD(Context context) { openCoupon(context); }
    default void openSectionE(Context context) { openCalendar(context); }
    default void openSectionF(Context context) { openCounselor(context); }
    default void openSectionG(Context context) { openMedal(context); }
    default void openSectionH(Context context) { openAssetProof(context); }
    default void openSectionI(Context context) { openSubscribe(context); }
    default void openSectionJ(Context context) { openInfoCollection(context); }
    default void openSectionK(Context context) { openInviteFriends(context); }
    default void openSectionL(Context context) { openReservation(context); }
    default void openSectionM(Context context) { openSimuContract(context); }
    default void openSectionN(Context context) { openSimuAsset(context); }
    default void openSectionO(Context context) { openOtoRoom(context); }

    // The screens under the names the implementation gives them; the openMyService/openSection
    // names above stand for the same screens.
    void openCalendar(Context context);
    void openAssetProof(Context context);
    void openMember(Context context);
    /**
     * No check is made on url at this level; what a null or empty url does is decided by the
     * implementation.
     */
    void openUrl(Context ctx, String url);
    void openBindPage(Context context);
    void openHaodou(Context context);
    void openCoupon(Context context);
    void openMedal(Context context);
    void openInviteFriends(Context context);
    void openInfoCollection(Context context);
    void openCounselor(Context context);
    void openReservation(Context context);
    void openSimuContract(Context context);
    void openSimuAsset(Context context);
    void openSimuPolicy(Context context, boolean hasSmAssets);
    void openSubscribe(Context context);
    void openOtoRoom(Context context);
}
