/*
 * Carries a MeetingConfig2 as a notification payload, fixed at construction in a final field.
 */
package vc.config;

import notification.offline.MeetingConfig2;
import notification.payload.NotificationPayload;

public class ConfigWrapper extends NotificationPayload {

    public final MeetingConfig2 config;

    public ConfigWrapper(MeetingConfig2 config) {
        this.config = config;
    }
}
