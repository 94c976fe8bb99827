/*
 * Forwards a tap on a country row to the activity's onCountrySelected with the row's adapter
 * position; the child-view listener calls the same method, so both kinds of tap behave alike.
 */
package app.consult.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selbelia.antecedentespenales.activities.ChooseCountryActivity;

public class ChooseCountryItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ChooseCountryActivity activity;

    public ChooseCountryItemClickListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onCountrySelected(position);
    }
}
