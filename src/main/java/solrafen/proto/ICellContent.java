/*
 * Wraps one of twelve kinds of cell content as a Wire protobuf oneof. Each kind has its own field
 * and tag, from 1 to 12 in declaration order. Three layers enforce the rule that at most one field
 * is set. The full constructor throws if two or more are non-null. Each builder setter stores its
 * value and clears the other eleven fields. The adapter's decode routes every known tag through
 * those setters, so a payload that carries several alternatives yields only the last one read.
 * Encoding writes whichever field is non-null plus any unknown fields. Leaving every field null is
 * allowed and produces empty content.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ICellContent extends Message<ICellContent, ICellContent.ICellContentBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ICellContent> ADAPTER = new ICellContentAdapter();

    /**
     * Exactly one of these twelve fields, or none, is non-null in any constructed instance.
     * Readers must test each field for null to find out which kind of content is present.
     */
    public final TextCellContent multi_text;

    public final OptionCellContent option_cell;

    public final LinkCellContent link_cell;

    public final ButtonCellContent button_cell;

    public final ProgressCellContent progress_cell;

    public final RatingCellContent rating_cell;

    public final UserCellContent user_cell;

    public final CheckBoxCellContent check_box_cell;

    public final UnSupportCellContent un_support_cell;

    public final AttachmentCellContent attachment_cell;

    public final StageCellContent stage_cell;

    public final FormulaCellContent formula_cell;

    /**
     * Convenience form with no unknown fields. Any combination of arguments must still pass the
     * at-most-one check below.
     */
    public ICellContent(TextCellContent multi_text, OptionCellContent option_cell, LinkCellContent link_cell, ButtonCellContent button_cell, ProgressCellContent progress_cell, RatingCellContent rating_cell, UserCellContent user_cell, CheckBoxCellContent check_box_cell, UnSupportCellContent un_support_cell, AttachmentCellContent attachment_cell, StageCellContent stage_cell, FormulaCellContent formula_cell) {
        this(multi_text, option_cell, link_cell, button_cell, progress_cell, rating_cell, user_cell, check_box_cell, un_support_cell, attachment_cell, stage_cell, formula_cell, ByteString.EMPTY);
    }

    /**
     * All construction paths end here, including builder.build(), so this is the single place the
     * oneof rule is checked.
     */
    public ICellContent(TextCellContent multi_text, OptionCellContent option_cell, LinkCellContent link_cell, ButtonCellContent button_cell, ProgressCellContent progress_cell, RatingCellContent rating_cell, UserCellContent user_cell, CheckBoxCellContent check_box_cell, UnSupportCellContent un_support_cell, AttachmentCellContent attachment_cell, StageCellContent stage_cell, FormulaCellContent formula_cell, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // countNonNull counts the non-null arguments. Passing link_cell and formula_cell together
        // gives 2 and throws IllegalArgumentException. Passing only stage_cell gives 1, and
        // passing nothing gives 0, and both are accepted.
        if (Internal.countNonNull(multi_text, option_cell, link_cell, button_cell, progress_cell, rating_cell, user_cell, check_box_cell, un_support_cell, attachment_cell, stage_cell, formula_cell) > 1) {
            throw new IllegalArgumentException(
                    "at most one of multi_text, option_cell, link_cell, button_cell, progress_cell, rating_cell, user_cell, check_box_cell, un_support_cell, attachment_cell, stage_cell, formula_cell may be non-null");
        }
        this.multi_text = multi_text;
        this.option_cell = option_cell;
        this.link_cell = link_cell;
        this.button_cell = button_cell;
        this.progress_cell = progress_cell;
        this.rating_cell = rating_cell;
        this.user_cell = user_cell;
        this.check_box_cell = check_box_cell;
        this.un_support_cell = un_support_cell;
        this.attachment_cell = attachment_cell;
        this.stage_cell = stage_cell;
        this.formula_cell = formula_cell;
    }

    /**
     * Copies the fields straight into the builder rather than through the setters. This is safe
     * because the instance already satisfies the at-most-one rule.
     */
    @Override
    public ICellContentBuilder newBuilder() {
        ICellContentBuilder builder = new ICellContentBuilder();
        builder.multiText = multi_text;
        builder.optionCell = option_cell;
        builder.linkCell = link_cell;
        builder.buttonCell = button_cell;
        builder.progressCell = progress_cell;
        builder.ratingCell = rating_cell;
        builder.userCell = user_cell;
        builder.checkBoxCell = check_box_cell;
        builder.unSupportCell = un_support_cell;
        builder.attachmentCell = attachment_cell;
        builder.stageCell = stage_cell;
        builder.formulaCell = formula_cell;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Returns the class name and hashCode() in hex, not the content, so it does not tell which
        // alternative is set.
        return ICellContent.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    /**
     * There are two ways to fill this builder. The setters keep the oneof rule by clearing the
     * other fields. The public fields can be assigned directly, with no clearing, and two non-null
     * fields set that way make build() throw.
     */
    public static final class ICellContentBuilder extends Builder<ICellContent, ICellContentBuilder> {
        public TextCellContent multiText;

        public OptionCellContent optionCell;

        public LinkCellContent linkCell;

        public ButtonCellContent buttonCell;

        public ProgressCellContent progressCell;

        public RatingCellContent ratingCell;

        public UserCellContent userCell;

        public CheckBoxCellContent checkBoxCell;

        public UnSupportCellContent unSupportCell;

        public AttachmentCellContent attachmentCell;

        public StageCellContent stageCell;

        public FormulaCellContent formulaCell;

        public ICellContentBuilder() {
        }

        @Override
        public ICellContent build() {
            // Any rule violation surfaces here, as an IllegalArgumentException from the
            // constructor. With no field set, build() still succeeds and returns empty content.
            return new ICellContent(multiText, optionCell, linkCell, buttonCell, progressCell, ratingCell, userCell, checkBoxCell, unSupportCell, attachmentCell, stageCell, formulaCell, super.buildUnknownFields());
        }

        /**
         * Each setter follows the same pattern: store the argument, null the other eleven fields,
         * and return this for chaining. Passing null therefore clears every alternative. For
         * example, setLinkCell(x) followed by setMultiText(null) leaves the builder empty.
         */
        public ICellContentBuilder setMultiText(
                final TextCellContent multiText) {
            this.multiText = multiText;
            optionCell = null;
            linkCell = null;
            buttonCell = null;
            progressCell = null;
            ratingCell = null;
            userCell = null;
            checkBoxCell = null;
            unSupportCell = null;
            attachmentCell = null;
            stageCell = null;
            formulaCell = null;
            return this;
        }

        /**
         * Called after setMultiText(t), this drops t, so the later setter call always decides the
         * alternative.
         */
        public ICellContentBuilder setOptionCell(
                final OptionCellContent optionCell) {
            this.optionCell = optionCell;
            multiText = null;
            linkCell = null;
            buttonCell = null;
            progressCell = null;
            ratingCell = null;
            userCell = null;
            checkBoxCell = null;
            unSupportCell = null;
            attachmentCell = null;
            stageCell = null;
            formulaCell = null;
            return this;
        }

        public ICellContentBuilder setLinkCell(
                final LinkCellContent linkCell) {
            this.linkCell = linkCell;
            multiText = null;
            optionCell = null;
            buttonCell = null;
            progressCell = null;
            ratingCell = null;
            userCell = null;
            checkBoxCell = null;
            unSupportCell = null;
            attachmentCell = null;
            stageCell = null;
            formulaCell = null;
            return this;
        }

        public ICellContentBuilder setButtonCell(
                final ButtonCellContent buttonCell) {
            this.buttonCell = buttonCell;
            multiText = null;
            optionCell = null;
            linkCell = null;
            progressCell = null;
            ratingCell = null;
            userCell = null;
            checkBoxCell = null;
            unSupportCell = null;
            attachmentCell = null;
            stageCell = null;
            formulaCell = null;
            return this;
        }

        public ICellContentBuilder setProgressCell(
                final ProgressCellContent progressCell) {
            this.progressCell = progressCell;
            multiText = null;
            optionCell = null;
            linkCell = null;
            buttonCell = null;
            ratingCell = null;
            userCell = null;
            checkBoxCell = null;
            unSupportCell = null;
            attachmentCell = null;
            stageCell = null;
            formulaCell = null;
            return this;
        }

        public ICellContentBuilder setRatingCell(
                final RatingCellContent ratingCell) {
            this.ratingCell = ratingCell;
            multiText = null;
            optionCell = null;
            linkCell = null;
            buttonCell = null;
            progressCell = null;
            userCell = null;
            checkBoxCell = null;
            unSupportCell = null;
            attachmentCell = null;
            stageCell = null;
            formulaCell = null;
            return this;
        }

        public ICellContentBuilder setUserCell(
                final UserCellContent userCell) {
            this.userCell = userCell;
            multiText = null;
            optionCell = null;
            linkCell = null;
            buttonCell = null;
            progressCell = null;
            ratingCell = null;
            checkBoxCell = null;
            unSupportCell = null;
            attachmentCell = null;
            stageCell = null;
            formulaCell = null;
            return this;
        }

        /**
         * Like the others, this clears every field except checkBoxCell, including unSupportCell,
         * which is declared after it.
         */
        public ICellContentBuilder setCheckBoxCell(
                final CheckBoxCellContent checkBoxCell) {
            this.checkBoxCell = checkBoxCell;
            multiText = null;
            optionCell = null;
            linkCell = null;
            buttonCell = null;
            progressCell = null;
            ratingCell = null;
            userCell = null;
            unSupportCell = null;
            attachmentCell = null;
            stageCell = null;
            formulaCell = null;
            return this;
        }

        public ICellContentBuilder setUnSupportCell(
                final UnSupportCellContent unSupportCell) {
            this.unSupportCell = unSupportCell;
            multiText = null;
            optionCell = null;
            linkCell = null;
            buttonCell = null;
            progressCell = null;
            ratingCell = null;
            userCell = null;
            checkBoxCell = null;
            attachmentCell = null;
            stageCell = null;
            formulaCell = null;
            return this;
        }

        public ICellContentBuilder setAttachmentCell(
                final AttachmentCellContent attachmentCell) {
            this.attachmentCell = attachmentCell;
            multiText = null;
            optionCell = null;
            linkCell = null;
            buttonCell = null;
            progressCell = null;
            ratingCell = null;
            userCell = null;
            checkBoxCell = null;
            unSupportCell = null;
            stageCell = null;
            formulaCell = null;
            return this;
        }

        public ICellContentBuilder setStageCell(
                final StageCellContent stageCell) {
            this.stageCell = stageCell;
            multiText = null;
            optionCell = null;
            linkCell = null;
            buttonCell = null;
            progressCell = null;
            ratingCell = null;
            userCell = null;
            checkBoxCell = null;
            unSupportCell = null;
            attachmentCell = null;
            formulaCell = null;
            return this;
        }

        /**
         * Also clears stageCell. A decoded tag 11 followed by tag 12 keeps only the formula
         * content.
         */
        public ICellContentBuilder setFormulaCell(
                final FormulaCellContent formulaCell) {
            this.formulaCell = formulaCell;
            multiText = null;
            optionCell = null;
            linkCell = null;
            buttonCell = null;
            progressCell = null;
            ratingCell = null;
            userCell = null;
            checkBoxCell = null;
            unSupportCell = null;
            attachmentCell = null;
            stageCell = null;
            return this;
        }
    }

    /**
     * This adapter is stateless. It delegates each alternative to that content type's own ADAPTER
     * and adds the oneof handling.
     */
    private static final class ICellContentAdapter extends ProtoAdapter<ICellContent> {
        ICellContentAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ICellContent.class);
        }

        @Override
        public int encodedSize(ICellContent value) {
            // Only non-null fields count, and because of the oneof rule at most one term is
            // non-zero. For example, with only link_cell set the size is LinkCellContent's encoded
            // size under tag 3 plus the unknown-field bytes. Tags 1 to 12 all fit in a one-byte
            // key.
            return (value.multi_text != null ? TextCellContent.ADAPTER.encodedSizeWithTag(1, value.multi_text) : 0)
                    + (value.option_cell != null ? OptionCellContent.ADAPTER.encodedSizeWithTag(2, value.option_cell) : 0)
                    + (value.link_cell != null ? LinkCellContent.ADAPTER.encodedSizeWithTag(3, value.link_cell) : 0)
                    + (value.button_cell != null ? ButtonCellContent.ADAPTER.encodedSizeWithTag(4, value.button_cell) : 0)
                    + (value.progress_cell != null ? ProgressCellContent.ADAPTER.encodedSizeWithTag(5, value.progress_cell) : 0)
                    + (value.rating_cell != null ? RatingCellContent.ADAPTER.encodedSizeWithTag(6, value.rating_cell) : 0)
                    + (value.user_cell != null ? UserCellContent.ADAPTER.encodedSizeWithTag(7, value.user_cell) : 0)
                    + (value.check_box_cell != null ? CheckBoxCellContent.ADAPTER.encodedSizeWithTag(8, value.check_box_cell) : 0)
                    + (value.un_support_cell != null ? UnSupportCellContent.ADAPTER.encodedSizeWithTag(9, value.un_support_cell) : 0)
                    + (value.attachment_cell != null ? AttachmentCellContent.ADAPTER.encodedSizeWithTag(10, value.attachment_cell) : 0)
                    + (value.stage_cell != null ? StageCellContent.ADAPTER.encodedSizeWithTag(11, value.stage_cell) : 0)
                    + (value.formula_cell != null ? FormulaCellContent.ADAPTER.encodedSizeWithTag(12, value.formula_cell) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ICellContent value) throws IOException {
            // Each alternative is written only when non-null, in tag order, and the checks match
            // the terms in encodedSize() so the two stay consistent.
            if (value.multi_text != null) TextCellContent.ADAPTER.encodeWithTag(writer, 1, value.multi_text);
            if (value.option_cell != null) OptionCellContent.ADAPTER.encodeWithTag(writer, 2, value.option_cell);
            if (value.link_cell != null) LinkCellContent.ADAPTER.encodeWithTag(writer, 3, value.link_cell);
            if (value.button_cell != null) ButtonCellContent.ADAPTER.encodeWithTag(writer, 4, value.button_cell);
            if (value.progress_cell != null) ProgressCellContent.ADAPTER.encodeWithTag(writer, 5, value.progress_cell);
            if (value.rating_cell != null) RatingCellContent.ADAPTER.encodeWithTag(writer, 6, value.rating_cell);
            if (value.user_cell != null) UserCellContent.ADAPTER.encodeWithTag(writer, 7, value.user_cell);
            if (value.check_box_cell != null) CheckBoxCellContent.ADAPTER.encodeWithTag(writer, 8, value.check_box_cell);
            if (value.un_support_cell != null) UnSupportCellContent.ADAPTER.encodeWithTag(writer, 9, value.un_support_cell);
            if (value.attachment_cell != null) AttachmentCellContent.ADAPTER.encodeWithTag(writer, 10, value.attachment_cell);
            if (value.stage_cell != null) StageCellContent.ADAPTER.encodeWithTag(writer, 11, value.stage_cell);
            if (value.formula_cell != null) FormulaCellContent.ADAPTER.encodeWithTag(writer, 12, value.formula_cell);
            // Unknown fields are appended last as raw bytes, so content kinds this class does not
            // map pass through unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ICellContent decode(ProtoReader reader) throws IOException {
            ICellContentBuilder builder = new ICellContentBuilder();
            long token = reader.beginMessage();
            // The loop runs until nextTag() returns -1 at the end of this message. Tags may arrive
            // in any order or repeat.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Going through the setters instead of the raw fields means a payload with tag
                    // 3 and then tag 1 decodes to multi_text only, with no exception. Assigning
                    // the fields directly would make build() throw.
                    case 1: builder.setMultiText(TextCellContent.ADAPTER.decode(reader)); break;
                    case 2: builder.setOptionCell(OptionCellContent.ADAPTER.decode(reader)); break;
                    case 3: builder.setLinkCell(LinkCellContent.ADAPTER.decode(reader)); break;
                    case 4: builder.setButtonCell(ButtonCellContent.ADAPTER.decode(reader)); break;
                    case 5: builder.setProgressCell(ProgressCellContent.ADAPTER.decode(reader)); break;
                    case 6: builder.setRatingCell(RatingCellContent.ADAPTER.decode(reader)); break;
                    case 7: builder.setUserCell(UserCellContent.ADAPTER.decode(reader)); break;
                    case 8: builder.setCheckBoxCell(CheckBoxCellContent.ADAPTER.decode(reader)); break;
                    case 9: builder.setUnSupportCell(UnSupportCellContent.ADAPTER.decode(reader)); break;
                    case 10: builder.setAttachmentCell(AttachmentCellContent.ADAPTER.decode(reader)); break;
                    case 11: builder.setStageCell(StageCellContent.ADAPTER.decode(reader)); break;
                    case 12: builder.setFormulaCell(FormulaCellContent.ADAPTER.decode(reader)); break;
                    // Tags outside 1 to 12 are decoded with the raw adapter for their wire type
                    // and kept as unknown fields. They do not clear the chosen alternative.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the nested read opened by beginMessage(), using the matching token.
            reader.endMessage(token);
            // Cannot fail the oneof check, because the setters left at most one field set.
            return builder.build();
        }
    }
}
