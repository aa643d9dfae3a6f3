// Stand-in for the enum options of protobuf's descriptor as the program's generated messages
// name them (com.google.protobuf.EnumOptions with its builder): it holds the flag (b) they set.
package com.google.protobuf;

public final class EnumOptions {
    public final Boolean b;

    public EnumOptions(Boolean b) {
        this.b = b;
    }

    /** The builder under its short generated name. */
    public static final class a_2 {
        public Boolean b;

        public a_2 b(Boolean b) {
            this.b = b;
            return this;
        }

        public EnumOptions build() {
            return new EnumOptions(b);
        }
    }
}
