/*
 * Stores and reads a fixed set of named values: phone number, IMSI, token, partyId, proxy server,
 * chosen mobile type, order status and the date that status was last updated. Every write goes
 * straight to SharedPreferencesUtil under a fixed key. Reads use SharedPreferencesUtil in the main
 * process, and in any other process query FreeFlowReadSPContentProvider with a value type and key
 * instead. Defaults differ by path: the main process returns 3 for mobile type and -1 for order
 * status, while the provider path returns 0 for ints and null for strings when nothing comes back.
 */
package com.ximalaya.ting.android.opensdk.httputil.util.freeflow;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.util.BaseUtil;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;

import java.util.Calendar;

public class FreeFlowDataUtil {
    private Context mContext;
    /**
     * The first call creates the instance; later calls ignore their context argument.
     */
    private static FreeFlowDataUtil instance;

    public static FreeFlowDataUtil getInstance(@NonNull Context context) {
        if (instance == null)
            instance = new FreeFlowDataUtil(context);
        return instance;
    }

    private FreeFlowDataUtil(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by the static instance.
        mContext = context.getApplicationContext();
    }


    public void removeUpdateOrderStatusDate() {
        SharedPreferencesUtil.getInstance(mContext).removeByKey("update_order_status");
    }

    /**
     * 保存订单更新日期
     */
    public void saveUpdateOrderStatusDate() {
        // Concatenates year, 1-based month and day of month with no separators or zero padding, so
        // the month and day parts vary in width.
        Calendar calendar = Calendar.getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(calendar.get(Calendar.YEAR));
        stringBuffer.append(calendar.get(Calendar.MONTH) + 1);
        stringBuffer.append(calendar.get(Calendar.DAY_OF_MONTH));
        String date = stringBuffer.toString();
        SharedPreferencesUtil.getInstance(mContext).saveString("update_order_status", date);
    }

    /**
     * 移除保存的 token 和 partyId
     */
    public void removeToken() {
        // Token and partyId are cleared together here, though saveToken and savePartyId set them
        // separately.
        SharedPreferencesUtil.getInstance(mContext).removeByKey("token");
        SharedPreferencesUtil.getInstance(mContext).removeByKey("partyId");
    }

    public void saveProxyServer(String proxyServer) {
        // Null or empty input is ignored, leaving any earlier value in place; the other string
        // save methods that take an argument follow the same rule.
        if (!TextUtils.isEmpty(proxyServer)) {
            SharedPreferencesUtil.getInstance(mContext).saveString("proxy_server", proxyServer);
        }
    }

    /**
     * 移除保存的imsi
     */
    public void removeSavedIMSI() {
        SharedPreferencesUtil.getInstance(mContext).removeByKey("phone_imsi");
    }

    /**
     * 移除保存的phone_number
     */
    public void removeSavedPhoneNumber() {
        SharedPreferencesUtil.getInstance(mContext).removeByKey("phone_number");
    }

    /**
     * 保存imsi
     */
    public void saveIMSI(String imsi) {
        if (!TextUtils.isEmpty(imsi)) {
            SharedPreferencesUtil.getInstance(mContext).saveString("phone_imsi", imsi);
        }
    }

    /**
     * 保存本机手机号
     */
    public void savePhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            SharedPreferencesUtil.getInstance(mContext).saveString("phone_number", phone);
        }
    }

    /**
     * 保存传过来的token
     */
    public void saveToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            SharedPreferencesUtil.getInstance(mContext).saveString("token", token);
        }
    }

    /**
     * 保存传过来的partyId
     */
    public void savePartyId(String partyId) {
        if (!TextUtils.isEmpty(partyId)) {
            SharedPreferencesUtil.getInstance(mContext).saveString("partyId", partyId);
        }
    }

    /**
     * 保存选择的手机类型
     */
    public void saveChooseMobileType(int mobileType) {
        // Saved unconditionally, unlike the string setters; any int, including 0, overwrites the
        // stored value.
        SharedPreferencesUtil.getInstance(mContext).saveInt("choose_mobile_type", mobileType);
    }

    public void removeChooseMobileType() {
        SharedPreferencesUtil.getInstance(mContext).removeByKey("choose_mobile_type");
    }

    public void removeOrderStatus() {
        SharedPreferencesUtil.getInstance(mContext).removeByKey("order_status");
    }

    /**
     * 更新订购状态
     */
    public void updateOrderStatus(int status) {
        SharedPreferencesUtil.getInstance(mContext).saveInt("order_status", status);
    }

    public int getChooseMobileType() {
        // Main process default is 3 when unset; other processes get 0 from the provider path when
        // no row is returned.
        return BaseUtil.isMainProcess(mContext) ? SharedPreferencesUtil.getInstance(mContext).getInt("choose_mobile_type", 3) : getIntValueByContentProvider("choose_mobile_type");
    }

    /**
     * 获取传过来的token
     */
    public String getFreeFlowToken() {
        return BaseUtil.isMainProcess(mContext) ? SharedPreferencesUtil.getInstance(mContext).getString("token") : getStringValueByContentProvider("token");
    }

    /**
     * 获取传过来的partyId
     */
    public String getFreePartyId() {
        return BaseUtil.isMainProcess(mContext) ? SharedPreferencesUtil.getInstance(mContext).getString("partyId") : getStringValueByContentProvider("partyId");
    }

    /**
     * 获取保存的本机手机号
     */
    public String getSavedPhoneNumber() {
        return BaseUtil.isMainProcess(mContext) ? SharedPreferencesUtil.getInstance(mContext).getString("phone_number") : getStringValueByContentProvider("phone_number");
    }

    /**
     * 获取保存的订购状态
     */
    public int getOrderStatus() {
        // Unset reads as -1 in the main process and as 0 through the provider.
        return BaseUtil.isMainProcess(mContext) ? SharedPreferencesUtil.getInstance(mContext).getInt("order_status", -1) : getIntValueByContentProvider("order_status");
    }

    /**
     * 获取保存的imsi
     */
    public String getSavedIMSI() {
        return BaseUtil.isMainProcess(mContext) ? SharedPreferencesUtil.getInstance(mContext).getString("phone_imsi") : getStringValueByContentProvider("phone_imsi");
    }

    /**
     * 获取保存的订单更新日期
     */
    public String getSavedUpdateOrderStatusDate() {
        return BaseUtil.isMainProcess(mContext) ? SharedPreferencesUtil.getInstance(mContext).getString("update_order_status") : getStringValueByContentProvider("update_order_status");
    }

    public String getSavedProxyServer() {
        return BaseUtil.isMainProcess(mContext) ? SharedPreferencesUtil.getInstance(mContext).getString("proxy_server") : getStringValueByContentProvider("proxy_server");
    }

    //-------------------------------------内部获取方法---------------------------------------------------------

    // 非主进程通过 ContentProvider 读取保存的值
    @Nullable
    private String getStringValueByContentProvider(String key) {
        // Selection and args carry the value type and key; the answer is read from the first row's
        // cursor_value column, and any exception is printed and leaves the result null.
        ContentResolver contentResolver = mContext.getContentResolver();
        if (contentResolver != null) {
            String result = null;
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(FreeFlowReadSPContentProvider.freeFlowUri, null, "type=?&name=?", new String[]{"string", key}, null);

                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex("cursor_value"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closed in finally so the cursor is released whether the read succeeded or threw.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }
        return null;
    }

    @Nullable
    private int getIntValueByContentProvider(String key) {
        ContentResolver contentResolver = mContext.getContentResolver();
        if (contentResolver != null) {
            int result = 0;
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(FreeFlowReadSPContentProvider.freeFlowUri, null, "type=?&name=?", new String[]{"int", key}, null);

                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getInt(cursor.getColumnIndex("cursor_value"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }
        // Without a resolver the lookup returns 0 without querying.
        return 0;
    }
}
