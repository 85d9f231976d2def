/*
 * Holds typed references to the profile screen's toolbar, progress bar, name and phone texts, the
 * name field with its input layout, and the edit button. The public constructor has mapBindings
 * fill an eight-slot array from the id table; the private one casts each slot into its field
 * before tying the binding to the root view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridevel.fleeksoft.swmccitizen.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** activity_profile: the user's name and phone, the name field with its edit button, and progress. */
public class ActivityProfileBinding extends ViewsBinding {
    /**
     * Layout id to array slot; slots 1 to 7 match the casts below, so an id, its slot and its
     * field's type must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Toolbar toolbar;
    public final ProgressBar loginProgress;
    public final TextView tvUsername;
    public final TextView tvPhoneNumber;
    public final TextInputLayout inputLayoutName;
    public final TextInputEditText name;
    public final ImageButton editNameButton;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.login_progress, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        sViewsWithIds.put(R.id.tv_phone_number, 4);
        sViewsWithIds.put(R.id.input_layout_name, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.edit_name_button, 7);
    }

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View view) {
        // 8 slots are the root at 0 plus the seven ids; a view whose id is absent from the
        // inflated layout leaves its slot, and so its field, null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private ActivityProfileBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view);
        // Each cast must match the view type in the layout at that id, or construction fails with
        // a ClassCastException.
        this.toolbar = (Toolbar) views[1];
        this.loginProgress = (ProgressBar) views[2];
        this.tvUsername = (TextView) views[3];
        this.tvPhoneNumber = (TextView) views[4];
        this.inputLayoutName = (TextInputLayout) views[5];
        this.name = (TextInputEditText) views[6];
        this.editNameButton = (ImageButton) views[7];
        ((LinearLayout) views[0]).setTag(null);
        // Attached only after all fields are filled; invalidateAll then asks for a first full
        // bind.
        setRootTag(view);
        invalidateAll();
    }
}
