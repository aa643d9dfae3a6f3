// Stand-in for the field options of protobuf's descriptor as the program's generated messages
// name them (com.google.protobuf.FieldOptions with its builder): it holds the program's own
// debug option (annotation.Debug) that each field sets.
package com.google.protobuf;

import annotation.Debug;

public final class FieldOptions {
    public final Debug debug;

    public FieldOptions(Debug debug) {
        this.debug = debug;
    }

    public static class Builder {
        public Debug debug;

        public Builder debug(Debug debug) {
            this.debug = debug;
            return this;
        }

        /** Sets the debug option under its short generated name. */
        public Builder b(Debug debug) {
            return debug(debug);
        }

        public FieldOptions build() {
            return new FieldOptions(debug);
        }
    }

    /** The builder under its short generated name. */
    public static final class a_2 extends Builder {
    }
}
