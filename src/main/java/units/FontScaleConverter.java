/*
 * Converts between px and packed sp using the font scale of a UserComponentContext. When the scale
 * is nonlinear and a curve exists for it, the curve does the mapping. Otherwise the value is
 * divided by the scale for px to sp, or multiplied by it for sp to px.
 */
package units;

/**
 * FontScale适配, 必须使用 UserComponentContext
 */
public final class FontScaleConverter {

    public static long pxToSp(UserComponentContext userComponentContext, float pxValue){
        float scaleX = pxValue;
        // On the linear path with font scale 1.5, an input of 30 is divided to 20 before being
        // packed as sp.
        if(fontscale.FontScaleTables.INSTANCE.isNonLinear(userComponentContext.getFontScale())){
            fontscale.FontScaleCurve spToPx = fontscale.FontScaleTables.INSTANCE.forScale(userComponentContext.getFontScale());
            if (spToPx != null) {
                scaleX = spToPx.convertDpToSp(pxValue);
            }else {
                // A nonlinear scale with no curve falls back to the same division used for linear
                // scales.
                scaleX = pxValue/userComponentContext.getFontScale();
            }
        }else {
            scaleX = pxValue/userComponentContext.getFontScale();
        }

        return ResourceUtils2.toSp(scaleX);
    }


    public static float spToPx(UserComponentContext userComponentContext, long spValue){
        // Only packed values whose unit type is sp are accepted, and any other value is handed to
        // fail.
        if (!SubPayTypeSumInfo.isEqual(MessageRequestBuilder.getType(spValue), SubPayTypeSumInfo.Companion.sp())) {
            MeetingParticipantsViewModel_ModifyNoteSubtitleBindingImpl.fail("Only Sp can convert to Px");
        }
        float scaleX = MessageRequestBuilder.getValue(spValue);
        if(fontscale.FontScaleTables.INSTANCE.isNonLinear(userComponentContext.getFontScale())){
            fontscale.FontScaleCurve spToPx = fontscale.FontScaleTables.INSTANCE.forScale(userComponentContext.getFontScale());
            if (spToPx != null) {
                scaleX = spToPx.convertSpToDp(MessageRequestBuilder.getValue(spValue));
            }else {
                scaleX = userComponentContext.getFontScale() * MessageRequestBuilder.getValue(spValue);
            }
        }else {
            // On the linear path, a scale of 1.5 and an sp value of 20 give 30.
            scaleX = userComponentContext.getFontScale() * MessageRequestBuilder.getValue(spValue);
        }
        return BriraRaStateProvider.availableMemory(scaleX);
    }
}
