package sms.purchasesdk.cartoon.order;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * order record that auth and the gateways are handed.
 */
public class OrderInfo {
}
