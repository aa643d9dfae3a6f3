package app.payload3

/** One predicted element of a scene (an id, a flag, ...) that a predict scene gives. */
class Prediction<T>(val element: T)
