package component3

/** Marks an interface as an ability that a component offers and others look up by its type. */
interface Ability
