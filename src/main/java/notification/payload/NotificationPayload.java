package notification.payload;

/** The data a notification carries to whatever handles it; each kind of notification subclasses it. */
public abstract class NotificationPayload {
}
