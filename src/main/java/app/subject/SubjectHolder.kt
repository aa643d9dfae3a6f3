package app.subject

/**
 * A typed subject that a subclass names by its tag.
 */
abstract class SubjectHolder<T> {
    abstract fun getTag(): String
}
