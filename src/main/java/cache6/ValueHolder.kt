package cache6

/** Marks a class that carries values from one place to another. */
interface ValueHolder
