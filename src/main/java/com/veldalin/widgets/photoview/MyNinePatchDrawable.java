/*
 * Draws a nine-patch and then, if a label was given, paints it in white over the nine-patch at a
 * text size read from a dimension resource. The label sits inside an area of the drawable's
 * intrinsic size anchored to the bottom-right of its bounds.
 */
package com.veldalin.widgets.photoview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import com.veldalin.widgets.R;

public class MyNinePatchDrawable extends NinePatchDrawable {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText;

    public MyNinePatchDrawable(Resources res, Bitmap bitmap, byte[] chunk,
                               Rect padding, String srcName,String text) {
        super(res, bitmap, chunk, padding, srcName);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(res.getDimensionPixelSize(R.dimen.small_middle_text_size));
        mText = text;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Null or empty text draws only the nine-patch.
        if(!TextUtils.isEmpty(mText)){
            float textHeight = mPaint.descent() - mPaint.ascent();
            float textWidth=mPaint.measureText(mText);
            float offsetX = textWidth / 2;
            float offsetY = textHeight / 2;
            float top = getIntrinsicHeight() / 2 - offsetY;
            float disX = getIntrinsicWidth() / 2 - offsetX;

            // x centres the text in the intrinsic-width area ending at bounds.right: right 200,
            // intrinsic width 100, text width 40 gives 100 + 30 = 130, so the text spans 130 to
            // 170; the baseline sits one text height below that area's top.
            canvas.drawText(mText,getBounds().right-getIntrinsicWidth() + disX, getBounds().bottom-getIntrinsicHeight() + textHeight, mPaint);
        }
    }


}
