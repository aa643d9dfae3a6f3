package renvilix.card

import com.bytedance.ee.bear.renvilix.card.model.enums.ETableType

/** A record card of a table as it was fetched: how its table shows. */
open class CardItem2(val tableType: ETableType?)
