/*
 * Shows the user's complaints in two tabs, pending and ongoing. onCreate binds the layout and sets
 * the toolbar title from a string resource, then calls setupTabs. setupTabs builds a
 * ComplainsPagerAdapter with one entry per status, installs it on the ViewPager and links the
 * TabLayout to that pager, so the tabs follow the adapter's pages.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bridevel.fleeksoft.swmccitizen.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityComplainsBinding;
import unnamed.ComplainStatus;
import unnamed.ComplainsPagerAdapter;

public final class ComplainsActivity extends ToolbarActivity {
   public ActivityComplainsBinding binding;

   /**
    * Needs binding to be set already, so it runs only after onCreate assigns it.
    */
   private final void setupTabs() {
      // The support FragmentManager is used because ComplainsPagerAdapter takes the androidx type.
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
      ComplainsPagerAdapter pagerAdapter = new ComplainsPagerAdapter(fragmentManager);
      // Each call pairs a status built from a lowercase key with an upper-case title. Tabs appear
      // in call order, so pending comes first, and a new tab means another such pair before
      // setAdapter.
      pagerAdapter.addFragment(ComplainStatus.Companion.from("pending"), "PENDING");
      pagerAdapter.addFragment(ComplainStatus.Companion.from("ongoing"), "ONGOING");
      ActivityComplainsBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      ViewPager viewPager = currentBinding.container;
      Intrinsics.checkNotNullExpressionValue(viewPager, "binding.container");
      viewPager.setAdapter(pagerAdapter);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      TabLayout tabLayout = currentBinding.tabs;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Linking after setAdapter lets the TabLayout build its tabs from the adapter's pages right
      // away.
      tabLayout.setupWithViewPager(currentBinding.container);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_complains);
      Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte\u2026ayout.activity_complains)");
      this.binding = (ActivityComplainsBinding)dataBinding;
      ActivityComplainsBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      Toolbar toolbar = currentBinding.toolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
      // Reading the title from resources lets it follow the device locale.
      String title = this.getString(R.string.title_activity_complains);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_activity_complains)");
      this.setupToolbar(toolbar, title);
      this.setupTabs();
   }
}
