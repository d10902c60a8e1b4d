/*
 * Horizontally scrolling strip of market quote items fed by a repository and a stock listener.
 * After inflation it loads cached quotes, finds the item container and registers stockSource with
 * the HomeStockManager singleton. Each callback hides the progress view and binds the list,
 * rebuilding item views when their count differs from the list size. refresh shows progress and
 * asks the repository to fetch; detaching unregisters the listener and saves the cache, leaving the
 * repository alive, and attaching again registers the listener again.
 */
package com.evlavo.fund.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.common.R;
import com.evlavo.fund.common.entity.NewStockInf;
import com.evlavo.fund.common.homestock.HomeStockManager;
import com.evlavo.fund.common.homestock.StockUpdateListener;
import com.evlavo.fund.common.widget.repository.StockRepository;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.LogUtils2;
import com.evlavo.lib.utils.ScreenUtils;
import com.evlavo.lib.utils.ViewUtils;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 首页金融行情item布局
 */
public class HomeStockLayout extends HorizontalScrollView{

    private static final String LOG_TAG = "HomeStockLayout";


    /**
     * Taken once at construction, so it exists before onFinishInflate loads cached quotes.
     */
    private final StockRepository repository = HomeStockManager.Companion.getInstanceLazy(). getRepository();


    /**
     * Parallel arrays indexed like the container's children, rebuilt together in buildStockViews.
     */
    private TextView[] nameViews;//名称标签
    private NumBitView[] valueViews;//指数标签
    private TextView[] increaseViews;//涨幅标签
    private LinearLayout stockContainer;//行情数据容器
    private View progressView;

    public HomeStockLayout(Context context,AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 动态构建行情subView
     *
     * @param data
     */
    private void buildStockViews(@Nullable List<NewStockInf.SubNewStockInf> data) {
        // Null or empty data leaves the existing items and arrays untouched.
        if (data != null && !data.isEmpty()) {
            nameViews = new TextView[data.size()];
            valueViews = new NumBitView[data.size()];
            increaseViews = new TextView[data.size()];
            stockContainer.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                // Inflated with no parent, so LinearLayout params are set explicitly below.
                View item = View.inflate(GlobalApp.getApp(), R.layout.com_home_stock_item, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // For 3 items the left margins are 15, 5, 5 dp and the right 0, 0, 15 dp; a single
                // item gets 15 dp on both sides.
                if (i == 0) {
                    lp.leftMargin = ScreenUtils.dpToPxSystem(15);
                } else {
                    lp.leftMargin = ScreenUtils.dpToPxSystem(5);
                }
                if (i == data.size() - 1) {
                    lp.rightMargin = ScreenUtils.dpToPxSystem(15);
                } else {
                    lp.rightMargin = 0;
                }
                item.setLayoutParams(lp);
                nameViews[i] = (TextView) item.findViewById(R.id.tv_stock_name1);
                valueViews[i] = (NumBitView) item.findViewById(R.id.tv_stock_value1);
                valueViews[i].setTextGravity(Gravity.START);
                valueViews[i].setSlidMode(9);
                valueViews[i].setAnimMask(false);
                increaseViews[i] = (TextView) item.findViewById(R.id.tv_stock_increase1);
                stockContainer.addView(item);
            }
        }
    }


    /**
     * 绑定行情subView数据,并启动闪动动画
     *
     * @param data
     */
    private void bindStockData(@Nullable List<NewStockInf.SubNewStockInf> data) {
        try {
            LogUtils2.logVerbose(LOG_TAG, "stock data back, r:" + data);
            if (data == null || data.isEmpty()) {
                return;
            }
            // Only a change in count rebuilds; same-size updates reuse the existing views and just
            // rebind them.
            if (stockContainer.getChildCount() == 0 || stockContainer.getChildCount() != data.size()) {
                buildStockViews(data);
            }
            for (int i = 0; i < data.size(); i++) {
                // Skips null entries and any index past the arrays, so a size mismatch never
                // indexes out of bounds.
                if (data.get(i) == null || i >= valueViews.length || i >= nameViews.length || i >= increaseViews.length) {
                    continue;
                }
                repository.bindStockItem(stockContainer.getChildAt(i), valueViews[i], nameViews[i], increaseViews[i], data.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 刷新
     */
    public void refresh(){
        // Shows whatever view setProgress supplied; the listener callback hides it again.
        setProgressVisible(true);
        this.repository.fetchStock("\u81ea\u9009",true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the same listener instance added in onFinishInflate, then saves quotes; the
        // repository stays alive so a reattached view keeps updating.
        HomeStockManager.Companion.getInstanceLazy().removeStockListener(this.stockSource);
        //保存指数数据
        if (this.repository != null) {
            this.repository.saveStockCache();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        HomeStockManager.Companion.getInstanceLazy().addStockListener(this.stockSource);
    }

    /**
     * Finalize inflating a view from XML.  This is called as the last phase
     * of inflation, after all child views have been added.
     * <p>
     * <p>Even if the subclass overrides onFinishInflate, it should always be
     * sure to call the super method, so that we get called.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Layout-editor previews skip the repository and listener setup entirely.
        if (isInEditMode()) {
            return;
        }
        this.repository.loadCachedStock();
        this.stockContainer = (LinearLayout) findViewById(R.id.lay_home_stock_index);
        HomeStockManager.Companion.getInstanceLazy() .addStockListener(this.stockSource);
    }



    private void setProgressVisible(boolean visible){
        ViewUtils.setVisibility(progressView, visible?VISIBLE:GONE);
    }

    /**
     * Delegates to the repository's requestRefresh.
     */
    public void onStop(){
        repository.requestRefresh();
    }

    public void setMode(boolean night){
        // Hands the night flag to the repository with the same key string used by fetchStock and
        // the listener.
        repository.setFlag(night,"\u81ea\u9009");
    }

    public void setProgress(View view){
        progressView = view;
    }

    private void onStockCallback(List key){
        setProgressVisible(false);
        bindStockData(key);
    }
    /**
     * Field initializers run before the constructor body, so this is set before onFinishInflate
     * registers it; the method reference binds this view.
     */
    private final StockUpdateListener stockSource = new StockUpdateListener("\u81ea\u9009",null,null,this::onStockCallback);
}
