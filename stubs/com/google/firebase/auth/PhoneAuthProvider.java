// Stand-in for the Firebase phone sign-in provider: not the real client, and no real SMS. verifyPhoneNumber
// prints a fresh random 6-digit code to standard output as "SMS to <number>: <code>" (the SMS stand-in) and
// then calls onCodeSent on the main thread. A number that is not "+" and 8 to 15 digits gets
// onVerificationFailed instead.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String number = options.phoneNumber;
        if (number == null || !number.matches("\\+[0-9]{8,15}")) {
            main.post(() -> options.callbacks.onVerificationFailed(
                    new FirebaseException("The phone number is not valid: " + number)));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        synchronized (options.auth) {
            // A new code replaces any earlier one for this number.
            options.auth.sent.values().removeIf(sms -> sms[0].equals(number));
            options.auth.sent.put(verificationId, new String[] {number, code});
        }
        System.out.println("SMS to " + number + ": " + code);
        // onVerificationCompleted is never called here; the real provider calls it on instant
        // verification or SMS auto-retrieval.
        main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /** Only handed to onCodeSent; the stand-in does not use it to resend. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
