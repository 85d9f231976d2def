/*
 * Binds the complaint review screen. The constructor maps the inflated tree once through
 * sViewsWithIds into ten view fields. setComplainModel stores the complaint, sets dirty bit 0 and
 * asks for a rebind. executeBindings later copies the complaint's address, council, supervisor and
 * landmark texts into the views. The photo, toolbar and buttons are only exposed as fields, and
 * nothing here binds them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridevel.fleeksoft.swmccitizen.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** activity_complain_review: the photo, the complaint's texts bound from complainModel, and the post and photo buttons. */
public class ActivityComplainReviewBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root CoordinatorLayout, so slots 1 to 10 plus the root make the 11 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0 (value 1) marks a new complaint. executeBindings reads and clears all bits under the
     * lock in one step, so a set that arrives during a pass is not lost.
     */
    private long mDirtyFlags = -1;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView imageView;
    public final Toolbar toolbar;
    public final TextView textAddress;
    public final TextView textUcName;
    public final TextView textSupervisorName;
    public final TextView textSupervisorPhone;
    public final TextView textDetails;
    public final Button buttonPost;
    public final FloatingActionButton fabAction;
    private CardItem mComplainModel;

    static {
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.text_address, 4);
        sViewsWithIds.put(R.id.text_uc_name, 5);
        sViewsWithIds.put(R.id.text_supervisor_name, 6);
        sViewsWithIds.put(R.id.text_supervisor_phone, 7);
        sViewsWithIds.put(R.id.text_details, 8);
        sViewsWithIds.put(R.id.button_post, 9);
        sViewsWithIds.put(R.id.fab_action, 10);
    }

    public ActivityComplainReviewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private ActivityComplainReviewBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        this.collapsingToolbar = (CollapsingToolbarLayout) views[1];
        this.imageView = (ImageView) views[2];
        this.toolbar = (Toolbar) views[3];
        this.textAddress = (TextView) views[4];
        this.textUcName = (TextView) views[5];
        this.textSupervisorName = (TextView) views[6];
        this.textSupervisorPhone = (TextView) views[7];
        this.textDetails = (TextView) views[8];
        this.buttonPost = (Button) views[9];
        this.fabAction = (FloatingActionButton) views[10];
        ((CoordinatorLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the variable id this layout answers to, matching the number setComplainModel passes
        // to notifyPropertyChanged; other ids return false.
        if (3 == variableId) {
            setComplainModel((CardItem) variable);
            return true;
        }
        return false;
    }

    public void setComplainModel(CardItem complainModel) {
        // Written before the bit is set under the lock, so a pass that reads the bit also sees
        // this complaint.
        this.mComplainModel = complainModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public CardItem getComplainModel() {
        return this.mComplainModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched, so changes inside the CardItem show only after
        // setComplainModel is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CardItem model = this.mComplainModel;
        // With no complaint set, the text views keep whatever the layout gave them.
        if ((dirtyFlags & 1) != 0 && model != null) {
            TextBindingUtils.setText(this.textAddress, model.getAddress());
            TextBindingUtils.setText(this.textUcName, model.getUcName());
            TextBindingUtils.setText(this.textSupervisorName, model.getSupervisorName());
            TextBindingUtils.setText(this.textSupervisorPhone, model.getSupervisorPhone());
            // textDetails shows the complaint's landmark.
            TextBindingUtils.setText(this.textDetails, model.getLandmark());
        }
    }
}
