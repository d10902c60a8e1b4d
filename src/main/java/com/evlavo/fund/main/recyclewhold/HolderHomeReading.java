/*
 * Abstract holder for the home reading section. It fills a title bar, then builds a CEO block from
 * the CEO-flagged groups: a large image from the first pictured item and a small list of the
 * unpictured ones. The rest of the layout is left to showDiffStyle in subclasses. Read state lives
 * in the app's shared preferences, one key per item id. Outside list mode, tapping the image or a
 * head item writes that key and calls onReadMarked.
 */
package com.evlavo.fund.main.recyclewhold;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.main.adp.ReadingTabCommonAdapter;
import com.evlavo.fund.main.model.HomeReading;
import com.evlavo.lib.compont.GlobalApp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class HolderHomeReading<T> extends AbsRecyHolder {
    @BindView(R.id.tv_title)
    public TextView title;

    @BindView(R.id.tv_des)
    public TextView titleDes;

    @BindView(R.id.reading_root)
    public LinearLayout readingRoot;

    @BindView(R.id.rc_head_view)
    public RecyclerView recyclerHeadView;

    @BindView(R.id.lay_title_with_title)
    public LinearLayout titleLayout;


    @BindView(R.id.constraint1)
    ConstraintLayout constraint1;

    @BindView(R.id.v_bg)
    ImageView v_bg;


    /**
     * A read key is this prefix, an underscore and the item dataId, for example dataId 42 gives
     * sf_tjyd_merge_key_42.
     */
    protected static final String mergeKeyPrefix="sf_tjyd_merge_key";

    public HolderHomeReading(View itemView) {
        // The bound fields must already be set when super returns, because the background below
        // reads readingRoot and writes recyclerHeadView.
        super(itemView);
        recyclerHeadView.setBackground(new ShapeCreator()
                .setStrokeWidth(1)
                .setStrokeColor(ContextCompat.getColor(readingRoot.getContext(), R.color.cl_eaeaea))
                .setColor(ContextCompat.getColor(readingRoot.getContext(), R.color.white))
                .build());
    }

    @ExceptionAnnotation
    public void bindData(HomeReading homeReading) {
        // With no groups nothing is bound, showDiffStyle included, so the views are left as they
        // were.
        if (CollectionUtils.isEmpty(homeReading.dataList)) {
            return;
        }

        title.setText(TextUtils.isEmpty(homeReading.info) ? "--" : homeReading.info);
        // The description shows only when a link exists, but the title click below is set either
        // way.
        titleDes.setVisibility(TextUtils.isEmpty(homeReading.urlLink) ? View.GONE : View.VISIBLE);
        titleLayout.setOnClickListener(v -> {
            //可以跳转连接
            PushHelper.show(readingRoot.getContext(), homeReading.urlLink);
            AnalyticsHelper.trackEventVarargs(readingRoot.getContext(), "74790");
        });

        // The CEO block hides only when every CEO item has a read flag. Note that constraint1 is
        // hidden here and shown again in the other branch.
        if (isAllCeoReaded(homeReading)) {
            constraint1.setVisibility(View.GONE);
            v_bg.setVisibility(View.GONE);
            recyclerHeadView.setVisibility(View.GONE);
        } else {
            constraint1.setVisibility(View.VISIBLE);
            v_bg.setVisibility(View.VISIBLE);
            recyclerHeadView.setVisibility(View.VISIBLE);
            // Vertical scrolling is turned off so drags pass to the enclosing list instead of
            // being consumed here.
            recyclerHeadView.setLayoutManager(new LinearLayoutManager(readingRoot.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    //禁止RecyclerView处理滑动事件
                    return false;
                }
            });

            // Items in CEO groups are split by picture. For a group [A with pic, B without, C with
            // pic], A becomes the big image, B goes to the head list, and C is shown nowhere.
            // Non-CEO groups are skipped.
            List<HomeReading.ReadingSubData> ceoReadingDataList = new ArrayList<>();
            List<HomeReading.ReadingSubData> readingSubDataList = new ArrayList<>();
            //构建数据
            for (HomeReading.ReadingData readingData : homeReading.dataList) {
                if (readingData.isShowCEO()) {
                    //选取是CEO的标签
                    for (HomeReading.ReadingSubData readingSubData : readingData.dataList) {
                        if (TextUtils.isEmpty(readingSubData.picUrl)) {
                            readingSubDataList.add(readingSubData);
                        } else {
                            ceoReadingDataList.add(readingSubData);
                        }
                    }
                }
            }

            if (!CollectionUtils.isEmpty(ceoReadingDataList)) {
                //有图的话，拿第一个显示大图片
                v_bg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(ceoReadingDataList.get(0).picUrl, v_bg);
            } else {
                //没有图的话就隐藏
                v_bg.setVisibility(View.GONE);
            }
            // The click captures this bind's list, and with no pictured item the tap does nothing.
            v_bg.setOnClickListener(v -> {
                if (CollectionUtils.isEmpty(ceoReadingDataList)) {
                    return;
                }
                PushHelper.show(readingRoot.getContext(), ceoReadingDataList.get(0).urlLink);

                // Read marks are written only outside list mode; in list mode the link opens and
                // read state is unchanged.
                if (!homeReading.isShowList()) {
                    GlobalApp.getApp().getsF().edit()
                            .putBoolean(mergeKeyPrefix + "_" + ceoReadingDataList.get(0).dataId, true)
                            .apply();
                    onReadMarked();
                }
            });

            // The consumer receives the tapped head item as Object and casts it, so the adapter
            // must pass a ReadingSubData.
            recyclerHeadView.setAdapter(new ReadingTabCommonAdapter(this.readingRoot.getContext(), R.layout.item_home_fund_reading_head_item, readingSubDataList,
                    new Consumer() {
                        @Override
                        public void accept(Object O) throws Exception {
                            markRead((HomeReading.ReadingSubData) O);
                        }

                        public void markRead(HomeReading.ReadingSubData readingSubData) throws Exception {
                            // In list mode, or for a null item, nothing is written. Otherwise the
                            // key is stored with apply, which writes to disk asynchronously, and
                            // then onReadMarked runs.
                            if (!homeReading.isShowList() && readingSubData != null) {
                                //不是展示列表状态，点击每一项，设置为已读
                                GlobalApp.getApp().getsF().edit()
                                        .putBoolean(mergeKeyPrefix + "_" + readingSubData.dataId, true)
                                        .apply();
                                onReadMarked();
                            }
                        }
                    }));

        }

        // Runs on every bind with non-empty groups, whether or not the CEO block is shown.
        showDiffStyle(homeReading);
    }

    protected abstract void showDiffStyle(HomeReading nrThemeList);

    @ExceptionAnnotation
    protected boolean isExistCeo(HomeReading homeReading) {
        if (homeReading == null) {
            return false;
        }

        if (!CollectionUtils.isEmpty(homeReading.dataList)) {
            for (HomeReading.ReadingData readingData : homeReading.dataList) {
                if (readingData.isShowCEO()) {
                    //是否存在CEO评述的数据
                    return true;
                }
            }
        }
        return false;
    }

    @ExceptionAnnotation
    protected boolean isAllCeoReaded(HomeReading homeReading) {
        if (homeReading == null) {
            return false;
        }

        if (!CollectionUtils.isEmpty(homeReading.dataList)) {
            for (HomeReading.ReadingData readingData : homeReading.dataList) {
                if (readingData.isShowCEO()) {
                    //只检查CEO评述数据
                    if (CollectionUtils.isEmpty(readingData.dataList)) {
                        return false;
                    }

                    for (HomeReading.ReadingSubData readingSubData : readingData.dataList) {
                        if (!GlobalApp.getApp().getsF().contains(mergeKeyPrefix + "_" + readingSubData.dataId)) {
                            //首页CEO评述有未读的
                            return false;
                        }
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing by default; it runs right after a read key is written, for subclasses that need
     * to react.
     */
    protected void onReadMarked(){

    }
}
