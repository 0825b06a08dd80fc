/*
 * Plain JUnit test of ChineseNumberUtil.toChinese on 1 to 21, without an Android runtime.
 */
package com.callevex.tvseries.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ChineseNumberUtilTest {

    @Test
    public void writesChineseNumerals() {
        assertEquals("一", ChineseNumberUtil.toChinese(1));
        // Ten is written with a leading 一, as 一十, not as 十 alone.
        assertEquals("一十", ChineseNumberUtil.toChinese(10));
        assertEquals("一十二", ChineseNumberUtil.toChinese(12));
        assertEquals("二十", ChineseNumberUtil.toChinese(20));
        assertEquals("二十一", ChineseNumberUtil.toChinese(21));
    }
}
