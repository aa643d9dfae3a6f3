/*
 * Models compare and hash by id alone; the field meta is extra state left out of both.
 */
package renvilix.model;

import java.util.Objects;

/** A card's model of one thing of the table (a record, a field, a cell), known by its id. */
public class BaseStModel {
    private String id;

    public BaseStModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The field's meta data (how it shows); a model made from another one takes its meta data over. */
    private FieldMeta fieldMeta = new FieldMeta();

    public FieldMeta getFieldMeta() {
        return fieldMeta;
    }

    public void setFieldMeta(FieldMeta fieldMeta) {
        this.fieldMeta = fieldMeta;
    }

    @Override
    public boolean equals(Object o) {
        // Only the same concrete class counts, so two subclasses sharing an id are unequal; two
        // null ids are equal.
        return o instanceof BaseStModel && o.getClass() == getClass() && Objects.equals(id, ((BaseStModel) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal models share an id, hence a hash.
        return Objects.hashCode(id);
    }
}
