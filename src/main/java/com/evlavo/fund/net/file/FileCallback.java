/*
 * Handles the HTTP result of a file request and reports it to an IFileListener on the main thread.
 * A POST request is treated as an upload: its body is read as text and passed on either as is or
 * parsed with Gson into the requested type. Any other request is treated as a download: the body
 * is streamed into a file chosen by DownloadFileUtil, progress is reported after each read, and
 * the file path is delivered last. Network failures and read errors are reported through the
 * listener's error callback.
 */
package com.evlavo.fund.net.file;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonUtils;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.http.HttpResponseHandler;
import com.evlavo.fund.net.http.ReqParams;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.http.okhttp3.Call;
import com.evlavo.http.okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * <p>
 * 描述 ：文件请求回调数据类型
 */

public class FileCallback extends HttpResponseHandler {

    /**
     * One delivery is shared by every instance and bound to the main looper, so listener calls
     * from all callbacks run on the UI thread in the order they were posted.
     */
    private static FileExecutorDelivery mDelivery = new FileExecutorDelivery(new Handler(Looper.getMainLooper()));
    private Type mType;
    private boolean mUploadOpt;
    private String mFileName;
    private IFileListener mListener;

    public FileCallback(ReqParams reqParams, IFileListener iFileListener) {
        // The request method decides which branch handResult takes: true, meaning POST, treats the
        // body as the reply to an upload.
        this.mUploadOpt = reqParams.isPost();
        this.mType = reqParams.getCls();
        this.mFileName = reqParams.getFileName();
        this.mListener = iFileListener;
    }

    @Override
    public void onFailure(Call call, String url, WrapException e) {
        mDelivery.postOnError(e.getMessage(), mListener);
    }

    @Override
    public void onResult(Call call, Response response) {
        try {
            handResult(call, response);
        } catch (IOException e) {
            e.printStackTrace();
            mDelivery.postOnError(e.getMessage(), mListener);
        }
    }

    private void handResult(Call call, Response response) throws IOException {
        if (mUploadOpt) {
            if (mType == null) {
                // string() reads the whole body into memory; if it throws an IOException, onResult
                // reports it as an error.
                mDelivery.postResponse(response.body().string(), mListener);
            } else {
                String toHandle = response.body().string();
                mDelivery.postResponse(GsonUtils.toObj(toHandle, mType), mListener);
            }
        } else {
            // The two streams are declared outside the try so that finally can close whichever
            // ones were opened.
            byte[] buf = new byte[2048];
            int len = 0;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = response.body().byteStream();
                long total = response.body().contentLength();
                // createFile may return null. The FileOutputStream constructor then throws, and
                // the catch below reports that as an error instead of a success.
                File toHandle = DownloadFileUtil.createFile(mFileName, response);
                long sum = 0;
                fos = new FileOutputStream(toHandle);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // Posts one update per read. A 10000-byte body read in full 2048-byte chunks
                    // therefore posts five updates, plus one more after the loop.
                    mDelivery.postLoding(sum, total, mListener);
                }
                fos.flush();
                // On success, this final update is sent even when the body is empty and the loop
                // never ran, so the listener sees the final count before it gets the path.
                mDelivery.postLoding(sum, total, mListener);
                mDelivery.postResponse(toHandle.getPath(), mListener);
            } catch (Exception e) {
                e.printStackTrace();
                mDelivery.postOnError(e.getMessage(), mListener);
            } finally {
                try {
                    if (is != null) is.close();
                    if (fos != null) fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
