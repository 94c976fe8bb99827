// Stand-in for the realtime database entry point: one in-memory database per application.
package com.google.firebase.database;

import android.app.ActivityThread;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Validation;

public class FirebaseDatabase {
    static FirebaseDatabase instance;
    Object app;
    public Repo repo;

    public static synchronized FirebaseDatabase getInstance() {
        // A new application (a new test) starts from the seed again.
        Object app = ActivityThread.currentApplication();
        // Each new Application gets a new, empty store, so nothing written carries over, unlike
        // the library's synced data.
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase();
            instance.app = app;
        }
        return instance;
    }

    public void ensureRepo() {
        if (repo == null) repo = new Repo();
    }

    public DatabaseReference getReference(String path) {
        ensureRepo();
        Validation.validateRootPathString(path);
        return new DatabaseReference(repo, new Path(path));
    }
}
