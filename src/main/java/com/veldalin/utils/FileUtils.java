/*
 * Instance wrappers that pass straight through to a Context for the app's files, cache and named
 * directories and for opening private file streams.
 */
package com.veldalin.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 文件目录操作类
 */
public class FileUtils {

    public File getBaseDir(Context context) {
        return context.getFilesDir();
    }

    public File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * Mind the argument order: prefix becomes Context.getDir's directory name and mode its mode.
     * mode is unboxed, so it must not be null.
     */
    public File getDir(Context context, Integer mode, String prefix) {
        return context.getDir(prefix, mode);
    }

    public File getExternalFile(Context context) {
        return null;
    }

    public FileOutputStream getFileOutputStream(Context context, String path, int mode) throws Exception {
        return context.openFileOutput(path, mode);
    }

    public InputStream getInputStream(Context context, String fileName) throws Exception {
        return context.openFileInput(fileName);
    }

    public static void writeFile2SDCard(String crashFilePath, String fileName, String errString) {

    }
}
