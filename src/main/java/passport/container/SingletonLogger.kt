/*
 * Declares a BaseLogger subclass marked Singleton, so injection shares one instance.
 */
package passport.container

import com.ss.android.lark.log.BaseLogger
import javax.inject.Singleton

@Singleton
class SingletonLogger : BaseLogger()
