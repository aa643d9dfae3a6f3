package drive.download2;

import app.preview3.FileModel;
import com.bytedance.ee.bear.drive.loader.download.platform.abs.IDownloader;

/** One download task: the file, the components it reports through, and its caller's callback. */
public class DownloadContext {

    /** Reports each stage of the download with its result code and duration. */
    public interface Reporter {
        void reportStage(String stage, int result, long durationMs, String fileType,
                String fileExtension, long fileSize);
    }

    /** Told when the server's conversion of the file changes state. */
    public interface Callback {
        void onTransStatusChanged(IDownloader.TransStatus status);
    }

    /** The services a task works with. */
    public static class Components {
        private final Reporter reporter;

        public Components(Reporter reporter) {
            this.reporter = reporter;
        }

        public Reporter getReporter() {
            return reporter;
        }
    }

    private final FileModel fileModel;
    private final Components components;
    private final Callback callback;

    public DownloadContext(FileModel fileModel, Components components, Callback callback) {
        this.fileModel = fileModel;
        this.components = components;
        this.callback = callback;
    }

    public FileModel getFileModel() {
        return fileModel;
    }

    public Components getComponents() {
        return components;
    }

    public Callback getCallback() {
        return callback;
    }
}
