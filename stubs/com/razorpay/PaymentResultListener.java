// Stand-in for com.razorpay.PaymentResultListener (the Razorpay checkout is not served): what the
// paying activity hears from Checkout.open.
package com.razorpay;

public interface PaymentResultListener {
  void onPaymentSuccess(String razorpayPaymentId);

  void onPaymentError(int code, String description);
}
