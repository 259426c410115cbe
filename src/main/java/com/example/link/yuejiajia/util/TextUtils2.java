/*
 * Static helpers for formatting money and numbers, masking digit strings, MD5 hex hashing, random
 * strings, splitting and joining, and decimal arithmetic. Every masking method feeds a look-around
 * regex into maskWithRegex, which replaces each matching digit with "*". The exact-arithmetic
 * methods pass each double through Double.toString before using BigDecimal, so they work on its
 * short decimal form, and the Scaled variants then round through roundDouble. The float and int
 * helpers at the end are plain Java arithmetic.
 */
package com.example.link.yuejiajia.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TextUtils2 {
    /**
     * 格式化单位元
     */
    public static String formatMoney(String money){
        // The pattern "#0.00" always prints two decimals and at least one integer digit, e.g. "3"
        // gives "3.00" and "0.5" gives "0.50". DecimalFormat rounds half-even by default and uses
        // the default locale's decimal separator, and null or non-numeric input throws from
        // parseDouble.
        DecimalFormat df = new DecimalFormat("#0.00");
       return df.format(Double.parseDouble(money));
    }

//浮点型，i为保留几位小数
    public static String formatFloat(float f, int i) {
        // i must be zero or more. The text is built in the default locale, e.g. (3.14159f, 2)
        // gives "3.14".
        return String.format("%." + i + "f", f);
    }

    public static float roundFloat(float f,int i) {
        // Formatter rounds half-up, so (1.25f, 1) gives 1.3.
        String result=formatFloat(f, i);//1.2345f取1位后返回1.2
        return Float.parseFloat(result);

    }



    public static String formatPrice(String price) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // null and empty input return "0.00" instead of throwing; other input is formatted as in
        // formatMoney.
        if (price != null && !price.equals("")) {
            double numVal = Double.parseDouble(price);
            return decimalFormat.format(numVal);
        }
        return "0.00";
    }


    /**
     * Picks, from the length, how many leading and trailing characters to keep, then masks every
     * digit between them. For length 11, "13812345678" keeps 3 and 4 and gives "138****5678"; for
     * length 5, "12345" gives "1***5". null is treated as empty, and length 0 or 1 returns a
     * single "*" through the final return of reg.
     */
    public static  String maskByLength(String string) {
       if (string == null) {
            string = "";
        }
        int length = string.length();
        String reg="";
      if(length <= 1){
          reg="*";
      }else if(length == 2){
          // 剥去前0位，后1位置换成*
          reg="(?<=\\d{0})\\d(?=\\d{1})";
          // Length 2 keeps only the last digit: "12" becomes "*2".
          return maskWithRegex(string,reg);
      }else if(length >=3 && length <=6){
          // 剥去前1位，后1位置换成*
          reg="(?<=\\d{1})\\d(?=\\d{1})";
          return maskWithRegex(string,reg);
      }else if(length == 7){
          // 剥去前1位，后2位置换成*
          reg="(?<=\\d{1})\\d(?=\\d{2})";
          return maskWithRegex(string,reg);
      }else if(length == 8){
          // 剥去前2位，后2位置换成*
          reg="(?<=\\d{2})\\d(?=\\d{2})";
          return maskWithRegex(string,reg);
      }else if(length == 9){
          // 剥去前2位，后3位置换成*
          reg="(?<=\\d{2})\\d(?=\\d{3})";
          return maskWithRegex(string,reg);
      }else if(length == 10){
          // 剥去前3位，后3位置换成*
          reg="(?<=\\d{3})\\d(?=\\d{3})";
          return maskWithRegex(string,reg);
      }else if(length >= 11){
          // 剥去前3位，后4位置换成*
          reg="(?<=\\d{3})\\d(?=\\d{4})";
          return maskWithRegex(string,reg);
      }
        return reg;
    }

    private  static String maskWithRegex(String string, String reg) {
        // replaceAll tests each look-around against the original string, not the partly masked
        // one, so earlier stars never stop later digits from matching. Because look-behind and
        // look-ahead need digits, a non-digit blocks masking next to it.
        return string.replaceAll(reg, "*");
    }

    public static String maskBankCard(String s) {
        // Keeps four digits at each end: "6222021234567890" gives "6222********7890". null or
        // empty input returns null.
        if (s != null && !(s.isEmpty())) {
            // 剥去前4位，后4位置换成*
            String reg ="(?<=\\d{4})\\d(?=\\d{4})";
            return maskWithRegex(s, reg);
        }
        return null;
    }

    public static String maskMobile(String mobile) {
        if (mobile != null && !(mobile.isEmpty())) {
            // 剥去前3位，后4位置换成*
            String reg="(?<=\\d{3})\\d(?=\\d{4})";
            return maskWithRegex(mobile, reg);
        }
        return null;
    }
     /**
      * Masks every digit that has four digits after it, so "12345678" gives "****5678"; null or
      * empty input returns null.
      */
     public static String maskTail4(String s) {
        if (s != null && !(s.isEmpty())) {
            // 剥去前0位，后4位置换成*
            String reg ="(?<=\\d{0})\\d(?=\\d{4})";
            return maskWithRegex(s, reg);
        }
        return null;
    }

    /**
     * MD5
     *
     * @param str
     */
    public static String md5(String str) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed as that
            // charset's bytes.
            messageDigest.update(str.getBytes());

            byte[] bytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // & 0xFF turns a negative byte into 0–255, e.g. -1 becomes "ff". A one-digit
                // result gets a leading 0, e.g. 10 becomes "0a", so the result is always 32 hex
                // characters.
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // If the MD5 algorithm is unavailable, falls back to the decimal hashCode of the
            // input.
            return String.valueOf(str.hashCode());
        }
    }

    /**
     * 产生指定长度的数字和字母混合
     *
     * @param len 长度
     */
    public static String randomString(int len) {
        String result = "";
        Random random = new Random();
        for (int i = 0; i < len; i++) {
            // nextInt(35) gives 0–34, so codes run from 97 to 131. Codes 97–122 are 'a'–'z', and
            // 123–131 map to 49–57, '1'–'9', e.g. 125 − 122 + 48 = 51 gives '3'. A len of 0 or
            // less returns an empty string.
            int stringCode = random.nextInt(35) + 97;
            // 超出'z'的值映射到数字字符
            if (stringCode > 122) {
                stringCode += (-122) + 48;
            }
            result += (char) stringCode;
        }
        return result;
    }

    /**
     * 截取含有","的字符串
     *
     * @param str
     */
    public static List<String> splitComma(String str) {
        // String.split drops trailing empty parts: "a,b," gives [a, b], "a,,b" gives [a, "", b],
        // and "" gives a list holding one empty string. null input throws.
        String result[] = str.split(",");
        List<String> strings = new ArrayList<String>();
        for (int i = 0; i < result.length; i++) {
            strings.add(result[i]);
        }
        return strings;
    }

    /**
     * 截取含有"，"的字符串
     *
     * @param str
     */
    public static List<String> splitFullWidthComma(String str) {
        // Splits only on the full-width comma, so ASCII commas stay inside the parts.
        String result[] = str.split("，");
        List<String> strings = new ArrayList<String>();
        for (int i = 0; i < result.length; i++) {
            strings.add(result[i]);
        }
        return strings;
    }

    /**
     * 截取含有"*"和","的字符串
     *
     * @param str
     */
    public static List<String> splitStarOrComma(String str) {
        // The regex alternation splits on either "*" or ",", e.g. "2*3,4" gives [2, 3, 4].
        String result[] = str.split("\\*|,");
        List<String> strings = new ArrayList<String>();
        for (int i = 0; i < result.length; i++) {
            strings.add(result[i]);
        }
        return strings;
    }

    /**
     * 取集合中的“，”拼接
     */
    public static String joinComma(List<String> items){
        // null gives null and an empty list gives ""; null elements are appended as "null".
        if (items == null){
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean needsComma = false;
        for (String data: items){
            if (needsComma){
                result.append(",");
            }else {
                needsComma = true;
            }
            result.append(data);
        }
        return result.toString();
    }

    /**
     * type 0 joins with "、" and type 1 joins with ",". Any other type concatenates with no
     * separator, e.g. [a, b] with type 2 gives "ab", and null or empty lists give "".
     */
    public static String joinList(List list, int type) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    if (type == 0) {
                        stringBuilder.append(list.get(i) + "、");
                    } else if (type == 1) {
                        stringBuilder.append(list.get(i) + ",");
                    }
                } else {
                    stringBuilder.append(list.get(i));
                }
            }
        }
        return stringBuilder.toString();
    }

    public static double sumDoubles(ArrayList<Double> arrayList) {
        double sum = 0;
        for (Double aDouble : arrayList) {
            // Plain double addition; a null element throws when it is unboxed.
            sum += aDouble;
        }
        return sum;
    }

    public static String formatDouble(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(value);
    }

    /**
     * 误差问题解决
     *
     * @param v1
     * @param v2
     */
    public static double multiplyExact(double v1, double v2) {
        // Double.toString gives the shortest decimal that round-trips, so 0.1 × 3 yields 0.3 here
        // instead of the 0.30000000000000004 of double arithmetic.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static double subtractExact(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static double addExact(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double roundDouble(double v, int scale) {
        // Built from the exact binary value of v rather than from Double.toString, so halfway
        // cases follow that value. For example, 2.675 at scale 2 gives 2.67, since the double lies
        // just below 2.675.
        BigDecimal b = new BigDecimal(v);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    public static Double addDouble(Double v1, Double v2) {
        BigDecimal btV1 = new BigDecimal(Double.toString(v1));
        BigDecimal btV2 = new BigDecimal(Double.toString(v2));

        return btV1.add(btV2).doubleValue();
    }

    public static Double addDoubleScaled(Double v1, Double v2, int nAfterDecPoint) {
        // Adds exactly, then rounds half-up to nAfterDecPoint places through roundDouble.
        double btV = addDouble(v1, v2);
        return roundDouble(btV, nAfterDecPoint);
    }

    public static Double subtractDouble(Double v1, Double v2) {
        BigDecimal btV1 = new BigDecimal(Double.toString(v1));
        BigDecimal btV2 = new BigDecimal(Double.toString(v2));

        return btV1.subtract(btV2).doubleValue();
    }

    public static Double subtractDoubleScaled(Double v1, Double v2, int nAfterDecPoint) {
        double btV = subtractDouble(v1, v2);
        return roundDouble(btV, nAfterDecPoint);
    }

    public static Double multiplyDouble(Double v1, Double v2) {
        BigDecimal btV1 = new BigDecimal(Double.toString(v1));
        BigDecimal btV2 = new BigDecimal(Double.toString(v2));

        return btV1.multiply(btV2).doubleValue();
    }

    public static Double multiplyDoubleScaled(Double v1, Double v2, int nAfterDecPoint) {
        double btV = multiplyDouble(v1, v2);
        return roundDouble(btV, nAfterDecPoint);
    }

    public static Double divideDouble(Double v1, Double v2, int nAfterDecPoint) {
        BigDecimal btV1 = new BigDecimal(Double.toString(v1));
        BigDecimal btV2 = new BigDecimal(Double.toString(v2));

        // Rounds half-up to nAfterDecPoint places during the division, e.g. 2 / 3 at 2 places
        // gives 0.67. A zero divisor throws ArithmeticException.
        return btV1.divide(btV2, nAfterDecPoint, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    public static String formatObject(Object object) {
        // Accepts any Number, and any other object makes format throw IllegalArgumentException.
        // HALF_UP turns 0.125 into "0.13", and 12 prints as "12.00".
        DecimalFormat df = new DecimalFormat("#####0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return "" + df.format(object);
    }

    public static float addFloat(float v1, float v2) {
        return v1 + v2;
    }

    public static float addThenSubtract(float v1, float v2, float v3, float v4) {
        return (v1 + v2 + v3 - v4);
    }

    public static float multiplyIntFloat(int i, float v) {
        return i * v;
    }

    public static float multiplyNet(int number, float noPrice, float fixedPrice, float rebate) {
        // Float arithmetic that computes the net unit price first: 3 × (10 + 2 − 1) = 33.
        return number * (noPrice + fixedPrice - rebate);
    }

    public static float multiplyNetWithExtra(int number, float costPrice, float exSiPrice, float rebate, float extra) {
        return number * (costPrice + exSiPrice + extra - rebate);
    }

    public static float multiplyProduct(int i, float v, int daySeconds, int lastTime) {
        // daySeconds + lastTime is an int sum, so it is computed, and can wrap on overflow, before
        // it is converted to float.
        return i * (v * (daySeconds + lastTime));
    }

    public static int addInts(int renewInt, int deviceInt) {
        return renewInt + deviceInt;
    }
}
