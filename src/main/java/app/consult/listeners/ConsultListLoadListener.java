package app.consult.listeners;

import android.view.View;
import android.widget.Toast;

import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.activities.ConsultListActivity;
import com.selbelia.antecedentespenales.models.ConsultListModel;

import d.g.d.t.c_2$a;
import d.g.d.t.t;

import java.util.Iterator;

/**
 * Replaces the consult list with the snapshot's children. On error it only shows a toast, so the
 * list and loading bar stay as they were.
 */
public class ConsultListLoadListener implements t {

    public final ConsultListActivity activity;

    public ConsultListLoadListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(d.g.d.t.d_2 dataSnapshot) {
        // Cleared first so a reload replaces the list rather than appending to it.
        activity.consults.clear();
        if (!dataSnapshot.a_5.a.isEmpty()) {
            // Walk the child snapshots and convert each one to a model
            Iterator<d.g.d.t.z.m> nodeIterator = dataSnapshot.a_5.iterator();
            d.g.d.t.c_2 children = new d.g.d.t.c_2(dataSnapshot, nodeIterator);
            c_2$a childIterator = new c_2$a(children);
            while (childIterator.hasNext()) {
                ConsultListModel consultListModel = d.g.d.t.x.a1.o.a.b(((d.g.d.t.d_2) childIterator.next()).a_5.a.getValue(),
                        ConsultListModel.class);
                activity.consults.add(consultListModel);
            }
        }

        // Runs even for an empty snapshot, so the list empties and the loading bar hides.
        activity.adapter.notifyDataSetChanged();
        activity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void b(d.g.d.t.e_2 error) {
        Toast.makeText(activity.context, R.string.error_loading_data_text, Toast.LENGTH_SHORT).show();
    }
}
