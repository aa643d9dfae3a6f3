/*
 * Implements NetService for tests by sending every factory and every request method down one path.
 * The answer function's text goes straight to the caller's parser inside a Flowable.
 */
package testsupport

import com.bytedance.ee.bear.contract.NetService
import io.reactivex.Flowable

/**
 * The documents' server for a test: every requester hands each request to [answer] and parses the
 * body it gives; what [answer] throws fails the request.
 */
class AnsweringServer(private val answer: (NetService.NetRequest) -> String) : NetService {
    override fun <T> withParser(parser: NetService.NetResult<T>) = create(parser)
    override fun <T> withInterceptor(parser: NetService.NetResult<T>) = create(parser)
    override fun <T> createPuller(parser: NetService.NetResult<T>) = create(parser)
    override fun <T> create(parser: NetService.NetResult<T>): NetService.Requester<T> = object : NetService.Requester<T> {
        override fun execute(request: NetService.NetRequest) = pull(request)
        override fun send(request: NetService.NetRequest) = pull(request)
        override fun fetch(request: NetService.NetRequest) = pull(request)
        override fun request(request: NetService.NetRequest) = pull(request)
        // fromCallable defers the work until subscription, so answer runs once per subscriber. An
        // exception from answer or from the parser reaches the subscriber as onError.
        override fun pull(request: NetService.NetRequest): Flowable<T> = Flowable.fromCallable { parser.parse(answer(request)) }
    }
}
