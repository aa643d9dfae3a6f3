package com.google.protobuf;

/**
 * The options of an enum, as the generated messages declare them: one flag (b).
 */
public final class EnumOptions {
  public final Boolean b;

  EnumOptions(Boolean b) {
    this.b = b;
  }

  public static final class a_2 {
    Boolean b;

    public a_2 b(Boolean b) {
      this.b = b;
      return this;
    }

    public EnumOptions build() {
      return new EnumOptions(b);
    }
  }
}
