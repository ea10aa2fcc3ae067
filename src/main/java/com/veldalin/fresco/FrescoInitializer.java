/*
 * Builds the Fresco image pipeline configuration for an application, setting up only the main disk
 * cache. The cache lives under the directory path given by ApplicationUtils, is capped by three
 * limits that depend on free space, and sends its errors and cache events to debug logging.
 * BaseApplication passes the result to Fresco.initialize at startup.
 */
package com.veldalin.fresco;

import android.app.Application;
import android.util.Log;

import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.common.CacheEventListener;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.veldalin.utils.ApplicationUtils;

import java.io.File;

/**
 * Fresco的初始化参数配置
 */

public class FrescoInitializer {

    private static final String TAG = FrescoInitializer.class.getName();

    public static ImagePipelineConfig get(Application app) {

        DiskCacheConfig.Builder builder = DiskCacheConfig.newBuilder();
        // Read once and captured by the supplier below, so the supplier always returns this same
        // path even if ApplicationUtils later reports a different directory.
        final String cacheDir = ApplicationUtils.getCacheFrescoDir();
        // The three size limits, in MB, step down as free disk space shrinks: normal, low, then
        // very low.
        DiskCacheConfig mainDiskCacheConfig = builder.setVersion(1)
                .setMaxCacheSize(1000L * ByteConstants.MB)
                .setMaxCacheSizeOnLowDiskSpace(100L * ByteConstants.MB)
                .setMaxCacheSizeOnVeryLowDiskSpace(10L * ByteConstants.MB)
                .setCacheErrorLogger(new CacheErrorLogger() {
                    @Override
                    public void logError(CacheErrorCategory category, Class<?> clazz, String message, Throwable throwable) {
                        // Errors are only logged at debug level; nothing is rethrown.
                        Log.d(TAG, "logError() called with: category = [" + category + "], clazz = [" + clazz + "], message = [" + message + "], throwable = [" + throwable + "]");
                    }
                })
                .setBaseDirectoryName(cacheDir)
                .setBaseDirectoryPathSupplier(new Supplier<File>() {
                    @Override
                    public File get() {
                        // Builds a new File object on each call from the captured path string.
                        return new File(cacheDir);
                    }
                })
                .setCacheEventListener(new CacheEventListener() {
                    @Override
                    public void onHit() {
                        // Each cache event callback only logs and changes nothing in the cache.
                        Log.d(TAG, "onHit() called with: ");
                    }

                    @Override
                    public void onMiss() {
                        Log.d(TAG, "onMiss() called with: ");
                    }

                    @Override
                    public void onWriteAttempt() {
                        Log.d(TAG, "onWriteAttempt() called with: ");
                    }

                    @Override
                    public void onReadException() {
                        Log.d(TAG, "onReadException() called with: ");
                    }

                    @Override
                    public void onWriteException() {
                        Log.d(TAG, "onWriteException() called with: ");
                    }

                    @Override
                    public void onEviction(EvictionReason evictionReason, int itemCount, long itemSize) {
                        // Logs the eviction reason together with the item count and size.
                        Log.d(TAG, "onEviction() called with: evictionReason = [" + evictionReason + "], itemCount = [" + itemCount + "], itemSize = [" + itemSize + "]");
                    }
                }).build();

        // Only the main disk cache is customised; the other pipeline settings keep the builder's
        // defaults.
        return ImagePipelineConfig.newBuilder(app)
                .setMainDiskCacheConfig(mainDiskCacheConfig)
                .build();
    }
}
