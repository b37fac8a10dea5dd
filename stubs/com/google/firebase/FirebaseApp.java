// Stand-in for the config backend's app object (com.google.firebase.FirebaseApp): one per
// application, with its components.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Application applicationContext;
    /** The components */
    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Application application) {
        this.applicationContext = application;
        this.componentRuntime = new ComponentRuntime(new RemoteConfigComponent(application));
    }

    /** The app of this process's application */
    public static synchronized FirebaseApp getInstance() {
        // Makes the app on first use, where the library throws when no default app was
        // initialized.
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.applicationContext != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    /** This app is never deleted */
    public void checkNotDeleted() {
    }
}
