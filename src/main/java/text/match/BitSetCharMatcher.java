/*
 * Builds an ASCII character set through Builder's add and addRange, then wraps it in a matcher
 * that tests one bit per character; copy seeds a new Builder from cloned bits, leaving this
 * matcher untouched.
 */
package text.match;

import java.util.BitSet;

public class BitSetCharMatcher implements CharMatcher {
    /**
     * This is the builder's own BitSet, so further add calls on that builder also change what this
     * matcher matches.
     */
    private final BitSet bits;

    private BitSetCharMatcher(Builder builder){
        bits = builder.bits;
    }

    public static Builder newBuilder(){
        return new Builder(new BitSet());
    }

    @Override
    public boolean matches(char c) {
        return bits.get(c);
    }

    public Builder copy(){
        return new Builder((BitSet) bits.clone());
    }

    public static class Builder{

        private final BitSet bits;

        private Builder(BitSet bits){
            this.bits = bits;
        }

        public BitSetCharMatcher build(){
            return new BitSetCharMatcher(this);
        }

        public Builder add(char ch){
            if (ch > 127){
                throw new IllegalArgumentException("Can only match ASCII characters");
            }
            bits.set(ch);
            return this;
        }

        public Builder addRange(char start, char end) {
            for (char c = start; c <= end; c++) {
                add(c);
            }
            return this;
        }
    }

}
