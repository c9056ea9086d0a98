package sms.purchasesdk.cartoon;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * request a caller posts to TaskThread in Message.obj.
 */
public class OrderParams {
}
