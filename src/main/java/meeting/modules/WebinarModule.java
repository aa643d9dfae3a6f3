/*
 * Looks the webinar model up in the session's model container on every call, so it always reflects
 * that container's current entry.
 */
package meeting.modules;

import com.ss.vc.core.inmeeting.module.MeetingModelContainer;
import com.ss.vc.core.inmeeting.module.webinar.IWebinarModel;

/** The meeting's webinar module: its webinar state, kept in the meeting's model container. */
public class WebinarModule {
    private final MeetingModelContainer modelContainer;

    public WebinarModule(MeetingModelContainer modelContainer) {
        this.modelContainer = modelContainer;
    }

    /** The meeting's webinar state; null when the meeting keeps none. */
    public IWebinarModel getWebinarModel() {
        Object model = modelContainer.getModel(IWebinarModel.key());
        // Null when the key is missing or holds something other than an IWebinarModel.
        return model instanceof IWebinarModel ? (IWebinarModel) model : null;
    }
}
