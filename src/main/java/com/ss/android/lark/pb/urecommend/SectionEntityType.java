/*
 * Builds the entity kinds that one recommendation section asks for. The three Builder setters all
 * replace the same list, and build copies it, so later edits to the caller's list don't reach a
 * built section.
 */
package com.ss.android.lark.pb.urecommend;

import com.ss.android.lark.pb.usearch.SearchEntityType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One section of a recommendation request: the kinds of entity it recommends. */
public final class SectionEntityType {
    public final List<SearchEntityType> entity_types;

    private SectionEntityType(Builder builder) {
        // The list is copied and then wrapped read-only; an unset Builder gives an empty list,
        // while a null passed to a setter makes this throw NullPointerException.
        this.entity_types = Collections.unmodifiableList(new ArrayList<>(builder.entity_types));
    }

    public static final class Builder {
        private List<SearchEntityType> entity_types = new ArrayList<>();

        public Builder entityTypes(List<SearchEntityType> entity_types) {
            this.entity_types = entity_types;
            return this;
        }

        /** The same field, in the setter form some callers use. */
        public Builder setEntityTypes(List<SearchEntityType> entity_types) {
            return entityTypes(entity_types);
        }

        /** The same field, under the name some callers use. */
        public Builder searchEntityTypes(List<SearchEntityType> entity_types) {
            return entityTypes(entity_types);
        }

        public SectionEntityType build() {
            return new SectionEntityType(this);
        }
    }
}
