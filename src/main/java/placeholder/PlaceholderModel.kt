package placeholder

/**
 * Declares an empty model with no fields or behaviour.
 */
class PlaceholderModel {
}
