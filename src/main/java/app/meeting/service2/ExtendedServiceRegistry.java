package app.meeting.service2;

/** The registry that a meeting component reaches its meeting's services through. */
public interface ExtendedServiceRegistry {
}
