package com.google.protobuf;

import annotation.Debug;

/**
 * The options of a message field, as the generated messages declare them: the debug option.
 */
public final class FieldOptions {
  public final Debug debug;

  FieldOptions(Debug debug) {
    this.debug = debug;
  }

  public static class Builder {
    Debug debug;

    public Builder debug(Debug debug) {
      this.debug = debug;
      return this;
    }

    public Builder b(Debug debug) {
      return debug(debug);
    }

    public FieldOptions build() {
      return new FieldOptions(debug);
    }
  }

  /** The builder under the name some generated messages use. */
  public static final class a_2 extends Builder {
  }
}
