/*
 * Stand-in for the live-broadcast SDK's decoded subtitle file (com.pelvador.vod.datas, not in the tree, not
 * served): the cues with their start times in milliseconds, in order.
 */
package com.pelvador.vod.datas;

import com.google.android.exoplayer2.text.Cue;

public class SrtSubtitle {
    public final Cue[] cues;
    public final long[] times;
    public final int count;

    public SrtSubtitle(Cue[] cues, long[] times) {
        this.cues = cues;
        this.times = times;
        this.count = times.length;
    }
}
