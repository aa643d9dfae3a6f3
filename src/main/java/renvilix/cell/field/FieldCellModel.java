/*
 * Holds one field's value and its display and edit flags for an edit panel. Editability joins
 * three checks: the constructor flag, the context's edit switch read once at construction, and the
 * table's readiness read on every call, which also overrides the uneditable reason. Equality and
 * hashing use only the entity and the context, so cells that differ just in value, label or flags
 * are equal.
 */
package renvilix.cell.field;

import com.bytedance.ee.bear.bitable.card.model.enums.EFieldUneditableReason;
import com.bytedance.ee.bear.bitable.card.model.jsmodel.TableDataModel;
import com.bytedance.ee.bear.bitable.card.model.jsmodel.permission.FieldPermission;
import com.bytedance.ee.util.common.ReflectUtils;

import app.util.collection.CollectionUtils2;

import renvilix.edit.EditPanelState;

import renvilix.mention.AtContent;

import renvilix.model.BaseStModel;

import java.util.List;

public class FieldCellModel<V> {
  private String label;
  private V value;
  private boolean editable;
  private boolean required;
  private EFieldUneditableReason uneditableReason;
  /**
   * 显示
   */
  private boolean visible;

  /**
   * 编辑态
   */
  private boolean editing;

  /**
   * 隐藏
   */
  private boolean hidden;

  private int position;

  private String description;
  private TableDataModel.ReportEvent inputEvent, outputEvent;
  private EditPanelState context;

  private Object extra;
  private FieldPermission fieldPermission;

  private BaseStModel entity;

  /**
   * Stays -1 until setOrder is called.
   */
  private int order = - 1;

  public FieldCellModel(EditPanelState context, V value, boolean editable,
      EFieldUneditableReason uneditableReason, boolean required, String description, FieldPermission fieldPermission) {
    this.context = context;
    this.value = value;
    // The context must be non-null here; its edit switch is sampled once, so isEditable later only
    // adds the readiness check.
    this.editable = editable && context.isEditEnabled();
    this.uneditableReason = uneditableReason;
    this.required = required;
    this.description = description;
    this.fieldPermission = fieldPermission;
  }

  /**
   * Null-safe chain: a missing context or table state counts as ready, so only a table that
   * reports not ready blocks editing.
   */
  private boolean isNotReady() {
    return getContext() != null && getContext().getTableState() != null && getContext().getTableState().isNotReady();
  }

  public void setEditing(final boolean editing) {
    this.editing = editing;
  }

  public void setVisible(final boolean visible) {
    this.visible = visible;
  }

  public void setValue(final V value) {
    this.value = value;
  }

  public TableDataModel.ReportEvent getOutputEvent() {
    return outputEvent;
  }

  public int getOrder() {
    return order;
  }

  public TableDataModel.ReportEvent getInputEvent() {
    return inputEvent;
  }

  public String getDescription() {
    return description;
  }

  public BaseStModel getEntity() {
    return entity;
  }

  /**
   * Compares entity and context only, each null-safe; value, label and flags are ignored, matching
   * hashCode.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof FieldCellModel)) return false;
    FieldCellModel fieldCellModel = (FieldCellModel) obj;
    if (getEntity() != null ? !getEntity().equals(fieldCellModel.getEntity()) : fieldCellModel.getEntity() != null) return false;
    return getContext() != null ? getContext().equals(fieldCellModel.getContext()) : fieldCellModel.getContext() == null;
  }

  public String getLabel() {
    return label;
  }

  /**
   * Returns the first list element only when its exact runtime class equals
   * ReflectUtils.toWrapperClass(modelClazz); a subclass instance, a null first element, an empty
   * list or a non-list value all give null.
   */
  public <E> E getFirstOfType(Class<E> modelClazz) {
    if (value instanceof List && !((List) value).isEmpty()) {
      Object v = ((List) value).get(0);
      if (v != null && v.getClass() == ReflectUtils.toWrapperClass(modelClazz)) {
        return (E) v;
      }
    }
    return null;
  }

  public int getPosition() {
    return position;
  }

  /**
   * Standard 31-multiplier mix of the same two fields that equals uses; a null field contributes
   * 0.
   */
  @Override
  public int hashCode() {
    int result = getEntity() != null ? getEntity().hashCode() : 0;
    return 31 * result + (getContext() != null ? getContext().hashCode() : 0);
  }

  public EditPanelState getContext() {
    return context;
  }

  /**
   * A not-ready table reports RENVILIX_IS_NOT_READY whatever reason was stored.
   */
  public EFieldUneditableReason getUneditableReason() {
    if (isNotReady()) {
      return EFieldUneditableReason.RENVILIX_IS_NOT_READY;
    }
    return uneditableReason;
  }

  public V getValue() {
    return value;
  }

  /**
   * Readiness is rechecked on each call, so the result can change without any setter being called.
   */
  public boolean isEditable() {
    return editable && !isNotReady();
  }

  public boolean isHidden() {
    return hidden;
  }

  public boolean isEditing() {
    return editing;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isRequired() {
    return required;
  }

  /**
   * Lists delegate to CollectionUtils2, AtContent to its own isEmpty, and anything else is empty
   * only when null; e.g. an empty String value is not empty.
   */
  public boolean isEmpty() {
    if (value instanceof List) {
      return CollectionUtils2.isEmpty((List) value);
    }
    if (value instanceof AtContent) {
      return ((AtContent) value).isEmpty();
    }
    return value == null;
  }

  public void setOutputEvent(TableDataModel.ReportEvent outputEvent) {
    this.outputEvent = outputEvent;
  }

  public void setOrder(final int order) {
    this.order = order;
  }

  public void setInputEvent(TableDataModel.ReportEvent inputEvent) {
    this.inputEvent = inputEvent;
  }

  public void setEntity(BaseStModel entity) {
    this.entity = entity;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setExtra(Object extra) {
    this.extra = extra;
  }
}
