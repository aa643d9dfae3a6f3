/*
 * Lines are held once in mlines, and regions and entity positions point back into them by line id
 * instead of copying text; all fields are public and mutable.
 */
package com.ss.android.lark.pb.pan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The server's reading of the text in an image: its lines, the regions (paragraphs) that group
 * them, and the entities (phone numbers, URLs ...) found, by entity type.
 */
public class ImageOCRResponse {
    /**
     * Starts as an empty list, so it is not null unless reassigned, while mregions and
     * mtype_to_entities start null.
     */
    public List<Line> mlines = new ArrayList<>();
    public List<Region> mregions;
    /**
     * Keyed by a type's number as EntityType.getValue gives it, so phone entities sit under 1 and
     * URLs under 2.
     */
    public Map<Integer, Entities> mtype_to_entities;

    /** The kinds of entity the reading finds. */
    public enum EntityType {
        PHONE(1),
        URL(2);

        private final int value;

        EntityType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** One line of text. */
    public static class Line {
        public String mtext;
    }

    /** A paragraph: the indexes of its lines. */
    public static class Region {
        public List<Integer> mline_ids;
    }

    /** The entities of one type. */
    public static class Entities {
        public List<Entity> mlist;
    }

    /** An entity: its text and the lines it lies on, in order. */
    public static class Entity {
        public String mtext;
        public List<LineMsg> mline_msgs;
    }

    /** Where an entity lies on one line. */
    public static class LineMsg {
        /**
         * A Long, while Region holds Integer ids; Long.equals(Integer) is always false, so compare
         * their numeric values.
         */
        public Long mline_id;
    }
}
