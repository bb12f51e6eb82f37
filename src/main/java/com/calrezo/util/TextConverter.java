package com.calrezo.util;

/** The pinyin initials of a Chinese text (北京 → bj); other characters stay. */
public class TextConverter {

    public static String convert(String text) {
        StringBuilder initials = new StringBuilder();
        for (char c : text.toCharArray()) {
            initials.append(PinyinConverter.spell(c).charAt(0));
        }
        return initials.toString();
    }
}
