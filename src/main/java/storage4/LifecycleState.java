package storage4;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a configuration file kept on the device's shared storage. */
final class LifecycleState {
    private LifecycleState() {
    }

    /** The trimmed text of the file at [path] under shared storage, or "" when it can't be read. */
    static String readFile(String path) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), path);
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (Throwable e) {
            return "";
        }
    }
}
