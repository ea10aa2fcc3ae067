package com.veldalin.garage.share.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.veldalin.garage.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Thumbnail bytes for WeChat shares. The download blocks, so call it off the main thread.
 */
public class WXShareUtil {

    private static final String tag = WXShareUtil.class.getSimpleName();

    /**
     * The bytes at url, or null when they cannot be fetched.
     */
    public static byte[] getHtmlByteArray(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                return readAll(conn.getInputStream());
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.d(tag, "thumbnail download failed: " + url + " " + e);
            return null;
        }
    }

    /**
     * Re-encodes the image as JPEG of at most maxKb kilobytes, lowering the quality and then the
     * size. Null when the bytes are not an image.
     */
    public static byte[] compressBitmap(byte[] data, int maxKb) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024) {
            if (quality > 10) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
                        Math.max(1, bitmap.getHeight() / 2), true);
            }
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * The app icon's bytes, used when the share has no thumbnail.
     */
    public static byte[] getDefaultShareImage(Context context) {
        try {
            return readAll(context.getResources().openRawResource(R.drawable.ic_launcher));
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
