/*
 * Binds the complaint detail screen. The constructor maps the inflated tree once through
 * sViewsWithIds into the view fields. setComplain stores the complaint, sets a dirty bit and
 * requests a rebind. The framework later calls executeBindings, which copies the complaint's texts
 * and photos into the views and chooses between the two-photo row and the single photo.
 * mDirtyFlags is only touched under this object's lock, and executeBindings reads and clears it in
 * one step, so a set that arrives during a pass is not lost.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridevel.fleeksoft.swmccitizen.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** activity_complain_detail: the complaint bound from complain (setModel sets the same), its photos, and the feedback and phone buttons. */
public class ActivityComplainDetailBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * LinearLayout, so slots 1 to 14 plus the root make the 15 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending changes; bit 0 (value 1) marks a new complaint and is the only bit executeBindings
     * acts on.
     */
    private long mDirtyFlags = -1;
    public final Toolbar toolbar;
    public final TextView textStatus;
    public final TextView textAddress;
    public final TextView textUcName;
    public final TextView textSupervisorName;
    public final TextView textFeedback;
    public final FrameLayout layout1;
    public final ImageView imageFirst;
    public final FrameLayout layout2;
    public final ImageView imageSecond;
    public final FrameLayout layoutOneImage;
    public final ImageView imageOne;
    public final Button feedbackButton;
    public final FloatingActionButton fabPhone;
    private CardItem mComplain;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_status, 2);
        sViewsWithIds.put(R.id.text_address, 3);
        sViewsWithIds.put(R.id.text_uc_name, 4);
        sViewsWithIds.put(R.id.text_supervisor_name, 5);
        sViewsWithIds.put(R.id.text_feedback, 6);
        sViewsWithIds.put(R.id.layout_1, 7);
        sViewsWithIds.put(R.id.image_first, 8);
        sViewsWithIds.put(R.id.layout_2, 9);
        sViewsWithIds.put(R.id.image_second, 10);
        sViewsWithIds.put(R.id.layout_one_image, 11);
        sViewsWithIds.put(R.id.image_one, 12);
        sViewsWithIds.put(R.id.feedback_button, 13);
        sViewsWithIds.put(R.id.fab_phone, 14);
    }

    public ActivityComplainDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private ActivityComplainDetailBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        this.toolbar = (Toolbar) views[1];
        this.textStatus = (TextView) views[2];
        this.textAddress = (TextView) views[3];
        this.textUcName = (TextView) views[4];
        this.textSupervisorName = (TextView) views[5];
        this.textFeedback = (TextView) views[6];
        this.layout1 = (FrameLayout) views[7];
        this.imageFirst = (ImageView) views[8];
        this.layout2 = (FrameLayout) views[9];
        this.imageSecond = (ImageView) views[10];
        this.layoutOneImage = (FrameLayout) views[11];
        this.imageOne = (ImageView) views[12];
        this.feedbackButton = (Button) views[13];
        this.fabPhone = (FloatingActionButton) views[14];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, while a set or an invalidate has not yet been bound.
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
        // 2 is the variable id this binding answers to, the same number setComplain reports. Any
        // other id returns false, telling the caller that this layout has no such variable.
        if (2 == variableId) {
            setComplain((CardItem) variable);
            return true;
        }
        return false;
    }

    public void setComplain(CardItem complain) {
        this.mComplain = complain;
        synchronized (this) {
            // The field is written before the bit is set under the lock, so a pass that sees the
            // bit also sees the new complaint.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /** The same variable as complain. */
    public void setModel(CardItem complain) {
        setComplain(complain);
    }

    public CardItem getComplain() {
        return this.mComplain;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes made inside a CardItem appear only after
        // setComplain is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CardItem complain = this.mComplain;
        // Nothing is bound until a complaint is set; with a null complaint the views keep what
        // they already show.
        if ((dirtyFlags & 1) != 0 && complain != null) {
            // Example: an empty second image path hides layout1 and layout2 and shows
            // layoutOneImage with the first photo; a non-empty path shows the pair. getSecondImage
            // must not return null here. All three image loads run whichever layout is visible.
            boolean twoImages = complain.getSecondImage().length() > 0;
            TextBindingUtils.setText(this.textStatus, complain.getStatus());
            TextBindingUtils.setText(this.textAddress, complain.getAddress());
            TextBindingUtils.setText(this.textUcName, complain.getUcName());
            TextBindingUtils.setText(this.textSupervisorName, complain.getSupervisorName());
            TextBindingUtils.setText(this.textFeedback, complain.getFeedback());
            this.layout1.setVisibility(twoImages ? View.VISIBLE : View.GONE);
            this.layout2.setVisibility(twoImages ? View.VISIBLE : View.GONE);
            this.layoutOneImage.setVisibility(twoImages ? View.GONE : View.VISIBLE);
            ImageBindingUtils.loadImage(this.imageFirst, complain.getFirstImage());
            ImageBindingUtils.loadImage(this.imageSecond, complain.getSecondImage());
            ImageBindingUtils.loadImage(this.imageOne, complain.getFirstImage());
        }
    }
}
