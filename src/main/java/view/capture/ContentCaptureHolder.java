/*
 * Pairs a content capture session with a view, and is built only through of.
 */
package view.capture;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public class ContentCaptureHolder {
    /**
     * The field is held as Object; getSession's cast holds because the only constructor accepts a
     * ContentCaptureSession.
     */
    private final Object session;
    private final View view;

    private ContentCaptureHolder(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public static ContentCaptureHolder of(ContentCaptureSession session, View view) {
        return new ContentCaptureHolder(session, view);
    }

    public ContentCaptureSession getSession() {
        return (ContentCaptureSession) this.session;
    }
}
