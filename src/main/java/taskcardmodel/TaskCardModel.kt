package taskcardmodel

/**
 * The task card's model is the card presenter of taskcard3: it holds the bound data and callback,
 * gives the view state and the card's action listener.
 */
typealias TaskCardModel = taskcard3.TaskCardPresenter
