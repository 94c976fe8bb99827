// Stand-in for the chat list's rows source: a query and its row parser.
package com.firebase.ui.database;

import com.google.firebase.database.Query;

public class FirebaseArray<T> {
    public final Query query;
    public final ClassSnapshotParser<T> parser;

    public FirebaseArray(Query query, ClassSnapshotParser<T> parser) {
        // Keeps no rows, unlike FirebaseUI's array.
        this.query = query;
        this.parser = parser;
    }
}
