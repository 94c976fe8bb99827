/*
 * Rebuilds the activity's country list from a database value snapshot. The shared list is cleared,
 * every child is mapped to a CountryModel, and then the adapter is told to redraw and the loading
 * bar is hidden. Clearing first means repeated change events replace the list rather than grow it.
 */
package app.consult.listeners;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DataSnapshotChildIterator;
import com.google.firebase.database.DataSnapshotChildren;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.NamedNode;
import com.selbelia.antecedentespenales.activities.ChooseCountryActivity;
import com.selbelia.antecedentespenales.models.CountryModel;

import java.util.Iterator;

public class CountryListLoadListener implements ValueEventListener {

    public final ChooseCountryActivity activity;

    public CountryListLoadListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        activity.countries.clear();
        // With no children the list stays empty, but the adapter refresh and the hiding of the bar
        // still run.
        if (!dataSnapshot.node.node.isEmpty()) {
            // Walk the child snapshots and convert each one to a model
            Iterator<NamedNode> nodeIterator = dataSnapshot.node.iterator();
            DataSnapshotChildren children = new DataSnapshotChildren(dataSnapshot, nodeIterator);
            DataSnapshotChildIterator childIterator = new DataSnapshotChildIterator(children);
            while (childIterator.hasNext()) {
                CountryModel countryModel = CustomClassMapper.convertToCustomClass(childIterator.next().node.node.getValue(), CountryModel.class);
                activity.countries.add(countryModel);
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
