package com.evlavo.fund.courses.module.detail.player;

import androidx.annotation.Nullable;

import com.evlavo.fund.courses.module.detail.land.ChapterSpanView;

/**
 * Supplies the current landscape ChapterSpanView, video id and video title; each of them may be
 * null.
 */
public interface PlayInfoProvider {
    @Nullable
    ChapterSpanView getLandInfo();
    @Nullable
    String getVideoId();
    @Nullable
    String getVideoTitle();
}
