package app.consult.listeners;

import android.view.View;

import com.selbelia.antecedentespenales.activities.ChooseCountryActivity;
import com.selbelia.antecedentespenales.models.CountryModel;

import d.g.d.t.c_2$a;
import d.g.d.t.t;

import java.util.Iterator;

/**
 * Replaces the country list with the snapshot's children, then refreshes the adapter and hides the
 * loading bar.
 */
public class CountryListLoadListener implements t {

    public final ChooseCountryActivity activity;

    public CountryListLoadListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(d.g.d.t.d_2 dataSnapshot) {
        // Cleared first so each load replaces the list instead of appending. An empty snapshot
        // leaves the list empty.
        activity.countries.clear();
        if (!dataSnapshot.a_5.a.isEmpty()) {
            // Walk the child snapshots and convert each one to a model
            Iterator<d.g.d.t.z.m> nodeIterator = dataSnapshot.a_5.iterator();
            d.g.d.t.c_2 children = new d.g.d.t.c_2(dataSnapshot, nodeIterator);
            c_2$a childIterator = new c_2$a(children);
            while (childIterator.hasNext()) {
                CountryModel countryModel = d.g.d.t.x.a1.o.a.b(((d.g.d.t.d_2) childIterator.next()).a_5.a.getValue(), CountryModel.class);
                activity.countries.add(countryModel);
            }
        }
        // Runs on every load, empty ones included, so the loading bar always goes away.
        activity.adapter.notifyDataSetChanged();
        activity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void b(d.g.d.t.e_2 error) {
    }
}
