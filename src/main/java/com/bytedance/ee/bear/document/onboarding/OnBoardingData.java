/*
 * A holder of plain public fields, filled by whoever reads the service's answer.
 */
package com.bytedance.ee.bear.document.onboarding;

/** What the onboarding service says of a step: the step after it, whether it is the last, and where on the page it points (if the page said). */
public class OnBoardingData {
    public String nextID;
    public boolean isLast;
    /**
     * Null when no area was given, so callers must check it before reading x, y, width or height.
     */
    public Position position;

    /** An area of the page in pixels: its top-left corner and size. */
    public static class Position {
        public float x;
        public float y;
        public float width;
        public float height;

        public Position(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
