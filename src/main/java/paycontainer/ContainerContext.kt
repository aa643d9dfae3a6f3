package paycontainer

/** The page container of the cashier that a page lifecycle belongs to. */
open class ContainerContext
