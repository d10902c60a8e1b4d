/*
 * Binds article-column items to list rows and handles taps on them. A row whose contentId is empty
 * shows a waiting icon and no badge, and it gets no click listener. Other rows load the picture
 * and may show a red unread badge. On tap, a row either opens the column's article tab or shows
 * its link. When read counting is on, it also reports the read and then runs readCallback so the
 * owner can refresh. setParams must be called before any tap, because the click path uses fragment
 * for lifecycle binding and runs readCallback.
 */
package com.evlavo.fund.hold;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.hold.model.FundArticleColumnListModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;

import java.util.List;

public class AdpFundArticleColumn extends CommonAdapter<FundArticleColumnListModel.FundArticleColumn> {
    private String sourceId;
    private Runnable readCallback;
    private AbsHbFrag fragment;

    public AdpFundArticleColumn(Context context, int layoutId, List<FundArticleColumnListModel.FundArticleColumn> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The fund code given here is passed as IT_VALUE_2 when a column list is opened.
     */
    public void setParams(AbsHbFrag fragment, Runnable callback, String mMFundCode) {
        this.fragment = fragment;
        this.readCallback = callback;
        this.sourceId = mMFundCode;
    }

    @Override
    protected void convert(ViewHolder holder, final FundArticleColumnListModel.FundArticleColumn item, final int position) {
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getContentId())) {
            ((ImageView) holder.getView(R.id.iv_hold_share)).setImageResource(R.drawable.icon_positions_wait);
            ((TextView) holder.getView(R.id.tv_num)).setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(item.getPicUrl(), (ImageView) holder.getView(R.id.iv_hold_share));
            // The badge text is the item's unread count, and the badge only shows when isReadCount
            // is true.
            if (item.isReadCount()) {
                ((TextView) holder.getView(R.id.tv_num)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_num)).setText(item.getUnreadCount());
                ((TextView) holder.getView(R.id.tv_num)).setBackground(new ShapeCreator()
                        .createSolid(mContext.getResources().getColor(R.color.red)));
            } else {
                ((TextView) holder.getView(R.id.tv_num)).setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Column lists route to the in-app tab with the name, columnId and sourceId.
                    // Other items are handed to PushHelper with their link URL.
                    if (item.isColumnList()) {
                        RouterHelper.launchFrag(mContext, "/gm/FragFundArticleContentTab",
                                BundleBuilder.build(item.getName(), "IT_VALUE_1",
                                        item.getColumnId(), "IT_VALUE_2", sourceId));
                    } else {
                        PushHelper.show(mContext, item.getLinkUrl(), null, true);
                    }
                    if (item.isReadCount()) {
                        // The read request is bound to the fragment's lifecycle, so a result that
                        // arrives after the fragment is gone is dropped. A result is only acted on
                        // through onNext.
                        FundApi.readFundArticle(UserCache.getCurrentUser().getHboneNo(), item.getContentId())
                                .compose(fragment.bindLifecycle())
                                .subscribe(new SilentCompleteObserver() {
                                    @Override
                                    public void onNext(Object value) {
                                        // Any successful emission runs readCallback, whatever the
                                        // result content is.
                                        handleResult((ReqResult<ReqNetOpt>) value);
                                    }
                                    public void handleResult(ReqResult<ReqNetOpt> result) {
                                        //通知刷新
                                        readCallback.run();
                                    }
                                    @Override
                                    public void onError(Throwable t) {
                                        // A failed read report is only logged, so the badge is not
                                        // refreshed.
                                        t.printStackTrace();
                                    }
                                });
                    }
                    // The event id places the 1-based position between "758" and "0". Position 0
                    // gives "75810", and position 10 gives "758110".
                    AnalyticsHelper.trackEventVarargs(mContext, "758" + (position + 1) + "0", new String[0]);
                }
            });
        }
    }
}
