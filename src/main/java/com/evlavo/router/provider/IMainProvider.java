package com.evlavo.router.provider;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Services of the main (start and home) module that other modules reach through the router.
 */
public interface IMainProvider extends IProvider {

    void hideMillionSpinner();

    void checkUpdateAndGo(Context context, Object bundle);

    void onSearchItemClick(Object fragment, Object objEntity);

    void onSearchChildEvent(Object fragment);

    /** The public-fund result list found nothing: the search page shows its private-fund results. */
    void launchMainPage(Fragment fragment);

    int getHomePopRequestCode();

    void notifyOptionalParent(Fragment instance, int state);

    String getHuoqiTotalAmt();

    void observeDialogEvent(Activity activity, Object lifecycle);

    Object getPopEvent(Context context);

    void releaseDialogQueue();

    void refreshOptionalParent(Fragment fragment);

    /** The web page's tab bar went away (the web layer's name for {@link #hideMillionSpinner()}). */
    default void onWebTabRemoved() {
        hideMillionSpinner();
    }

    /** The main screen's start-up dialog events (the private-fund tab's name for {@link #getPopEvent}). */
    default Object getFlowLiveData(Context context) {
        return getPopEvent(context);
    }

    /** The id of the start-up dialog node that the private-fund tab's questionnaire shows. */
    int getQuestionnaireNodeId();

    /** The questionnaire dialog closed: the start-up dialog chain goes on. */
    void onQuestionnaireFinished();
}
