package com.evlavo.fund.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.entity.BaseResponse;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FileTransfer;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.pickview.ImageLoaderInterface;
import com.evlavo.fund.base.widget.pickview.ImagePickerListener;
import com.evlavo.fund.base.widget.pickview.ImageShowPickerView;
import com.evlavo.fund.base.widget.pickview.PickerImage;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppMarketUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.UriUtils;
import com.evlavo.permission.PermissionManager;
import com.evlavo.router.provider.ICommonProvider;
import com.evlavo.router.provider.IUserProvider;

import java.util.HashMap;
import java.util.List;

/**
 * Listens to touches itself so the long content field can scroll inside a scrolling parent.
 */
public class FragSetFeedback extends AbsHbFrag implements View.OnTouchListener {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Number of attached images, shown as n/4 in mTvCount. It goes up only when a pick resolves to
     * a non-empty path and down on each picker delete.
     */
    private int imageCount = 0;
    /**
     * Request code that ties the chooser started in onAddClick to its result in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 0xe9;
    /**
     * Shared by every string-path image the picker draws, so attached thumbnails are cached in
     * memory and on disk.
     */
    private DisplayOptions imageOptions = new DisplayOptions.Builder().setMemoryCache(true).setDiskCache(true).build();

    @BindView(R.id.tv_fb_phonenum)
    TextView mTvPhoneNum;
    @BindView(R.id.et_fb_content)
    EditText mEtContent;
    @BindView(R.id.tv_fb_upload_count)
    TextView mTvCount;
    @BindView(R.id.et_fb_contract)
    EditText mEtContract;
    @BindView(R.id.it_picker_view)
    ImageShowPickerView mPickImageView;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_set_feedback;
    }


    @Override
    protected void initViews(View root, Bundle saved) {
        // Submit starts disabled. It is then handed to the InputChecker below together with a rule
        // on the content field.
        mTvSubmit.setEnabled(false);
        mTvPhoneNum.setText(PhoneNumbers.getServerPhone(false));
        mTvCount.setText(imageCount + "/4");
        new InputChecker(mTvSubmit)
                .addValidator(new InputChecker.ValidationRule(0, mEtContent));

        mPickImageView.setPickerListener(new ImagePickerListener() {
            @Override
            public void onPickComplete(List<PickerImage> allImage, int maxImage, int last) {

            }


            @Override
            public void onAddClick(int maxImageCount) {
                // The chooser starts only through the permission requester. The requester gets a
                // rationale title and text plus READ_EXTERNAL_STORAGE, and the Runnable is what it
                // runs.
                PermissionManager.getRequester().requestWithRationale(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_PICK_IMAGE);
                    }
                }, getString(R.string.external_storage_and_permission_title), getString(R.string.external_storage_and_permission_content) + "\n\n设置路径:系统设置->示例理财->权限", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            }

            @Override
            public void onDelete(int current, int maxImageCount) {
                // Keeps the counter in step with the picker after a removal.
                imageCount--;
                mTvCount.setText(imageCount + "/4");
            }
        });
        // Routes the content field's touches to onTouch so a long message can scroll inside the
        // page.
        mEtContent.setOnTouchListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        mPickImageView.setImageLoaderInterface(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // String paths are picked files. They are shown cropped to fill the cell, using
                // the shared cache options.
                ImageLoader.display(path, imageView, imageOptions);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            @Override
            public void displayImage(Context context, Integer path, ImageView imageView) {
                // Integer paths are drawable resource ids, shown centred and not cropped.
                imageView.setImageResource(path);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
            }

        });

        // show runs after the loader is set, so the picker has a way to draw its items.
        mPickImageView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled chooser or a null Intent adds nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == -1 && data != null) {
            // The content Uri is turned into a file path. An empty result is dropped and the
            // counter is left as it was.
            String filePath = UriUtils.getFilePath(getActivity(), data.getData());
            if (!StringUtils.isEmpty(filePath)) {
                mPickImageView.addData(new PickImageItem("file://" + filePath));
                imageCount++;
                mTvCount.setText(imageCount + "/4");
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 内容可滚动时阻止父容器拦截触摸事件，抬起后恢复
        if (v.getId() == R.id.et_fb_content) {
            if (isEditTextScrollable(mEtContent)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles scrolling,
        // cursor placement and focus itself.
        return false;
    }


    private boolean isEditTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        // Overflow in pixels is the full text layout height minus the visible text area, which is
        // the view height less the compound top and bottom padding. Example: layout 500, view 300,
        // paddings 20 and 20 gives 500 - 260 = 240.
        final int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());

        // No overflow means there is nothing to scroll. Text shorter than the box gives a negative
        // range, which also ends false below, since scrollY then stays at 0.
        if (scrollRange == 0)
            return false;

        // With range 240 and scrollY 0 this gives 0 < 239, which is true. So any overflow above
        // one pixel counts as scrollable at every position.
        return scrollY > 0 || scrollY < (scrollRange - 1);
    }


    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_fb_online) {
            // Help opens only when an ICommonProvider is registered. Otherwise the tap does
            // nothing here.
            ICommonProvider hiCommonProvider = ARouter.getInstance().navigation(ICommonProvider.class);
            if (hiCommonProvider != null) {
                hiCommonProvider.routeTo(this, "HELP_NEW", null, "意见反馈");
            }
        } else if (id == R.id.lay_fb_wechat) {
            shareToWechatAccount();
        } else if (id == R.id.lay_fb_call) {
            // ACTION_DIAL only fills the dialer with the service number, and the user places the
            // call.
            Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else if (id == R.id.tv_submit) {
            submitFeedback();
        }
        // Every id, handled or not, still goes to super.onXmlBtClick, and its result is returned.
        return super.onXmlBtClick(v);
    }

    private void submitFeedback() {
        String content = mEtContent.getText().toString().trim();
        String contact = mEtContract.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>(1);

        // Public parameters go in first, so contactInfo and content overwrite any public keys with
        // the same names.
        params.putAll(FundApp.getApp().getPublicParams());
        params.put("contactInfo", contact);
        params.put("content", content);

        // hboneNo is sent only when a user provider exists and returns a non-empty value.
        IUserProvider hiUserProvider = ARouter.getInstance().navigation(IUserProvider.class);
        String hboneNo = null;
        if (hiUserProvider != null) {
            hboneNo = hiUserProvider.getHboneNo();
        }

        if (!StringUtils.isEmpty(hboneNo)) {
            params.put("hboneNo", hboneNo);
        }

        HashMap<String, String> files = new HashMap<>(1);
        // Files are keyed file0, file1 and so on, in picker order. The cast requires every listed
        // item to be a PickImageItem.
        List<PickerImage> datas = mPickImageView.getDataList();
        for (int i = 0; i < datas.size(); i++) {
            PickImageItem item = (PickImageItem) datas.get(i);
            String path = item.getPath().replace("file://", "");
            files.put("file" + i, path);
        }

        FileTransfer.getInstance().uploadFiles("MAIN_ADDFEEDBACK68", BaseResponse.Common.class, params, files, 50, new IFileListener() {
            @Override
            public void onFileSuccess(Object o) {
                handleResponse((BaseResponse.Common) o);
            }

            @Override
            public void onFileError(String message) {
                // Callbacks can arrive after the fragment is detached, so UI work runs only while
                // getActivity() is non-null.
                if (getActivity() != null) {
                    showLoadingDialog(null, 0);
                    showToast("提交失败" + message, false);
                }
            }

            @Override
            public void onFileLoading(long count, long current) {

            }

            public void handleResponse(BaseResponse.Common response) {
                if (getActivity() == null)
                    return;
                showLoadingDialog(null, 0);
                // A null response shows no toast, and the screen stays open.
                if (response != null) {
                    // Response code "1" is success. Any other code shows the server's response
                    // content as a toast.
                    if (StringUtils.isEqual((Object) "1", (Object) response.getResponseCode())) {
                        String packageName = getActivity().getPackageName();
                        SharedPreferences sharedPrefs = FundApp.getApp().getsF();
                        // appLevel is set true only in openAppStore. So once the user has gone to
                        // rate, later successes just close the screen.
                        if (sharedPrefs.getBoolean("appLevel", false)) {
                            showToast("提交成功！感谢您的反馈", false);
                            getActivity().onBackPressed();
                        } else {
                            showToast("提交成功！感谢您的反馈", false);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                            if (SysUtils.intentSafe(getActivity(), intent)) {//应用商店存在的话
                                promptRating();
                            } else {
                                getActivity().onBackPressed();
                            }
                        }
                    } else {
                        showToast(response.getResponseContent(), false);
                    }
                }
            }
        });
    }

    private void shareToWechatAccount() {
        // The dialog uses id 1, and only button id 3 acts. Other buttons do nothing in this
        // listener.
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dialogId, int btnID) {
                if (btnID == 3) {
                    // The app opens only if its package is installed. Its account name is then
                    // copied to the clipboard and an analytics event is recorded.
                    if (SysUtils.checkAPK(WECHAT_PACKAGE, getActivity())) {
                        SysUtils.openApp(WECHAT_PACKAGE, getActivity());
                        //copy
                        SysUtils.copyText(FundApp.getApp(), "示例理财");
                        GlobalApp.getApp().getAnalyticsHelper().trackEventWithParams(getActivity(), "MORE_APP", "for", "添加公众号");
                    } else {
                        showToast("未安装微信或者安装的版本不支持", false);
                    }
                }
            }
        }).showDialog(getActivity(), new DialogManager.Builder("取消", "打开微信", "微信公众号"
                , "微信公众号\"示例理财\"已复制到剪切板,可打开微信进行搜索"), 1);
    }

    private void promptRating() {
        //弹框 提示去应用商店评分
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dialogNo, int btnID) {
                // Only button 3 opens the store, but every button then closes the screen through
                // onBackPressed.
                if (btnID == 3) {
                    openAppStore();
                }
                getActivity().onBackPressed();
            }
        }).showDialog(getActivity(), new DialogManager.Builder("取消", "去评分", "给我评分",
                "喜欢示例理财，请给我们评个分。"), 0);
    }

    private void openAppStore() {
        String packageName = getActivity().getPackageName();
        //打开应用商店
        AppMarketUtils.openInMarket(getActivity(), packageName);
        // Setting appLevel here stops handleResponse from offering the rating prompt again.
        FundApp.getApp().getsF().edit().putBoolean("appLevel", true).apply();
    }


}
