package bullet.schema

/** Reads a container's options from the schema it is opened with. */
interface SchemaHandler {
    fun handle(request: SchemaRequest)
}
