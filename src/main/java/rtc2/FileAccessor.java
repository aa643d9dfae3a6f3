/*
 * Abstracts storage access: a settable root directory string, resolving a File from a storage
 * location, path type and Context, generating context ids, and posting work to an I/O thread.
 */
package rtc2;

import android.content.Context;

import com.ss.android.vc.irtc.DirectFileAccessUtils;

import java.io.File;

public interface FileAccessor {

    String getRootDirectory();

    void setRootDirectory(String dir);

    File resolveStorageFile(DirectFileAccessUtils.StorageLocation location, DirectFileAccessUtils.PathType type, Context context);

    String generateContextId();

    void runOnIoThread(Runnable runnable);
}
