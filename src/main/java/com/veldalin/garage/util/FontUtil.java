/*
 * Returns the text as a SpannableString with characters firstChar to lastChar-1 sized in dip (the
 * true flag); for example, 6 and 8 resize "12" in "Total 12".
 */
package com.veldalin.garage.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

public class FontUtil {

    public static SpannableString changeTextSize(String txt, int FontSize,
                                                 int firstChar, int lastChar) {
        SpannableString word = new SpannableString(txt);
        AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(FontSize, true);
        word.setSpan(textSpan, firstChar, lastChar, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return word;
    }
}
