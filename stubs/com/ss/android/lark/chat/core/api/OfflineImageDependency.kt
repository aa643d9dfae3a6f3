// Stand-in for the image upload behind the chat core's ImageDependency (it sends the image to the
// server): no server is reachable, so each upload ends with the no-server error (status 503).
package com.ss.android.lark.chat.core.api

import android.content.Context
import app.net2.NamePair
import com.norriren.framework.callback.OnUpdateProgressListener
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.Scene
import io.reactivex.Observable
import java.io.IOException

class OfflineImageDependency : ChatCoreDependency.ImageDependency {
    override fun uploadImage(
        context: Context, path: String, restrictions: Boolean, isReEdit: Boolean, compress: Boolean,
        listener: OnUpdateProgressListener?, biz: Biz, scene: Scene
    ): Observable<NamePair> = Observable.error(IOException("upload of $path: no server (503)"))
}
