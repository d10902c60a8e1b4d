package com.evlavo.fund.simu.personage;

import android.content.Context;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;

/**
 * Opens the pages of the private-fund people section ("人物"): written from its callers, with the
 * members the compiled pages call.
 */
public final class ArticleNavigator {

    private static final String PATH_CHARACTER_HOME = "/sm/FragCharacterHome";

    private ArticleNavigator() {
    }

    /** The section's entry page, the people home. */
    public static void open(Context context) {
        openCharacterHome(context, false);
    }

    /**
     * Opens the people home. fromWelcome is true when the welcome page (where the user picks the
     * people to follow) opens it; that page closes itself after the call.
     */
    public static void openCharacterHome(Context context, boolean fromWelcome) {
        RouterHelper.launchFrag(context, PATH_CHARACTER_HOME, BundleBuilder.build("人物"));
    }
}
