/*
 * A mutable pair of a language code and its description, built either empty or with both values.
 */
package app.videochat.entity;

/**
 * A subtitle language as the meeting offers it: its code (such as "en_us") and the text shown for
 * it.
 */
public class LanguageDescriptionEntity {
    private String language;
    private String description;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public LanguageDescriptionEntity() {
    }

    public LanguageDescriptionEntity(String language, String description) {
        this.language = language;
        this.description = description;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
