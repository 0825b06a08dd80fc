package com.callevex.tvseries.util;

/**
 * Writes a number (0 to 9999) in Chinese numerals, keeping the leading 一 before 十: 12 gives 一十二,
 * 101 gives 一百零一.
 */
public class ChineseNumberUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String toChinese(int n) {
        if (n == 0) return DIGITS[0];
        String num = String.valueOf(n);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < num.length(); i++) {
            int digit = num.charAt(i) - '0';
            if (digit == 0) {
                zero = true;
                continue;
            }
            // Zeros between two non-zero digits are read as one 零; trailing zeros are not read.
            if (zero) sb.append(DIGITS[0]);
            zero = false;
            sb.append(DIGITS[digit]).append(UNITS[num.length() - 1 - i]);
        }
        return sb.toString();
    }
}
