/*
 * Holds the four strings of a card local data update in an immutable object that is not a Wire
 * message: it has no adapter, tags or unknown fields. RequestInnerBuilder collects the strings
 * through chained setters, and build() passes the builder itself to the private constructor, which
 * copies each value once.
 */
package com.bytedance.lark.pb.openplatform.v1;

/** Asks to merge a JSON delta into a universal card's local data: the card, its version, the source and the delta. */
public final class UpdateElnoVexLocalDataRequestInner {
    public final String card_id;
    public final String version;
    public final String source_id;
    public final String json_delta_data;

    /**
     * Reads the builder's private fields directly, which Java allows between a class and its
     * nested class. Later setter calls on the builder leave this object unchanged.
     */
    private UpdateElnoVexLocalDataRequestInner(RequestInnerBuilder builder) {
        this.card_id = builder.cardId;
        this.version = builder.version;
        this.source_id = builder.sourceId;
        this.json_delta_data = builder.jsonDeltaData;
    }

    public static final class RequestInnerBuilder {
        private String cardId;
        private String version;
        private String sourceId;
        private String jsonDeltaData;

        public RequestInnerBuilder setCardId(String cardId) {
            this.cardId = cardId;
            return this;
        }

        public RequestInnerBuilder setVersion(String version) {
            this.version = version;
            return this;
        }

        public RequestInnerBuilder setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public RequestInnerBuilder setJsonDeltaData(String jsonDeltaData) {
            this.jsonDeltaData = jsonDeltaData;
            return this;
        }

        public UpdateElnoVexLocalDataRequestInner build() {
            return new UpdateElnoVexLocalDataRequestInner(this);
        }
    }
}
