/*
 * Wraps one UpdateElnoVexLocalDataRequestInner in an immutable request set through RequestBuilder.
 * It keeps the very inner object it was given, whose fields are final. An inner never set stays
 * null.
 */
package com.bytedance.lark.pb.openplatform.v1;

/** Asks to update the local data of a card shown by the render router (the request's inner part says which). */
public final class UpdateRenderRouterCardLocalDataRequest {
    public final UpdateElnoVexLocalDataRequestInner inner;

    private UpdateRenderRouterCardLocalDataRequest(UpdateElnoVexLocalDataRequestInner inner) {
        this.inner = inner;
    }

    public static final class RequestBuilder {
        private UpdateElnoVexLocalDataRequestInner inner;

        public RequestBuilder setInner(UpdateElnoVexLocalDataRequestInner inner) {
            this.inner = inner;
            return this;
        }

        public UpdateRenderRouterCardLocalDataRequest build() {
            return new UpdateRenderRouterCardLocalDataRequest(inner);
        }
    }
}
