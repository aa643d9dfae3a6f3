/*
 * Lists the document types with their numeric codes and names. typeOf turns a code back into a
 * type by scanning the constants in declaration order, and the static helpers reduce to typeOf
 * plus the name. Several getters return the same code or name under different names.
 */
package app.docs2;

/**
 * The types of document, each with the code that the server gives it (the same numbers as the
 * document ids' type) and the name used in links and reports. The last few are the client's own
 * kinds, with codes that the server does not use.
 */
public enum DocType2 {
    DEFAULT(0, "unknown"),
    FOLDER(1, "folder"),
    DOC(2, "doc"),
    SHEET(3, "sheet"),
    RENVILIX(4, "renvilix"),
    FAST_ADD(5, "fast_add"),
    VALDEVIO(6, "valdevio"),
    FILE(7, "file"),
    SLIDES(8, "slides"),
    WIKI(9, "wiki"),
    DOCX(10, "docx"),
    MINUTES(12, "minutes"),
    IM_MSG_FILE(16, "im_file"),
    /**
     * Shares code 7 and the name "file" with FILE, so typeOf(7) always yields FILE and never
     * DRIVE_FILE.
     */
    DRIVE_FILE(7, "file"),
    SHARE_FOLDER(-1, "share_folder"),
    SPACE_CATALOG(-2, "space_catalog"),
    ASYNC_COPY(-3, "async_copy");

    /**
     * Public, and also returned by code(), getNumber(), getValue() and typeValue().
     */
    public final int code;
    /**
     * Backs typeName(), getTypeName() and currentUrl(). It is separate from Enum.name(), which
     * gives the constant's identifier, such as DRIVE_FILE.
     */
    private final String name;

    DocType2(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int code() {
        return code;
    }

    /** The server code, as the search results carry it. */
    public int getNumber() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public int typeValue() {
        return code;
    }

    public String typeName() {
        return name;
    }

    public String getTypeName() {
        return name;
    }

    /** The key under which a page of this type is preloaded. */
    public String currentUrl() {
        return name;
    }

    /** The type of the code; DEFAULT for a code no type has. */
    public static DocType2 typeOf(int code) {
        // A linear scan over values(): typeOf(12) is MINUTES and typeOf(99) is DEFAULT, so
        // nameOf(99) is "unknown".
        for (DocType2 type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return DEFAULT;
    }

    /** The link name of the type of the code. */
    public static String nameOf(int code) {
        return typeOf(code).name;
    }

    /** The report name of the type of the code. */
    public static String toReportName(int code) {
        return typeOf(code).name;
    }

    public static String reportName(int code) {
        return toReportName(code);
    }

    public static String fileTypeName(int code) {
        return toReportName(code);
    }
}
