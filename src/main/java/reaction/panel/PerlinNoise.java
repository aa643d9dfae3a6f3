/*
 * Produces smooth 2D gradient noise. Each integer lattice point gets a random unit gradient, which
 * is cached by its coordinates so that repeated queries agree. noise blends the four surrounding
 * corner contributions using a quintic fade. The cache is static, and all callers share it until
 * clearCache replaces it.
 */
package reaction.panel;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class PerlinNoise {
    private static Map<String, Map<String, Double>> noiseCache = new HashMap<>();

    private static Map<String, Double> randomGradient() {
        double theta = new SecureRandom().nextDouble() * 2 * Math.PI;
        Map<String, Double> gradient = new HashMap<>();
        gradient.put("x", Math.cos(theta));
        gradient.put("y", Math.sin(theta));
        return gradient;
    }

    public static void clearCache() {
        noiseCache = new HashMap<>();
    }

    private static double fade(double value) {
        // Computes the quintic 6t^5 − 15t^4 + 10t^3. It gives fade(0)=0, fade(0.5)=0.5 and
        // fade(1)=1, with zero slope at both ends.
        return 6 * Math.pow(value, 5) - 15 * Math.pow(value, 4) + 10 * Math.pow(value, 3);
    }

    // 2D gradient noise at the given point
    public static double noise(double x, double y) {
        double x0 = Math.floor(x);
        double x1 = x0 + 1;
        double y0 = Math.floor(y);
        double y1 = y0 + 1;
        double n0 = dotGradient(x, y, x0, y0);
        double n1 = dotGradient(x, y, x1, y0);
        double n2 = dotGradient(x, y, x0, y1);
        double n3 = dotGradient(x, y, x1, y1);
        // At an integer point such as (2,3), both weights are 0 and corner (x0,y0) has a zero
        // offset, so noise returns 0.
        double n4 = x - x0;
        double ix0 = lerp(n4, n0, n1);
        double ix1 = lerp(n4, n2, n3);
        double n6 = y - y0;
        return lerp(n6, ix0, ix1);
    }

    private static double lerp(double t6, double n4, double n5) {
        return n4 + fade(t6) * (n5 - n4);
    }

    private static double dotGradient(double x, double y, double xi, double yi) {
        Map<String, Double> offsetVector = new HashMap<>();
        offsetVector.put("x", x - xi);
        offsetVector.put("y", y - yi);

        Map<String, Double> gradientVector;
        // The key is the string form of both doubles, for example "2.0,3.0".
        String key = xi + "," + yi;
        if (noiseCache.containsKey(key)) {
            gradientVector = noiseCache.get(key);
        }
        else {
            gradientVector = randomGradient();
            noiseCache.put(key, gradientVector);
        }
        return (offsetVector.get("x") * gradientVector.get("x")) + (offsetVector.get("y") * gradientVector.get("y"));
    }
}
