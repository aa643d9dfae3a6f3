/*
 * Each method turns a VFSPath into a java.io.File through toFile and delegates to java.io or
 * java.nio.file. Results are the platform's own for plain files. Factory methods build VFSFile
 * objects without touching the disk. Stream and RandomAccessFile methods return open handles that
 * the caller must close.
 */
package com.ss.android.lark.vfs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The program's file system: paths and files map onto the device's own files. */
public class VFSFileSystem {

    public VFSFile fileOf(String path) {
        return new VFSFile(path);
    }

    public VFSFile childOf(File parent, String child) {
        return new VFSFile(parent, child);
    }

    public VFSFile newFile(String parent, String child) {
        return new VFSFile(parent, child);
    }

    public VFSPath toPath(String path) {
        return new VFSPath(path);
    }

    public InputStream openInputStream(File file) throws IOException {
        return new FileInputStream(file);
    }

    public boolean exists(VFSPath path) {
        return path.toFile().exists();
    }

    public boolean isDirectory(VFSPath path) {
        return path.toFile().isDirectory();
    }

    public boolean isFile(VFSPath path) {
        return path.toFile().isFile();
    }

    /**
     * File.length gives 0 for a missing file, so size cannot tell an empty file from an absent
     * one.
     */
    public long size(VFSPath path) {
        return path.toFile().length();
    }

    public boolean createNewFile(VFSPath path) throws IOException {
        return path.toFile().createNewFile();
    }

    public boolean delete(VFSPath path) {
        // Returns false without throwing when the file is missing or is a non-empty directory.
        return path.toFile().delete();
    }

    public boolean mkdirs(VFSPath path) {
        return path.toFile().mkdirs();
    }

    /** The file to read, or null where there is none. */
    public File getReadFile2(VFSPath path) {
        File file = path.toFile();
        return file.exists() ? file : null;
    }

    /** The file, created (with its folders) first when asked and missing; null if that fails. */
    public File getFile(VFSPath path, boolean create) {
        File file = path.toFile();
        if (create && !file.exists()) {
            File parent = file.getParentFile();
            try {
                // A missing parent folder is made first. Null results when that fails, or when
                // createNewFile returns false because the file appeared meanwhile. A path that
                // already exists, even as a directory, is returned unchanged.
                if ((parent != null && !parent.exists() && !parent.mkdirs()) || !file.createNewFile()) {
                    return null;
                }
            } catch (IOException e) {
                return null;
            }
        }
        return file;
    }

    public String[] list(VFSPath path) {
        // File.list gives null for a non-directory or on an I/O error, and this method passes that
        // null on.
        return path.toFile().list();
    }

    public VFSFile[] listFiles(VFSPath path) {
        String[] names = path.toFile().list();
        // The same null case becomes an empty array here.
        if (names == null) {
            return new VFSFile[0];
        }
        VFSFile[] files = new VFSFile[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new VFSFile(path.toFile(), names[i]);
        }
        return files;
    }

    /** Copies the file to the destination, replacing what is there. */
    public void copyTo(VFSPath source, VFSPath destination) throws IOException {
        // Throws when the source is missing or the destination's folder does not exist.
        Files.copy(source.toFile().toPath(), destination.toFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public InputStream openStream(VFSPath path) throws IOException {
        return new FileInputStream(path.toFile());
    }

    public OutputStream openWriteStream(VFSPath path, boolean append) throws IOException {
        // With append off, an existing file is truncated.
        return new FileOutputStream(path.toFile(), append);
    }

    public byte[] readAllBytes(VFSPath path) throws IOException {
        return Files.readAllBytes(path.toFile().toPath());
    }

    public void writeBytes(VFSPath path, byte[] bytes) throws IOException {
        // Creates the file, or truncates an existing one, before writing.
        Files.write(path.toFile().toPath(), bytes);
    }

    public RandomAccessFile openRandomAccessFile(VFSPath path) throws IOException {
        // Opened in read-only mode.
        return new RandomAccessFile(path.toFile(), "r");
    }
}
