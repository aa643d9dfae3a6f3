/*
 * Reads integers out of a text after swapping the delimiter for the replacement, then keeps their
 * total and, for each, a running end offset that counts one slot between neighbours; all of this
 * work happens in the constructor.
 */
package text.segment;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberSegments {

    private int sum;
    private int last;
    private List<Integer> positions;

    static Pattern numberPattern = Pattern.compile("");
    static String delimiter = "";
    static String replacement = "";

    public int getSum() {
        return sum;
    }

    public List<Integer> getPositions() {
        return positions;
    }

    public NumberSegments(String text) {

        // Null or empty text leaves sum and last at zero and positions null.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String t = text.replace(delimiter, replacement);
        List<Integer> numbers = parseNumbers(t);
        sum = sumOf(numbers);
        positions = computePositions(numbers);
        // Equals the final entry of positions; with no matches it is -1.
        last = sum + numbers.size() - 1;
    }

    private int sumOf(List<Integer> numbers) {
        int sum = 0;
        for (Integer number : numbers) {
            sum += number;
        }
        return sum;
    }

    /**
     * Entry i is numbers 0..i summed plus i, so [3,2,4] gives 3, 6, 11.
     */
    private List<Integer> computePositions(List<Integer> numbers) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < numbers.size(); i++) {
            int p = 0;
            for (int j = 0; j <= i; j++) {
                p += numbers.get(j);
            }
            p += i;
            positions.add(p);
        }
        return positions;
    }

    private List<Integer> parseNumbers(String t) {

        Matcher matcher = numberPattern.matcher(t);

        List<Integer> lengths = new ArrayList<>();

        while (matcher.find()) {
            String start = matcher.group();
            // A match that is not a valid int throws NumberFormatException out of the constructor.
            int length = Integer.parseInt(start);
            lengths.add(length);
        }
        return lengths;
    }
}
