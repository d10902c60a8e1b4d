/*
 * Binds the home screen's audio controls: a play button whose visibility and animation follow the
 * playback state that ISmProvider reports (found through RouterManager), and a player bar that the
 * provider fills. bindView must run first, since most other methods use the views it finds.
 * Methods that need the fund tab, or the tab and its activity, return early when these are
 * missing.
 */
package com.evlavo.fund.main.module;

import android.view.View;
import android.widget.ImageView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.ISmProvider;

public class ModuleHomePlayer extends FundHomeContract.Module {
    ImageView playButton;
    public ModuleHomePlayer(FundHomeContract.FundHomeController view) {
        super(view);
    }

    SmCollegeAudioPlayerLayout playerLayout;

    @Override
    public void bindView(View rootView) {
        playButton = rootView.findViewById(R.id.iv_play_service);
        playerLayout = rootView.findViewById(R.id.player_layout);
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Clicks go to the controller's onPause2; the module keeps no playback state of its own.
        playButton.setOnClickListener(v -> view.onPause2());
    }

    public void refreshPlayButton() {
        // isAudioPlaying takes the activity, so without the tab or its activity the button keeps
        // its current visibility.
        if (view.getFundTab() == null || view.getFundTab().getActivity() == null) {
            return;
        }
        ISmProvider smProvider = RouterManager.getInterface().getProvider(ISmProvider.class);
        boolean isPlaying = smProvider.isAudioPlaying(view.getFundTab().getActivity());
        // While audio plays the button shows; otherwise it is GONE and frees its space.
        ViewUtils.setVisibilityIfChanged(playButton, isPlaying ? View.VISIBLE : View.GONE);
    }

    /**
     * Brings the play button and its turning up to the player's state; the presenter calls it when
     * the tab is ready and when a programme starts.
     */
    public void releasePlayer() {
        refreshPlayButton();
        updatePlayAnimation();
    }

    /** Hands the play button to the tab and the player bar to the player service. */
    public void attachPlayer() {
        attachPlayButton();
        attachPlayerLayout();
    }

    public void attachPlayButton() {
        if (view.getFundTab() == null) {
            return;
        }
        view.getFundTab().setPlayButton(playButton);
    }

    public void attachPlayerLayout() {
        ISmProvider smProvider = RouterManager.getInterface().getProvider(ISmProvider.class);
        smProvider.showPlayerLayout(playerLayout);
    }

    /**
     * Starts or cancels the play button animation depending on the playback state.
     */
    public void updatePlayAnimation() {
        if (view.getFundTab() == null || view.getFundTab().getActivity() == null) {
            return;
        }
        ISmProvider smProvider = RouterManager.getInterface().getProvider(ISmProvider.class);
        boolean isPlaying = smProvider.isAudioPlaying(view.getFundTab().getActivity());
        // The animator lives on the fund tab; when it is null nothing starts or stops, even while
        // audio plays.
        if (view.getFundTab().playAnimator != null) {
            if (isPlaying) {
                view.getFundTab().playAnimator.start();
            } else {
                view.getFundTab().playAnimator.cancel();
            }
        }
    }

    public boolean isPlayerVisible() {
        // Needs bindView first, and reads only the bar's own visibility flag, not whether its
        // parents show.
        return playerLayout.getVisibility() == View.VISIBLE;
    }

    public SmCollegeAudioPlayerLayout getPlayerLayout() {
        return playerLayout;
    }
}
