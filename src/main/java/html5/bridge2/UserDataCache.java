/*
 * Holds per-user data in memory (arbitrary objects, strings, comment vote marks per page, and
 * activity info) behind one lazily created static instance. saveUserToProvider serializes that
 * instance to UTF-8 JSON and hands it to IUserProvider inside a TaskRunner task. initUserData asks
 * the provider for a stored object the same way and replaces the static instance with it.
 * saveCurrentUser and initCurrentUser pick the user through getCurrentUserKey, which falls back to
 * DEFAULT_USER_KEY. markComment saves by itself when something changed, while the plain put and
 * remove methods only change memory.
 */
package html5.bridge2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonUtils;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.provider.IUserProvider;

import html5.entity.ActivityCustomInfo;
import html5.entity.FundComment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserDataCache {

    public static final String TAG = "UserRelativeData";

    private static UserDataCache instance = null;

    public static final String PRO_HIDDEN_KEY = "proHidden";
    private Map<String, Object> objectValues = new HashMap<>();
    private Map<String, String> stringValues = new HashMap<>();

    /**
     * Keyed by page ID; each list holds at most one bean per comment ID as long as beans are added
     * only through markComment, which looks the ID up first.
     */
    private Map<String, ArrayList<FundComment.FundCommentBean>> commentLists = new HashMap<>();

    public static final String BIRTHDAY_SHOWED_KEY = "BIRTHDAY_SHOWED";
    public static final String BIRTHDAY_TODAY_SHOWED_KEY = "BIRTHDAY_TODAY_SHOWED";



    private static final String DEFAULT_USER_KEY = "DEF_USER";

    private ActivityCustomInfo activityInfo;

    public static UserDataCache getInstance() {
        if (instance == null) {
            instance = new UserDataCache();
        }
        return instance;
    }

    private UserDataCache() {

    }

    private Map<String, Object> getObjectValues() {
        return objectValues;
    }

    private Map<String, String> getStringValues() {
        return stringValues;
    }


    public UserDataCache putObject(String key, Object object) {
        getObjectValues().put(key, object);
        return this;
    }

    public UserDataCache putString(String key, String object) {
        getStringValues().put(key, object);
        return this;
    }


    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public Object getObject(String key) {
        if (getObjectValues().containsKey(key)) {
            return getObjectValues().get(key);
        }
        return null;
    }

    public String getString(String key) {
        if (getStringValues().containsKey(key)) {
            return getStringValues().get(key);
        }
        return null;
    }


    public UserDataCache removeString(String key) {
        if (!StringUtils.isEmpty(key)) {
            getStringValues().remove(key);
        }
        return this;
    }


    public void saveUserToProvider(final String userKey) {
        final byte[] data;
        try {
            // Serialization runs on the calling thread, so the bytes reflect the static instance
            // at call time even though the provider write happens later; if serialization throws,
            // nothing is saved.
            data = toBytes(instance);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(userKey)) {
                    try {
                        IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
                        if (provider != null) {
                            provider.saveUserData(userKey, data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    public static byte[] toBytes(Object data) throws Exception {
        String gh = GsonUtils.toJson(data);
        return gh.getBytes("utf-8");
    }

    public void saveCurrentUser() {
        saveUserToProvider(getCurrentUserKey());
    }

    public void initUserData(final String userKey, final Runnable callback) {
        AppLog.logTagged(TAG,"INIT USER DATA: " + userKey);

        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // With an empty key nothing is loaded and callback never runs; the same holds when
                // the load throws, because the exception goes to WrapException before callback is
                // reached.
                if (!StringUtils.isEmpty(userKey)) {
                    try {
                        IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
                        if (provider != null) {
                            Object object = provider.loadUserData(userKey);
                            if (object != null) {
                                // The loaded object replaces the static instance, so references
                                // kept to the old instance no longer match what getInstance
                                // returns; a null result keeps the current one.
                                instance = (UserDataCache) object;
                            }
                        }
                        // callback runs inside the TaskRunner task after the load, whether or not
                        // stored data was found.
                        if(callback != null)
                        callback.run();
                    } catch (Exception e) {
                        WrapException.wrap(e,null);
                    }
                }
            }
        });



    }


    public void initCurrentUser() {
        initUserData(getCurrentUserKey(), null);
    }


    private String getCurrentUserKey() {
        IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
        String userKey = null;
        if (provider != null) {
            userKey = provider.getUserKey();
        }
        // A missing provider or a null key falls back to DEFAULT_USER_KEY, so saves and loads
        // always have a key.
        return userKey != null ? userKey : DEFAULT_USER_KEY;
    }


    public void markComment(String pageId, String commentId, int action) {
        boolean changed = false;
        ArrayList<FundComment.FundCommentBean> pm = commentLists.get(pageId);
        if (pm == null) {
            pm = new ArrayList<>();
            commentLists.put(pageId, pm);
            changed = true;
        }
        FundComment.FundCommentBean comment = findComment(pageId, commentId);
        if (comment == null) {
            changed = true;
            comment = new FundComment.FundCommentBean();
            comment.setCommentId(commentId);
            pm.add(comment);
        }
        // Action 1 sets upChecked, 2 sets downChecked, and any other value only creates the
        // record; marks are never cleared here. Example: a first markComment("p1","c9",1) creates
        // the list and bean, sets upChecked and saves; repeating it changes nothing and skips the
        // save.
        if (1 == action) {
            if (!comment.isUpChecked()) {
                comment.setUpChecked(true);
                changed = true;
            }
        }

        if (2 == action) {
            if (!comment.isDownChecked()) {
                comment.setDownChecked(true);
                changed = true;
            }
        }

        if (changed) {
            saveCurrentUser();
        }
    }


    public FundComment.FundCommentBean findComment(String pageId, String commentId) {
        ArrayList<FundComment.FundCommentBean> pm = commentLists.get(pageId);
        if (pm != null) {
            for (int i = 0; i < pm.size(); i++) {
                FundComment.FundCommentBean fundComment = pm.get(i);
                // A linear scan that returns the first bean whose comment ID matches by
                // StringUtils.isEqual.
                if (StringUtils.isEqual((Object) fundComment.getCommentId(), (Object) commentId)) {
                    return fundComment;
                }
            }
        }
        return null;
    }


    public ActivityCustomInfo getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityCustomInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    /**
     * Clears memory only; nothing is saved until the next save call, which would then store the
     * emptied state.
     */
    public void clearAll() {
        setActivityInfo(null);
        getObjectValues().clear();
        getStringValues().clear();

        commentLists.clear();
    }



}
