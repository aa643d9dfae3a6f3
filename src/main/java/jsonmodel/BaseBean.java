package jsonmodel;

/** Marker of the payment requests that go out as JSON (see {@link JsonUtils2}), handed on whole like {@link base.BaseBean}. */
public interface BaseBean extends base.BaseBean {
}
