package com.evlavo.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evlavo.lib.interfaces.ShareCallback;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * 友盟分享帮助类(单例)通过配置文件中提供的参数，对友盟的分享接口进行初始化，只需初始化分享的配置参数一次
 * <p>
 * {@link #configure(String, String, String, String)}提供配置分享需要的参数<br>
 * {@link #shareToWeixin(Activity, String, String, String, Object, ShareCallback)}分享到微信<br>
 * {@link #shareToWeixinCircle(Activity, String, String, String, Object, ShareCallback)}分享到微信朋友圈
 */
public class UmengShareHelper implements UMShareListener {

    /**
     * 单例实例
     */
    private static UmengShareHelper instance;

    /**
     * ShareCallback回调
     */
    private ShareCallback listener;

    /**
     * 单例模式
     *
     * @return UmengShareHelper实例
     */
    public static UmengShareHelper getInstance() {
        // Lazy creation without synchronization, so the first call needs to happen on a single
        // thread, such as the main thread.
        if (instance == null) {
            instance = new UmengShareHelper();
        }
        return instance;
    }

    private UmengShareHelper() {
    }

    /**
     * 配置友盟分享所需的参数
     *
     * @param qqAppId
     * @param qqAppkey
     * @param wxAppId
     * @param wxAppSecret
     */
    public void configure(String qqAppId, String qqAppkey, String wxAppId, String wxAppSecret) {
        // QQ must be configured before WeChat. Weibo is not configured by this method.
        configureQQ(qqAppId, qqAppkey);
        configureWeixin(wxAppId, wxAppSecret);
    }

    /**
     * 配置QQ分享所需的参数
     *
     * @param qqAppId 腾讯申请的appid
     * @param qqAppkey 腾讯申请的appkey
     */
    private void configureQQ(String qqAppId, String qqAppkey) {
        PlatformConfig.setQQZone(qqAppId, qqAppkey);
        // QQ shares go through the androidx FileProvider authority class, so that provider has to
        // be declared in the manifest.
        PlatformConfig.setQQFileProvider("androidx.core.content.FileProvider");
    }

    /**
     * 配置微信分享所需的参数
     *
     * @param wxAppId 微信申请的appid
     * @param wxAppSecret 微信申请的appkey
     */
    private void configureWeixin(String wxAppId, String wxAppSecret) {
        PlatformConfig.setWeixin(wxAppId, wxAppSecret);
    }

    /**
     * 配置微博分享所需的参数
     *
     * @param wbAppId 微博申请的appid
     * @param wbAppkey 微博申请的appkey
     * @param wbCallBackUrl 回调链接
     */
    private void configureWeibo(String wbAppId, String wbAppkey, String wbCallBackUrl) {
        PlatformConfig.setSinaWeibo(wbAppId, wbAppkey, wbCallBackUrl);

    }

    /**
     * 分享到微信
     *
     * @param activity
     * @param title 分享文本的标题
     * @param desc 分享文本的内容
     * @param targetUrl 分享的链接
     * @param thumb 分享图片可以是{@link File},{@link Bitmap},{@link Integer}
     * @param listener
     */
    public void shareToWeixin(Activity activity, String title, String desc, String targetUrl, Object thumb, ShareCallback listener) {
        shareWithPlatform(activity, title, desc, targetUrl, thumb, listener, SHARE_MEDIA.WEIXIN);
    }

    /**
     * 分享到微信朋友圈
     *
     * @param activity
     * @param title 分享文本的标题
     * @param desc 分享文本的内容
     * @param targetUrl 分享的链接
     * @param thumb 分享图片可以是{@link File},{@link Bitmap},{@link Integer}
     * @param listener
     */
    public void shareToWeixinCircle(Activity activity, String title, String desc, String targetUrl, Object thumb, ShareCallback listener) {
        shareWithPlatform(activity, title, desc, targetUrl, thumb, listener, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * 分享到新浪微博
     *
     * @param activity
     * @param title 分享文本的标题
     * @param desc 分享文本的内容
     * @param targetUrl 分享的链接
     * @param thumb 分享图片可以是{@link File},{@link Bitmap},{@link Integer}
     * @param listener
     */
    public void shareToWeibo(Activity activity, String title, String desc, String targetUrl, Object thumb, ShareCallback listener) {
        shareWithPlatform(activity, title, desc, targetUrl, thumb, listener, SHARE_MEDIA.SINA);
    }

    /**
     * 分享到QQ
     *
     * @param activity
     * @param title 分享文本的标题
     * @param desc 分享文本的内容
     * @param targetUrl 分享的链接
     * @param thumb 分享图片可以是{@link File},{@link Bitmap},{@link Integer}
     * @param listener
     */
    public void shareToQQ(Activity activity, String title, String desc, String targetUrl, Object thumb, ShareCallback listener) {
        shareWithPlatform(activity, title, desc, targetUrl, thumb, listener, SHARE_MEDIA.QQ);
    }

    /**
     * 分享到QQ空间
     *
     * @param activity
     * @param title 分享文本的标题
     * @param desc 分享文本的内容
     * @param targetUrl 分享的链接
     * @param thumb 分享图片可以是{@link File},{@link Bitmap},{@link Integer}
     * @param listener
     */
    public void shareToQZone(Activity activity, String title, String desc, String targetUrl, Object thumb, ShareCallback listener) {
        shareWithPlatform(activity, title, desc, targetUrl, thumb, listener, SHARE_MEDIA.QZONE);
    }

    /**
     * 通过友盟分享sdk进行分享
     *
     * @param activity
     * @param title 分享文本的标题
     * @param desc 分享文本的内容
     * @param targetUrl 分享的链接(可选)
     * @param thumb 分享图片可以是{@link File},{@link Bitmap},{@link Integer}
     * @param listener 回调
     * @param platform 分享平台
     */
    private void shareWithPlatform(Activity activity, String title, String desc, String targetUrl, Object thumb, ShareCallback listener,
                                   SHARE_MEDIA platform) {
        // The listener is kept in a field because the SDK reports back through this object. Each
        // share call replaces it, so only the most recent share's callback receives results.
        this.listener = listener;
        // A non-empty targetUrl is shared as a web card. An empty or null URL falls through to an
        // image-only share that also carries the title as text.
        if (!TextUtils.isEmpty(targetUrl)) {
            // createMedia returns null for a null thumb or an unsupported type; the card then goes
            // without an image.
            UMImage image = createMedia(thumb, activity);
            UMWeb webMedia = new UMWeb(targetUrl);
            webMedia.setTitle(title);
            webMedia.setDescription(desc);
            // For QQ and QZONE the image is not attached to the web card as a thumbnail. For every
            // other platform it is.
            if (SHARE_MEDIA.QQ == platform || SHARE_MEDIA.QZONE == platform) {
                if (image != null) image.setThumb(image);
            } else {
                webMedia.setThumb(image);
            }
            new ShareAction(activity).setPlatform(platform).withMedia(webMedia).setCallback(this).share();
        } else {
            UMImage image = createMedia(thumb, activity);
            ShareAction action = new ShareAction(activity).setPlatform(platform).withText(title);
            if (image != null) {
                image.setThumb(createMedia(thumb, activity));
                action.withMedia(image);
            }
            action.setCallback(this).share();
        }
    }

    /**
     * 调用系统分享文本,图片功能
     *
     * @param context
     * @param subject 要被分享标题
     * @param text 要被分享文本
     * @param thumb 要被分享图片路径或者{@link File}
     */
    public void shareWithChooser(Context context, String subject, String text, Object thumb) {
        // Image
        File thumbFile = null;
        if (thumb instanceof File) {
            thumbFile = (File) thumb;
        } else if (thumb instanceof String) {
            thumbFile = new File((String) thumb);
        }
        boolean isImage = false;
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK lets a non-Activity context, such as the application, start the chooser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // EXTRA_STREAM is attached only for a file that exists. A file without an image extension
        // is still attached, but the type stays "text/plain".
        if (null != thumbFile && thumbFile.exists()) {
            // The extension is compared in lower case, so "A.PNG" yields "png" and counts as an
            // image.
            String filename = thumbFile.getAbsolutePath().toLowerCase();
            // With no dot there is no extension, and isImage stays false.
            int pos = filename.lastIndexOf(".");
            if (pos != -1) {
                String ext = filename.substring(pos + 1);
                isImage = isImageExtension(ext);
            }
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", thumbFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // 分享纯图片
        if (isImage) {
            intent.setType("image/*");
        } else {
            intent.setType("text/plain");
        }
        Intent chooser = Intent.createChooser(intent, subject);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * 根据文件扩展名判断是否为图片
     *
     * @param extension
     * @return
     */
    private static boolean isImageExtension(String extension) {
        // Only these lowercase extensions are treated as images. A null extension is never an
        // image.
        return null != extension && ("jpg".equals(extension) || "gif".equals(extension) || "png".equals(extension) || "jpeg".equals(extension)
                || "bmp".equals(extension) || "wbmp".equals(extension) || "ico".equals(extension) || "jpe".equals(extension));
    }

    /**
     * 创建合适悠盟分享的媒体参数
     *
     * @param thumb 要被分享的图片可以是{@link File},{@link Bitmap},{@link Integer}
     * @param context
     * @return
     */
    public static UMImage createMedia(Object thumb, Context context) {
        UMImage image = null;
        if (thumb != null) {
            // Accepts File, Bitmap, String, byte[] and Integer, where an Integer is a resource id.
            // Any other type, or null, returns null.
            if (thumb instanceof File) {
                image = new UMImage(context, (File) thumb);
            } else if (thumb instanceof Bitmap) {
                image = new UMImage(context, (Bitmap) thumb);
            } else if (thumb instanceof String) {
                image = new UMImage(context, thumb.toString());
            } else if (thumb instanceof byte[]) {
                image = new UMImage(context, (byte[]) thumb);
            } else if (thumb instanceof Integer) {
                image = new UMImage(context, Integer.parseInt(thumb.toString()));
            }
        }
        return image;
    }

    /**
     * 讲{@link SHARE_MEDIA}转换成APP定义的平台常量
     *
     * @param platform
     * @return
     */
    private int toPlatformCode(SHARE_MEDIA platform) {
        // Maps SDK platforms to the app's integer codes: WEIXIN 1, WEIXIN_CIRCLE 2, SINA 3, QQ 5,
        // QZONE 6. ShareHelper.share switches on these same numbers. Every other platform falls
        // back to 4, the code for the system chooser.
        if (SHARE_MEDIA.WEIXIN.equals(platform)) {
            return 1;
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {
            return 2;
        } else if (SHARE_MEDIA.SINA.equals(platform)) {
            return 3;
        } else if (SHARE_MEDIA.QQ.equals(platform)) {
            return 5;
        } else if (SHARE_MEDIA.QZONE.equals(platform)) {
            return 6;
        } else {
            return 4;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    /**
     * Result callbacks use the listener stored by the latest share call, so a share must have gone
     * through shareWithPlatform before any result arrives.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        listener.onSuccess(toPlatformCode(platform));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The stack trace is printed before the error is forwarded, so it is logged even if the
        // callback fails.
        t.printStackTrace();
        listener.onError(toPlatformCode(platform));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        listener.onCancel(toPlatformCode(platform));
    }
}
