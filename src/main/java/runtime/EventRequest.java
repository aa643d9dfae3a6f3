package runtime;

/** An event to send: the backend that takes it and its encoded payload. */
public final class EventRequest {
    private final String backendName;
    private final byte[] payload;

    public EventRequest(String backendName, byte[] payload) {
        this.backendName = backendName;
        this.payload = payload;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getPayload() {
        return payload;
    }
}
