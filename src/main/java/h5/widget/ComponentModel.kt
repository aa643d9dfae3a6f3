package h5.widget

/**
 * The model of a native component on a web page: what the page says of it (its place among them).
 */
open class ComponentModel
