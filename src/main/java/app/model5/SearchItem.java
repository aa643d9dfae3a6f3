/*
 * Mutable holder for a search hit's display fields. Each field defaults to an empty string or an
 * empty list, so a fresh item has no nulls.
 */
package app.model5;

import java.util.ArrayList;
import java.util.List;

import com.ss.android.lark.doc.entity.Doc;

/**
 * A search hit as the list shows it: its title, subtitle, matched text, the words searched for and
 * the documents the message mentions.
 */
public class SearchItem {
    private String title = "";
    private String subtitle = "";
    private String text = "";
    /**
     * The getters return the stored list itself, not a copy, so adding to it changes this item.
     */
    private List<String> keywords = new ArrayList<>();
    private List<Doc> docs = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    /**
     * Stores the list as given; passing null makes getKeywords return null.
     */
    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public List<Doc> getDocs() {
        return docs;
    }

    public void setDocs(List<Doc> docs) {
        this.docs = docs;
    }
}
