package app.arch

/** Marks an interface as an ability that a component offers to the others. */
interface ComponentAbility
