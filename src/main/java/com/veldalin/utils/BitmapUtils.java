/*
 * Re-encodes Android bitmaps as JPEG at lower quality, downsamples image files by the screen
 * width, and saves compressed copies of picked photos. savePhoto turns a content URI into a file
 * path through MediaStore's DATA column. compressBitmap then decodes that file and writes a
 * quality-20 JPEG into ApplicationUtils.cacheCameraDir under a getPhotoName timestamp. It returns
 * the new path, so ApplicationUtils.init must have created that folder first.
 */
package com.veldalin.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {
	private static final String tag = BitmapUtils.class.getSimpleName();

	/**
	 * 图片进行压缩
	 *
	 * @param bmp
	 *        bitmap
	 * @return bitmap
	 */
	public static Bitmap compressImage(Bitmap bmp) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// The size check is in KB: 1,100,000 bytes / 1024 = 1074, over 1024, so the image is
		// re-encoded at quality 20; output up to 1 MB keeps quality 100.
		if ((baos.toByteArray().length / 1024) > 1024) {
			baos.reset();
			quality = 20;
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
		// allocates no pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(isBm, null, opts);
		opts.inJustDecodeBounds = false;
		int width = opts.outWidth;
		int height = opts.outHeight;

		return null;
	}


	/**
	 * 图片压缩
	 *
	 * @param bm
	 *        bitmap
	 * @return bitmap
	 */
	public static Bitmap compressBmpToBmp(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		int quality = 80;
		// 如果大于100kb就按照这个质量压缩
		int maxSizeKb = 100;
		bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Steps quality down by 10 while the JPEG exceeds 100 KB. The quality > 10 check stops it
		// at 10, so at most eight encodings run (80, 70, ..., 10) and the result may still exceed
		// 100 KB.
		while (baos.toByteArray().length / 1024 > maxSizeKb && quality > 10) {
			baos.reset();
			quality -= 10;
			bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(isBm);

		try {
			if (baos != null) {
				baos.close();
			}
			if (isBm != null) {
				isBm.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The input bitmap is recycled, so callers must use only the returned bitmap afterwards.
		if (bm != null && !bm.isRecycled()) {
			bm.recycle();
		}
		return bitmap;
	}


	/**
	 * 通过图片路径进行压缩
	 *
	 * @param path
	 *        图片路径
	 * @return bitmap
	 */
	public static Bitmap compressImgFromFile(String path) {
		BitmapFactory.Options opt = new BitmapFactory.Options();

		opt.inJustDecodeBounds = true;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取这个图片的宽和高
		Bitmap bm = BitmapFactory.decodeFile(path, opt); // 此时返回的bitmap为null
		opt.inJustDecodeBounds = false; // 当为false的时候会将bitmap装载到内存中

		// 计算缩放比
		float ratio = (opt.outWidth / (ScreenUtils.getScreenWidth() - 100));

		Log.d(tag, "比例 ：" + ratio + "  屏幕宽度： " + ScreenUtils.getScreenWidth());
		// ratio comes from an integer division done before the float conversion. A 3000-pixel-wide
		// image on a 1080-wide screen gives 3000 / 980 = 3. Any image narrower than the screen
		// width minus 100 gives 0, which becomes 1, meaning no downsampling.
		if (ratio <= 0) {
			ratio = 1;
		}

		opt.inSampleSize = (int) ratio;
		bm = BitmapFactory.decodeFile(path, opt);

		Log.d(tag, "大小  ：  " + (bm == null ? null : bm.getByteCount()));

		return bm;
	}


	/**
	 * 根据 uri图片进行压缩和保存
	 *
	 * @param uri     图片的【uri】
	 * @return 保存后的文件路径
	 */
	public static String savePhoto(Context context, Uri uri) {
		String path = null;
		if (uri == null) {
			return path;
		}
		// Only content URIs are resolved; for other schemes path stays null and compressBitmap
		// returns that null.
		if (uri != null && uri.getScheme().toString().startsWith(ContentResolver.SCHEME_CONTENT)) {
			ContentResolver cr = context.getContentResolver();
			Cursor cursor = cr.query(uri,
					new String[]{MediaStore.Images.ImageColumns.DATA}, null,
					null, null);
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor
						.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
			}
			cursor.close();
		}
		path = compressBitmap(path);

		return path;
	}

	/**
	 * 压缩bitmap并且保存
	 *
	 * @return 保存成功时为新路径，否则为原路径；图片无法读取时为null
	 */
	public static String compressBitmap(String imgPath) {
		// Null or empty paths are returned as given without touching the disk.
		if (TextUtils.isEmpty(imgPath)) {
			return imgPath;
		}

		Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		// 获取储存路径
		String savePath = ApplicationUtils.cacheCameraDir + getPhotoName();
		// If cacheCameraDir does not exist, opening the stream throws FileNotFoundException and
		// the original path is returned.
		File imgFile = new File(savePath);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(imgFile);
			boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos);
			// The returned path switches to the copy only when compress reports success; otherwise
			// the caller gets the source path back.
			if (compressed) {
				imgPath = savePath;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The decoded bitmap is recycled here because only a file path leaves this method.
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
		return imgPath;
	}

	private static String getPhotoName(){
		Date date = new Date(System.currentTimeMillis());
		// The name is IMG_ followed by date and time to the millisecond, plus .jpg.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss_SSS");
		return dateFormat.format(date) + ".jpg";
	}
}
