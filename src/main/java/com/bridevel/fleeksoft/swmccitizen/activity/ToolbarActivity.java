/*
 * Base activity that installs a toolbar as the action bar with an up arrow and a title. It
 * finishes itself when the options item with the tested id is selected.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

public abstract class ToolbarActivity extends AppCompatActivity {
   protected final void setupToolbar(Toolbar toolbar, String title) {
      Intrinsics.checkNotNullParameter(toolbar, "toolbar");
      Intrinsics.checkNotNullParameter(title, "title");
      this.setSupportActionBar(toolbar);
      // If no support action bar results, the toolbar is still installed, but neither the arrow
      // nor the title is set.
      if (this.getSupportActionBar() != null) {
         ActionBar supportActionBar = this.getSupportActionBar();
         if (supportActionBar == null) {
            Intrinsics.throwNpe();
         }

         supportActionBar.setDisplayHomeAsUpEnabled(true);
         supportActionBar = this.getSupportActionBar();
         if (supportActionBar == null) {
            Intrinsics.throwNpe();
         }

         Intrinsics.checkNotNullExpressionValue(supportActionBar, "supportActionBar!!");
         supportActionBar.setTitle(title);
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Only this one item id finishes the activity and consumes the event; any other item goes to
      // the superclass.
      if (item.getItemId() == 16908332) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }
}
