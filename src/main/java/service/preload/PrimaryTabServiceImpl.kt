/*
 * Implements IPrimaryTabService as one injector-scoped instance, adding no members of its own.
 */
package service.preload

import com.ss.android.lark.preload.v2.api.IPrimaryTabService
import javax.inject.Singleton

@Singleton
class PrimaryTabServiceImpl : IPrimaryTabService
