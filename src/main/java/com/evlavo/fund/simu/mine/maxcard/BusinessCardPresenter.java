/*
 * Presenter for editing a card. It fills the view from ConsInfo, runs the photo flow (source
 * dialog, camera or gallery behind a permission request, a square crop written to a shared temp
 * file, then an upload) and saves the card. onActivityResult routes request codes to cropImage or
 * onCropResult. onCropResult hands the temp file to the view, whose showImage calls back
 * onImagePicked to upload it. A successful upload sets uploadedImagePath, which onCancel sends
 * with the text fields to saveCardInfo, and onReqNetFinished reports the save.
 */
package com.evlavo.fund.simu.mine.maxcard;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.utils.FileTransfer;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.ConsBean;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.fund.simu.entity.MaxCardInfo;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.PathUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.permission.PermissionManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 名片P层
 */
public class BusinessCardPresenter extends BasePresenterImpl<BusinessCardContract.View2> implements IFileListener,IReqNetFinished,BusinessCardContract.Presenter,PickPicDialog.PickPicListener{
    //选择文件相关
    private static final int REQUEST_PICK = 160;// 选择图片
    /**
     * Request codes 160 to 162 must stay distinct, because onActivityResult dispatches on them
     * alone.
     */
    private static final int REQUEST_CAMERA = 161;// 拍照


    //修剪图片相关
    private static final int REQUEST_CROP = 162;// 修剪图片
    /**
     * Crop output size in pixels, sent as outputX/outputY together with a 1:1 aspect ratio.
     */
    private static int outputWidth = 300;
    private static int outputHeight = 300;
    /**
     * Camera capture and crop output both go to this one file, so each new photo overwrites the
     * previous one.
     */
    public static final String TEMP_IMAGE_PATH = PathUtils.getAppFilePath( GlobalApp.getApp(), 1, "/temp_head_image.jpg", true);
    public static final String TEMP_IMAGE_URI = "file://" + TEMP_IMAGE_PATH;

    // 上传图片相关
    private String imgPath;

    private static  final int REQUEST_CODE_ONE = 1;
    private PickPicDialog pickerDialog;
    private Uri cameraUri = Uri.fromFile(new File(TEMP_IMAGE_PATH));
    /**
     * Show-position value sent on save. It starts as "1" and is set by fillCardInfo and by the
     * view's toggle through onSaveFailed.
     */
    private String showPosition = "1";

    private  AbsHbFrag frag;
    private  ConsInfo consInfo;
    private  String cardId;

    public BusinessCardPresenter(AbsHbFrag frag,ConsInfo consInfo,String cardId) {
        this.frag = frag;
        this.consInfo = consInfo;
        this.cardId = cardId;
    }

    @Override
    public void isReady() {
        // Only fills the view; the fragment calls this right after attachView, so view is already
        // set.
        fillCardInfo();
    }

    private void fillCardInfo(){
        // With no ConsInfo or no data, the views keep their layout defaults and showPosition stays
        // "1".
        if(this.consInfo!=null&&this.consInfo.getData()!=null){
            ConsBean consBean = this.consInfo.getData();
             view.showMessage(consBean.getConsname());
            view.showName(consBean.getPosition());
            view.showPosition(consBean.getCharacter());
            view.showAdviser(consBean.getPicaddr());
            showPosition = consBean.getShowPosition();
            // The toggle is on only when the value is exactly "1"; null or any other value turns
            // it off, while showPosition keeps the raw value.
            view.setLoading(TextUtils.equals("1", consBean.getShowPosition()));

        }
    }

    @Override
    public void onPermissionDenied() {
        // Opens the picture-source dialog and keeps it so onCropResult can dismiss it; the
        // fragment calls this on a camera-icon click.
        pickerDialog = new PickPicDialog(((BusinessCardContract.View2) view).getHostActivity(), this);
        pickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PICK:
                // A gallery result without data is skipped; cancelled results never get here
                // because the fragment filters them.
                if (data != null) {
                    cropImage(data.getData(), false);
                }
                break;
            case REQUEST_CAMERA:
                // The capture was written to the temp file, so the crop starts from that file
                // rather than from the result data.
                cropImage(cameraUri, true);
                break;
            case REQUEST_CROP:
                onCropResult();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveFailed(String CardPos) {

        // Called by the view's toggle with "1" or "0"; the value is only stored here and takes
        // effect at the next save.
        this.showPosition = CardPos;
    }


    //+++++++++++++++++++ 权限回调 +++++++++++++++++++++++++//

    @Override
    public void onCameraClick() {
        PermissionManager.getRequester().requestWithRationale(frag.getContext(),new Runnable(){
            @Override
            public void run() {
                // 打开摄像机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //设置Uri
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(frag.getContext(), frag.getActivity().getPackageName() + ".fileProvider",
                                    new File(TEMP_IMAGE_PATH)));
                    cameraUri = Uri.fromFile(new File(TEMP_IMAGE_PATH));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                }
                frag.startActivityForResult(intent, REQUEST_CAMERA);
            }
        }, frag.getString(R.string.carema_permission_title),frag.getString(R.string.carema_permission_content),new String[]{Manifest.permission.CAMERA});

    }

    @Override
    public void onPickPicClick() {
        PermissionManager.getRequester().requestWithRationale(frag.getContext(),new Runnable(){
            @Override
            public void run() {
                // 读取图库
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                frag.startActivityForResult(intent, REQUEST_PICK);
            }
        }, frag.getString(com.evlavo.fund.simu.R.string.external_storage_and_permission_title),frag.getString(com.evlavo.fund.simu.R.string.external_storage_and_permission_content)+"\n\n设置路径:系统设置->示例应用->权限",new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});

    }

    /**
     * 裁剪图片
     * @param uri
     * @param isCamera
     */
    private void cropImage(Uri uri, boolean isCamera) {
        // Needs an app that handles this crop action; the extras ask for a square crop of
        // outputWidth by outputHeight, written to cameraUri.
        final Intent intent = new Intent("com.android.camera.action.CROP");
        if (isCamera) {
            // For a camera photo on API 24 and above, the source is the temp file through
            // FileProvider and uri is not used; gallery URIs are passed as received.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(frag.getContext(),
                        frag.getActivity().getPackageName() + ".fileProvider", new File(TEMP_IMAGE_PATH)), "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputWidth);
        intent.putExtra("outputY", outputHeight);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // Gallery and camera crops both end up in the temp file, which onCropResult then shows and
        // the view sends for upload.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        frag.startActivityForResult(intent, REQUEST_CROP);
    }


    /**
     * 图片被选择
     * @param imagePath
     */
    @Override
    public void onImagePicked(String imagePath) {
        // An empty path ends the flow before any loading dialog is shown.
        if (StringUtils.isEmpty(imagePath)) {
            return;
        }

        Map<String, String> mReqPublicParams = new HashMap<>(1);
        // Entries are copied into a new map, so adding hboneNo leaves the map from getPublicParams
        // unchanged.
        mReqPublicParams.putAll(FundApp.getApp().getPublicParams());
        // hboneNo is added only when UserCache has a current user.
        if (null != UserCache.getCurrentUser()) {
            mReqPublicParams.put("hboneNo", UserCache.getCurrentUser().getHboneNo());
        }

        Map<String, String> files = new HashMap<>(1);
        // The file is sent under the part name "img"; the outcome arrives in onFileSuccess or
        // onFileError.
        files.put("img", imagePath);
        ((BusinessCardContract.View2) view).showLoading();
        FileTransfer.getInstance().uploadFiles("SIMU_IMAGE_UPLOAD", MaxCardInfo.class, mReqPublicParams, files, 100, this);
    }

    @Override
    public void onCancel() {
        // Saving needs getNetType to return more than 1; otherwise only a toast appears.
        if(SysUtils.getNetType(((BusinessCardContract.View2) view).getHostActivity())>1){
            // Without ConsInfo data nothing is sent and no loading dialog is shown.
            if(this.consInfo!=null&&this.consInfo.getData()!=null) {
                ConsBean consBean = this.consInfo.getData();

                String outCardCode = this.cardId;
                String agencyCode = consBean.getConscode();
                String conName = consBean.getConsname();
                // Uses the uploaded path once an upload has succeeded, and otherwise the existing
                // picaddr.
                String picAdd = StringUtils.isEmpty(uploadedImagePath)?consBean.getPicaddr():uploadedImagePath;
                String position = consBean.getPosition();
                // Read from the view's getCardId, which in the fragment returns the introduction
                // text.
                String character = ((BusinessCardContract.View2) view).getCardId();
                ((BusinessCardContract.View2) view).showLoading();
                SimuRequests.saveCardInfo(outCardCode, agencyCode, conName, picAdd, position, character,showPosition, 1, this);
            }
        }else{
            AppLog.showToast("请检查网络设置");
        }

    }

    /**
     * 裁剪结果
     */
    private void onCropResult() {
        // The picker dialog is closed only here, after a crop result arrives.
        if (pickerDialog != null && pickerDialog.isShowing())
            pickerDialog.dismiss();
        ((BusinessCardContract.View2) view).showImage(cameraUri,TEMP_IMAGE_URI);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Only results with handle type 1 are processed here.
        if (result.mReqOpt.getHandleType() == 1){
            // 保存数据回调
            if (result.isSuccess()) {
                MaxCardInfo  data = (MaxCardInfo) result.mData;
                // Both the transport result and the MaxCardInfo flag must report success; only
                // then is setSaveEnabled(true) called, which finishes the screen with RESULT_OK.
                if(((MaxCardInfo) result.mData).isSuccess()){
                    AppLog.showToast("保存成功");
                    ((BusinessCardContract.View2) view).setSaveEnabled(true);
                }else{
                    // A failed body shows its own message, or "保存失败" when that message is empty.
                    AppLog.showToast(StringUtils.isEmpty(data.getMsg())?"保存失败":data.getMsg());
                }
            } else {
                AppLog.showToast("保存失败");
            }
            ((BusinessCardContract.View2) view).hideLoading();

        }
    }
    //+++++++++++++++++++ 图片上传回调 +++++++++++++++++++++++++//

    @Override
    public void onFileLoading(long totalSize, long loadSize) {

    }

    @Override
    public void onFileError(String msg) {
        //显示Toast，图片上传失败
        AppLog.showToast("上传头像失败"+msg);
        ((BusinessCardContract.View2) view).hideLoading();
    }

    /**
     * Stays null until an upload succeeds; while it is empty, onCancel falls back to the stored
     * picaddr.
     */
    private String uploadedImagePath;
    @Override
    public void onFileSuccess(Object result) {
        handleUploadResult((MaxCardInfo)result);
    }

    public void handleUploadResult(MaxCardInfo data){
        // A null result only hides the loading dialog; a failed upload keeps any earlier uploaded
        // path.
        if(data!=null){
            if(Boolean.valueOf( data.isSuccess())){
                uploadedImagePath = data.getPath();
                AppLog.showToast("头像上传成功");

            }else{
                AppLog.showToast(data.getMsg());
            }
        }
        ((BusinessCardContract.View2) view).hideLoading();

    }
}
