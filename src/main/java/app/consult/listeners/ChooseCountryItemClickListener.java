package app.consult.listeners;

import android.view.View;

import com.selbelia.antecedentespenales.activities.ChooseCountryActivity;

/**
 * Row clicks select the country at that adapter position, the same as child-view clicks.
 */
public class ChooseCountryItemClickListener implements d.d.a.c.a.b.c_2 {

    public final ChooseCountryActivity activity;

    public ChooseCountryItemClickListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.d.a.c.a.b adapter, View view, int position) {
        activity.onCountrySelected(position);
    }
}
