/*
 * Holds process-wide app state in static fields. init(Application) keeps the Application weakly,
 * caches the PackageManager and device details, and builds the shared Volley RequestQueue and
 * ImageLoader. It then creates the app folder on external storage plus the cache and camera
 * folders through initCacheDir and initDir. setDebugMode separately picks the socket host, port
 * and base URL from BuildConfig, letting system properties take precedence. Other classes read
 * these fields directly or through getters, so init and setDebugMode must run before them.
 */
package com.veldalin.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.veldalin.commons.BuildConfig;
import com.veldalin.commons.images.BitMapCache;
import com.veldalin.container.uicontroller.BaseActivity;

import java.io.File;
import java.lang.ref.WeakReference;

public class ApplicationUtils {

	/**
	 * Resolved once when the class loads, before init runs, and later used as the prefix of
	 * APP_BASE_EXTERNAL_STORAGE_PATH.
	 */
	public final static String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();
	/**
	 * Only init writes this; getPackageName and getGlobalApplication return whatever get() yields
	 * from the weak reference.
	 */
	private static WeakReference<Application> application;

	private static PackageManager packageManager;
	private static String deviceId;
	private static String deviceModel;
	private static String deviceRelease;

	// 是否开启debug模式
	private static boolean debugMode = false;

	/**
	 * Built by init from the application and shared with imageLoader, which queues its image
	 * requests on it.
	 */
	public static RequestQueue requestQueue;

	public static ImageLoader imageLoader;

	/**
	 * Ends with a separator; initCacheDir sets it to the external "katule" folder or the internal
	 * cache folder.
	 */
	public static String cacheDir;
	public static String cacheCameraDir = "";

	public static String cacheFrescoDir;

	public static String APP_BASE_EXTERNAL_STORAGE_PATH;

	public static String publishChannelId;

	/**
	 * A strong static reference that only setActivity changes.
	 */
	private static BaseActivity activity;

	/**
	 * 主版本号
	 */
	public static int majorVersion;
	/**
	 * 小版本号
	 */
	public static int minorVersion;
	/**
	 * 补丁版本号
	 */
	public static int patchVersion;

	private ApplicationUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static BaseActivity getActivity() {
		return activity;
	}

	public static void setActivity(BaseActivity _activity) {
		activity = _activity;
	}

	private static String baseHttpUrl;

	private static Integer orderSocketPort;

	private static String orderSocketAddress;

	private static String ossUrl;

	public static Integer getOrderSocketPort() {
		return orderSocketPort;
	}

	public static String getOrderSocketAddress() {
		return orderSocketAddress;
	}

	public static String getBaseHttpUrl() {
		return baseHttpUrl;
	}

	/**
	 * Asks the cached PackageManager for the package and treats NameNotFoundException as not
	 * installed; init must have run so packageManager is set.
	 */
	public static boolean isInstalled(String packageName) {
		boolean installed = false;
		try {
			packageManager.getApplicationInfo(packageName, 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Call this before reading the socket address, port or base URL. Until then they are null.
	 * They come from BuildConfig; the system properties SOCKET_HOST, SOCKET_PORT and
	 * SERVICE_BASE_URL override them.
	 */
	public static void setDebugMode(boolean debug) {
		debugMode = debug;
		if (debugMode) {
			orderSocketAddress = BuildConfig.SOCKET_HOST_DEBUG;
			orderSocketPort = BuildConfig.SOCKET_PORT_DEBUG;

			baseHttpUrl = BuildConfig.SERVICE_BASE_URL_DEBUG;


		} else {
			orderSocketAddress = BuildConfig.SOCKET_HOST_PRODUCT;
			orderSocketPort = BuildConfig.SOCKET_PORT_PRODUCT;

			baseHttpUrl = BuildConfig.SERVICE_BASE_URL_PRODUCT;
		}
		// These lookups run after the mode choice, so a set property wins in both debug and
		// product modes.
		orderSocketAddress = System.getProperty("SOCKET_HOST", orderSocketAddress);
		// Integer.getInteger keeps the BuildConfig port when the property is absent or not
		// parseable as an integer; for example SOCKET_PORT=abc leaves it unchanged.
		orderSocketPort = Integer.getInteger("SOCKET_PORT", orderSocketPort);
		baseHttpUrl = System.getProperty("SERVICE_BASE_URL", baseHttpUrl);
	}

	public static String getPackageName() {
		return application.get().getPackageName();
	}

	public static String getAppVersionName() {
		String version = null;
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	public static void init(Application app) {
		application = new WeakReference<Application>(app);
		packageManager = app.getPackageManager();
		// getDeviceId needs the READ_PHONE_STATE permission and throws SecurityException without
		// it; the app then starts with no device id.
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			deviceId = tm.getDeviceId();
		} catch (SecurityException e) {
			deviceId = null;
		}
		deviceModel = Build.MODEL;
		deviceRelease = Build.VERSION.RELEASE;
		requestQueue = Volley.newRequestQueue(app);
		imageLoader = new ImageLoader(requestQueue, new BitMapCache());

		// Builds "<external storage>/<package name>/"; for a package a.b this is
		// EXTERNAL_STORAGE_PATH + "/a.b/".
		APP_BASE_EXTERNAL_STORAGE_PATH = EXTERNAL_STORAGE_PATH + File.separator + application.get().getPackageName() + File.separator;
		File file = new File(APP_BASE_EXTERNAL_STORAGE_PATH);
		// A plain file at this path would block mkdir, so it is deleted first. mkdir creates only
		// the last folder, so the parent must already exist.
		if (file.exists() && !file.isDirectory()) {
			file.delete();
		}
		if (!file.exists()) {
			file.mkdir();
		}


		// Runs last because it reads the Application reference stored above.
		initCacheDir();

	}

	/**
	 * 初始化文件目录
	 */
	private static void initCacheDir() {

		// External storage is used only when its state is MEDIA_MOUNTED; otherwise the folders go
		// under the app's internal cache directory.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			cacheDir = Environment.getExternalStorageDirectory()
					.getPath()
					+ File.separator
					+ "katule" + File.separator;
		} else {
			cacheDir = application.get().getCacheDir().getPath()
					+ File.separator;
		}
		cacheCameraDir = cacheDir + "camera" + File.separator;


		// cacheDir is created before cacheCameraDir because initDir uses mkdir, which does not
		// create missing parents.
		initDir(cacheDir);
		initDir(cacheCameraDir);


		// Only the path is computed here and no folder is created for it; it sits in the internal
		// cache even when external storage is mounted.
		cacheFrescoDir = application.get().getCacheDir().getAbsolutePath()
				+ File.separator + "fresco" + File.separator;

	}

	/**
	 * Makes dirPath a folder: a regular file there is deleted, then a missing folder is created.
	 * The results of delete and mkdir are not checked.
	 */
	private static void initDir(String dirPath) {

		File dirFile = new File(dirPath);
		if (dirFile.exists() && !dirFile.isDirectory()) {
			dirFile.delete();
		}
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
	}

	/**
	 * Returns true only when an active network exists and reports itself available; with no active
	 * network the result is false.
	 */
	public static boolean isConn(Context context) {
		boolean bisConnFlag = false;
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = conManager.getActiveNetworkInfo();
		if (network != null) {
			bisConnFlag = network.isAvailable();
		}

		return bisConnFlag;
	}


	public static String getDeviceId() {
		return deviceId;
	}

	public static String getDeviceModel() {
		return deviceModel;
	}

	public static String getDeviceRelease() {
		return deviceRelease;
	}

	public static ImageLoader getGlobalImageLoader() {
		return imageLoader;
	}

	public static RequestQueue getGlobalRequestQueue() {
		return requestQueue;
	}

	public static Application getGlobalApplication() {
		return application.get();
	}

	public static String getCacheFrescoDir() {
		return cacheFrescoDir;
	}

	public static int getMajorVersion() {
		return majorVersion;
	}

	public static void setMajorVersion(int majorVersion) {
		ApplicationUtils.majorVersion = majorVersion;
	}

	public static int getMinorVersion() {
		return minorVersion;
	}

	public static void setMinorVersion(int minorVersion) {
		ApplicationUtils.minorVersion = minorVersion;
	}

	public static int getPatchVersion() {
		return patchVersion;
	}

	public static void setPatchVersion(int patchVersion) {
		ApplicationUtils.patchVersion = patchVersion;
	}

	/**
	 * Sets minor before major, but the three setters are independent, so the order has no effect.
	 */
	public static void setVersionCodes(int major, int minor, int patch) {
		setMinorVersion(minor);
		setMajorVersion(major);
		setPatchVersion(patch);
	}

	public static void setPublishChannelId(String publishChannelId) {
		ApplicationUtils.publishChannelId = publishChannelId;
	}

	public static String getPublishChannelId() {
		return publishChannelId;
	}
}
