/*
 * Holds typed references to the profile entry screen's name field, its input layout, the submit
 * button and the SmoothProgressBar. The public constructor lets mapBindings fill a five-slot array
 * from the id table; the private one casts slots 1 to 4 into the fields, clears the root's tag and
 * attaches the binding to the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridevel.fleeksoft.swmccitizen.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/** activity_profile_entry: the name field, its layout, the submit button and the progress bar. */
public class ActivityProfileEntryBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextInputEditText editName;
    public final TextInputLayout inputLayoutName;
    public final Button loginButton;
    public final SmoothProgressBar loginProgress;

    static {
        sViewsWithIds.put(R.id.edit_name, 1);
        sViewsWithIds.put(R.id.input_layout_name, 2);
        sViewsWithIds.put(R.id.login_button, 3);
        sViewsWithIds.put(R.id.login_progress, 4);
    }

    public ActivityProfileEntryBinding(DataBindingComponent bindingComponent, View view) {
        // 5 is the root's slot 0 plus the four table entries; a cast fails with ClassCastException
        // if the layout holds another type at an id, such as a plain ProgressBar where the
        // SmoothProgressBar is expected.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ActivityProfileEntryBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view);
        this.editName = (TextInputEditText) views[1];
        this.inputLayoutName = (TextInputLayout) views[2];
        this.loginButton = (Button) views[3];
        this.loginProgress = (SmoothProgressBar) views[4];
        ((LinearLayout) views[0]).setTag(null);
        // Done last, once every field is set, so the attached binding is complete.
        setRootTag(view);
        invalidateAll();
    }
}
