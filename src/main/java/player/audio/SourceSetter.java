/*
 * Takes a source string and applies it to a player, as AuthHeaderSourceSetter does.
 */
package player.audio;

interface SourceSetter {
    void setSource(String str);
}
