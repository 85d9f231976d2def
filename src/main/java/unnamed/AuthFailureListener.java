/*
 * Routes an authentication failure to one of two callback methods. A
 * FirebaseAuthUserCollisionException hands its updated credential to handleCollision, and every
 * other exception is converted and passed to handleResult.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

class AuthFailureListener implements OnFailureListener {
   final AuthResultHandler callback;

   AuthFailureListener(AuthResultHandler callback) {
      this.callback = callback;
   }

   @Override
   public void onFailure(Exception e) {
      if (e instanceof FirebaseAuthUserCollisionException) {
         this.callback.handleCollision(((FirebaseAuthUserCollisionException)e).getUpdatedCredential());
      } else {
         this.callback.handleResult(com.firebase.ui.auth.data.model.f.a(e));
      }

   }
}
