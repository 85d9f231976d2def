/*
 * Holds typed references to the waste location screen: the toolbar, the pin with its image, the
 * progress indicator and status title, the bottom panel with the union council and supervisor
 * texts and phone text, the address text with its next button, and the details panel with its
 * extra details field and confirm button. The public constructor has mapBindings fill a
 * sixteen-slot array from the id table; the private one casts each slot into its field and
 * attaches the binding to the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridevel.fleeksoft.swmccitizen.R;
import com.google.android.material.textfield.TextInputEditText;

/** activity_waste_location: the map's pin, the union council panel, the details panel and their buttons. */
public class ActivityWasteLocationBinding extends ViewsBinding {
    /**
     * Fifteen ids fill slots 1 to 15; slot 0 is the root, which here is a RelativeLayout rather
     * than a LinearLayout, so the cast of slot 0 below differs.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Toolbar toolbar;
    public final LinearLayout markerPin;
    public final ImageView imageViewPin;
    public final ContentLoadingProgressBar progressIndicator;
    public final TextView statusTitle;
    public final LinearLayout bottomLayout;
    public final RelativeLayout ucLayout;
    public final TextView statusTitleUc;
    public final TextView statusTitleSupervisor;
    public final TextView fabPhone;
    public final TextView textAddressDetail;
    public final Button buttonNext;
    public final LinearLayout layoutLocationDetail;
    public final TextInputEditText editAdditionalDetail;
    public final Button btnConfirmLocation;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.marker_pin, 2);
        sViewsWithIds.put(R.id.image_view_pin, 3);
        sViewsWithIds.put(R.id.progress_indicator, 4);
        sViewsWithIds.put(R.id.status_title, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.uc_layout, 7);
        sViewsWithIds.put(R.id.status_title_uc, 8);
        sViewsWithIds.put(R.id.status_title_supervisor, 9);
        sViewsWithIds.put(R.id.fab_phone, 10);
        sViewsWithIds.put(R.id.text_address_detail, 11);
        sViewsWithIds.put(R.id.button_next, 12);
        sViewsWithIds.put(R.id.layout_location_detail, 13);
        sViewsWithIds.put(R.id.edit_additional_detail, 14);
        sViewsWithIds.put(R.id.btnConfirmLocation, 15);
    }

    public ActivityWasteLocationBinding(DataBindingComponent bindingComponent, View view) {
        // 16 is the root's slot 0 plus the 15 ids; it must equal the highest slot in the table
        // plus one whenever a view is added or removed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private ActivityWasteLocationBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view);
        // Slot numbers here and in the id table must agree one to one; a view swapped between two
        // slots would be cast to the wrong type.
        this.toolbar = (Toolbar) views[1];
        this.markerPin = (LinearLayout) views[2];
        this.imageViewPin = (ImageView) views[3];
        this.progressIndicator = (ContentLoadingProgressBar) views[4];
        this.statusTitle = (TextView) views[5];
        this.bottomLayout = (LinearLayout) views[6];
        this.ucLayout = (RelativeLayout) views[7];
        this.statusTitleUc = (TextView) views[8];
        this.statusTitleSupervisor = (TextView) views[9];
        this.fabPhone = (TextView) views[10];
        this.textAddressDetail = (TextView) views[11];
        this.buttonNext = (Button) views[12];
        this.layoutLocationDetail = (LinearLayout) views[13];
        this.editAdditionalDetail = (TextInputEditText) views[14];
        this.btnConfirmLocation = (Button) views[15];
        ((RelativeLayout) views[0]).setTag(null);
        // Ties the binding to its root after all fifteen fields are filled; invalidateAll then
        // asks for a first full bind.
        setRootTag(view);
        invalidateAll();
    }
}
