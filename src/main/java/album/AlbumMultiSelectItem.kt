package album

import com.valreria.platform.model.album.AlbumSelectItem
import java.io.Serializable

/** The pictures and videos picked together in the album, in the order picked. */
class AlbumMultiSelectItem(val items: List<AlbumSelectItem>) : Serializable
