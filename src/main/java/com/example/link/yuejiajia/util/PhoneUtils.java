/*
 * Checks phone numbers with regular expressions.
 */
package com.example.link.yuejiajia.util;

public class PhoneUtils {
    /**
     * 11-digit mainland mobile number: 1, then 3-9, then nine digits.
     */
    public static boolean isValidPhone(String phone) {
        // String.matches must cover the whole string, so a leading +86, spaces or dashes fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * A mobile number, or a landline with area code ("010-12345678", "075512345678").
     */
    public static boolean isPhoneNumber(String phone) {
        return isValidPhone(phone) || (phone != null && phone.matches("0\\d{2,3}-?\\d{7,8}"));
    }
}
