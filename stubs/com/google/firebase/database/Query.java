// Stand-in for a realtime database query: a path and its parameters.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QueryParams;

public class Query {
    public final Repo repo;
    public final Path path;
    public final QueryParams params;
    public final boolean orderByCalled;

    public Query(Repo repo, Path path, QueryParams params, boolean orderByCalled) {
        this.repo = repo;
        this.path = path;
        this.params = params;
        this.orderByCalled = orderByCalled;
    }

    // The spec a listener follows: this query's path and parameters.
    public Query getSpec() {
        return this;
    }

    public void addEventRegistration(ValueEventRegistration listener) {
        repo.add(listener);
    }
}
