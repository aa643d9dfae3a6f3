package cashier.pay

/** A message from the cashier's web page to its view: the method it asks for and its JSON data. */
class PayResponse(val method: String, val data: String)
