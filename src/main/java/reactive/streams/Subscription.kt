package reactive.streams

/** The Reactive Streams subscription that a Flowable hands to its subscribers. */
typealias Subscription = org.reactivestreams.Subscription
