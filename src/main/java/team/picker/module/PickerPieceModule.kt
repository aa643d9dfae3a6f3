/*
 * Dagger module that supplies the header and content piece pair for a picker screen, chosen by the
 * "intent_picker_type" extra of the launching Activity's intent. Two named providers build the
 * fixed pairs. providePicker receives them as Provider handles, so only the selected pair is ever
 * constructed.
 */
package team.picker.module

import android.app.Activity

import com.ss.android.lark.log.Log
import com.ss.android.lark.team.page.picker.add_member.AddMemberPickerTitlePiece
import com.ss.android.lark.team.page.picker.add_member.TeamAddMemberPickerPiece
import com.ss.android.lark.team.page.picker.bind_chat.BindChatPickerPiece
import com.ss.android.lark.team.page.picker.bind_chat.BindChatPickerTitle

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Provider

@Module
object PickerPieceModule {

    @Named("add_member")
    @Provides
    fun provideAddMemberPiece(piece: AddMemberPickerTitlePiece, picker: TeamAddMemberPickerPiece): PickerPiecePair {
        return PickerPiecePair(piece, picker)
    }

    @Named("bind_chat")
    @Provides
    fun provideBindChatPiece(picker: BindChatPickerTitle, piece: BindChatPickerPiece): PickerPiecePair {
        return PickerPiecePair(picker, piece)
    }

    @Provides
    fun providePicker(
        activity: Activity,
        @Named("add_member") addMember: Provider<PickerPiecePair>,
        @Named("bind_chat") bindChat: Provider<PickerPiecePair>
    ): PickerPiecePair {
        // A missing extra yields null, which falls to the else branch and throws "invalid
        // type:null".
        val type = activity.intent.getStringExtra("intent_picker_type")
        Log.i("PickerPieceHolder", "picker type:$type")
        return when (type) {
            "add_member" -> addMember.get()
            "bind_chat" -> bindChat.get()
            else -> throw IllegalArgumentException("invalid type:$type")
        }
    }
}
