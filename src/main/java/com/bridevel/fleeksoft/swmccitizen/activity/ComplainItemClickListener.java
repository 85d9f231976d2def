/*
 * Opens the complaint detail screen when a history list item is tapped. The intent is built by
 * ComplainDetailActivity's companion from the tapped CardItem, and the position argument is not
 * used.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.app.Activity;

import unnamed.CardItem;
import unnamed.ItemAdapter;

final class ComplainItemClickListener<T> implements ItemAdapter.OnItemClickListener<CardItem> {
   final ComplainHistoryActivity activity;

   @Override
   public final void onItemClick(CardItem model, int position) {
      Activity context = this.activity;
      ComplainDetailActivity.Companion launcher = ComplainDetailActivity.Companion;
      context.startActivity(launcher.createIntent(context, model));
   }

   ComplainItemClickListener(ComplainHistoryActivity activity) {
      this.activity = activity;
   }
}
