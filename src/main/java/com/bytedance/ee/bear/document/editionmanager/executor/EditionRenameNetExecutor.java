/*
 * An empty outer class that holds the empty static Names type.
 */
package com.bytedance.ee.bear.document.editionmanager.executor;

/**
 * Renames a document edition; Names is what a rename hands back to its callback.
 */
public class EditionRenameNetExecutor {
    public static class Names {
    }
}
