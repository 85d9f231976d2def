/*
 * Binds layout_complain_item with no named views: the id table stays empty and mapBindings gets
 * one slot, for the LinearLayout root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridevel.fleeksoft.swmccitizen.R;

/** layout_complain_item: a complaint row's frame; no code finds its views. */
public class LayoutComplainItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public LayoutComplainItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, sViewsWithIds));
    }

    private LayoutComplainItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
