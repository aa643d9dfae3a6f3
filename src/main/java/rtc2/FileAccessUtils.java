/*
 * Static helpers that take a FileAccessor to read the temp and root directory paths and to set the
 * temp path.
 */
package rtc2;

public final class FileAccessUtils {

    public static String getTempDir(FileAccessor fileAccessor) {
        return null;
    }

    public static String getRootDir(FileAccessor fileAccessor) {
        return null;
    }

    public static void setTempDir(FileAccessor fileAccessor, String dir) {

    }
}
