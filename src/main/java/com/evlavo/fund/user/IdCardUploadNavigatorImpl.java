/*
 * Opens the ID card upload screen from a Context, a Fragment or an Activity by launching AtyEmpty
 * with FragUploadSelect named as the fragment it should host. Before each launch,
 * prepareIdCardConfig fills the static fields of IdCardRegistry with the user's number from the
 * router's user provider, the id number of the cached customer info and the helper classes for
 * camera permission, upload selection, the refresh callback and uploading, so the upload screen
 * can read them as shared global state. The Context form starts the activity directly; the
 * Fragment and Activity forms start it for a result under the caller's request code.
 */
package com.evlavo.fund.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.IdCardUploadNavigator;
import com.evlavo.fund.user.acctnew.CameraPermissionRequester;
import com.evlavo.fund.user.acctnew.IdCardUploader;
import com.evlavo.fund.user.acctnew.UploadSelectNavigator;
import com.evlavo.fund.user.acctnew.UserInfoRefreshTask;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.idcard.FragUploadSelect;
import com.evlavo.idcard.IdCardRegistry;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

/**
 * 身份证上传页面跳转实现
 *
 */
public class IdCardUploadNavigatorImpl implements IdCardUploadNavigator {

    @Override
    public void init(Context context) {

    }

    @Override
    public void openIdCardUpload(Context context) {
        Intent intent = buildUploadIntent(context);
        prepareIdCardConfig();
        context.startActivity(intent);
    }

    @Override
    public void openIdCardUpload(Fragment fragment, int requestCode) {
        // The Fragment form returns without launching and without touching IdCardRegistry when the
        // fragment has no Context, for example when it is not attached to a host.
        if (null == fragment.getContext()) {
            return;
        }
        prepareIdCardConfig();
        fragment.startActivityForResult(buildUploadIntent(fragment.getContext()), requestCode);
    }

    @Override
    public void openIdCardUpload(Activity activity, int requestCode) {
        Intent intent = buildUploadIntent(activity);
        prepareIdCardConfig();
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only builds the intent and starts nothing: the BundleBuilder arguments travel under
     * KEY_FRAG_ARG and FragUploadSelect's class name under KEY_FRAG_NAME, and it is public and
     * static so other code can build the same launch intent.
     */
    public static Intent buildUploadIntent(Context context) {
        Intent atyIntent = new Intent(context, AtyEmpty.class);
        Bundle atyExtra = BundleBuilder.build("上传身份证", new Object[0]);
        atyIntent.putExtra("KEY_FRAG_ARG", atyExtra);
        atyIntent.putExtra("KEY_FRAG_NAME", FragUploadSelect.class.getName());
        return atyIntent;
    }

    private static void prepareIdCardConfig() {
        IdCardRegistry.cachedIdNo = RouterManager.getInstance().getProvider(IUserProvider.class).getHboneNo();
        CustInf cust = UserCache.getUserInf();
        // With no cached customer info the org field becomes an empty string rather than null.
        IdCardRegistry.cachedOrg = cust == null ? "" : cust.getIdNo();
        IdCardRegistry.cachedTime = "evlavo.android.palmfund";
        IdCardRegistry.cameraClass = CameraPermissionRequester.class;
        IdCardRegistry.ocrClass = UploadSelectNavigator.class;
        IdCardRegistry.callbackClass = UserInfoRefreshTask.class;
        IdCardRegistry.uploaderClass = IdCardUploader.class;
    }
}
