package unnamed

/**
 * Marks the field of a view input that names it uniquely (such as a message id): two inputs with
 * the same value here stand for the same view.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class AndroidUnique
