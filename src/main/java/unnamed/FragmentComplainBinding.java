/*
 * Binds fragment_complain by looking up its views once through the id table and keeping them in
 * public fields. The FrameLayout root sits in slot 0, and the four named views take slots 1 to 4.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridevel.fleeksoft.swmccitizen.R;

/** fragment_complain: one status's pull-to-refresh list and its empty state. */
public class FragmentComplainBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView list;
    public final RelativeLayout layoutEmptyState;
    public final TextView textEmptyState;

    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.layout_empty_state, 3);
        sViewsWithIds.put(R.id.text_empty_state, 4);
    }

    public FragmentComplainBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus the four ids mapped in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private FragmentComplainBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view);
        this.swipeRefreshLayout = (SwipeRefreshLayout) views[1];
        this.list = (RecyclerView) views[2];
        this.layoutEmptyState = (RelativeLayout) views[3];
        this.textEmptyState = (TextView) views[4];
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(view);
        // Marks every binding dirty so that the first pending pass runs.
        invalidateAll();
    }
}
