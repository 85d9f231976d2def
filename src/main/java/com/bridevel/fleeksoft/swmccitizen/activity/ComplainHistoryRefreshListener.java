/*
 * Pull-to-refresh handler for the history screen. Each swipe asks the view model to reload the
 * "history" complaints, the same call the retry and reload actions make.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class ComplainHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final ComplainHistoryActivity activity;

   @Override
   public final void onRefresh() {
      this.activity.getViewModel().loadComplaints("history");
   }

   ComplainHistoryRefreshListener(ComplainHistoryActivity activity) {
      this.activity = activity;
   }
}
