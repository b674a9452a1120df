// Stand-in for com.razorpay.Checkout (the Razorpay checkout is not served): a billing stand-in that
// takes no payment. open() answers the activity (a PaymentResultListener) on the main thread with
// onPaymentError. Only a test's own call to payNextForTest() makes the next open() answer
// onPaymentSuccess with a fresh payment id; nothing in the app or its settings can. Not the real
// client.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class Checkout {
  private static final int PAYMENT_CANCELED = 0;

  private static final AtomicBoolean payNext = new AtomicBoolean();

  private String keyId;

  public void setKeyID(String keyId) {
    // Stored but never used; the real checkout needs this key to start a payment.
    this.keyId = keyId;
  }

  public void open(Activity activity, JSONObject options) {
    if (!(activity instanceof PaymentResultListener)) {
      return;
    }
    final PaymentResultListener listener = (PaymentResultListener) activity;
    final boolean paid = payNext.getAndSet(false);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (paid) {
        listener.onPaymentSuccess("pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
      } else {
        listener.onPaymentError(PAYMENT_CANCELED, "Payment not taken: this checkout is a stand-in");
      }
    });
  }

  /** For tests only: the next open() succeeds, once. */
  public static void payNextForTest() {
    payNext.set(true);
  }
}
