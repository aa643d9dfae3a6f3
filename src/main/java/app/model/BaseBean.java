package app.model;

/** Marker of the payment answers read from JSON and handed on whole, like {@link base.BaseBean}. */
public interface BaseBean extends base.BaseBean {
}
