/*
 * An immutable field model that copies its base through the BaseStModel constructor and adds the
 * formula, formatter, proxied field meta data and palette. getFieldBean never returns null.
 * Formula, formatter and colors are returned exactly as given, so they may be null.
 */
package com.bytedance.ee.bear.bitable.card.model.stmodel.field;

import com.bytedance.ee.bear.bitable.card.model.jsmodel.TableMetaModel;

import java.util.List;

import fieldmodel.BaseStModel;

/**
 * A lookup or formula field: its formula, its formatter and the field it shows the values of
 * (the proxied field's meta data), with the table's palette.
 */
public class CardField extends BaseStModel {
    private final String formula;
    private final String formatter;
    private final TableMetaModel.FieldBean fieldBean;
    private final List<TableMetaModel.ColorsMap> colors;

    public CardField(BaseStModel base, String formula, String formatter,
                     TableMetaModel.FieldBean proxyFieldMeta, List<TableMetaModel.ColorsMap> colors) {
        super(base);
        this.formula = formula;
        this.formatter = formatter;
        // An empty meta data when the proxied field is not given.
        this.fieldBean = proxyFieldMeta != null ? proxyFieldMeta : new TableMetaModel.FieldBean();
        // The palette list is kept by reference, so changes the caller makes to it later show
        // through getColors.
        this.colors = colors;
    }

    public String getFormula() {
        return formula;
    }

    public String getFormatter() {
        return formatter;
    }

    public TableMetaModel.FieldBean getFieldBean() {
        return fieldBean;
    }

    public List<TableMetaModel.ColorsMap> getColors() {
        return colors;
    }
}
