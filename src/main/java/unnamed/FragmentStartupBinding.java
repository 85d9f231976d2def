/*
 * Binds fragment_startup, finding the picture, title and description once through the id table.
 * The LinearLayout root fills slot 0 and the three views take slots 1 to 3, so mapBindings is
 * given 4.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridevel.fleeksoft.swmccitizen.R;

/** fragment_startup: an intro slide's picture, title and description. */
public class FragmentStartupBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView image;
    public final TextView title;
    public final TextView description;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    public FragmentStartupBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentStartupBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view);
        this.image = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.description = (TextView) views[3];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(view);
        // Requests a full first binding pass.
        invalidateAll();
    }
}
