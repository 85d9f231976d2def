/*
 * Data binding for a card layout that fills three text views and an image from one CardItem.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits under the lock, then writes all four views when either of the two
 * low bits was set. The constructor maps nine views from the root, tags the bound ones and
 * invalidates, so the first pass always binds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridevel.fleeksoft.swmccitizen.R;

public class ItemCardBinding extends DataBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to their slots in the array returned by mapBindings; the count of 9
     * passed there covers these slots 5 to 8 plus the root and tagged views in slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;
    private final CardView rootView;

    static {
        sViewsWithIds.put(R.id.card_image, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.titlelaout, 7);
        sViewsWithIds.put(R.id.image_place, 8);
    }

    public ItemCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits with the value 2, which alone
            // still passes the mask of 3 in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (TextView) views[4], (AppCompatImageView) views[5], (TextView) views[2], (TextView) views[3], (RelativeLayout) views[1], (ImageView) views[8], (ProgressBar) views[6], (LinearLayout) views[7]);
        this.joinedText.setTag("binding_3");
        this.detailText.setTag("binding_2");
        this.bracketText.setTag("binding_4");
        this.imageTarget.setTag(null);
        this.rootView = (CardView) views[0];
        this.rootView.setTag("layout/material_item_card_0");
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the id of the item variable
        if (1 != variableId) {
            return false;
        }
        setItem((CardItem) variable);
        return true;
    }

    public void setItem(CardItem cardItem) {
        this.mItem = cardItem;
        // The item is stored before the flag is set, so a rebind that sees the value-1 flag reads
        // the new item.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CardItem cardItem = this.mItem;
        // Masking with 3 keeps the item flag (1) and the invalidate flag (2); for example flags of
        // 2 give 2 & 3 = 2, which is nonzero, so the views refresh.
        long changed = dirtyFlags & 3;
        String joined = null;
        String image;
        String detail;
        String bracketed;
        if (changed != 0) {
            String note;
            String trailing;
            if (cardItem != null) {
                joined = cardItem.getLeadingText();
                image = cardItem.getImage();
                detail = cardItem.getDetailText();
                note = cardItem.getBracketText();
                trailing = cardItem.getTrailingText();
            } else {
                trailing = null;
                image = null;
                detail = null;
                note = null;
            }
            // String concatenation turns null parts into the text null, so a null item yields
            // "null , null" here and " (null)" below.
            joined = joined + " , " + trailing;
            bracketed = " (" + note + ")";
        } else {
            bracketed = null;
            image = null;
            detail = null;
        }
        if (changed != 0) {
            TextBindingUtils.setText(this.joinedText, joined);
            TextBindingUtils.setText(this.detailText, detail);
            TextBindingUtils.setText(this.bracketText, bracketed);
            ImageBindingUtils.loadImage(this.imageTarget, image);
        }
    }
}
