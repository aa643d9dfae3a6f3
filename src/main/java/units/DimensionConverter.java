/*
 * Static helpers convert between px, dp and packed sp or size values. Each one takes a
 * MoveViewModel as its first argument and uses its density or its conversion methods for the
 * actual scaling.
 */
package units;

public final class DimensionConverter {

    public static float dpToPx(MoveViewModel moveVM ,float value){
        return value * moveVM.getDensity();
    }

    /**
     * long转为px, long里面存放的是sp
     */
    public static float spToPx(MoveViewModel moveVM, long value){
        // A packed value whose unit type is not sp is handed to fail. Otherwise the value goes
        // from sp to dp and then from dp to px.
        if (!SubPayTypeSumInfo.isEqual(MessageRequestBuilder.getType(value), SubPayTypeSumInfo.Companion.sp())) {
            MeetingParticipantsViewModel_ModifyNoteSubtitleBindingImpl.fail("Only Sp can convert to Px");
        }
        return moveVM.toPx(moveVM.spToDp(value));
    }

    /**
     * int px转为dp 结果为dp
     */
    public static float pxToDpFromInt(MoveViewModel moveVM, int value){
        return pxToDp(moveVM, value);
    }

    /**
     * px转为dp 结果为dp
     */
    public static float pxToDp(MoveViewModel moveVM, float value){
        return BriraRaStateProvider.availableMemory(value / moveVM.getDensity());
    }

    public static int dimenToPxInt(MoveViewModel moveVM, float dpValue) {
        float px = moveVM.toPx(dpValue);
        // Both positive and negative infinity map to Integer.MAX_VALUE here. Finite values are
        // rounded half up, so 2.5 becomes 3.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        int ret = Math.round(px);
        return ret;
    }

    public static long dpToPackedDp(MoveViewModel moveVM, float value){
        // The input goes through pxToDp first, and the resulting dp is then packed through dpToSp.
        float dp = moveVM.pxToDp(value);
        return moveVM.dpToSp(dp);
    }

    /**
     * 转为px size尺寸
     */
    public static long toPackedPxSize(MoveViewModel moveVM, long value){
        // 两个分量均为 NaN 的打包值表示未指定尺寸
        if (value != 9205357640488583168L) {
            // Width and height are unpacked from the long and each is scaled to px. They are then
            // repacked with width's raw float bits in the high 32 bits and height's in the low 32.
            // The mask stops a negative int from sign-extending over the width half.
            float width = BriraRaActions.getWidth(value);
            float height = BriraRaActions.getHeight(value);
            width = moveVM.toPx(width);
            height = moveVM.toPx(height);
            return updateCurrentSession.PackedSize.of(
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL
            );
        }else {
            return updateCurrentSession.PackedSize.Companion.unspecified();
        }
    }


}
