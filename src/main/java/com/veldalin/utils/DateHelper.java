package com.veldalin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

    /**
     * The pattern of dates sent as text, and of formatNowTime.
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Null gives "".
     */
    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Reads the text with DEFAULT_PATTERN; text that does not match is returned as it is.
     */
    public static String format(String date, String pattern) {
        if (date == null) {
            return "";
        }
        try {
            return format(new SimpleDateFormat(DEFAULT_PATTERN).parse(date), pattern);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * 年月日: yyyy-MM-dd
     */
    public static String formatNYR(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String formatNYR(String date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String formatNowTime() {
        return format(new Date(), DEFAULT_PATTERN);
    }
}
