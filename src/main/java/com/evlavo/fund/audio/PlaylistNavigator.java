/*
 * Actions on a nullable audio playlist model, addressed by item index. Callers can read items and
 * the item count, find the item now playing, open an item's article, and send a play or pause
 * command.
 */
package com.evlavo.fund.audio;

import androidx.annotation.Nullable;

import html5.action.GmAudioModel;

public interface PlaylistNavigator {

    void openArticle(@Nullable GmAudioModel audioModel, int index);


    @Nullable
    GmAudioModel.AudioItem getAudioItem(@Nullable GmAudioModel audioModel, int index);

    void pauseArticle(@Nullable GmAudioModel audioModel, int index);

    int getAudioCount(@Nullable GmAudioModel audioModel);

    void playArticle(@Nullable GmAudioModel audioModel, int currentIndex);

    /**
     * Returns an index into the model's audioArray, so it can be passed straight back to the other
     * methods.
     */
    int findPlayingIndex(@Nullable GmAudioModel audioModel);
}
