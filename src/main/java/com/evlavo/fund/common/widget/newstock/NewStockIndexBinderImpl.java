/*
 * Implements NewStockIndexBinder by fetching quotes through CommonRequests.getIndexLiveMarketData,
 * keeping the last successful list in stockList, and writing that list to a JSON file or reading
 * it back. A successful network load must come before loadCachedStockList(true), or there is
 * nothing to write. The two bind methods color their text by the sign of the change value and
 * rebuild the sign themselves, stripping any leading minus from the raw strings.
 */
package com.evlavo.fund.common.widget.newstock;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.entity.NewStockInf;
import com.evlavo.fund.common.widget.NumBitView;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FileUtils2;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.PathUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class NewStockIndexBinderImpl implements NewStockIndexBinder {

    /**
     * ARGB colors: UP for a positive change, DOWN for a negative one, FLAT for zero or
     * unparseable.
     */
    private static int UP_COLOR = 0xFFFF5736;
    private static int DOWN_COLOR = 0xFF00A300;
    private static int FLAT_COLOR = 0xFF2A3050;
    private static String PLUS_SIGN = "+";
    private static String MINUS_SIGN = "-";
    private static String EMPTY_SIGN = "";
    private static final String TIME_PATTERN = "HH:mm";
    /**
     * A single file name, so every binder instance reads and writes the same cache file.
     */
    private static String CACHE_FILE_NAME = "stock_index_inf_.data";

    /**
     * Set only after a successful network load and read only when saving the cache; null until
     * then.
     */
    private List<NewStockInf.SubNewStockInf> stockList;
    /**
     * SimpleDateFormat is not thread-safe; only isTradingTime uses this one.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_PATTERN);
    /**
     * Holds the subscription of the latest loadCachedStockList call; a newer call overwrites it.
     */
    private Disposable disposable;

    @Override
    public boolean isTradingTime() {
        try {
            // Formatting to HH:mm and parsing back drops the date and seconds, so all three Dates
            // fall on the same day and compare by clock time only. Example: 14:59:45 becomes
            // 14:59, inside 09:30 to 15:05; the day of the week is not checked.
            Date currDate = timeFormat.parse(timeFormat.format(new Date()));
            Date dateStart = timeFormat.parse("09:30");
            Date dateEnd = timeFormat.parse("15:05");
            return DateUtils.isInRange(currDate, dateStart, dateEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse failure reports that it is outside trading time.
        return false;
    }

    @Override
    public void bindIndexViews(TextView tvPrice, TextView tvName, TextView tvChange, TextView tvChangeRate, NewStockInf.SubNewStockInf inf) {
        String sign = EMPTY_SIGN;
        // Color and sign come from the change value zdz alone, also for the rate text; a string
        // that fails to parse counts as 0, which gives the flat color and no sign.
        float change = FormatUtils.parseFloatOr(inf.getZdz(), 0f);
        if (change > 0f) {
            tvPrice.setTextColor(UP_COLOR);
            tvChange.setTextColor(UP_COLOR);
            tvChangeRate.setTextColor(UP_COLOR);
            sign = PLUS_SIGN;
        } else if (change < 0f) {
            tvPrice.setTextColor(DOWN_COLOR);
            tvChange.setTextColor(DOWN_COLOR);
            tvChangeRate.setTextColor(DOWN_COLOR);
            sign = MINUS_SIGN;
        } else {
            tvPrice.setTextColor(FLAT_COLOR);
            tvChange.setTextColor(FLAT_COLOR);
            tvChangeRate.setTextColor(FLAT_COLOR);
        }
        tvName.setText(inf.getZsmc());
        tvPrice.setText(inf.getZxjg());
        String changeStr = inf.getZdz();
        String changeRateStr = inf.getZdbl();
        // Leading minus signs are stripped because the sign is added back from the parsed value.
        // Example: zdz "-12.3" and zdbl "-0.45" show "-12.3" and "-0.45%"; "12.3" shows "+12.3".
        if (!TextUtils.isEmpty(changeStr) && changeStr.startsWith("-"))
            changeStr = changeStr.substring(1);
        if (!TextUtils.isEmpty(changeRateStr) && changeRateStr.startsWith("-"))
            changeRateStr = changeRateStr.substring(1);
        tvChange.setText(sign + changeStr);
        tvChangeRate.setText(sign + changeRateStr + "%");
    }

    @Override
    public void bindNumBitIndex(NumBitView nbv, TextView tvName, TextView tvChange, NewStockInf.SubNewStockInf inf) {
        String sign = EMPTY_SIGN;
        float change = FormatUtils.parseFloatOr(inf.getZdz(), 0f);
        if (change > 0f) {
            nbv.setTextColor(UP_COLOR);
            tvChange.setTextColor(UP_COLOR);
            sign = PLUS_SIGN;
        } else if (change < 0f) {
            nbv.setTextColor(DOWN_COLOR);
            tvChange.setTextColor(DOWN_COLOR);
            sign = MINUS_SIGN;
        } else {
            nbv.setTextColor(FLAT_COLOR);
            tvChange.setTextColor(FLAT_COLOR);
        }
        tvName.setText(inf.getZsmc());
        float price = FormatUtils.parseFloatOr(inf.getZxjg(), 0f);
        // The price is parsed to a float (0 if unparseable) and passed with 600 as the duration
        // argument; when animateTo returns false the view is invalidated so it still redraws.
        if (!nbv.animateTo(price, 600)) {
            nbv.invalidate();
        }
        String changeStr = inf.getZdz();
        String changeRateStr = inf.getZdbl();
        if (!TextUtils.isEmpty(changeStr) && changeStr.startsWith("-"))
            changeStr = changeStr.substring(1);
        if (!TextUtils.isEmpty(changeRateStr) && changeRateStr.startsWith("-"))
            changeRateStr = changeRateStr.substring(1);
        // Change and rate share one view, separated by two spaces, e.g. "+12.3  +0.45%".
        tvChange.setText(sign + changeStr + "  " + sign + changeRateStr + "%");

    }

    @Override
    public void loadCachedStockList(boolean saveCache, Consumer<List<NewStockInf.SubNewStockInf>> callback) {
        Single.fromCallable(new Callable<List<NewStockInf.SubNewStockInf>>() {
            public List<NewStockInf.SubNewStockInf> call() throws Exception {
                List<NewStockInf.SubNewStockInf> list = new ArrayList<>();
                // Save and restore use the same file path.
                File file = new File(PathUtils.getFilePath(GlobalApp.getApp(), 3, CACHE_FILE_NAME, true));
                if (saveCache) {
                    // An empty or never-loaded list writes nothing and leaves any earlier file
                    // intact; in save mode the callback is never invoked.
                    if (stockList != null && !stockList.isEmpty()) {
                        FileUtils2.writeString(GsonUtils.toJson(stockList), file, false);
                    }
                } else {
                    // A missing file yields an empty list, not null; a read or parse error goes to
                    // onError, which passes null instead.
                    if (file.exists()) {
                        list = (List<NewStockInf.SubNewStockInf>) GsonUtils.toObj(FileUtils2.readString(file), new TypeToken<ArrayList<NewStockInf.SubNewStockInf>>() {
                        }.getType());
                    }
                }
                return list;
            }
        }).compose(TransformerFactory2.<List<NewStockInf.SubNewStockInf>>ioMainTransformer())
                .subscribe(new SingleObserver<List<NewStockInf.SubNewStockInf>>() {
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    public void onSuccess(List<NewStockInf.SubNewStockInf> value) {
                        handleResult(value);
                    }

                    public void onError(Throwable e) {
                        if (!saveCache) {
                            try {
                                callback.accept(null);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    public void handleResult(List<NewStockInf.SubNewStockInf> list) {
                        try {
                            // The stored subscription is disposed once the value has arrived.
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            if (!saveCache) {
                                callback.accept(list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void loadStockList(String code, Consumer<List<NewStockInf.SubNewStockInf>> callback) {
        CommonRequests.getIndexLiveMarketData(code, 0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                try {
                    // A failed or empty response passes null to the callback, so callers must
                    // handle null.
                    if (result.isSuccess() && result.mData != null) {
                        NewStockInf info = (NewStockInf) result.mData;
                        // The callback runs before stockList is updated; if it throws, the
                        // exception is printed and stockList keeps its previous list.
                        callback.accept(info.getDataList());
                        stockList = info.getDataList();
                    } else {
                        callback.accept(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void loadStockListWithFlag(String code, Consumer<List<NewStockInf.SubNewStockInf>> callback, Consumer<Boolean> ksCallback) {
        CommonRequests.getIndexLiveMarketData(code, 0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                try {
                    if (result.isSuccess() && result.mData != null) {
                        NewStockInf info = (NewStockInf) result.mData;
                        callback.accept(info.getDataList());
                        // ksCallback may be null and is not called when the request fails.
                        if (ksCallback != null)
                            ksCallback.accept(info.isKs());
                        // If callback or ksCallback throws, stockList is not updated.
                        stockList = info.getDataList();
                    } else {
                        callback.accept(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
