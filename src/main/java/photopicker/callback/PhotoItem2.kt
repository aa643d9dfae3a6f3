/*
 * Declares a memberless marker interface parameterised by a Photo subtype.
 */
package photopicker.callback

import com.ss.android.lark.widget.photopickerimpl.bean.Photo

interface PhotoItem2<DATA : Photo>
