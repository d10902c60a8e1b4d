/*
 * Exchanges login state through a content provider whose authority is derived from this app's
 * package name, and turns a remote login into a local one. The loginState and bindFundTokenId URIs
 * are built on that authority for the query, observer and insert helpers. queryRemoteAccount reads
 * the provider's rows into a RemoteAccountInfo, which the static formatters turn into display
 * text. onRemoteLogin carries the user into the local login state, and openRemoteLogin opens the
 * remote login screen.
 */
package com.evlavo.fund.user.account;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.analytics.common.ActiveCodeProvider;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.compont.EventNotifier;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.Map;

public class RemoteAccountHelper {

    public static boolean pendingFirstRead;

    public static final String QUERY_FLAG_KEY = "QUERY_FLAG";
    private static final String TAG = "RemoteAccountHelper";

    /**
     * Both URIs are rebuilt on every call from piggyAuthority, so they follow the running package
     * name.
     */
    private static String loginStateUri() {
        return "content://" + piggyAuthority() + ".account.data/loginState";
    }

    private static String bindFundTokenUri() {
        return "content://" + piggyAuthority() + ".account.data/bindFundTokenId";
    }

    /**
     * Maps this app's package to a provider authority. The release and beta packages share one
     * authority, and the uat package gets its own uat authority. Any other package falls back to
     * the debug authority.
     */
    private static String piggyAuthority() {
        String appPackageName = FundApp.getApp().getPackageName();
        return ("evlavo.android.palmfund".equals(appPackageName) ?
                "evlavo.android.piggy" :
                "evlavo.android.palmfund.uat".equals(appPackageName) ?
                "evlavo.android.piggy.uat" :
                "evlavo.android.palmfund.beta".equals(appPackageName) ?
                "evlavo.android.piggy" :
                "evlavo.android.piggy.debug");
    }

    public static void saveFirstReadFlag(boolean f) {
        // Stored in the app's shared preferences with apply, so the write completes
        // asynchronously.
        FundApp.getApp().getsF().edit().putBoolean("first_read_remote_account", f).apply();
    }

    /**
     * Returns null when the context or its resolver is missing, when the query throws, or when the
     * provider returns no rows; flag is passed as the selection string.
     */
    public static RemoteAccountInfo queryRemoteAccount(Context context, String flag) {
        if (context == null) {
            return null;
        }
        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            AppLog.logTagged(TAG, "queryPiggyAccountStates getContentResolver==null");
            return null;
        }

        Uri uri = Uri.parse(loginStateUri());
        String[] projection = {"custNo", "requestState"};
        RemoteAccountInfo remoteAccountInfo = null;
        Cursor cursor = null;
        try {
            cursor = cr.query(uri, projection, flag, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor != null) {
            try {
                // A fifth column, when present, is taken as hboneNo; with four columns it stays
                // null.
                int columnCount = cursor.getColumnCount();
                // Each row replaces the previous result, so only the last row is returned.
                while (cursor.moveToNext()) {
                    Log.d(TAG, "cursor: " + cursor.getString(0) + "--name: " + cursor.getString(1) + "--income: " + cursor
                            .getString(2) + "--registerDate: " + cursor.getString(3) + " threadId:" + Thread
                            .currentThread().getId());

                    // Arguments follow cursor column order: custNo, requestState, income,
                    // registerDate, then the optional hboneNo.
                    remoteAccountInfo =
                            new RemoteAccountInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                                    cursor.getString(3),//注意顺序
                                    columnCount == 5 ? cursor.getString(4) : null);
                }
            } catch (Exception e) {
                // A failure while reading, such as a missing column, is printed, and whatever the
                // earlier rows built is returned.
                e.printStackTrace();
            } finally {
                // Closed in finally so the cursor is released even when reading fails.
                cursor.close();
            }
        }
        return remoteAccountInfo;
    }

    public static void registerAccountObserver(Context context, ContentObserver observer) {
        if (context == null) {
            return;
        }
        if (context.getContentResolver() != null) {
            // notifyForDescendants is true, so changes reported on URIs below loginState also
            // reach the observer.
            context.getContentResolver().registerContentObserver(Uri.parse(loginStateUri()), true, observer);
        } else {
            AppLog.logTagged(TAG, "registerPiggyAccountObserver getContentResolver==null");
        }
    }

    public static void unregisterAccountObserver(Context context, ContentObserver observer) {
        if (context == null) {
            return;
        }
        ContentResolver cr = context.getContentResolver();
        if (cr != null) {
            // Unregisters by observer alone; the URI is not needed.
            cr.unregisterContentObserver(observer);
        } else {
            AppLog.logTagged(TAG, "unregisterPiggyAccountObserver getContentResolver==null");
        }
    }

    /**
     * Copies ten entries of the app's public request parameters into ContentValues and inserts
     * them at bindFundTokenId. Missing keys become null values, and the returned URI is ignored.
     * An exception from the insert is only printed.
     */
    public static void startBindTokenRequest(Context context) {
        if (context == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        FundApp app = FundApp.getApp();
        Map params = app.getPublicParams();
        cv.put("version", (String) params.get("version"));
        cv.put("channelId", (String) params.get("channelId"));
        cv.put("productId", (String) params.get("productId"));
        cv.put("parPhoneModel", (String) params.get("parPhoneModel"));
        cv.put("subPhoneModel", (String) params.get("subPhoneModel"));
        cv.put("token", (String) params.get("token"));
        cv.put("iVer", (String) params.get("iVer"));
        cv.put("corpId", (String) params.get("corpId"));
        cv.put("actionId", (String) params.get("actionId"));
        cv.put("deviceId", (String) params.get("deviceId"));
        try {
            ContentResolver cr = context.getContentResolver();
            if (cr != null) {
                cr.insert(Uri.parse(bindFundTokenUri()), cv);
            } else {
                AppLog.logTagged(TAG, "startBindTokenRequest getContentResolver==null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录成功后更新用户信息并发起相关请求
     */
    public static void onRemoteLogin(String hboneNo) {
        // Builds a local user from the given hbone number and fixed values, then logs it in
        // through LoginInfoManager.
        TradeUserInf userInf = new TradeUserInf(null);
        userInf.refreshUserInfo(hboneNo, "N/A", "0", null);
        LoginInfoManager.login(userInf);
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_TYPE", true);
        EventNotifier.getInstance(null).notifyEvent(64, bundle);
        FundApp app = FundApp.getApp();
        app.getsF().edit().putBoolean("SF_NEED_LOGIN_PAGE", true).apply();
        ReqOpt opt1 = new ReqOpt(0, hboneNo, 6);
        opt1.addFlag(160);
        app.getGlobalServiceMger().sendRequest(opt1, null);
        ReqOpt sortOpt = new ReqOpt(0, hboneNo, 7);
        app.getGlobalServiceMger().sendRequest(sortOpt, null);
        ReqOpt baseInfo = new ReqOpt(0, hboneNo, 14);
        app.getGlobalServiceMger().sendRequest(baseInfo, null);
        // Takes the hbone number from UserCache's current user rather than from the parameter, and
        // runs after the login call above.
        AnalyticsHelper.initWithCoopId(ActiveCodeProvider.ACTIVE_LOGIN, UserCache.getCurrentUser().getHboneNo());
    }

    public static boolean isRemoteAccountIntent(Bundle data) {
        // A null bundle, or an IT_STATUS value other than "remoteAccount", gives false.
        return data != null && "remoteAccount".equals(data.getString("IT_STATUS"));
    }

    /**
     * Snapshot of one provider row that can be passed in a Parcel; any field may be null.
     */
    public static class RemoteAccountInfo implements Parcelable{

        private String custNo;
        private String requestState;
        private String income;
        private String registerDate;
        private String hboneNo;

        public RemoteAccountInfo(String custNo, String requestState, String income, String registerDate, String hboneNo) {
            this.custNo = custNo;
            this.requestState = requestState;
            this.income = income;
            this.registerDate = registerDate;
            this.hboneNo = hboneNo;
        }

        public String getHboneNo() {
            return hboneNo;
        }

        public void setHboneNo(String hboneNo) {
            this.hboneNo = hboneNo;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getCustNo() {
            return custNo;
        }

        public void setCustNo(String custNo) {
            this.custNo = custNo;
        }

        public String getRequestState() {
            return requestState;
        }

        public void setRequestState(String requestState) {
            this.requestState = requestState;
        }

        public boolean isLogin() {
            // True when either custNo or hboneNo is non-empty, so a row with only an hbone number
            // still counts as logged in.
            return !StringUtils.isEmpty(custNo) || !StringUtils.isEmpty(hboneNo);
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        @Override
        public String toString() {
            // hboneNo is left out of this text.
            return "RemoteAccountInfo{" + "custNo='" + custNo + '\'' + ", requestState='" + requestState + '\'' + ", " +
                    "income='" + income + '\'' + ", registerDate='" + registerDate + '\'' + '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in RemoteAccountInfo(Parcel): custNo,
            // requestState, income, registerDate, hboneNo.
            dest.writeString(this.custNo);
            dest.writeString(this.requestState);
            dest.writeString(this.income);
            dest.writeString(this.registerDate);
            dest.writeString(this.hboneNo);
        }

        protected RemoteAccountInfo(Parcel in) {
            this.custNo = in.readString();
            this.requestState = in.readString();
            this.income = in.readString();
            this.registerDate = in.readString();
            this.hboneNo = in.readString();
        }

        public static final Parcelable.Creator<RemoteAccountInfo> CREATOR = new Parcelable.Creator<RemoteAccountInfo>() {
            @Override
            public RemoteAccountInfo createFromParcel(Parcel source) {
                return new RemoteAccountInfo(source);
            }

            @Override
            public RemoteAccountInfo[] newArray(int size) {
                return new RemoteAccountInfo[size];
            }
        };
    }

    /**
     * Reparses registerDate from "yyyy-MM-dd HH:mm:ss" to the year alone. A null info or date
     * gives null, and any other input returns whatever DateUtils.convertFormat produces.
     */
    public static String getRegisterYear(RemoteAccountInfo info) {
        if (info != null && info.getRegisterDate() != null) {
            String convert = DateUtils.convertFormat(info.getRegisterDate(), "yyyy-MM-dd HH:mm:ss", "yyyy");
            return convert;
        }
        return null;
    }

    public static String getFormattedIncome(RemoteAccountInfo info) {
        // The text is parsed only to test the amount: zero, a negative value or the 0f default
        // gives null. Otherwise the original text, not the float, is formatted with pattern
        // "0.00".
        if (info != null && info.getIncome() != null) {
            String income = info.getIncome();
            float incomeFloat = NumberUtils.parseGroupedFloat(income, 0f);
            if (incomeFloat <= 0f) {
                return null;
            }
            return FormatUtils.formatAmount(income, null, "0.00");
        }
        return null;
    }

    /**
     * 打开远控登录界面
     */
    public static void openRemoteLogin(Object src, boolean clearTop, boolean closeLogin) {
        // Delegates with no login callback.
        openRemoteLogin(src,clearTop,closeLogin,null);
    }

    public static void openRemoteLogin(Object src, boolean clearTop, boolean closeLogin,LoginCallback loginCallback) {

        // The arguments bundle is built before the source is resolved, so it is discarded when no
        // activity is found.
        Bundle bundle = FragRemoteLogin.buildArguments(clearTop, closeLogin);

        FragmentActivity activity = null;
        // Only an AtyEmpty or an AbsHbFrag source is accepted; any other object, or a fragment not
        // attached to an activity, makes this return without opening anything.
        if (src instanceof AtyEmpty) {
            activity = (FragmentActivity) src;
        } else if (src instanceof AbsHbFrag) {
            activity = ((AbsHbFrag) src).getActivity();
        }
        if (activity == null) {
            return;
        }

        LoginNavigator.open(activity, bundle, 1, loginCallback, 128);
    }
}
