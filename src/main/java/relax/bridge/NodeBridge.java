/*
 * Declares instance methods, not static ones, keyed mostly by int node ids, so callers need a
 * NodeBridge object; the class holds no fields or shared state, and no method body reads its
 * arguments.
 */
package relax.bridge;

import java.util.ArrayList;

// Placeholder bodies: every method throws a NullPointerException.
public class NodeBridge {
    public int getNodeProperty(int nodeId, String name, Object context) {
        throw null;
    }

    public void removeNode(int nodeId) {
        throw null;
    }

    public void selectNode(int nodeId) {
        throw null;
    }

    public void setPoints(ArrayList<Double> points) {
        throw null;
    }

    public void setChildIndex(int parentId, int childId, int index) {
        throw null;
    }

    /**
     * Width and height each come with their own int mode, and the result is handed back as a list
     * of doubles.
     */
    public ArrayList<Double> computeLayoutRect(int nodeId, double width, int widthMode, double height, int heightMode) {
        throw null;
    }

    public void markDirty(int nodeId) {
        throw null;
    }

    public void releaseNode(int nodeId) {
        throw null;
    }

    public void setSize(int nodeId, int size) {
        throw null;
    }

    public void setTimestamp(long timestamp) {
        throw null;
    }

    public void setStyleValue(int nodeId, int key, Object value) {
        throw null;
    }

    /**
     * Same shape as setStyleValue except that the key is a String rather than an int.
     */
    public void setStyleString(int nodeId, String key, Object value) {
        throw null;
    }
}
