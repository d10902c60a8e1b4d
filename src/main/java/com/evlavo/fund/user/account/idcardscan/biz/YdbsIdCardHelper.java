/*
 * Runs an ID-card scan through the exocr engine and hands the result to a ScanCallback as text
 * fields and bitmaps. startScan records the side and passes this helper to the engine. The
 * a(boolean) and a() overrides then read the same frontSide flag, sending a success through
 * handleScanResult, buildFieldMap and parseValidity and every failure to onScanFailed. Only one
 * side can be pending at a time, since each startScan overwrites the flag.
 */
package com.evlavo.fund.user.account.idcardscan.biz;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;

import exocr.idcard.i;

import java.util.HashMap;
import java.util.Map;

public class YdbsIdCardHelper implements exocr.a.a_2 {
    private Activity activity;
    ScanCallback callback;
    /**
     * Defaults to the front side. startScan overwrites it before each scan, so a result is filed
     * under whichever side was started last.
     */
    private boolean frontSide = true;

    public YdbsIdCardHelper(Activity activity, ScanCallback callback) {
        this.activity = activity;
        this.callback = callback;//回调
        exocr.a.b_2.a().a(activity);
        //初始化秘钥和设置引擎参数
        i.a("YOUR_EXOCR_APP_ID");//设置APPID
        i.a().f(false);
        i.a().e(false);
    }

    @Override
    public void a(boolean b) {
        // True reads the result and sorts it; false is reported as a failed scan of the current
        // side.
        if (b) {
            exocr.exocrengine.b_2 res = i.a().s();//结果返回
            handleScanResult(res);
        } else
            notifyScanFailed();
    }

    private void notifyScanFailed() {
        // With no callback a failure is dropped silently, while a success with no callback
        // finishes the activity.
        if (callback != null)
            callback.onScanFailed(frontSide, "扫描失败");
    }

    @Override
    public void a() {
        notifyScanFailed();
    }

    private void handleScanResult(exocr.exocrengine.b_2 res) {
        Map<String, String> fields = buildFieldMap(res, frontSide);
        // Checks run in order: no callback finishes the activity, then a missing card image fails,
        // then an empty field map fails. Only after all three does the result reach the callback.
        if (callback == null) {
            activity.finish();
        } else if (res.stdCardIm == null) {
            callback.onScanFailed(frontSide, "扫描图片内容为空");
        } else if (fields == null || fields.size() == 0) {
            callback.onScanFailed(frontSide, "扫描文字内容为空");
        } else {
            if (frontSide) {
                // The front side delivers three bitmaps under fixed keys: the card image plus the
                // two from GetPaddingIDNumBitmap and GetPaddingNameBitmap. The back side passes
                // the card image alone.
                Map<String, Bitmap> b = new HashMap<>();
                b.put("CARD_A_BITMAP", res.stdCardIm);
                b.put("IDNO_BITMAP", res.GetPaddingIDNumBitmap());
                b.put("NAME_BITMAP", res.GetPaddingNameBitmap());
                callback.onFrontScanned(b, fields);
            } else {
                callback.onBackScanned(res.stdCardIm, fields);
            }
        }
    }

    private Map<String, String> buildFieldMap(exocr.exocrengine.b_2 scanResult, boolean isFrontSide) {
        Map<String, String> fields = new HashMap<>(10);
        // Values are copied as they are, nulls included, so a key can be present with no text
        // behind it.
        if (isFrontSide) {
            fields.put("姓名", scanResult.name);
            fields.put("性别", scanResult.sex);
            fields.put("公民身份号码", scanResult.cardnum);
            fields.put("民族", scanResult.nation);
            fields.put("住址", scanResult.address);
        } else {
            fields.put("签发机关", scanResult.office);
            parseValidity(scanResult.validdate, fields);
        }
        return fields;
    }

    public void parseValidity(String validity, Map<String, String> validDate) {
        try {
            // Start and end are joined by '-'; for example, "20150101-长期" splits into "20150101"
            // and "长期". A null input, or one with no '-', throws inside the try, and the two date
            // keys are then left out of the map.
            String[] dates = validity.split("-");
            String signDate = DateUtils.convertFormat(dates[0], "yyyyMMdd", "yyyy-MM-dd");
            if (StringUtils.isEmpty(dates[1]) || StringUtils.isEqual((Object) "长期", (Object) dates[1])) {
                // This replacement is in yyyyMMdd, so it converts like any other end date.
                dates[1] = "99991231";
            }
            String validDateTo = DateUtils.convertFormat(dates[1], "yyyyMMdd", "yyyy-MM-dd");
            // Both keys are put only after both conversions return, so the map never holds just
            // one of them.
            validDate.put("签发日期", signDate);
            validDate.put("有效期至", validDateTo);
        } catch (Exception e) {
            com.google.a.a.a.a.a.a_2.b(e);
            LogUtils.log("d", "转换日期失败");
        }
    }

    public void startScan(boolean frontSide) {
        this.frontSide = frontSide;
        i.a().d(this.frontSide);
        i.a().a(this, activity);
    }

    @Deprecated
    public class CustomView extends View implements exocr.a.c_2 {
        private Context context;

        public CustomView(Context context) {
            super(context);
            this.context = context;
        }

        public CustomView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
        }

        public CustomView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            this.context = context;
        }

        /**
         * 返回引擎的参数
         */
        @Override
        public Rect a(int string) {
            Rect rect = new Rect();
            switch (string) {
            }
            return null;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }

        /**
         * 扫描成功后的框架回调
         */
        @Override
        public void a(boolean b) {
            exocr.exocrengine.b_2 res = i.a().s();
            Toast.makeText(context, "ok" + res.name, Toast.LENGTH_SHORT).show();
        }

        /**
         * 扫描失败后的框架回调
         */
        @Override
        public void a() {

        }

        @Override
        public void b(int string) {
            switch (string) {
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return super.onTouchEvent(event);
        }
    }


}
