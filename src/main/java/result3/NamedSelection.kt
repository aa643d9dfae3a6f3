package result3

import java.util.UUID

/**
 * 已命名筛选条件
 */
class NamedSelection(
    val prefix: String = UUID.randomUUID().toString()
) : Selection()
