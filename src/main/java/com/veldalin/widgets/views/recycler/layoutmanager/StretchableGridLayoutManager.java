package com.veldalin.widgets.views.recycler.layoutmanager;

import android.support.v7.widget.GridLayoutManager;

/**
 * A grid whose RecyclerView wraps its content: inside a scrolling parent, which measures it
 * without a limit, every row is laid out and measured, so the grid shows at full size.
 */
public class StretchableGridLayoutManager extends GridLayoutManager {

    /**
     * A column count below 1 (no attrs given yet) is taken as 1, since the grid needs one span.
     */
    public StretchableGridLayoutManager(int columns, int orientation) {
        // GridLayoutManager does not use the context.
        super(null, Math.max(columns, 1), orientation, false);
        setAutoMeasureEnabled(true);
    }
}
