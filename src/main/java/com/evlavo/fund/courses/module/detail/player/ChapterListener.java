package com.evlavo.fund.courses.module.detail.player;

import androidx.annotation.Nullable;

/**
 * Callback that receives a selected source, which may be null.
 */
public interface ChapterListener {
    void onSourceSelected(@Nullable String source);
}
