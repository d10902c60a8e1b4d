/*
 * A bottom-sheet dialog for choosing a target rate between 1% and 100% on a wheel picker. It
 * stores the choice under the user-data key "mbsyl". The constructor fills the labels first.
 * onCreate then shows the wheel at the default of "10%", fetches the saved value and rebuilds the
 * wheel at that value. The confirm button saves the selected label. On success it dismisses and
 * posts the label to liveData. On failure it shows a toast and dismisses without posting, so
 * observers are never told of a value that was not stored.
 */
package com.evlavo.fund.profitreport.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.component.widgets.wheel.WheelTextAdapter;
import com.evlavo.component.widgets.wheel.WheelView;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.accumulate.LiveDataDialog;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.RxManager;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.optional.entity.FundGzOpen;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

public class AccumulateTargetRateDialog extends LiveDataDialog<String> {

    private View progressLayout;
    private WheelView wheelPicker;
    /**
     * The 100 labels the wheel shows, and also the exact strings that are saved and posted: index
     * i holds "(i+1)%", so index 0 is "1%" and index 99 is "100%".
     */
    private String[] percentValues = new String[100];

    public AccumulateTargetRateDialog(Context context) {
        super(context);
        for (int i = 0; i < 100; i++) {
            // Java evaluates this left to right, so i + 1 is added as numbers before the "%" is
            // appended: for i = 9 this gives "10%", not "91%".
            percentValues[i] = i + 1 + "%";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_accumulate_target_rate);
        initWindow();
        initViews();
        // Fills the wheel before the request returns, using the empty-value default of "10%"
        // (index 9), so the picker is usable while the saved value loads.
        selectCurrent(null);

        // progressLayout is shown while the request runs. A result with no mData leaves the
        // default selection in place. Otherwise the saved string in FundGzOpen.data goes back
        // through selectCurrent, which installs a new adapter positioned at that value.
        FundApi.getUserData(UserCache.getCurrentUser().getHboneNo(), "mbsyl").compose(new RxManager().bindDisposable()).compose(LoadingTransformers.visibilityForView(progressLayout))
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ReqResult<ReqNetOpt>) o);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> res) {
                        if (res.mData == null) return;
                        FundGzOpen data = (FundGzOpen) res.mData;
                        selectCurrent(data.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        HandleErrorMgr.handTradeErr((WrapException) e, true);
                    }
                });
        AnalyticsHelper.trackPage(getContext(), "DialogAccumulateTargetRate");
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // Slides in from the bottom and spans the full width. The transparent window background
        // leaves only the layout's own drawing visible.
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        ImageView iv_close = findViewById(R.id.iv_close);
        wheelPicker = findViewById(R.id.wheel_picker);
        progressLayout = findViewById(R.id.lay_progress);

        TextView sure = findViewById(R.id.tv_sure);

        iv_close.setOnClickListener(v -> {
            dismiss();
        });
        sure.setOnClickListener(v -> {

            // Saves the label at the wheel's current index: for example, index 4 is saved as "5%".
            // The same lookup is repeated on success, so the posted value is whatever the wheel
            // shows at that moment.
            FundApi.saveUserData(UserCache.getCurrentUser().getHboneNo(), "mbsyl", percentValues[wheelPicker.getCurrentItem()]).compose(new RxManager().bindDisposable()).compose(LoadingTransformers.visibilityForView(progressLayout))
                    .subscribe(new SilentCompleteObserver() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((ReqResult<ReqNetOpt>) o);
                        }

                        public void handleResult(ReqResult<ReqNetOpt> res) {
                            // Dismisses first, then posts the label. postValue hands the value to
                            // the main thread, so observers receive it after this callback
                            // returns.
                            dismiss();
                            liveData.postValue(percentValues[wheelPicker.getCurrentItem()]);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a failed save nothing is posted, so the value last seen by the
                            // caller stays in force.
                            AppLog.showToast("保存失败");
                            dismiss();
                        }
                    });
            AppLog.logTagged("Corvin", percentValues[wheelPicker.getCurrentItem()]);
        });


    }

    /**
     * Builds a fresh adapter over percentValues and moves the wheel to currentValue. It is called
     * once with null for the default, and again with the saved value once it loads.
     */
    private void selectCurrent(String currentValue) {
        ArrayWheelAdapter<String> percentValuesAdapter = new ArrayWheelAdapter<String>(getContext(), percentValues) {
            // Holds the index of the item currently being built. getItem sets it just before
            // configureTextView runs for that item, and it lets configureTextView tell whether
            // that item is the selected one.
            int position;

            @Override
            public View getItem(int index, View cachedView, ViewGroup parent) {
                position = index;
                return super.getItem(index, cachedView, parent);
            }

            @Override
            protected void configureTextView(TextView textView) {
                super.configureTextView(textView);
                // Styles the item being built: the item at the wheel's current index gets dark
                // 17dp text, and every other item gets lighter 15dp text.
                if (wheelPicker.getCurrentItem() == position) {
                    textView.setTextColor(ContextCompat.getColor(AccumulateTargetRateDialog.this.getContext(), R.color.cl_2a3050));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                } else {
                    textView.setTextColor(ContextCompat.getColor(AccumulateTargetRateDialog.this.getContext(), R.color.cl_b0b2c3));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }
                textView.setTypeface(Typeface.SANS_SERIF);
            }

            @Override
            protected CharSequence formatItem(int index, String data) {
                return data;
            }
        };
        wheelPicker.setViewAdapter(percentValuesAdapter);
        wheelPicker.setCurrentItem(indexOfValue(currentValue));
        wheelPicker.addChangingListener((wheel, oldValue, newValue) -> {
            // Each time the selection moves, the wheel is invalidated so its items are built
            // again. configureTextView then re-runs, and the highlight follows the new current
            // item.
            wheelPicker.invalidateWheel(true);
        });
    }

    /**
     * Maps a label to its wheel index. An empty or null value is treated as "10%", which gives
     * index 9. A value not among the labels, such as "150%" or "10", falls back to index 0, which
     * is "1%".
     */
    private int indexOfValue(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "10%";
        }
        for (int i = 0; i < percentValues.length; i++) {
            if (StringUtils.isEqual(percentValues[i], value)) {
                return i;
            }

        }
        return 0;
    }

    /**
     * Adapts an array to the wheel: the item count is the array length, or 0 for a null array.
     * getItemText is final and returns null for an out-of-range index; otherwise it passes the
     * element to formatItem, so subclasses control only the text formatting.
     */
    public static abstract class ArrayWheelAdapter<T> extends WheelTextAdapter {

        private T[] values;

        protected ArrayWheelAdapter(Context context, T[] items) {
            super(context);
            values = items;
        }

        @Override
        public int getItemsCount() {
            return this.values == null ? 0 : this.values.length;
        }

        /**
         * An index lookup that is separate from the view-building getItem(int, View, ViewGroup):
         * it returns null outside 0..length-1.
         */
        public T getItem(int index) {
            return index >= 0 && index < this.values.length ? this.values[index] : null;
        }

        @Override
        protected final CharSequence getItemText(int index) {
            return index >= 0 && index < this.values.length ? this.formatItem(index, values[index]) : null;
        }

        protected abstract CharSequence formatItem(int index, T data);
    }
}
