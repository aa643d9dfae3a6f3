/*
 * Provides a single SpeechRecognitionSource, a repository that follows the current user's
 * component. It is handed to dispatchForegroundOnline before being returned.
 */
package speechrecognition

import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.dispatchForegroundOnline
import com.ss.android.lark.passportc.internal.UserComponentProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SpeechRecognitionModule {
    @Provides
    @Singleton
    fun provideRepository(passport: PassportController, provider: UserComponentProvider): SpeechRecognitionSource {
        val instance = SpeechRecognitionRepository(passport, provider)
        dispatchForegroundOnline(instance)
        return instance
    }
}
