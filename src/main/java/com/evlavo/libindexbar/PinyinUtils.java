/*
 * Each char is looked up on its own through pinyinOf, so the loop in toPinyinSeparated only
 * decides where separators go. toPinyin runs the same loop with an empty separator. The static
 * block sets FORMAT once, and every lookup reads it.
 */
package com.evlavo.libindexbar;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text in pinyin letters (upper case, without tones, ü as V; the first reading of a
 * character with several): toPinyin joins the syllables, toPinyinSeparated puts a separator
 * between them. Other characters are kept as they are.
 */
public class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static String toPinyin(String text) {
        return toPinyinSeparated(text, "");
    }

    public static String toPinyinSeparated(String text, String separator) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean lastWasPinyin = false;
        for (char c : text.toCharArray()) {
            String syllable = pinyinOf(c);
            if (syllable != null) {
                // A syllable gets the separator whenever anything comes before it, kept characters
                // and spaces included: with separator "-", syllables S1 and S2 around a space give
                // "S1 -S2".
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(syllable);
                lastWasPinyin = true;
            } else {
                // A kept char after a syllable gets the separator unless it is whitespace, and
                // kept chars in a row get none between them, so S1 followed by "ab" gives "S1-ab".
                if (lastWasPinyin && !Character.isWhitespace(c)) {
                    sb.append(separator);
                }
                sb.append(c);
                lastWasPinyin = false;
            }
        }
        return sb.toString();
    }

    private static String pinyinOf(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            // A char with no reading maps to null so that the loop copies it; a polyphone keeps
            // only its first listed reading.
            return all == null || all.length == 0 ? null : all[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
