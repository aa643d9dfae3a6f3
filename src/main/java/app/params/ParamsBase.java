package app.params;

/** The program's value-holder base under the name its app-level callers import. */
public abstract class ParamsBase extends params.ParamsBase {
}
