package com.evlavo.fund.simu.personage;


import android.content.Context;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.PersonageArticleItem;
import com.evlavo.fund.simu.entity.PersonageDetailVp;
import com.evlavo.lib.utils.StringUtils;

import java.util.HashMap;

/**
 * Opens the pages of the private-fund people section ("人物") and keeps the follow changes made on
 * its lists until the section's home reads them: written from its callers, with the members the
 * compiled pages call.
 */
public final class ArticleNavigator {

    private static final String PATH_CHARACTER_HOME = "/sm/FragCharacterHome";
    /** The research account has its own detail page. */
    private static final String HB_PERSON_ID = "102";

    /** Person id to followed state, as changed since the last clear. */
    private static final HashMap<String, Boolean> followChanges = new HashMap<>();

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

    /** A list page starts with no recorded follow changes. */
    public static void init() {
        followChanges.clear();
    }

    /** Records that the person was followed or unfollowed on a list. */
    public static void syncFollowState(String personId, boolean followed) {
        if (!StringUtils.isEmpty(personId)) {
            followChanges.put(personId, followed);
        }
    }

    public static HashMap<String, Boolean> getFollowChanges() {
        return followChanges;
    }

    public static void clearFollowChanges() {
        followChanges.clear();
    }

    /** Opens a person's page from a fragment or activity. */
    public static void launchPersonage(Object source, String personId) {
        if (StringUtils.isEqual(personId, HB_PERSON_ID)) {
            RouterHelper.launchFrag(source, "/sm/FragCharacterDetailHB",
                    BundleBuilder.build("乐投研究猿", "IT_ID", personId));
        } else {
            RouterHelper.launchFrag(source, "/sm/FragCharacterDetail",
                    BundleBuilder.build("人物专栏", "IT_ID", personId));
        }
    }

    /**
     * Opens a piece of content (news, report, video page) at its web address, titled by its type
     * code. With hegui the private-fund compliance check runs first and the page opens once it
     * reports nothing left to do. toComment and fromOutside are the callers' display choices (open
     * at the comments, opened from outside the people section); the web page takes only the address.
     */
    public static void open(Context context, String url, String type, boolean toComment, boolean fromOutside, boolean hegui) {
        new SimuHeguiChecker(context).checkRiskThenCallback(hegui, needsHegui -> {
            if (!needsHegui) {
                RouterHelper.launchFrag(context, "/web/FragWebView", BundleBuilder.build(contentTitle(type), "IT_URL", url));
            }
        });
    }

    /** The web page's title for a content type code ("YB" report, "SP" video, else news). */
    private static String contentTitle(String type) {
        if (StringUtils.isEqual("YB", type)) {
            return "研报正文";
        } else if (StringUtils.isEqual("SP", type)) {
            return "视频详情";
        }
        return "资讯正文";
    }

    /** Opens a piece of content by its address and type code, without the compliance check. */
    public static void openContent(Context context, String url, String type) {
        open(context, url, type, false, false, false);
    }

    /** A person's page, under the name the securities home uses. */
    public static void openPersonPage(Object source, String personId) {
        launchPersonage(source, personId);
    }

    /** {@link #open(Context, String, String, boolean, boolean, boolean)} under the name the topic pages use. */
    public static void openContent(Context context, String url, String type, boolean toComment, boolean fromOutside, boolean hegui) {
        open(context, url, type, toComment, fromOutside, hegui);
    }

    /** A person's page, under the name the topic pages use. */
    public static void openPerson(Object source, String personId) {
        launchPersonage(source, personId);
    }

    /** Records a follow change, under the name the research account's page uses. */
    public static void saveFollow(String personId, boolean followed) {
        syncFollowState(personId, followed);
    }

    /** Person id to follower count, as changed on a detail page since the last clear. */
    private static final HashMap<String, String> followCounts = new HashMap<>();

    /** Records a person's new follower count. */
    public static void saveFollowCount(String personId, String count) {
        if (!StringUtils.isEmpty(personId)) {
            followCounts.put(personId, count);
        }
    }

    /** A person's page, under the name the detail pages use. */
    public static void openPersonage(Object source, String personId) {
        launchPersonage(source, personId);
    }

    /** Opens a topic (人物话题) by its id. */
    public static void openArticle(Object source, String topicId) {
        RouterHelper.launchFrag(source, "/sm/FragCharacterTopicDetail", BundleBuilder.build("", "IT_ID", topicId));
    }

    /** {@link #open(Context, String, String, boolean, boolean, boolean)} under the name the detail lists use. */
    public static void openArticle(Context context, String url, String type, boolean toComment, boolean fromOutside, boolean hegui) {
        open(context, url, type, toComment, fromOutside, hegui);
    }

    /** Opens what a comment refers to (its address and type). */
    public static void openRelation(Context context, String url, String type) {
        open(context, url, type, false, false, false);
    }

    /** Opens a viewpoint's video or audio page. */
    public static void openMedia(Context context, PersonageDetailVp vp, boolean hegui) {
        open(context, vp.getContentUrl(), vp.getType(), false, false, hegui);
    }

    /** Opens an article row's content (its address and type). */
    public static void openArticleItem(Context context, PersonageArticleItem item, boolean hegui) {
        open(context, item.getContentUrl(), item.getType(), false, false, hegui);
    }

    /**
     * The server time of the last followed-people track reply; the next track request sends it
     * back so the server can flag what is new (set by CharacterAttentionVM).
     */
    public static String lastTrackId;

    /** Opens the hot people list (人物热榜). */
    public static void openHotList(Object source) {
        RouterHelper.launchFrag(source, "/sm/FragTabHotRecommend", BundleBuilder.build(""));
    }

    /** Opens a recommended article at its web address. */
    public static void openArticleUrl(Object source, String url) {
        RouterHelper.launchFrag(source, "/web/FragWebView", BundleBuilder.build(contentTitle(null), "IT_URL", url));
    }
}
