/*
 * Carries one nullable flag, serde, set through either builder. build copies the builder's current
 * flag into a new immutable instance.
 */
package annotation;

/**
 * The program's own message option: marks a generated message as one that the program's codec
 * serialises (serde). Messages set it into their MESSAGE_OPTIONS.
 */
public final class OptionsExt {
    public final Boolean serde;

    public OptionsExt(Boolean serde) {
        this.serde = serde;
    }

    public static class Builder {
        public Boolean serde;

        public Builder setSerde(Boolean serde) {
            this.serde = serde;
            return this;
        }

        public OptionsExt build() {
            return new OptionsExt(serde);
        }
    }

    /** The same builder as {@link Builder}, under the name some messages call it by. */
    public static final class OptionsExtBuilder extends Builder {
        /**
         * Forwards to setSerde but returns this subclass, so chained calls keep the subclass type.
         * Calling setSerde directly returns Builder instead.
         */
        public OptionsExtBuilder enabled(Boolean enabled) {
            setSerde(enabled);
            return this;
        }
    }
}
