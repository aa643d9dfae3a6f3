package renvilix.resource

/**
 * A module of a table's resources (its container id, data source, feature switch ...), looked up by
 * its type.
 */
interface ResourceModule
