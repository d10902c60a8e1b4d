/*
 * Collects app diagnostics and sends them to the server. checkCollectionAndUpload asks the server
 * whether collection is on. If it is, a 30-second timer starts whose flush posts the page-status
 * and H5 lists buffered in PagePerformanceManager, empties those lists and reports any stack
 * captured by BlockMonitor. uploadLogFile separately reads one log file off the main thread, wraps
 * it with device details as JSON and sends it through reportCrash, which deletes the file after a
 * successful upload. Timer subscriptions live in disposables until stopFlush clears them.
 */
package com.evlavo.fund.logupload;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.GsonUtils;
import com.evlavo.fund.logupload.provider.LogReporter2;
import com.evlavo.fund.logupload.report.CollectionBody;
import com.evlavo.fund.logupload.report.DeviceLog;
import com.evlavo.fund.logupload.report.PerformanceReport.AppParams;
import com.evlavo.fund.logupload.report.PerformanceReport.PageStatus;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.FileUtils2;
import com.evlavo.lib.utils.NetUtils;
import com.evlavo.lib.utils.SysUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * description：日志上传类
 */
public class LogUploader {
    private static final String TAG = LogUploader.class.getSimpleName();
    /**
     * Used as both the first delay and the period: the first flush runs 30 s after start, then
     * every 30 s.
     */
    private static final int FLUSH_INTERVAL_SECONDS = 30;
    private static final String ENABLED_VALUE = "1";
    private static final String LOG_TYPE_CODE = "1";
    /**
     * True only after the server answered with isCollection "1". A failed request, any other value
     * or stopFlush sets it false.
     */
    public static boolean isCollecting = false;
    /**
     * Remembers the file picked by the last uploadLogFile, so the public reportCrash overload can
     * delete it.
     */
    private static File logFile = null;
    /**
     * Each scheduleFlush adds one more interval subscription here, so starting twice runs two
     * timers until stopFlush clears them.
     */
    private static CompositeDisposable disposables = new CompositeDisposable();


    static void startFlush(final String phone, final String hboneNo) {
        scheduleFlush(phone, hboneNo);
    }


    public static void checkCollectionAndUpload(final String phone, final String hboneNo) {
        //获取是否开始采集
        UploadRequests.requestStartupReload(0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> outData) {
                if (outData.isSuccess()) {
                    final CollectionBody collectionBody = (CollectionBody) outData.mData;
                    // Comparing from the constant keeps a null isCollection value on the off path.
                    if (collectionBody != null && ENABLED_VALUE.equals(collectionBody.getIsCollection())) {
                        isCollecting = true;
                        startFlush(phone, hboneNo);
                    } else {
                        isCollecting = false;
                    }
                } else {
                    isCollecting = false;
                }
            }
        });
    }

    private static void scheduleFlush(final String phone,final String hboneNo) {
        // Ticks are observed on the Android main thread, so flush reads and empties the shared
        // lists there.
        Observable.interval(FLUSH_INTERVAL_SECONDS, FLUSH_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {


                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(Long value) {
                    flush(value);
                }

                @Override
                public void onError(Throwable e) {
                    //无需处理
                }

                @Override
                public void onComplete() {
                    //无需处理
                }

                public void flush(Long value) {
                    //get data
                    List<PageStatus> pageStatusList =
                        PagePerformanceManager.getInstance().getPageStatusList();
                    List<String> h5Performance =
                        PagePerformanceManager.getInstance().getH5PerformanceList();
                    List<String> h5Exception = PagePerformanceManager.getInstance().getH5ExceptionList();
                    // A request goes out only when at least one of the three buffers has entries.
                    if ((pageStatusList != null && pageStatusList.size() > 0) || (h5Performance != null
                        && h5Performance.size() > 0) || (h5Exception != null && h5Exception.size() > 0)){
                        UploadRequests.requestAppPrefStat(buildRequestParams(pageStatusList, hboneNo), 0,
                            new IReqNetFinished() {

                                @Override
                                public void onReqNetFinished(ReqResult<ReqNetOpt> outData) {
                                    outData.isSuccess();
                                }
                            }
                        );
                    }

                    //clean up
                    PagePerformanceManager.getInstance().clearH5Performance();
                    // The buffers are emptied on every tick, whether or not a request was sent or
                    // succeeded, so entries are not kept for a later tick.
                    PagePerformanceManager.getInstance().clearH5Exception();
                    PagePerformanceManager.getInstance().clearPageStatusList();
                    //有卡顿堆栈则上报
                    if (BlockMonitor.getInstance().hasStackDump()) {
                        LogUploadProviders.getReporterProvider().report("app block",
                            BlockMonitor.getInstance().takeStackDump(), "",
                            LogReporter2.AppCatchType.APPBLOCK.getValue());
                    }
                }
            });
    }

    /**
     * If the lookup throws, logFile keeps its previous value, so an earlier file may be read
     * again. A null result ends the call with no upload.
     */
    public static void uploadLogFile(String logFilePath,final String phone, final String hboneNo) {
        try {
            File file = new File(logFilePath);
            logFile = FileUtils2.getFirstChild(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (logFile == null) {
            return;
        }
        // A final local pins this upload's file, so later changes to the static logFile cannot
        // redirect the read or the delete.
        final File currentLogFile = logFile;

        // Reading the file and building the payload run on an IO thread; the result is delivered
        // on the main thread.
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readLogContent();
            }

            public String readLogContent() throws Exception {
                long startTime = System.currentTimeMillis();
                String logContent = FileUtils2.readString(currentLogFile);
                long endTime = System.currentTimeMillis();

                String finalLogPayload = buildLogPayload(logContent);
                return finalLogPayload;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(String content) {
                uploadContent(content);
            }

            public void uploadContent(String content) {
                try {
                    // Empty payloads are skipped. dataBytes is the byte length of the whole JSON
                    // payload in the default charset, e.g. "abc" gives "3".
                    if (!TextUtils.isEmpty(content)) {
                        // LOG_TYPE_CODE "1" is passed as hasCrashLog, which lets reportCrash
                        // delete the file once the server reports success.
                        reportCrash(content, content.getBytes().length + "", LOG_TYPE_CODE, phone,hboneNo, currentLogFile);
                    }
                } catch (Exception e) {
                    // 无需处理
                }
            }

            @Override
            public void onError(Throwable e) {
                //无需处理
            }
        });
    }

    /**
     * Uses the static logFile from the last uploadLogFile, which is null if none has been found
     * yet.
     */
    public static void reportCrash(final String diagnosisData, final String dataBytes, final String hasCrashLog,final String phone,final String hboneNo) {
        reportCrash(diagnosisData, dataBytes, hasCrashLog, phone, hboneNo, logFile);
    }

    /**
     * The file is deleted only when the request succeeds, hasCrashLog is "1" and the file still
     * exists as a regular file; otherwise it stays on disk.
     */
    private static void reportCrash(final String diagnosisData, final String dataBytes, final String hasCrashLog,final String phone,final String hboneNo, final File crashLogFile) {
        UploadRequests.requestUserDiagnosis(0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> outData) {
                //清除日志文件
                if (outData.isSuccess() && ENABLED_VALUE.equals(hasCrashLog) && crashLogFile != null &&
                    crashLogFile.exists() && crashLogFile.isFile()) {
                    crashLogFile.delete();
                }
            }
        },  phone, Build.VERSION.RELEASE + "", hasCrashLog, dataBytes, hboneNo, diagnosisData);
    }

    public static void stopFlush() {
        if (disposables != null && disposables.size() > 0) {
            // CompositeDisposable.clear disposes every timer but keeps the container usable, so a
            // later start can add new ones.
            disposables.clear();
        }
        isCollecting = false;
    }

    /**
     * Screen size is written as width*height with a suffix, e.g. 1080 by 1920 gives
     * "1080*1920(W*H)". jailbroken is "1" when SysUtils.hasRoot is true, else "0".
     */
    public static String buildLogPayload(String logContent) {
        DeviceLog deviceLog = new DeviceLog();
        deviceLog.setLogMessage(logContent);
        deviceLog.setScreenWH(SysUtils.getDisplay(GlobalApp.getApp())[0] + "*" +
            SysUtils.getDisplay(GlobalApp.getApp())[1] + "(W*H)");
        deviceLog.setDeviceType(SysUtils.getModel());
        deviceLog.setJailbroken(SysUtils.hasRoot() ? "1" : "0");
        String finalLogPayload = GsonUtils.toJson(deviceLog);
        return finalLogPayload;
    }

    private static HashMap<String, Object> buildRequestParams(List<PageStatus> pageStatusList,String hboneNo) {
        HashMap<String, Object> reqParam = new HashMap<>();
        AppParams appParams = new AppParams();

        HashMap<String, String> ps = GlobalApp.getApp().getPublicParams();
        // Without public params, app_buz_info is sent as an empty AppParams; the indicator lists
        // are still added.
        if (ps != null) {
            appParams.setDeviceId(ps.get("deviceId"));
            appParams.setHboneNo(hboneNo);
            appParams.setTokenId(ps.get("token"));
            appParams.setVersion(ps.get("version"));
            appParams.setProduceId(ps.get("produceId"));
            appParams.setParPhoneModel(ps.get("parPhoneModel"));
            appParams.setSubPhoneModel(ps.get("subPhoneModel"));
            // token fills both tokenId and token, and deviceType repeats subPhoneModel.
            appParams.setToken(ps.get("token"));
            appParams.setiVer(ps.get("iVer"));
            appParams.setChannelId(ps.get("channelId"));
            appParams.setCoopId(ps.get("coopId"));
            appParams.setCorpId(ps.get("corpId"));
            appParams.setActionId(ps.get("actionId"));
            appParams.setOsVer(LogUploadProviders.getSenderProvider().formatOsVersion(Build.VERSION.SDK_INT + ""));
            appParams.setDeviceType(ps.get("subPhoneModel"));
            appParams.setNetworkStatus(NetUtils.getNetTypeName(GlobalApp.getApp()));
            appParams.setAppEnvir(RetrofitHelper.getInstance().isDebug() ? "debug" : "release");
        }
        reqParam.put("app_buz_info", appParams);
        reqParam.put("indicator_page_status", pageStatusList);
        // The H5 lists are read from the manager at build time, rather than passed in like
        // pageStatusList.
        reqParam.put("indicator_h5_performance",
            PagePerformanceManager.getInstance().getH5PerformanceList());
        reqParam.put("indicator_h5_exception",
            PagePerformanceManager.getInstance().getH5ExceptionList());
        return reqParam;
    }
}
