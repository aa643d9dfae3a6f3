/*
 * Singleton implementation of IZaltazaApi that adds no members of its own.
 */
package zaltaza

import com.ss.android.lark.zaltaza.api.IZaltazaApi
import javax.inject.Singleton

@Singleton
class ZaltazaApiImpl : IZaltazaApi {
}
