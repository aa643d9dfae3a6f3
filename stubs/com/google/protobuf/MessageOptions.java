// Stand-in for the message options of protobuf's descriptor as the program's generated messages
// name them (com.google.protobuf.MessageOptions with its builder): it holds the program's own
// option extension (annotation.OptionsExt) that each message sets, and the flag (b) that a few set.
package com.google.protobuf;

import annotation.OptionsExt;

public final class MessageOptions {
    public final OptionsExt optionsExt;
    public final Boolean b;

    public MessageOptions(OptionsExt optionsExt) {
        this(optionsExt, null);
    }

    public MessageOptions(OptionsExt optionsExt, Boolean b) {
        this.optionsExt = optionsExt;
        this.b = b;
    }

    public static class Builder {
        public OptionsExt optionsExt;
        public Boolean b;

        /** Sets the flag under its short generated name. */
        public Builder b(Boolean b) {
            this.b = b;
            return this;
        }

        /** Sets the program's option extension. */
        public Builder c(OptionsExt optionsExt) {
            this.optionsExt = optionsExt;
            return this;
        }

        public MessageOptions build() {
            return new MessageOptions(optionsExt, b);
        }
    }

    /** The builder under its short generated name. */
    public static final class a_2 extends Builder {
    }
}
