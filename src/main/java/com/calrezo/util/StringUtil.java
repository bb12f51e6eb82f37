/*
 * String checks: emptiness that treats blank text as empty, and a mainland mobile-number pattern.
 */
package com.calrezo.util;

import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String s) {
        // Whitespace-only text such as "  " counts as empty.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhoneNumber(String s) {
        // Surrounding spaces are trimmed before matching.
        return s != null && PHONE.matcher(s.trim()).matches();
    }
}
