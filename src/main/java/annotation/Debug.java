/*
 * A marker type with no fields. Its Builder always makes a new empty instance.
 */
package annotation;

/**
 * The field option that marks a message field for debug output; it carries no values of its own.
 */
public final class Debug {

  public static final class Builder {
    public Debug build() {
      return new Debug();
    }
  }
}
