/*
 * Owns the session's single participant store, created with the module.
 */
package meeting.modules;

/** The meeting's participants module. */
public class ParticipantModule {
    private final ParticipantStore participantStore = new ParticipantStore();

    public ParticipantStore getParticipantStore() { return participantStore; }
}
