// Stand-in for the documents' server connection (the host behind NetService): no server can be
// reached from this build, so each request ends with an HTTP 503 error that names it.
package com.bytedance.ee.bear.contract;

import io.reactivex.Flowable;

public class OfflineNetService implements NetService {
    private static final int SERVICE_UNAVAILABLE = 503;

    @Override
    public <T> Requester<T> withParser(NetResult<T> parser) {
        return new OfflineRequester<>();
    }

    @Override
    public <T> Requester<T> withInterceptor(NetResult<T> parser) {
        return new OfflineRequester<>();
    }

    @Override
    public <T> Requester<T> createPuller(NetResult<T> parser) {
        return new OfflineRequester<>();
    }

    @Override
    public <T> Requester<T> create(NetResult<T> parser) {
        return new OfflineRequester<>();
    }

    private static final class OfflineRequester<T> implements Requester<T> {
        private Flowable<T> answer(NetRequest request) {
            return Flowable.error(new HttpErrorException(SERVICE_UNAVAILABLE,
                    "No server for " + request.getUrl()));
        }

        @Override
        public Flowable<T> execute(NetRequest request) {
            return answer(request);
        }

        @Override
        public Flowable<T> send(NetRequest request) {
            return answer(request);
        }

        @Override
        public Flowable<T> fetch(NetRequest request) {
            return answer(request);
        }

        @Override
        public Flowable<T> request(NetRequest request) {
            return answer(request);
        }

        @Override
        public Flowable<T> pull(NetRequest request) {
            return answer(request);
        }
    }
}
