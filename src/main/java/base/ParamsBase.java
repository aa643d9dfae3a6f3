package base;

/** The same value-holder base as params.ParamsBase, under the name these callers use. */
public abstract class ParamsBase extends params.ParamsBase {
}
