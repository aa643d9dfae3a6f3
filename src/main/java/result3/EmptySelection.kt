package result3

/**
 * 空筛选条件
 */
object EmptySelection : Selection()
