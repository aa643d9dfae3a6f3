/*
 * Declares an empty marker type with no members to implement.
 */
package tallezo.bridge

interface EventPayload
