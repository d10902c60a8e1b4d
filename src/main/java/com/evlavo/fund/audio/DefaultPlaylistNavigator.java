/*
 * Implements the playlist actions on top of the activity stack and the web view. Play and pause
 * find the web view in the top activity and call the JS function audioArticleOperate with a state
 * code and a chapterNo. openArticle looks up the item's article URL, skips it when the top web
 * view already shows that URL, and otherwise sends it to PushNotifications.sendPushWithOptions
 * with a live activity. Every index-based method first checks the model, the list and the index
 * range, so bad input leads to an empty result or no action.
 */
package com.evlavo.fund.audio;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.utils.ListUtils;
import com.evlavo.lib.aty.ActivityStack;
import com.evlavo.lib.utils.LogUtils2;
import com.evlavo.lib.utils.StringUtils2;

import app.push.PushNotifications;

import html5.AbsFragWebView;
import html5.FragWebView;
import html5.action.GmAudioModel;
import html5.action.HandleCallbackHelper;

import java.util.HashMap;
import java.util.Stack;

/**
 * 播放列表操作代理
 */
public class DefaultPlaylistNavigator implements PlaylistNavigator {


    /**
     * Returns "" when the index is out of range or when the page is already showing this article.
     * openArticle treats "" as a signal not to navigate.
     */
    private String getNavigationUrl(@Nullable GmAudioModel audioModel, int index) {
        AbsFragWebView fragWebView = getTopWebView();
        if (audioModel == null || ListUtils.isEmpty(audioModel.audioArray) || index < 0 || audioModel.audioArray.size() <= index) {
            return "";
        }
        // Compares the item's articleUrl with the targetUrl of the top web view. This stops the
        // page currently showing from being opened a second time.
        if (fragWebView != null && StringUtils2.isEqual(fragWebView.targetUrl, audioModel.audioArray.get(index).articleUrl)) {
            LogUtils2.logVerbose("AudioFloatWindowBizImpl", "this is the same url and didnot navigation");
            return "";
        }
        return audioModel.audioArray.get(index).articleUrl;
    }

    /**
     * Looks only at the first fragment of the top activity. If that fragment is not a FragWebView,
     * or the top activity is not an AppCompatActivity, the result is null.
     */
    private FragWebView getTopWebView() {
        Activity topActivity = null;
        if (ActivityStack.getStack().size() > 0) {
            topActivity = ActivityStack.getStack().peek();
        }
        if ((topActivity instanceof AppCompatActivity) && !ListUtils.isEmpty(((AppCompatActivity) topActivity).getSupportFragmentManager().getFragments())) {
            Fragment fragment = ((AppCompatActivity) topActivity).getSupportFragmentManager().getFragments().get(0);
            if (!(fragment instanceof FragWebView)) {
                return null;
            }
            FragWebView fragWebView = (FragWebView) fragment;
            return fragWebView;
        } else {
            return null;
        }
    }


    @Nullable
    @Override
    public GmAudioModel.AudioItem getAudioItem(@Nullable GmAudioModel audioModel, int index) {
        // The index must satisfy 0 <= index < size. For example, with 3 items, index 3 or -1
        // returns null.
        if (audioModel == null || ListUtils.isEmpty(audioModel.audioArray) || index < 0 || audioModel.audioArray.size() <= index) {
            return null;
        }
        return audioModel.audioArray.get(index);
    }

    @Override
    public void pauseArticle(@Nullable GmAudioModel audioModel, int index) {
        AbsFragWebView fragWebView = getTopWebView();
        // Without an attached web view there is nothing to send the command to, so the call does
        // nothing.
        if (fragWebView == null || fragWebView.webView == null) {
            return;
        }
        GmAudioModel.AudioItem audioItem = getAudioItem(audioModel, index);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("audioState", AudioState.STATE_PAUSED);
        // If the index is invalid, the command is still sent, but with an empty chapterNo.
        dataMap.put("chapterNo", audioItem != null ? audioItem.chapterNo : "");
        // The web page receives the command through the JS function audioArticleOperate, with a
        // map like {audioState:"2", chapterNo:...}.
        HandleCallbackHelper.callJsFunc(0, "", "audioArticleOperate", fragWebView.webView, dataMap);
    }

    @Override
    public int getAudioCount(@Nullable GmAudioModel audioModel) {
        return audioModel == null || ListUtils.isEmpty(audioModel.audioArray) ? 0 : audioModel.audioArray.size();
    }

    @Override
    public void playArticle(@Nullable GmAudioModel audioModel, int index) {
        AbsFragWebView fragWebView = getTopWebView();
        if (fragWebView == null || fragWebView.webView == null) {
            return;
        }
        GmAudioModel.AudioItem audioItem = getAudioItem(audioModel, index);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("audioState", AudioState.STATE_PLAYING);
        dataMap.put("chapterNo", audioItem != null ? audioItem.chapterNo : "");
        HandleCallbackHelper.callJsFunc(0, "", "audioArticleOperate", fragWebView.webView, dataMap);
    }

    @Override
    public int findPlayingIndex(@Nullable GmAudioModel audioModel) {
        int playingIndex = -1;
        if (audioModel == null || ListUtils.isEmpty(audioModel.audioArray)) {
            return playingIndex;
        }
        // The loop does not stop at the first match. If chapterNo values repeat, the last matching
        // index wins. For example, matches at 1 and 4 return 4. With no match, the result stays
        // -1.
        for (int i=0; i<audioModel.audioArray.size(); i++) {
            GmAudioModel.AudioItem audioItem = audioModel.audioArray.get(i);
            if (StringUtils2.isEqual(audioItem.chapterNo, audioModel.currentPlayChapterNo)) {
                playingIndex = i;
            }
        }
        return playingIndex;
    }

    @Override
    public void openArticle(@Nullable GmAudioModel audioModel, int index) {
        String navigationUrl = getNavigationUrl(audioModel, index);
        if (navigationUrl == null || navigationUrl.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(navigationUrl)) {
            LogUtils2.logVerbose("[Audio-Biz]","navigationUrl is Empty and return");
            return;
        }
        Stack<Activity> stack = ActivityStack.getStack();
        if (stack == null || stack.isEmpty()) {
            return;
        }
        Activity topActivity = null;
        // Goes through the Stack from the top down and takes the first activity that is neither
        // finishing nor destroyed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                topActivity = activity;
                break;
            }
        }
        if (topActivity == null) {
            return;
        }
        // Navigation is handed to PushNotifications with the article URL, using the chosen
        // activity as context.
        PushNotifications.sendPushWithOptions(topActivity, navigationUrl, "", true);
    }

}
