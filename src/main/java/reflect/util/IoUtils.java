package reflect.util;

import java.io.Closeable;
import java.io.File;
import java.util.zip.ZipFile;

public class IoUtils {

    public static boolean makeDirectory(String path) {
        File file = new File(path);
        // Returns true only when this call created the directory; an existing directory gives
        // false.
        return file.mkdirs();
    }

    /**
     * Closes 'closeable', ignoring any exceptions. Does nothing
     * if 'closeable' is null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Throwable is caught, so even errors raised by close are swallowed.
                closeable.close();
            } catch (Throwable rethrown) {
            }
        }
    }

    /**
     * Closes 'closeable', ignoring any exceptions. Does nothing
     * if 'closeable' is null.
     */
    public static void closeZipQuietly(ZipFile closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (Throwable rethrown) {
        }
    }

    public static void setPermissions(String path, int mode) {  //通过反射设置文件权限
        // path and mode are passed through with -1 for the last two arguments; the result of the
        // call is discarded.
        reflection.MethodInvoker.invokeStatic("android.os.FileUtils", "setPermissions",
                new Object[]{path, mode, -1, -1});
    }
}
