/*
 * Holds the card layout's views and its item for the generated binding that extends it. That
 * subclass passes in the views found in the layout, and the fields stay fixed from then on.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views and the item variable of material_item_card, which ItemCardBinding binds. */
public abstract class DataBindingBase extends ViewDataBinding {
    public final TextView bracketText;
    public final AppCompatImageView imageTarget;
    public final TextView detailText;
    public final TextView joinedText;
    public final RelativeLayout cardLayout;
    public final ImageView imagePlace;
    public final ProgressBar progressBar;
    public final LinearLayout titleLayout;
    /**
     * getItem reads this; nothing here assigns it, so it stays null until a subclass sets it.
     */
    protected CardItem mItem;

    protected DataBindingBase(DataBindingComponent component, View root, int localFieldCount, TextView bracketText,
            AppCompatImageView imageTarget, TextView detailText, TextView joinedText, RelativeLayout cardLayout,
            ImageView imagePlace, ProgressBar progressBar, LinearLayout titleLayout) {
        // localFieldCount sizes the library's table of observed fields for this binding.
        super(component, root, localFieldCount);
        this.bracketText = bracketText;
        this.imageTarget = imageTarget;
        this.detailText = detailText;
        this.joinedText = joinedText;
        this.cardLayout = cardLayout;
        this.imagePlace = imagePlace;
        this.progressBar = progressBar;
        this.titleLayout = titleLayout;
    }

    public CardItem getItem() {
        return mItem;
    }

    /**
     * Returning false means a change in an observed field never marks this binding dirty, so the
     * views update only when rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
