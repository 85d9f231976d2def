/*
 * Drives the complaint history screen from each Result its live data emits. Idle turns on the
 * pull-to-refresh spinner. Success turns it off and either fills the adapter or shows the
 * empty-state layout. Any other Result turns it off, shows an indefinite snackbar with a Retry
 * action and, only when no items are listed yet, an offline message. The observer only touches the
 * activity's binding and adapter. Reloading goes through RetryClickListener, which calls the
 * activity's view model.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.bridevel.fleeksoft.swmccitizen.Result;
import com.bridevel.fleeksoft.swmccitizen.ViewIds;

import java.util.List;

import unnamed.CardItem;
import kotlin.collections.CollectionsKt;

final class ComplainHistoryObserver<T> implements Observer {
   final ComplainHistoryActivity activity;

   @Override
   public void onChanged(Object value) {
      // Emitted values must be Result instances, because this unchecked cast throws
      // ClassCastException for anything else.
      this.handleState((Result) value);
   }

   public final void handleState(Result<List<CardItem>> it) {
      if (it instanceof Result.Idle) {
         SwipeRefreshLayout swipeRefreshLayout = this.activity.getBinding().swipeRefreshLayout;
         swipeRefreshLayout.setRefreshing(true);
      } else if (it instanceof Result.Success) {
         SwipeRefreshLayout swipeRefreshLayout = this.activity.getBinding().swipeRefreshLayout;
         swipeRefreshLayout.setRefreshing(false);
         // toList gives the adapter its own list, separate from the one held in the success value.
         List items = CollectionsKt.toList((Iterable) ((Result.Success) it).getValue());
         // An empty list shows the empty-state layout with its own text and clears the adapter.
         // Otherwise the layout is hidden and the items are replaced.
         if (!items.isEmpty()) {
            RelativeLayout layoutEmptyState = this.activity.getBinding().layoutEmptyState;
            layoutEmptyState.setVisibility(View.GONE);
            this.activity.getAdapter().setItems(items);
         } else {
            RelativeLayout layoutEmptyState = this.activity.getBinding().layoutEmptyState;
            layoutEmptyState.setVisibility(View.VISIBLE);
            this.activity.getBinding().textEmptyState.setText(R.string.empty_complains);
            this.activity.getAdapter().clear();
         }
      } else {
         // After a failed load, earlier items stay on screen. The offline text replaces them only
         // when the adapter holds zero items.
         if (this.activity.getAdapter().getItemCount() == 0) {
            RelativeLayout layoutEmptyState = this.activity.getBinding().layoutEmptyState;
            layoutEmptyState.setVisibility(View.VISIBLE);
            TextView textEmptyState = this.activity.getBinding().textEmptyState;
            textEmptyState.setText("No Internet Connection");
         }

         // The bar stays until Retry is tapped or it is dismissed.
         Snackbar.make((CoordinatorLayout) this.activity.findCachedViewById(ViewIds.cordinator_main), it.getMessage(), Snackbar.LENGTH_INDEFINITE).setAction("Retry", new RetryClickListener(this)).show();
         // The spinner is stopped last, after the snackbar is shown.
         SwipeRefreshLayout swipeRefreshLayout = this.activity.getBinding().swipeRefreshLayout;
         swipeRefreshLayout.setRefreshing(false);
      }

   }

   ComplainHistoryObserver(ComplainHistoryActivity activity) {
      this.activity = activity;
   }
}
