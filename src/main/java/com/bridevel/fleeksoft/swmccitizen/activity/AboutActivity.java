/*
 * Shows the About screen: it inflates the layout, then hands the layout's toolbar to setupToolbar
 * with a fixed title.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bridevel.fleeksoft.swmccitizen.R;

import kotlin.jvm.internal.Intrinsics;

public final class AboutActivity extends ToolbarActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_about);
      View toolbarView = this.findViewById(R.id.toolbar);
      // A layout without R.id.toolbar fails here, not later inside setupToolbar.
      Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById<Toolbar>(R.id.toolbar)");
      Toolbar toolbar = (Toolbar)toolbarView;
      this.setupToolbar(toolbar, "About SWMC");
   }
}
