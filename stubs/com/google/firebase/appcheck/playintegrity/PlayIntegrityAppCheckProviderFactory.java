// Stand-in for the Play Integrity App Check provider factory: not the real SDK. A plain token to hand to
// FirebaseAppCheck; it attests nothing.
package com.google.firebase.appcheck.playintegrity;

public class PlayIntegrityAppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }
}
