package com.evlavo.fund.courses.module.detail.player;

/**
 * Maps a float factor to another float value.
 */
public interface BrightnessHelper {
    float mapFloat(float factor);
}
