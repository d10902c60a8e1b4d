/*
 * Requests the audio home when start is called. On the answer it hides loading, then either binds
 * an AdpSmSoundRcyview over the programme list or shows the empty view. attachView must come
 * before start, and destroy drops the view so that answers arriving afterwards are ignored.
 */
package com.evlavo.fund.simu.sound;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuParams;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuSoundHome;
import com.evlavo.share.entity.ShareEntity;

/**
 * The audio home: asks for the home (banners, topics, programmes) and hands the page a list of its programmes, or
 * the empty view when there are none; share sends the home's link.
 */
public class SoundHomePresenter implements IReqNetFinished {

    private static final int REQ_HOME = 1;

    private SoundHomeContract.View view;

    public void attachView(SoundHomeContract.View view) {
        this.view = view;
    }

    public void start() {
        // Needs an attached view, because the view is used here without a check.
        view.showLoading();
        String[] size = SimuParams.getHomeParams();
        // Sends the device model and the first two values from SimuParams.getHomeParams with the
        // request.
        SimuRequests.requestSoundHome(android.os.Build.MODEL, size[0], size[1], REQ_HOME, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Answers are dropped once the view is gone or has no context, and when they belong to
        // another request type.
        if (view == null || view.getViewContext() == null || result.mReqOpt.getHandleType() != REQ_HOME) {
            return;
        }
        view.hideLoading();
        // A failed request is treated as an empty home, so it also leads to the empty view.
        SimuSoundHome home = result.isSuccess() ? (SimuSoundHome) result.mData : null;
        if (home == null || home.getSmProgramList() == null || home.getSmProgramList().isEmpty()) {
            view.showEmptyView();
        } else {
            view.bindAdapter(new AdpSmSoundRcyview(view.getViewContext(), home.getSmProgramList()));
        }
    }

    public void share() {
        if (view == null || view.getViewContext() == null) {
            return;
        }
        // The share icon is decoded from a drawable resource and passed both in the entity and to
        // the share helper.
        Bitmap icon = BitmapFactory.decodeResource(view.getViewContext().getResources(), R.drawable.share_icon_100);
        ShareEntity entity = new ShareEntity("聪明投资者都在听的\"臻知灼见\"",
                "衡信十年磨砺特别呈现，基金大佬大集结，为您呈现最新最有趣的私募资讯和独家评论。", "https://m.fundsite.example/trust/product/", icon);
        FundApp.getApp().getShareHelper().share(view.getViewContext(), entity, null, "音频首页", icon, 1);
    }

    public void destroy() {
        // Clearing the view turns later network answers and share calls into no-ops.
        view = null;
    }
}
