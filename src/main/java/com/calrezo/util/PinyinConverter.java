/*
 * Turns Chinese text into toneless lowercase pinyin one character at a time. The single instance
 * holds a source string: setSource stores it and getSpelling spells it, so callers share that
 * state and must set it first. TextConverter calls spell directly.
 */
package com.calrezo.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** The full pinyin of a Chinese text (北京 → beijing), through pinyin4j; other characters stay. */
public class PinyinConverter {

    private static final PinyinConverter INSTANCE = new PinyinConverter();
    /**
     * Lowercase, no tone marks, ü written as v; set once in the static block before any spelling.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * A null source makes getSpelling throw NullPointerException at toCharArray.
     */
    private String source = "";

    public static PinyinConverter getInstance() {
        return INSTANCE;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSpelling() {
        StringBuilder spelling = new StringBuilder();
        for (char c : source.toCharArray()) {
            spelling.append(spell(c));
        }
        return spelling.toString();
    }

    /** The first reading of a Chinese character, or the character itself. */
    static String spell(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            // Non-Chinese characters get no readings and stay as they are, e.g. "a北" gives "abei";
            // a character with several readings takes the first.
            return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return String.valueOf(c);
        }
    }
}
