package app.consult.listeners;

import android.view.View;

import com.selbelia.antecedentespenales.activities.ChooseCountryActivity;

/**
 * Child-view clicks in a country row select the country at that adapter position.
 */
public class ChooseCountryItemChildClickListener implements d.d.a.c.a.b.b_2 {

    public final ChooseCountryActivity activity;

    public ChooseCountryItemChildClickListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.d.a.c.a.b adapter, View view, int position) {
        activity.onCountrySelected(position);
    }
}
