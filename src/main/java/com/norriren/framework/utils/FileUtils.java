/*
 * Creates directories and extracts zip archives. unzip relies on makeDirs to create each entry's
 * parents before writing the entry. It rejects any entry whose resolved path leaves the output
 * directory, and it always closes the stream, whether it returns or throws.
 */
package com.norriren.framework.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** File helpers: making directories and unpacking zip archives. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Makes the directory and its missing parents; true when it exists afterwards. */
    public static boolean makeDirs(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        // An existing directory counts as success without touching the disk. If a file already
        // sits at the path, mkdirs fails and false is returned.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Makes the directory and its parents when missing; true when it exists afterwards. */
    public static boolean ensureDirExists(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Unpacks every entry of the archive under outDir and closes the stream. */
    public static void unzip(ZipInputStream zip, String outDir) throws IOException {
        File root = new File(outDir);
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                // Canonical paths resolve .. and symbolic links, so an entry named ../x resolves
                // beside the output directory and is rejected.
                String rootPath = root.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // The separator is appended so that a sibling such as /out2 doesn't pass as inside
                // /out.
                if (!targetPath.equals(rootPath) && !targetPath.startsWith(rootPath + File.separator)) {
                    throw new IOException("Zip entry outside output directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    makeDirs(target.getPath());
                    continue;
                }
                // The parent is made first, since an archive may list a file before, or without,
                // its directory entry.
                makeDirs(target.getParent());
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    // read returns -1 at the end of the current entry, which ends this file;
                    // getNextEntry then moves on.
                    while ((read = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } finally {
            zip.close();
        }
    }
}
