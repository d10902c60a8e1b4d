package com.evlavo.fund.simu.sound;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuSoundDetails;
import com.evlavo.fund.simu.entity.SimuSoundDetailsHead;
import com.evlavo.fund.simu.entity.SimuSoundItem;
import com.evlavo.fund.simu.entity.SimuSoundTopic;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.callback.ShareCallback;
import com.evlavo.lib.compont.MessageCenter;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.share.entity.ShareEntity;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio programme page's presenter: loads a programme's details (and the next page of its topic's
 * programmes), plays and pauses the current programme on the audio SDK's player (a stand-in here, so nothing
 * is heard), moves to the previous or next programme of the list, and sends subscribe, favourite, like and share
 * actions for it. The page's play/pause button calls playNext, its previous button togglePlay and its next button
 * playPrevious.
 */
public class SmSoundDetailsPresenter extends BasePresenterImpl<SoundDetailsContract.SoundDetailsView>
        implements SoundDetailsContract.SoundDetailsPresenter, IReqNetFinished {

    private static final int REQ_DETAILS = 1;
    private static final int REQ_SUBSCRIBE = 2;
    private static final int REQ_PROGRAMS = 3;
    private static final int PAGE_SIZE = 20;

    private String itemId;
    private SimuSoundDetails details;
    private final List<SimuSoundItem> programs = new ArrayList<>();
    private int page = 1;
    private FragmentManager childFragments;
    private boolean loop;
    private boolean seeking;
    private int position;
    private boolean favorite;
    private boolean thumb;
    private int thumbCount;

    private String hboneNo() {
        return UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo();
    }

    private XmPlayerManager player() {
        return XmPlayerManager.getInstance(FundApp.getApp());
    }

    private SimuSoundDetailsHead head() {
        return details == null ? null : details.getSmAudioDetailPage();
    }

    @Override
    public void isReady() {
        if (view != null) {
            view.setSubscribed(false);
            view.setSubmitEnabled(false);
        }
    }

    @Override
    public void onParseArgs(Bundle bundle) {
        // opened from the tabs' play button (IT_FROM), the page shows the programme the player holds
        itemId = bundle == null ? null
                : bundle.getBoolean("IT_FROM") ? player().getCurrSound() : bundle.getString("IT_ID");
        load(itemId);
    }

    private void load(String id) {
        if (view != null) {
            view.showLoading();
        }
        SimuRequests.getAudioDetail(hboneNo(), id, REQ_DETAILS, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (view == null || result == null || result.mReqOpt == null) {
            return;
        }
        switch (result.mReqOpt.getHandleType()) {
            case REQ_DETAILS:
                view.hideLoading();
                if (result.isSuccess() && result.mData != null) {
                    details = (SimuSoundDetails) result.mData;
                    thumb = "1".equals(details.getIsThum());
                    thumbCount = NumberUtils.parseIntOrDefault(details.getDzNum(), 0);
                    favorite = "1".equals(details.getIssc());
                    position = 0;
                    view.showDetails(details);
                    view.setSeekEnabled(favorite);
                    view.showPlayerInfo("00:00", "00:00", 0);
                    view.setSubscribed(player().isPlaying() && TextUtils.equals(itemId, player().getCurrSound()));
                    view.setSubmitEnabled(true);
                    updateNavigation();
                } else {
                    view.showEmpty();
                }
                break;
            case REQ_SUBSCRIBE:
                view.hideLoading();
                if (result.isSuccess()) {
                    view.hideLoading12();
                }
                break;
            case REQ_PROGRAMS:
                if (result.isSuccess() && result.mData != null) {
                    List<SimuSoundItem> more = ((SimuSoundTopic) result.mData).getSoundList();
                    if (more != null && !more.isEmpty()) {
                        page++;
                        List<SimuSoundItem> all = new ArrayList<>(programs);
                        all.addAll(more);
                        showSoundList(all);
                    }
                }
                break;
            default:
                break;
        }
    }

    /** Previous and next are enabled while the list has a programme before / after the current one. */
    private void updateNavigation() {
        int index = indexOfCurrent();
        view.setPlayingState(index > 0);
        view.setLoadMoreEnabled(index >= 0 && index < programs.size() - 1);
    }

    private int indexOfCurrent() {
        for (int i = 0; i < programs.size(); i++) {
            if (programs.get(i).getProgramId() != null && programs.get(i).getProgramId().equals(itemId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showSoundList(List<SimuSoundItem> list) {
        programs.clear();
        if (list != null) {
            programs.addAll(list);
        }
        FragSoundDetailsChild1 page = findPage(FragSoundDetailsChild1.class);
        if (page != null) {
            page.setItems(programs);
            page.setItemState(itemId, player().isPlaying());
        }
        if (view != null) {
            updateNavigation();
        }
    }

    /** The pages of the details pager live in the page's child fragments; the intro page gets the programme's text. */
    @Override
    public void showPlaylist(FragmentManager fm) {
        childFragments = fm;
        FragSoundDetailsChild0 intro = findPage(FragSoundDetailsChild0.class);
        SimuSoundDetailsHead head = head();
        if (intro != null && head != null) {
            intro.setData(head.getContentNew(), head.getContentNewList(), head.getSharelink(), itemId);
        }
    }

    private <T extends Fragment> T findPage(Class<T> type) {
        if (childFragments == null) {
            return null;
        }
        for (Fragment f : childFragments.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Override
    public void playSound(String id) {
        if (id != null) {
            itemId = id;
        }
        load(itemId);
    }

    /** The drag ended: the player goes on from the position the bar shows. */
    @Override
    public void startSeek(SeekBar seekBar) {
        seeking = false;
        position = seekBar.getProgress();
        if (view != null) {
            view.setProgress(position);
        }
    }

    /** The bar is being dragged: playback progress stops moving it. */
    @Override
    public void stopSeek(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onResume() {
        if (view != null) {
            view.setSubscribed(player().isPlaying());
        }
    }

    /** The programme plays on when the page is left; the tabs' play button opens its page again. */
    @Override
    public void onBack() {
    }

    @Override
    public void onLoadMore() {
        SimuSoundDetailsHead head = head();
        if (head == null) {
            return;
        }
        SimuRequests.getAudioTopic(hboneNo(), head.getSubId(), String.valueOf(page + 1), String.valueOf(PAGE_SIZE),
                REQ_PROGRAMS, this);
    }

    /** The next button: the next programme of the list. */
    @Override
    public void playPrevious() {
        int index = indexOfCurrent();
        if (index >= 0 && index < programs.size() - 1) {
            playSound(programs.get(index + 1).getProgramId());
        } else if (loop && !programs.isEmpty()) {
            playSound(programs.get(0).getProgramId());
        }
    }

    /** The previous button: the previous programme of the list. */
    @Override
    public void togglePlay() {
        int index = indexOfCurrent();
        if (index > 0) {
            playSound(programs.get(index - 1).getProgramId());
        }
    }

    @Override
    public void share() {
        SimuSoundDetailsHead head = head();
        if (view == null || head == null) {
            return;
        }
        ShareEntity entity = new ShareEntity(head.getName(), head.getSummary(), head.getSharelink(), head.getPicUrl());
        FundApp.getApp().getShareHelper().share(view.getHostContext(), entity, new ShareCallback() {
            @Override
            public void onSuccess(int type, Object... datas) {
                if (view != null) {
                    view.onShareSuccess();
                }
            }

            @Override
            public void onCancel(int type) {
            }

            @Override
            public void onError(int type) {
            }
        }, "");
    }

    @Override
    public void toggleLoop() {
        loop = !loop;
    }

    /**
     * The play/pause button: the player pauses when it plays this page's programme, and else plays this programme
     * (in place of any other that plays); the tabs hear of it through page event 142 and show or hide their play
     * button.
     */
    @Override
    public void playNext() {
        if (details == null) {
            return;
        }
        if (player().isPlaying() && TextUtils.equals(itemId, player().getCurrSound())) {
            player().pause();
        } else {
            player().play(itemId);
        }
        MessageCenter.getInstance(null).post(142, new Bundle());
        boolean playing = player().isPlaying();
        if (view != null) {
            view.setSubscribed(playing);
        }
        FragSoundDetailsChild1 page = findPage(FragSoundDetailsChild1.class);
        if (page != null) {
            page.setItemState(itemId, playing);
        }
    }

    /** Subscribes ("1") or cancels ("0") the programme's topic; no state (after a login) means subscribe. */
    @Override
    public void toggleSubscribe(String s, int i) {
        SimuSoundDetailsHead head = head();
        if (head == null) {
            return;
        }
        if (view != null) {
            view.showLoading();
        }
        SimuRequests.getColumnSubscribe(hboneNo(), String.valueOf(i), s == null ? "1" : s, head.getSubId(), REQ_SUBSCRIBE,
                this);
    }

    public void toggleFavorite() {
        favorite = !favorite;
        if (view != null) {
            view.setSeekEnabled(favorite);
        }
    }

    /** A like is given once; it adds one to the count shown. */
    public void toggleThumb() {
        if (thumb) {
            return;
        }
        thumb = true;
        thumbCount++;
        if (view != null) {
            view.showLoading(thumb, thumbCount);
        }
    }

    /** Opens the programme's comments. */
    public void refreshHeader() {
        SimuSoundDetailsHead head = head();
        if (view != null) {
            view.setInfo(itemId, head == null ? null : head.getSubId(), head == null ? null : head.getName());
        }
    }

    /** Writing a comment starts from the programme's comment list. */
    public void openComment(Fragment fragment) {
        refreshHeader();
    }
}
