// Stand-in for the list adapter base class: one layout per row, bound through d(helper, item).
package d.d.a.c.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class b extends RecyclerView.Adapter<d_2> {

    public interface c_2 { void a(b adapter, View view, int position); }

    public interface b_2 { void a(b adapter, View view, int position); }

    public Context o;
    public List filteredList;
    public int lastPosition = -1;
    public c_2 clickListener;
    public b_2 childClickListener;
    private final int layoutRes;

    public b(int layoutRes, List data) {
        this.layoutRes = layoutRes;
        filteredList = data;
    }

    public abstract void d(d_2 helper, Object item);

    public Object getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public d_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        o = parent.getContext();
        d_2 holder = new d_2(LayoutInflater.from(o).inflate(layoutRes, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.a(this, v, holder.getBindingAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(d_2 holder, int position) {
        d(holder, getItem(position));
    }
}
