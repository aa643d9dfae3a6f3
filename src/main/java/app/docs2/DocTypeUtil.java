/*
 * Tests document types and share modes against the app and Spark constants, and gives report names
 * through DocType2.
 */
package app.docs2;

/**
 * Kinds of document type and share mode that the share and transfer screens treat apart: the
 * apps (documents that are app pages) and the share modes of the Spark workspace.
 */
public final class DocTypeUtil {
    /** An app page. */
    public static final int TYPE_APP = 22;
    /** An app page moved into the documents space (the migrated apps). */
    public static final int TYPE_MIGRATED_APP = 23;
    /** Sharing inside a Spark workspace: people only. */
    public static final int MODE_SPARK = 5;
    /** Sharing inside a Spark workspace with user groups. */
    public static final int MODE_SPARK_USER_GROUP = 6;

    private DocTypeUtil() {
    }

    public static boolean isAppType(int type) {
        // True for both app codes, so a migrated app (23) also counts as an app; isMigratedApp
        // tells it apart.
        return type == TYPE_APP || type == TYPE_MIGRATED_APP;
    }

    public static boolean isMigratedApp(int type) {
        return type == TYPE_MIGRATED_APP;
    }

    public static boolean isSparkMode(int mode) {
        return mode == MODE_SPARK;
    }

    public static boolean isSparkUserGroupMode(int mode) {
        return mode == MODE_SPARK_USER_GROUP;
    }

    /** The report name of the type of the code. */
    public static String toReportType(int type) {
        // Codes that DocType2 lacks, such as TYPE_APP 22, report as "unknown".
        return DocType2.toReportName(type);
    }
}
