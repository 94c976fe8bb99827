// Stand-in for the chat list's row parser: maps a stored value onto a model class.
package com.firebase.ui.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class ClassSnapshotParser<T> {
    public final Class<T> type;

    public ClassSnapshotParser(Class<T> type) {
        this.type = type;
    }

    public T parse(Object value) {
        // Takes a raw value; FirebaseUI parses snapshots.
        return CustomClassMapper.convertToCustomClass(value, type);
    }
}
