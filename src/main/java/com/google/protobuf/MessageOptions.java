package com.google.protobuf;

import annotation.OptionsExt;

/**
 * The options of a message, as the generated messages declare them: a flag (b) and the
 * serde option (c).
 */
public final class MessageOptions {
  public final Boolean b;
  public final OptionsExt c;

  MessageOptions(Boolean b, OptionsExt c) {
    this.b = b;
    this.c = c;
  }

  public static class Builder {
    Boolean b;
    OptionsExt c;

    public Builder b(Boolean b) {
      this.b = b;
      return this;
    }

    public Builder c(OptionsExt c) {
      this.c = c;
      return this;
    }

    public MessageOptions build() {
      return new MessageOptions(b, c);
    }
  }

  /** The builder under the name some generated messages use. */
  public static final class a_2 extends Builder {
  }
}
