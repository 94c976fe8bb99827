/*
 * Forwards a tap on a child view inside a country row to the activity's onCountrySelected with the
 * row position, so child taps and whole-row taps end in the same handler.
 */
package app.consult.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selbelia.antecedentespenales.activities.ChooseCountryActivity;

public class ChooseCountryItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ChooseCountryActivity activity;

    public ChooseCountryItemChildClickListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onCountrySelected(position);
    }
}
