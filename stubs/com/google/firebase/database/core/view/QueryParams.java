// Stand-in for realtime database query parameters: a limit kept from the left or right end.
package com.google.firebase.database.core.view;

public class QueryParams {
    public enum ViewFrom { LEFT, RIGHT }

    public static final QueryParams DEFAULT_PARAMS = new QueryParams();

    public Integer limit;
    public ViewFrom viewFrom;
    public Object indexStartValue, indexStartName, indexEndValue, indexEndName, index;

    public boolean hasLimit() {
        return limit != null;
    }
}
