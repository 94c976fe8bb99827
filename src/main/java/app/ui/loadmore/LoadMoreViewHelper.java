/*
 * Switches the loading, failure and end views of a load-more footer through
 * BaseViewHolder.setGone, passing each flag straight through.
 */
package app.ui.loadmore;

import com.chad.library.R;
import com.chad.library.adapter.base.BaseViewHolder;

public final class LoadMoreViewHelper {

    /**
     * The fields start at 1 and false; none of the methods here read or change either field.
     */
    public int loadStatus = 1;
    public boolean loadEnabled = false;

    public final void showLoading(BaseViewHolder helper, boolean newValue) {
        helper.setGone(R.id.load_more_loading_view, newValue);
    }

    public final void showLoadFail(BaseViewHolder helper, boolean newValue) {
        helper.setGone(R.id.load_more_load_fail_view, newValue);
    }

    public final void showLoadEnd(BaseViewHolder helper, boolean newValue) {
        // The end view is optional; an id of 0 means there is none
        if (R.id.load_more_load_end_view != 0) {
            helper.setGone(R.id.load_more_load_end_view, newValue);
        }
    }

}
