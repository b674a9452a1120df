// Stand-in for FirebaseApp: not the real SDK. It holds the application context it is given and checks
// nothing. One FirebaseApp stands for one running app. The database, auth, storage and messaging stand-ins
// belong to the current FirebaseApp: initializeApp with another Application (Robolectric gives each test its
// own) starts a new FirebaseApp, and they start empty with it. Before any initializeApp there is a FirebaseApp
// without a context, which the first initializeApp takes over, keeping what was stored.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance = new FirebaseApp();
    private Context context;

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        if (instance.context == null) {
            instance.context = application;
        } else if (instance.context != application) {
            instance = new FirebaseApp();
            instance.context = application;
        }
        return instance;
    }

    /**
     * Never throws here; the real getInstance throws IllegalStateException before the default app
     * is initialized.
     */
    public static synchronized FirebaseApp getInstance() {
        return instance;
    }

    /** The application context given to initializeApp, or null before it. */
    public Context getApplicationContext() {
        return context;
    }
}
