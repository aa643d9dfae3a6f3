/*
 * Times and reports the server-side transform stage of one download task, and forwards the
 * matching status to the task's callback. onTransformStart sets a flag and records the start time.
 * The success or failure callbacks report only while that flag is set, then clear it. So only the
 * first outcome after a start is reported, and any later or unstarted outcome is ignored.
 */
package transform;

import android.os.SystemClock;

import com.bytedance.ee.bear.drive.loader.download.platform.abs.IDownloader;

import app.preview3.FileModel;

import drive.download2.DownloadContext;

public class ServerTransformReporter {

    private DownloadContext task;
    private long startTime;
    /**
     * True only between onTransformStart and the first outcome callback after it.
     */
    private boolean transforming;

    public ServerTransformReporter(DownloadContext task) {
        this.task = task;
    }

    public void onTransformSuccess() {
        if (transforming) {
            FileModel model = task.getFileModel();
            int ret = 3;
            // Elapsed time uses the uptime clock. A start at 1000 ms and success at 1750 ms report
            // 750.
            task.getComponents().getReporter().reportStage("server_transform", ret,
                    SystemClock.uptimeMillis() - startTime, model.getFileType(),
                    model.getFileExtension(), model.getFileSize());
            task.getCallback().onTransStatusChanged(IDownloader.TransStatus.TRANSFORM_COMPLETED);

            // Clearing here stops a later failure call from reporting a second outcome for the
            // same start.
            transforming = false;
        }
    }

    public void onTransformFailed() {
        if (transforming) {
            FileModel model = task.getFileModel();
            int ret = 4;
            task.getComponents().getReporter().reportStage("server_transform", ret,
                    SystemClock.uptimeMillis() - startTime, model.getFileType(),
                    model.getFileExtension(), model.getFileSize());
            task.getCallback().onTransStatusChanged(IDownloader.TransStatus.TRANSFORM_FAILED);

            transforming = false;
        }
    }

    public void onTransformStart() {
        transforming = true;
        startTime = SystemClock.uptimeMillis();
        FileModel model = task.getFileModel();
        int ret = 1;
        // The start stage reports a duration of 0 because no time has passed yet.
        task.getComponents().getReporter().reportStage("server_transform", ret, 0L,
                model.getFileType(), model.getFileExtension(), model.getFileSize());

        task.getCallback().onTransStatusChanged(IDownloader.TransStatus.TRANSFORMING);
    }
}
