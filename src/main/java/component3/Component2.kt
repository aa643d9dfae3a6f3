package component3

/** Marks a data type that a component shares through its [ComponentManager], looked up by type. */
interface Component2
