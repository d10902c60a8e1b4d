/*
 * Stand-in for the live-broadcast SDK's SRT decoder (com.pelvador.vod.decoders, not in the tree, not served):
 * each block "n / hh:mm:ss,mmm --> hh:mm:ss,mmm / text" gives one cue at its start time.
 */
package com.pelvador.vod.decoders;

import com.google.android.exoplayer2.text.Cue;
import com.pelvador.vod.datas.SrtSubtitle;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SrtDecoder {
    private static final Pattern TIMING = Pattern.compile("(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->");

    public SrtSubtitle decode(byte[] bytes) {
        List<Cue> cues = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        String[] blocks = new String(bytes, Charset.forName("UTF-8")).replace("\r", "").split("\n\\s*\n");
        for (String block : blocks) {
            String[] lines = block.trim().split("\n");
            for (int i = 0; i < lines.length; i++) {
                Matcher m = TIMING.matcher(lines[i]);
                if (m.find()) {
                    long ms = ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60
                            + Long.parseLong(m.group(3))) * 1000 + Long.parseLong(m.group(4));
                    StringBuilder text = new StringBuilder();
                    for (int j = i + 1; j < lines.length; j++) {
                        if (text.length() > 0) {
                            text.append('\n');
                        }
                        text.append(lines[j]);
                    }
                    cues.add(new Cue(text.toString()));
                    times.add(ms);
                    break;
                }
            }
        }
        long[] t = new long[times.size()];
        for (int i = 0; i < t.length; i++) {
            t[i] = times.get(i);
        }
        return new SrtSubtitle(cues.toArray(new Cue[0]), t);
    }
}
