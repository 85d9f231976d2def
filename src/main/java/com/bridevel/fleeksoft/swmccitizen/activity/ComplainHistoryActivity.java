/*
 * Lists the user's complaint history in a RecyclerView. onCreate binds the layout, sets the
 * toolbar and gets ComplainHistoryViewModel. setupViews then wires the adapter, the item click
 * listener and the history observer, and the view model is asked to load "history".
 * Swipe-to-refresh events go to ComplainHistoryRefreshListener, and "complainUpdated" events from
 * ObserverRegistry go to ComplainHistoryReloadAction; both hold this activity. The binding,
 * adapter and viewModel fields are read through null checks, so reading one before onCreate
 * assigns it throws UninitializedPropertyAccessException.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevel.fleeksoft.swmccitizen.R;

import java.util.HashMap;

import unnamed.ActivityComplainHistoryBinding;
import unnamed.CardItem;
import unnamed.ComplainHistoryViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ImageBindingUtils;

public final class ComplainHistoryActivity extends ToolbarActivity {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public ActivityComplainHistoryBinding binding;
   public ImageBindingUtils<CardItem> adapter;
   public ComplainHistoryViewModel viewModel;
   /**
    * Map from view id to view for findCachedViewById; it stays null until the first lookup.
    */
   private HashMap viewCache;

   /**
    * Must run after onCreate has set binding and viewModel, since it reads both; it creates the
    * adapter itself, so the adapter checks below pass.
    */
   private final void setupViews() {
      this.adapter = new ImageBindingUtils<CardItem>(R.layout.material_item_card);
      ActivityComplainHistoryBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RecyclerView recyclerView = currentBinding.subscriptionRecyclerview;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.subscriptionRecyclerview");
      ImageBindingUtils<CardItem> listAdapter = this.adapter;
      if (listAdapter == null) {
         // An unset adapter throws with a message naming mBookingListAdapter, which is the name
         // that appears in crash logs.
         Intrinsics.throwUninitializedPropertyAccessException("mBookingListAdapter");
      }

      recyclerView.setAdapter(listAdapter);
      listAdapter = this.adapter;
      if (listAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBookingListAdapter");
      }

      listAdapter.setOnItemClickListener(new ComplainItemClickListener(this));
      ComplainHistoryViewModel currentViewModel = this.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("myComplainViewModel");
      }

      // Passing this activity as the lifecycle owner ties the observer to the activity, so updates
      // stop once it is destroyed.
      currentViewModel.getHistoryState().observe(this, new ComplainHistoryObserver(this));
   }

   public final ActivityComplainHistoryBinding getBinding() {
      ActivityComplainHistoryBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      return currentBinding;
   }

   public final ImageBindingUtils<CardItem> getAdapter() {
      ImageBindingUtils<CardItem> listAdapter = this.adapter;
      if (listAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBookingListAdapter");
      }

      return listAdapter;
   }

   public final ComplainHistoryViewModel getViewModel() {
      ComplainHistoryViewModel currentViewModel = this.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("myComplainViewModel");
      }

      return currentViewModel;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // setContentView inflates the layout, installs it and returns the generated binding, which
      // is then cast to this layout's binding class.
      ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_complain_history);
      Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte\u2026ctivity_complain_history)");
      this.binding = (ActivityComplainHistoryBinding)dataBinding;
      ActivityComplainHistoryBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      Toolbar toolbar = currentBinding.toolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
      this.setupToolbar(toolbar, "Complain History");
      // ViewModelProviders keeps the same ComplainHistoryViewModel for this activity across
      // configuration changes such as rotation.
      ViewModel model = ViewModelProviders.of(this).get(ComplainHistoryViewModel.class);
      Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th\u2026ainViewModel::class.java)");
      this.viewModel = (ComplainHistoryViewModel)model;
      // Runs after the view model is assigned and before loadComplaints, so the observer is
      // attached before loading starts.
      this.setupViews();
      ComplainHistoryViewModel currentViewModel = this.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("myComplainViewModel");
      }

      currentViewModel.loadComplaints("history");
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      currentBinding.swipeRefreshLayout.setOnRefreshListener(new ComplainHistoryRefreshListener(this));
      // Subscribes this activity under the key complainUpdated, with ComplainHistoryReloadAction
      // receiving the events.
      ObserverRegistry.observeFor(this, "complainUpdated", new ComplainHistoryReloadAction(this));
   }

   /**
    * Caches findViewById results per id in a map created on first use. A null result is stored
    * too, but get returns null for both a missing entry and a stored null, so an id absent from
    * the layout is looked up again on every call.
    */
   public View findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cachedView = (View)this.viewCache.get(viewId);
      View result;
      if (cachedView == null) {
         result = this.findViewById(viewId);
         this.viewCache.put(viewId, result);
      } else {
         result = cachedView;
      }

      return result;
   }

   /**
    * start launches this activity from the given Context with an explicit Intent that carries no
    * extras.
    */
   public static final class Companion {
      public final void start(Context activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         activity.startActivity(new Intent(activity, ComplainHistoryActivity.class));
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
