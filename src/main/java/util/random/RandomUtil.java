/*
 * Gives each thread its own lazily created Random and draws nonzero longs from it.
 */
package util.random;

import java.util.Random;

public class RandomUtil {
    /**
     * Each thread gets a separate Random, so threads never share one generator's state.
     */
    private static final ThreadLocal<Random> threadRandom = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            return new Random();
        }
    };

    public static Random getRandom() {
        return threadRandom.get();
    }

    public static long nextNonZeroLong() {
        long val = 0;
        // A zero draw is redrawn until nextLong returns anything else.
        while (val == 0) {
            val = getRandom().nextLong();
        }
        return Math.abs(val);
    }
}
