package apiparse;

/** The params of a gadget API call, read from the JS side's text. */
public abstract class ApiParsedResult {
}
