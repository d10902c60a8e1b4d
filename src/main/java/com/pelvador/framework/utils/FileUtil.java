/*
 * Downloads subtitle and cue-point files into the app cache directory, reads such files back as
 * text, and converts between dp and px. Both download methods build a local path from the URL's
 * last path segments, clear any earlier file there, and start an ImageDownloadTask. That task
 * fetches the URL with the client from VHAPI.getOkHttpClient() on a background thread, then hands
 * the resulting File, or null, to a FileCallback. The read methods load a whole file into memory
 * and decode it: readFile2ByteArray picks UTF-16 from a byte-order mark, while readFile2String
 * uses the platform default charset.
 */
package com.pelvador.framework.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.pelvador.framework.VHAPI;
import com.pelvador.logmanager.VLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;

/**
 * Package:com.pelvador.framework.utils
 * <p>
 *  文件相关操作
 */
public class FileUtil {
    private static final String TAG = "FileUtil";
    /**
     * 异步下载字幕文件到缓存目录
     * @param url
     * @param mContext
     * @param callback
     */
    public static void getSubtitleFile(String url, final Context mContext, final FileCallback callback) {
        try {
            String cachePath = mContext.getCacheDir().getPath();
            VLog.d(TAG, cachePath);
            // For a URL ending in "abc/sub.srt", title is "abc" and name is "sub.srt", so the file
            // goes to cache/abc/sub.srt.
            String[] fileNames = url.split("/");
            String title = fileNames[fileNames.length - 2];
            String folder = cachePath + File.separator + title;
            File file1 = new File(folder);
            // The folder must exist before the task's FileOutputStream opens a file inside it.
            if (!file1.exists()) {
                file1.mkdirs();
            }
            String name = fileNames[fileNames.length - 1];
            File file = new File(folder + File.separator + name);
            // A leftover empty file is not deleted here; the task's FileOutputStream truncates it
            // anyway.
            if (file.exists() && file.length() > 0) {
                file.delete();
            }
            new ImageDownloadTask( url, file.getAbsolutePath(),callback).execute();

        } catch (Exception e) {
            e.printStackTrace();
            callback.onFile(null);
        }
    }
    /**
     * Receives the downloaded File, or null when the download could not start, failed or was cancelled.
     */
    public interface FileCallback {
        void onFile(File file);
    }
    /**
     * 异步下载打点文件到缓存目录
     * @param url
     * @param mContext
     * @param callback
     */
    public static void getCuePointFile(String url,final Context mContext, final FileCallback callback) {
        try {
            String cachePath = mContext.getCacheDir().getPath();
            VLog.d(TAG, cachePath);
            String[] fileNames = url.split("/");
            String title = fileNames[fileNames.length - 2];
            // The cue-point file is saved directly at cache/<title>, so for "abc/points.json" the
            // local path is cache/abc, with no separate file name.
            File file = new File(cachePath + File.separator + title);
            if (file.exists()) {
                file.delete();
            }
            new ImageDownloadTask( url, file.getAbsolutePath(),callback).execute();
        } catch (Exception e) {
            e.printStackTrace();
            // As in getSubtitleFile, a setup failure is reported to the caller as onFile(null).
            callback.onFile(null);
        }
    }

    /**
     * 异步下载文件
     */
    public static class ImageDownloadTask extends AsyncTask<Void, Void, File> {
        private String remoteURL;//远程资源路径
        private String localURL;//本地文件保存路径
        private  FileCallback mCallback;
        ImageDownloadTask(String  remoteURL, String localURL,final FileCallback callback) {
            super();
            this.remoteURL = remoteURL;
            this.localURL = localURL;
            this.mCallback = callback;
            VLog.d(TAG, remoteURL + ":" + localURL);
        }

        @Override
        protected File doInBackground(Void... params) {
            File imagefile = null;
            InputStream is;
            FileOutputStream os = null;
            byte[] buffer;
            try {
                Request request = new Request.Builder().url(remoteURL).build();
                // A blocking call, allowed here because doInBackground runs off the main thread.
                okhttp3.Response response = VHAPI.getOkHttpClient().newCall(request).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    return imagefile;
                }
                is = response.body().byteStream();
                buffer = new byte[2048];
            } catch (Exception e) {
                e.printStackTrace();
                // The request failed before any stream was opened, so the callback receives null.
                return imagefile;
            }
            try {
                imagefile = new File(localURL);
                // Creates the file, or truncates an existing one, before the bytes are copied in
                // 2048-byte chunks.
                os = new FileOutputStream(imagefile);
                int length;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
                os.flush();
            } catch (Exception e) {
                // 写入失败时返回 null
                imagefile = null;
            } finally {
                try {
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                }
                try {
                    if (os != null)
                        os.close();
                } catch (IOException e) {
                }
            }
            return imagefile;
        }

        @Override
        protected void onPostExecute(File result) {
            super.onPostExecute(result);
            // AsyncTask runs this on the main thread, so the callback may touch UI directly.
            mCallback.onFile(result);
        }

        @Override
        protected void onCancelled() {
            // A cancelled task reports null, the same as a failed request.
            mCallback.onFile(null);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * 读取本地字幕文件内容，按BOM识别编码
     *
     * @param file
     * @return
     */
    public static String readFile2ByteArray(File file) {
        String str = null;
        try {
            // isFile already implies the file exists, so a directory or a missing path both take
            // the else branch and return null.
            if (file.isFile() && file.exists()) { // 判断文件是否存在
                byte[] byteBuffer = null;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                FileInputStream fis = new FileInputStream(file); // 读取文件内容
                byte[] buffer = new byte[1024];
                int n;
                while ((n = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, n);
                }
                byteBuffer = bos.toByteArray();
                fis.close();
                bos.flush();
                bos.close();
                String charSet = "UTF-8";
                // The signed bytes -1, -2 are 0xFF 0xFE, the UTF-16 little-endian byte-order mark;
                // the next branch checks 0xFE 0xFF for big-endian.
                if (byteBuffer.length >= 2 && byteBuffer[0] == -1 && byteBuffer[1] == -2) {
                    charSet = "UTF-16LE";
                } else if (byteBuffer.length >= 2 && byteBuffer[0] == -2 && byteBuffer[1] == -1) {
                    charSet = "UTF-16BE";
                }
                // Without a UTF-16 mark the bytes are decoded as UTF-8.
                str = new String(byteBuffer, charSet);
            } else {
                VLog.e(TAG, "找不到指定的文件");
            }
        } catch (Exception e) {
            VLog.e(TAG, "读取文件内容出错");
            e.printStackTrace();
        }
        // The result is null when the file is missing or reading fails.
        return str;
    }

    /**
     * 读取本地字幕文件内容
     *
     * @param file
     * @return
     */
    public static String readFile2String(File file) {
        // Starts as an empty string, so a missing file or a read error returns "" rather than
        // null.
        String str = "";
        try {
            if (file.isFile() && file.exists()) { // 判断文件是否存在
                byte[] byteBuffer = null;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                FileInputStream fis = new FileInputStream(file); // 读取文件内容
                byte[] buffer = new byte[1024];
                int n;
                while ((n = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, n);
                }
                byteBuffer = bos.toByteArray();
                fis.close();
                bos.flush();
                bos.close();
                // Decoded with the platform default charset, with no byte-order-mark check.
                str = new String(byteBuffer);
            } else {
                VLog.e(TAG, "找不到指定的文件");
            }
        } catch (Exception e) {
            VLog.e(TAG, "读取文件内容出错");
            e.printStackTrace();
        }
        return str;
    }
    /**
     * dp转px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        Resources resource = context.getResources();
        float scale = resource.getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values: 10 dp at density 2.0 gives 20.5,
        // which becomes 20 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2dp(Context context, float pxValue) {
        Resources resource = context.getResources();
        float scale = resource.getDisplayMetrics().density;
        // At density 3.0, 100 px gives 33.83, which rounds down to 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }


}
