/*
 * Holds typed references to the complaints screen's toolbar, tab strip and pager. The public
 * constructor has mapBindings fill a slot array from the id table, and the private one casts each
 * slot into its field and then ties the binding to the root view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bridevel.fleeksoft.swmccitizen.R;
import com.google.android.material.tabs.TabLayout;

/** activity_complains: the toolbar, the status tabs and their pager. */
public class ActivityComplainsBinding extends ViewsBinding {
    /**
     * Maps each layout view id to its slot in the array mapBindings returns; slot 0 is kept for
     * the root, so the table starts at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Toolbar toolbar;
    public final TabLayout tabs;
    public final ViewPager container;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public ActivityComplainsBinding(DataBindingComponent bindingComponent, View view) {
        // The 4 is the array size: the root in slot 0 plus slots 1 to 3 from the id table, so it
        // must grow with the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityComplainsBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view);
        this.toolbar = (Toolbar) views[1];
        this.tabs = (TabLayout) views[2];
        this.container = (ViewPager) views[3];
        ((LinearLayout) views[0]).setTag(null);
        // Runs after every field is set, so the binding is attached to its root only once it is
        // fully built.
        setRootTag(view);
        invalidateAll();
    }
}
