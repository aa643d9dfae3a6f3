// Stand-in for the message options of protobuf's descriptor as the program's generated messages
// name them (com.google.protobuf.MessageOptions with its builder): it holds the program's own
// option extension (annotation.OptionsExt) that each message sets.
package com.google.protobuf;

import annotation.OptionsExt;

public final class MessageOptions {
    public final OptionsExt optionsExt;

    public MessageOptions(OptionsExt optionsExt) {
        this.optionsExt = optionsExt;
    }

    public static class Builder {
        public OptionsExt optionsExt;

        /** Sets the program's option extension. */
        public Builder c(OptionsExt optionsExt) {
            this.optionsExt = optionsExt;
            return this;
        }

        public MessageOptions build() {
            return new MessageOptions(optionsExt);
        }
    }

    /** The builder under its short generated name. */
    public static final class a_2 extends Builder {
    }
}
