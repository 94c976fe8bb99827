// Stand-in for the list library's view ids of the load-more row.
package com.chad.library;

import android.view.View;

public final class R {
    public static final class id {
        public static final int load_more_loading_view = View.generateViewId();
        public static final int load_more_load_fail_view = View.generateViewId();
        public static final int load_more_load_end_view = View.generateViewId();
    }
}
