// Stand-in for the RTC engine's file access kinds: where a file is stored and what it holds.
package com.ss.android.vc.irtc;

public class DirectFileAccessUtils {
    public enum StorageLocation { INTERNAL, EXTERNAL }

    public enum PathType { LOG, DUMP, CACHE }
}
