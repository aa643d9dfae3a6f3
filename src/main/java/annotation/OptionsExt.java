package annotation;

/**
 * The message option that says whether a message takes part in serde (its own serialisation).
 */
public final class OptionsExt {
  public final Boolean serde;

  OptionsExt(Boolean serde) {
    this.serde = serde;
  }

  public static class Builder {
    Boolean serde;

    public Builder setSerde(boolean serde) {
      this.serde = serde;
      return this;
    }

    public OptionsExt build() {
      return new OptionsExt(serde);
    }
  }

  /** The builder under the name some generated messages use: enabled sets serde. */
  public static final class OptionsExtBuilder extends Builder {
    public OptionsExtBuilder enabled(Boolean serde) {
      this.serde = serde;
      return this;
    }
  }
}
