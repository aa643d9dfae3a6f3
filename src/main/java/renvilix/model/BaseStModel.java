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

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseStModel && o.getClass() == getClass() && Objects.equals(id, ((BaseStModel) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
