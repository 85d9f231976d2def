/*
 * Keeps its own copy of the items and inflates each row from layoutId through data binding.
 * onBindViewHolder sets the row's item variable and runs the binding at once, then wires a tap on
 * the row to whatever listener is set at tap time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevel.fleeksoft.swmccitizen.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that binds each item into a row of the given data-bound layout (its "item"
 * variable), and the image adapter those rows use.
 */
public class ImageBindingUtils<T> extends RecyclerView.Adapter<ImageBindingUtils.Holder> {
    /** The data binding id of the rows' item variable. */
    private static final int ITEM = 1;
    private final int layoutId;
    private final List<T> items = new ArrayList<>();
    private ItemAdapter.OnItemClickListener<T> listener;

    public ImageBindingUtils(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Loads an image URL into the view, or shows the placeholder when there is none. */
    public static void loadImage(ImageView view, String url) {
        // Null and empty URLs show the placeholder right away without starting Glide.
        if (url == null || url.isEmpty()) {
            view.setImageResource(R.drawable.no_image_placeholder);
        } else {
            // The placeholder also stays up while Glide loads; Glide.with(view) ties the request
            // to the view's lifecycle.
            Glide.with(view).load(url).placeholder(R.drawable.no_image_placeholder).into(view);
        }
    }

    public void setItems(List<T> newItems) {
        items.clear();
        // Copies newItems, so later changes to the caller's list don't reach the adapter; then
        // every row is redrawn.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemAdapter.OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T item = items.get(position);
        holder.binding.setVariable(ITEM, item);
        // Runs the bindings now, so the row shows its item before it is measured rather than on
        // the next frame.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The item is captured at bind time, but the position is read when tapped, so it
                // follows any moves since binding. It can be NO_POSITION while the row is being
                // removed.
                listener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
