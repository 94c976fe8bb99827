/*
 * Rebuilds the activity's consult list from a database value snapshot. The shared list is cleared,
 * each child is converted to a ConsultListModel in the snapshot's iteration order, and then the
 * adapter is refreshed and the loading bar hidden. Because the list is cleared first, each new
 * event replaces the contents instead of appending to them.
 */
package app.consult.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DataSnapshotChildIterator;
import com.google.firebase.database.DataSnapshotChildren;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.NamedNode;
import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.activities.ConsultListActivity;
import com.selbelia.antecedentespenales.models.ConsultListModel;

import java.util.Iterator;

public class ConsultListLoadListener implements ValueEventListener {

    public final ConsultListActivity activity;

    public ConsultListLoadListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        activity.consults.clear();
        // An empty snapshot skips the walk but still reaches the refresh below, so the list shows
        // as empty.
        if (!dataSnapshot.node.node.isEmpty()) {
            // Walk the child snapshots and convert each one to a model
            Iterator<NamedNode> nodeIterator = dataSnapshot.node.iterator();
            DataSnapshotChildren children = new DataSnapshotChildren(dataSnapshot, nodeIterator);
            DataSnapshotChildIterator childIterator = new DataSnapshotChildIterator(children);
            while (childIterator.hasNext()) {
                ConsultListModel consultListModel = CustomClassMapper.convertToCustomClass(childIterator.next().node.node.getValue(),
                        ConsultListModel.class);
                activity.consults.add(consultListModel);
            }
        }

        activity.adapter.notifyDataSetChanged();
        activity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Only a toast is shown; the list and loading bar are left as they were, so the bar stays
        // visible.
        Toast.makeText(activity.context, R.string.error_loading_data_text, Toast.LENGTH_SHORT).show();
    }
}
