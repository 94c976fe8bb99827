package app.ui.loadmore;

import d.d.a.c.a.d_2;

/**
 * Holds load-more state and shows or hides the loading, failed and end views by resource id.
 */
public final class LoadMoreViewHelper {

    /**
     * Starts at 1, with loading disabled until a caller changes these fields.
     */
    public int loadStatus = 1;
    public boolean loadEnabled = false;

    public final void showLoading(d_2 helper, boolean newValue) {
        helper.d(d.d.a.a.load_more_loading_view, newValue);
    }

    public final void showLoadFail(d_2 helper, boolean newValue) {
        helper.d(d.d.a.a.load_more_load_fail_view, newValue);
    }

    public final void showLoadEnd(d_2 helper, boolean newValue) {
        // The end view is optional; an id of 0 means there is none
        if (d.d.a.a.load_more_load_end_view != 0) {
            helper.d(d.d.a.a.load_more_load_end_view, newValue);
        }
    }

}
