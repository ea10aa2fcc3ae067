/*
 * Checks the wrap-around padding of SimpleViewPagerAdapter. getItemAt shows the last real item in
 * front and the first one behind, while getRealCount leaves the padding out. getPosition4Indicator
 * maps padded positions back to real ones, and addData and clear keep the padding up to date.
 */
package com.veldalin.widgets.viewpager.adapters;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SimpleViewPagerAdapterTest {

    /**
     * Joins the items at every position up to getCount, padding included, so the whole layout can
     * be compared as one string.
     */
    private static String pages(SimpleViewPagerAdapter<String> adapter) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            sb.append(adapter.getItemAt(i));
        }
        return sb.toString();
    }

    @Test
    public void wrapAroundPadding() {
        SimpleViewPagerAdapter<String> adapter = new SimpleViewPagerAdapter<String>(0) {
            @Override
            public void renderView(View view, String data) {
            }
        };
        adapter.resetData(Arrays.asList("A", "B", "C"));
        assertEquals("CABCA", pages(adapter));
        assertEquals(3, adapter.getRealCount());
        // padded positions map onto the indicator's real ones
        assertEquals(2, adapter.getPosition4Indicator(0));
        // Position 4 is the trailing copy of A, so it maps to real index 0, just as the leading
        // copy of C at 0 maps to 2.
        assertEquals(0, adapter.getPosition4Indicator(4));
        assertEquals(1, adapter.getPosition4Indicator(2));

        // The padding follows the data: the new last item D replaces C in front.
        adapter.addData("D");
        assertEquals("DABCDA", pages(adapter));
        adapter.clear();
        adapter.addData("A");
        // With one item, both padding positions repeat it, which gives three pages.
        assertEquals("AAA", pages(adapter));
    }
}
