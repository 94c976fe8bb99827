// Stand-in for a value listener registration: the listener and the query it follows.
package com.google.firebase.database.core;

import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class ValueEventRegistration {
    public final Repo repo;
    public final ValueEventListener eventListener;
    public final Query spec;

    public ValueEventRegistration(Repo repo, ValueEventListener eventListener, Query spec) {
        this.repo = repo;
        this.eventListener = eventListener;
        this.spec = spec;
    }
}
