// Stand-in for the list row holder: finds, fills, shows/hides and registers child views by id.
package d.d.a.c.a;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class d_2 extends RecyclerView.ViewHolder {

    public d_2(View view) {
        super(view);
    }

    public View b(int id) {
        return itemView.findViewById(id);
    }

    public d_2 c(int id, CharSequence value) {
        ((TextView) b(id)).setText(value);
        return this;
    }

    // Clicks on this child go to the adapter's child-click listener
    public d_2 a(int id) {
        b(id).setOnClickListener(v -> {
            b adapter = (b) getBindingAdapter();
            if (adapter.childClickListener != null) adapter.childClickListener.a(adapter, v, getBindingAdapterPosition());
        });
        return this;
    }

    public d_2 d(int id, boolean visible) {
        b(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
