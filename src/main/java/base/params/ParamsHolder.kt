package base.params

/**
 * Base class of the objects that hold a report's parameters; it has no members.
 */
open class ParamsHolder
