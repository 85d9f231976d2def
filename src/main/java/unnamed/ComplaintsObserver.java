/*
 * Drives the complaints screen from a Result of card items delivered through LiveData. Idle turns
 * the pull-to-refresh spinner on. Success turns it off and either fills the adapter or shows the
 * empty-state panel. Any other result also turns it off and shows an indefinite snackbar with a
 * Retry action, but it replaces the list with the offline message only when nothing is loaded yet.
 * All views and the adapter are reached through the fragment on each call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.bridevel.fleeksoft.swmccitizen.Result;
import com.bridevel.fleeksoft.swmccitizen.ViewIds;

import java.util.List;

final class ComplaintsObserver<T> implements Observer {

    final ComplaintsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        // The raw Observer type hands over an Object, which is cast straight to Result, so a value
        // of any other type fails here with ClassCastException.
        render((Result) obj);
    }

    public final void render(Result<List<CardItem>> result) {
        if (result instanceof Result.Idle) {
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.getBinding().swipeRefreshLayout;
            // checkNotNullExpressionValue throws if the binding returns null for this view, so a
            // missing view fails here with that label rather than later on setRefreshing.
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefreshLayout");
            swipeRefreshLayout.setRefreshing(true);
        } else if (result instanceof Result.Success) {
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.getBinding().swipeRefreshLayout;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefreshLayout");
            swipeRefreshLayout.setRefreshing(false);
            // toList copies the success value into a separate list, so the adapter gets its own
            // snapshot rather than the collection held by the Result.
            List items = CollectionsKt.toList((Iterable) ((Result.Success) result).getValue());
            if (!items.isEmpty()) {
                RelativeLayout relativeLayout = this.fragment.getBinding().layoutEmptyState;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.layoutEmptyState");
                // The empty-state layout is hidden only when there are items to show.
                relativeLayout.setVisibility(View.GONE);
                this.fragment.getAdapter().setItems(items);
            } else {
                RelativeLayout relativeLayout = this.fragment.getBinding().layoutEmptyState;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.layoutEmptyState");
                // Clearing the adapter removes items left from an earlier load.
                relativeLayout.setVisibility(View.VISIBLE);
                this.fragment.getBinding().textEmptyState.setText(R.string.empty_complains);
                this.fragment.getAdapter().clear();
            }
        } else {
            // Skipping the offline text when the adapter already holds items leaves the last
            // loaded complaints on screen. For example, a failed refresh after ten items were
            // shown only adds the snackbar.
            if (this.fragment.getAdapter().getItemCount() == 0) {
                RelativeLayout relativeLayout = this.fragment.getBinding().layoutEmptyState;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.layoutEmptyState");
                relativeLayout.setVisibility(View.VISIBLE);
                TextView textView = this.fragment.getBinding().textEmptyState;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.textEmptyState");
                textView.setText("No Internet Connection");
            }
            // The message stays up until Retry is tapped or it is dismissed.
            Snackbar snackbar = Snackbar.make((FrameLayout) this.fragment.findCachedView(ViewIds.fragment_head), result.getMessage(), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Retry", new RetryClickListener(this));
            snackbar.show();
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.getBinding().swipeRefreshLayout;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefreshLayout");
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    ComplaintsObserver(ComplaintsFragment complaintsFragment) {
        this.fragment = complaintsFragment;
    }
}
