/*
 * Updates the waste location screen from the lookup of the picked spot's UC and supervisor. Idle
 * shows progress and disables both Next and Confirm Location. Success fills the address, UC and
 * supervisor views, enables both buttons and copies the result into the activity's complaint
 * model. Any other Result hides the UC panel, shows the message in the status title and disables
 * both buttons. In every state the two buttons share one enabled state, dimmed to 0.4 alpha when
 * off and set to 1.0 when on.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bridevel.fleeksoft.swmccitizen.Result;

import unnamed.UcResponse;

final class WasteLocationStateObserver<T> implements Observer<Result<UcResponse.Data>> {
   final WasteLocationActivity activity;

   @Override
   public final void onChanged(Result<UcResponse.Data> it) {
      if (it instanceof Result.Idle) {
         this.activity.getBinding().progressIndicator.show();
         Button button = this.activity.getBinding().buttonNext;
         button.setEnabled(false);
         button = this.activity.getBinding().buttonNext;
         button.setAlpha(0.4F);
         button = this.activity.getBinding().btnConfirmLocation;
         button.setEnabled(false);
         button = this.activity.getBinding().btnConfirmLocation;
         button.setAlpha(0.4F);
         TextView statusTitle = this.activity.getBinding().statusTitle;
         // The status title is hidden while loading, and both the success and failure branches
         // show it again.
         statusTitle.setVisibility(View.GONE);
      } else if (it instanceof Result.Success) {
         this.activity.getBinding().progressIndicator.hide();
         TextView textView = this.activity.getBinding().textAddressDetail;
         // In the success case the Result message carries the address text, which is shown here
         // and later saved as the complaint address.
         textView.setText(it.getMessage());
         textView = this.activity.getBinding().textAddressDetail;
         textView.setSelected(true);
         RelativeLayout ucLayout = this.activity.getBinding().ucLayout;
         ucLayout.setVisibility(View.VISIBLE);
         textView = this.activity.getBinding().statusTitleUc;
         // The cast relies on the instanceof check above.
         Result.Success<UcResponse.Data> success = (Result.Success<UcResponse.Data>) it;
         textView.setText(success.getValue().getUc().getName());
         textView = this.activity.getBinding().statusTitleSupervisor;
         textView.setText(success.getValue().getSupervisor().getName());
         textView = this.activity.getBinding().fabPhone;
         // The supervisor's phone number is kept as the phone view's tag, not as its text.
         textView.setTag(success.getValue().getSupervisor().getPhone());
         textView = this.activity.getBinding().statusTitle;
         textView.setVisibility(View.VISIBLE);
         textView = this.activity.getBinding().statusTitle;
         // The status title repeats the UC name that is also shown in the UC panel.
         textView.setText(success.getValue().getUc().getName());
         Button button = this.activity.getBinding().buttonNext;
         button.setEnabled(true);
         button = this.activity.getBinding().buttonNext;
         button.setAlpha(1.0F);
         button = this.activity.getBinding().btnConfirmLocation;
         button.setEnabled(true);
         button = this.activity.getBinding().btnConfirmLocation;
         button.setAlpha(1.0F);
         // The complaint model takes the picked spot here. Idle and failure states leave its
         // earlier supervisor, UC, address and coordinates untouched.
         this.activity.getComplainModel().setSupervisorId(success.getValue().getSupervisor().getId());
         this.activity.getComplainModel().setSupervisorName(success.getValue().getSupervisor().getName());
         this.activity.getComplainModel().setSupervisorPhone(success.getValue().getSupervisor().getPhone());
         this.activity.getComplainModel().setAddress(it.getMessage());
         this.activity.getComplainModel().setUcId(success.getValue().getUc().getId());
         this.activity.getComplainModel().setUcName(success.getValue().getUc().getName());
         this.activity.getComplainModel().setLatitude(success.getValue().getLocation().latitude);
         this.activity.getComplainModel().setLongitude(success.getValue().getLocation().longitude);
         // The closest point id is computed from the same location that supplies the latitude and
         // longitude above.
         this.activity.getComplainModel().setClosestPointId(this.activity.getWasteLocationHelper().getClosestPointId(success.getValue().getLocation()));
      } else {
         // Failure hides the UC panel so stale UC and supervisor names are not displayed, even
         // though the complaint model keeps them.
         this.activity.getBinding().progressIndicator.hide();
         RelativeLayout ucLayout = this.activity.getBinding().ucLayout;
         ucLayout.setVisibility(View.GONE);
         TextView statusTitle = this.activity.getBinding().statusTitle;
         statusTitle.setVisibility(View.VISIBLE);
         statusTitle = this.activity.getBinding().statusTitle;
         statusTitle.setText(it.getMessage());
         Button button = this.activity.getBinding().buttonNext;
         button.setEnabled(false);
         button = this.activity.getBinding().buttonNext;
         button.setAlpha(0.4F);
         button = this.activity.getBinding().btnConfirmLocation;
         button.setEnabled(false);
         button = this.activity.getBinding().btnConfirmLocation;
         button.setAlpha(0.4F);
      }

   }

   WasteLocationStateObserver(WasteLocationActivity activity) {
      this.activity = activity;
   }
}
