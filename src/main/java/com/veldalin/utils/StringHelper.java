package com.veldalin.utils;

import com.veldalin.commons.BuildConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * String formatting helpers. Money is kept in fen and shown in yuan.
 */
public class StringHelper {

    private StringHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Fen to yuan with two decimals: 1250 gives "12.50". Null counts as 0.
     */
    public static String formatYuanMoney(Number fen) {
        long value = fen == null ? 0 : fen.longValue();
        return BigDecimal.valueOf(value, 2).toPlainString();
    }

    /**
     * Metres as text: 850 gives "850m", 1234 gives "1.2km". Null gives "".
     */
    public static String formatDistance(Integer metres) {
        if (metres == null) {
            return "";
        }
        if (metres < 1000) {
            return metres + "m";
        }
        return BigDecimal.valueOf(metres, 3).setScale(1, RoundingMode.HALF_UP).toPlainString() + "km";
    }

    public static String getOssImgUrl(String imgId) {
        return BuildConfig.IMAGE_SERVER_URL + imgId;
    }

    /**
     * Joins the parts that are not null, with nothing between them.
     */
    public static String append(Object... parts) {
        return join("", parts);
    }

    /**
     * A count with its symbol: 3 gives "x3".
     */
    public static String appendNumSymbol(Object count) {
        return "x" + count;
    }

    public static String ifEmpty(String str, String fallback) {
        return isEmpty(str) ? fallback : str;
    }

    public static String ifNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * Joins the parts that are not null with the separator: (".", 1, 2, 3) gives "1.2.3".
     */
    public static String join(String separator, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public static String stringValue(Object obj) {
        return obj == null ? null : obj.toString();
    }
}
