/*
 * Lets the user pick up to five images from device storage, shows them in a picker grid, and
 * uploads them together in one request to a URL taken from the fragment arguments. initData reads
 * that URL and fixed form fields from the "IT_ENTITY" JSON argument. onActivityResult adds each
 * picked image and raises the counter that enables the upload menu item, and onOptionsItemSelected
 * builds the file map and query string and hands them to FileTransfer with this fragment as
 * listener. The outcome returns through onFileSuccess or onFileError, which show a toast and
 * report an ok or cancel result through BundleBuilder.
 */
package com.evlavo.fund.simu.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FileTransfer;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.pickview.ImagePickerListener;
import com.evlavo.fund.base.widget.pickview.ImageShowPickerView;
import com.evlavo.fund.base.widget.pickview.ImageLoaderInterface;
import com.evlavo.fund.base.widget.pickview.PickerImage;
import com.evlavo.fund.net.custom.TradeDataParser;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.common.RespondExpress;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.ComplianceDto;
import com.evlavo.fund.user.UserCache;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.BitmapUtils2;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.UriUtils;
import com.evlavo.permission.PermissionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私募特有的材料上传
 */
@Deprecated
public class FragSmAssertUpload extends AbsHbFrag implements IFileListener {

    /**
     * Assigned by FragSmAssertUpload_ViewBinding from the layout; shows the selection count as
     * "n/5".
     */
    @BindView(R.id.tv_fb_upload_count)
    TextView mTvCount;
    @BindView(R.id.it_picker_view)
    ImageShowPickerView mPickImageView;
    /**
     * Request code that lets onActivityResult recognise results from the image chooser.
     */
    private static final int REQUEST_CODE_PICK = 233;
    /**
     * Taken from "url" in the IT_ENTITY argument and used as the base of the upload URL; stays
     * null if the argument is missing or unparsable.
     */
    private String uploadUrl;
    /**
     * Count of images in the picker, raised in onActivityResult and lowered in onDelete;
     * onPrepareOptionsMenu enables uploading only while it is above zero.
     */
    private int selectedCount = 0;
    /**
     * Form fields sent with the files: fixed pairs from the arguments plus "hboneNo", which is put
     * again on each upload and so overwrites the previous value.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * One shared option set with memory and disk caching, used for every thumbnail the picker
     * displays.
     */
    private DisplayOptions imageOptions = new DisplayOptions.Builder().setMemoryCache(true).setDiskCache(true).build();

    @Override
    public void onFileSuccess(Object entity) {
        // Assumes the transfer delivers the raw response body as a String.
        String json = (String) entity;
        handleUploadResult(json);
    }

    @Override
    public void onFileError(String err) {
        // A detached fragment or finishing activity cannot show a toast or deliver a result, so
        // the error is dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        showToast("上传失败!" + err, false);
        // Same call that ends every outcome in handleUploadResult, pairing with the showLoadingMsg
        // made when the upload started.
        showLoadingDialog(null, 0);
        // The caller receives a cancel result, so a failed upload reads as not completed.
        BundleBuilder.callbackCancel(this, null);
    }

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_sm_assert_upload_layout;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The limit of 5 is also the denominator hard-coded in every "n/5" counter text, so the
        // two must change together.
        mPickImageView.setMaxNum(5);
        mPickImageView.setOneLineShowNum(3);
        mTvCount.setText(selectedCount + "/5");
        mPickImageView.setPickerListener(new ImagePickerListener() {
            @Override
            public void onAddClick(int position) {
                // The chooser is launched only once READ_EXTERNAL_STORAGE is granted; the title
                // and content strings form the rationale shown while asking.
                PermissionManager.getRequester().requestWithRationale(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        // The chosen image comes back to onActivityResult under REQUEST_CODE_PICK.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_CODE_PICK);
                    }
                }, getString(R.string.external_storage_and_permission_title), getString(R.string.external_storage_and_permission_content) + "\n\n设置路径:系统设置->示例应用->权限", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});

            }

            @Override
            public void onDelete(int position, int state) {
                // Keeps the counter in step with the picker; invalidateOptionsMenu reruns
                // onPrepareOptionsMenu so the upload item disables when the count reaches zero.
                selectedCount--;
                mTvCount.setText(selectedCount + "/5");
                getActivity().invalidateOptionsMenu();

            }

            // Left empty; counting is done in onActivityResult and onDelete instead.
            @Override
            public void onPickComplete(List<PickerImage> lists, int old, int now) {

            }
        });
    }

    @Override
    protected void initData(Bundle arg) {
        if (arg != null) {
            // Expects JSON with a "url" string and a "requestParams" entry whose string form is a
            // JSON object of string pairs.
            String jsonConfig = arg.getString("IT_ENTITY");
            try {
                if (!StringUtils.isEmpty(jsonConfig)) {
                    JSONObject jsonObject = new JSONObject(jsonConfig);
                    uploadUrl = JsonUtils.getString(jsonObject, "url");
                    Map<String, String> fixedParams = GsonUtils.toObj(JsonUtils.getString(jsonObject, "requestParams"), new TypeToken<Map<String, String>>() {
                    }.getType());
                    // Gson gives null when no pairs are present; then only "hboneNo" is sent as a
                    // form field.
                    if (fixedParams != null) {
                        requestParams.putAll(fixedParams);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Image paths load through ImageLoader and are cropped to fill the cell, while drawable
        // resource ids are shown centred without scaling.
        mPickImageView.setImageLoaderInterface(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                ImageLoader.displayImage(path, imageView, imageOptions);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            @Override
            public void displayImage(Context context, Integer resId, ImageView imageView) {
                imageView.setImageResource(resId);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
            }
        });
        // Called after the loader interface is set, because rendering the grid depends on it.
        mPickImageView.show();

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_upload);
        // With no images the item is disabled, so an empty upload cannot be started from the menu.
        if (selectedCount > 0) {
            item.setEnabled(true);
        } else {
            item.setEnabled(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only inflates the menu; the enabled state is decided afterwards in onPrepareOptionsMenu.
        inflater.inflate(R.menu.sm_menu_upload, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_upload) {
            showLoadingMsg("正在上传图片...", false, false);
            requestParams.put("hboneNo", UserCache.getCurrentUser().getHboneNo());
            Map<String, String> filePaths = new HashMap<>(1);
            List<PickerImage> list = mPickImageView.getDataList();
            if (!FormatUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    String sourceUrl = ((ImagePickItem) list.get(i)).getPath();
                    sourceUrl = sourceUrl.replace("file://", "");
                    filePaths.put("file" + i, sourceUrl);
                }
            }
            try {
                // The app's token and corpId are appended to uploadUrl as query parameters; the
                // form fields travel separately in requestParams.
                Map<String, Object> queryParams = new HashMap<>(1);
                queryParams.put("tokenId", FundApp.getApp().getPublicParams().get("token"));
                queryParams.put("corpId", FundApp.getApp().getPublicParams().get("corpId"));
                String url = UrlUtils.buildUrlRaw(uploadUrl, UrlUtils.getUrlParams(queryParams));
                // Any exception from building the URL or starting the transfer is reported as an upload error.
                FileTransfer.getInstance().uploadFiles(url, null, requestParams, filePaths, 100, false, this);
            } catch (Exception e) {
                e.printStackTrace();
                onFileError(e.getMessage());
            }
        }
        // The base class's return value is passed on even when the upload item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, leaving the count unchanged.
        if (requestCode == REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK && data != null) {
            // Resolves the content URI to a file path; when no path results the pick is dropped
            // without touching the counter.
            String path = UriUtils.getPath(getActivity(), data.getData());
            if (!StringUtils.isEmpty(path)) {
                ImagePickItem item = new ImagePickItem("file://" + path);
                mPickImageView.addData(item);
                selectedCount++;
                mTvCount.setText(selectedCount+"/5");
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onFileLoading(long current, long total) {

    }

    /**
     * Success needs a parsed response whose header codes are both "0000" and whose body has
     * statusFilter "0000"; every other outcome, including any thrown exception, reports cancel,
     * and the finally block clears the bitmap cache and ends the loading state in all cases.
     */
    public void handleUploadResult(String json) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        AppLog.logTagged(TAG, "updateLoad result:" + json);
        try {
            TradeDataParser parser = new TradeDataParser();
            RespondExpress respondExpress = parser.parse(json);
            if (respondExpress == null || respondExpress.getHeader() == null) {
                // Thrown so that a missing response or header falls into the catch below and its
                // message reaches the toast.
                throw new WrapException("数据不合法", null, 8);
            }
            HeaderInfo headerInfo = respondExpress.getHeader();
            if (isResponseOk(headerInfo)) {
                ComplianceDto complianceDto = parseCompliance(respondExpress);
                // Example: header codes "0000"/"0000" with statusFilter "0000" gives ok; the same
                // header with any other statusFilter gives cancel.
                if (StringUtils.isEquals("0000", complianceDto.getStatusFilter())) {
                    showToast("上传成功!", false);
                    BundleBuilder.callbackOk(this, null);
                } else {
                    showToast("上传失败!", false);
                    BundleBuilder.callbackCancel(this, null);
                }
            } else {
                String errorMsg = "上传失败! " + headerInfo.getResponseDesc();
                showToast(errorMsg, false);
                BundleBuilder.callbackCancel(this, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("上传失败!" + "," + e.getMessage(), false);
            BundleBuilder.callbackCancel(this, null);
        } finally {
            // Runs after success, failure or exception alike.
            BitmapUtils2.clearCache(GlobalApp.getApp());
            showLoadingDialog(null, 0);
        }
    }

    /**
     * Both codes must equal "0000"; for example responseCode "0000" with contentCode "9999" counts
     * as failure.
     */
    private boolean isResponseOk(HeaderInfo headerInfo) {
        String status = headerInfo.getResponseCode();
        String content = headerInfo.getContentCode();
        if ("0000".equals(content) && "0000".equals(status)) {
            return true;
        }
        return false;
    }

    private ComplianceDto parseCompliance(RespondExpress respondExpress) throws Exception {
        Object bodyObj = respondExpress.getBody();
        // A null body is parsed as "{}", so an object with no fields set reaches the status check
        // instead of null text being parsed.
        String body = String.valueOf(bodyObj == null ? "{}" : bodyObj);
        ComplianceDto complianceDto = GsonUtils.toObj(body, ComplianceDto.class);
        return complianceDto;
    }

}
