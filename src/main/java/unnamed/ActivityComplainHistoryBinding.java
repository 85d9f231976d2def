/*
 * Binds the complaint history screen and exposes its views only. It declares no variables of its
 * own, so there is nothing to set or bind here. The constructor maps the inflated tree once
 * through sViewsWithIds. Slot 0 is the root CoordinatorLayout and slots 1 to 5 fill the five
 * fields, which is why mapBindings gets 6.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridevel.fleeksoft.swmccitizen.R;

/** activity_complain_history: the toolbar, the pull-to-refresh list and its empty state. */
public class ActivityComplainHistoryBinding extends ViewsBinding {
    /**
     * Keys are the layout's view ids and values are the array slots the constructor reads back, so
     * this numbering must match the casts below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView subscriptionRecyclerview;
    public final RelativeLayout layoutEmptyState;
    public final TextView textEmptyState;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.subscription_recyclerview, 3);
        sViewsWithIds.put(R.id.layout_empty_state, 4);
        sViewsWithIds.put(R.id.text_empty_state, 5);
    }

    public ActivityComplainHistoryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ActivityComplainHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view);
        this.toolbar = (Toolbar) views[1];
        this.swipeRefreshLayout = (SwipeRefreshLayout) views[2];
        this.subscriptionRecyclerview = (RecyclerView) views[3];
        this.layoutEmptyState = (RelativeLayout) views[4];
        this.textEmptyState = (TextView) views[5];
        ((CoordinatorLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
