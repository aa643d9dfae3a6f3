/*
 * Holds the key under which a card's initial data is passed.
 */
package keys;

/** Keys of the extras a card (block) is mounted with. */
public final class CardBundleKeys {
    public static final String KEY_INIT_DATA = "init_data";

    private CardBundleKeys() {
    }
}
