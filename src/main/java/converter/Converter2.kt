package converter

/**
 * A [Converter] of the meeting requests' responses into their entities.
 */
interface Converter2<F, T> : Converter<F, T>
