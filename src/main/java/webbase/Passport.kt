package webbase

/** The base of a web view's configuration holder. */
open class Passport
