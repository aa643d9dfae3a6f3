/*
 * Deletes cached and downloaded app files on disk. The public methods either hand off to
 * FileUtils2 or walk a fixed set of directories through one recursive delete helper. clearAll
 * clears the system cache before the app cache. No state is kept between calls, and the Context is
 * only passed on to resolve paths.
 */
package storage.clean;

import android.content.Context;
import android.os.Environment;

import com.ss.android.lark.mivatro.storage.DiskStorageDirs;

import diskutil.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheCleaner {
    public static void clearAll(Context context) {
        clearSystemCache(context);
        clearAppCache(context);
    }

    public static boolean isCacheCleaned(Context context) {
        return FileUtils2.INSTANCE.isCacheCleaned(context);
    }

    public static void clearAppCache(Context context) {
        FileUtils2.INSTANCE.clearAppCache(context);
    }

    public static void clearSystemCache(Context context) {
        FileUtils2.INSTANCE.clearSystemCache(context);
    }

    public static void clearExternalStorage(Context context) {
        // This only runs while external storage is in the mounted state; otherwise nothing is
        // deleted. The false flag empties the file directory but keeps it and every subdirectory
        // under it.
        if (Environment.getExternalStorageState().equals("mounted")) {
            deleteRecursively(new File(DiskStorageDirs.INSTANCE.getFileDirPath(context)), false);
        }
    }

    public static boolean deleteCacheFiles(Context context) {
        boolean hasSuccess = false;
        for (File file : getCachePaths(context)) {
            if (file.exists()) {
                // The result is combined with OR, so it is true if at least one existing path was
                // fully deleted. For example, images deleted and audio failing still gives true;
                // it is false when no path exists or every delete fails.
                hasSuccess |= deleteFile(file);
            }
        }
        return hasSuccess;
    }

    public static void deleteCacheDirs(Context context) {
        // Unlike deleteCacheFiles, the delete results are ignored here, and the directories come
        // from CacheDirs rather than getCachePaths.
        for (File dir : CacheDirs.getDirs(context)) {
            if (dir.exists()) {
                deleteFile(dir);
            }
        }
    }

    private static boolean deleteFile(File file) {
        return deleteRecursively(file, true);
    }

    // Empties a directory tree; the directory itself is removed only when requested.
    private static boolean deleteRecursively(File file, boolean shouldDeleteDirectory) {
        if (file == null) {
            return true;
        }
        if (file.isDirectory()) {
            String[] childrenList = file.list();
            // list() returns null when the directory cannot be read; that counts as success and
            // the directory is left in place.
            if (childrenList == null) {
                return true;
            }
            for (int i = 0; i < childrenList.length; i++) {
                // The flag is passed down unchanged, so with false, nested directories stay as
                // well. The first failing child stops the walk and leaves the later children
                // undeleted.
                if (!deleteRecursively(new File(file, childrenList[i]), shouldDeleteDirectory)) {
                    return false;
                }
            }
            if (shouldDeleteDirectory) {
                return file.delete();
            }
            return true;
        }
        // Plain files and missing paths go straight to delete(), which returns false for a path
        // that does not exist.
        return file.delete();
    }

    public static String formatSize(double size) {
        return FileUtils2.INSTANCE.formatSize(size);
    }

    private static List<File> getCachePaths(Context context) {
        // There are nineteen fixed entries, including the file directory that clearExternalStorage
        // also empties; each goes through the recursive delete, which treats files and directories
        // alike.
        ArrayList<File> fileList = new ArrayList<>();
        fileList.add(new File(DiskStorageDirs.INSTANCE.getImageDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getAudioDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getVideoDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getFileDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getTempDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getJsImageDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getJsMediaDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getJsFileDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getWebCacheDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getWebFileProtocolDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getIapDataDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getSessionRegisterDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getSdkStaticJsonDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getVcCalendarExtraResourceDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getDriveSdkH5ConfigDirPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getOfflineWebBandwidthConfigPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getImIpcConfigPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getHttpWhitelistPath(context)));
        fileList.add(new File(DiskStorageDirs.INSTANCE.getHybridJsInvokeListPath(context)));
        return fileList;
    }
}
