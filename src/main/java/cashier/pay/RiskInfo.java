package cashier.pay;

/** The risk values a verify-and-pay request carries to the payment server (sent as its JSON). */
public class RiskInfo {
}
