/*
 * Proxy implementing AuthService on top of the superclass built from the given IBinder and a fixed
 * interface descriptor. Every method runs the same steps: get a Parcel from x(), put the arguments
 * in parameter order, strings through writeString and every other object, callbacks included,
 * through ia.a, then hand a fixed integer code and the parcel to the inherited a(...). Each method
 * has its own code, returns nothing, and lets a RemoteException reach its caller. Parcel fields
 * are read back in the order written, so each method's write order and code must stay as they are.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FirebaseAuthServiceProxy extends com.google.android.gms.internal.firebase_auth.z implements AuthService {
   /**
    * The descriptor string is fixed here, so every proxy made by this constructor uses the same
    * interface name whatever binder it wraps.
    */
   FirebaseAuthServiceProxy(IBinder binder) {
      super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
   }

   /**
    * Code 1 carries one string and then the callbacks; writeString accepts null, and the reader
    * then gets null back.
    */
   @Override
   public final void fetchProvidersForEmail(String value, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      data.writeString(value);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(1, data);
   }

   /**
    * Code 8: the first and second strings go in that order, then the callbacks; swapping the two
    * writes would swap the values for the reader.
    */
   @Override
   public final void verifyPasswordCredentials(String first, String second, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      data.writeString(first);
      data.writeString(second);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(8, data);
   }

   /**
    * Same layout as fetchProvidersForEmail, one string then the callbacks, so only code 9 tells
    * the two requests apart.
    */
   @Override
   public final void sendEmailVerification(String value, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      data.writeString(value);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(9, data);
   }

   /**
    * One string and the callbacks again, under code 27; codes are not consecutive, each method
    * fixes its own.
    */
   @Override
   public final void sendPasswordResetEmail(String value, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      data.writeString(value);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(27, data);
   }

   /**
    * No string here: the request object goes first through ia.a, then the callbacks, under code 3.
    */
   @Override
   public final void signInWithCredential(com.google.android.gms.internal.firebase_auth.Qa request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(3, data);
   }

   /**
    * String then callbacks, sent as code 19.
    */
   @Override
   public final void unlinkProvider(String value, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      data.writeString(value);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(19, data);
   }

   /**
    * Three writes in order, the string, the request object, then the callbacks, sent as code 4.
    */
   @Override
   public final void linkWithPhoneCredential(String value, com.google.firebase.auth.z request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      data.writeString(value);
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(4, data);
   }

   /**
    * Two strings then the callbacks under code 7, the same parcel shape as
    * verifyPasswordCredentials with only the code differing.
    */
   @Override
   public final void createUserWithEmailAndPassword(String first, String second, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      data.writeString(first);
      data.writeString(second);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(7, data);
   }

   /**
    * The only method writing three strings, in parameter order, before the callbacks; sent as code
    * 11.
    */
   @Override
   public final void changePassword(String first, String second, String third, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      data.writeString(first);
      data.writeString(second);
      data.writeString(third);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(11, data);
   }

   /**
    * String, request, callbacks under code 12, the shape used by linkWithPhoneCredential but with
    * another request type.
    */
   @Override
   public final void reauthenticateWithCredential(String value, com.google.android.gms.internal.firebase_auth.Qa request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      data.writeString(value);
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(12, data);
   }

   /**
    * After x(), only the callbacks are written, so the code 16 parcel carries a single object.
    */
   @Override
   public final void signOut(AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(16, data);
   }

   /**
    * Request object, then callbacks, under code 22.
    */
   @Override
   public final void verifyCustomToken(com.google.android.gms.internal.firebase_auth.Ma request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(22, data);
   }

   /**
    * Request then callbacks as code 23; updateUserProfile sends the same request type after a
    * leading string.
    */
   @Override
   public final void setAccountInfoUser(com.google.firebase.auth.s request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(23, data);
   }

   /**
    * Leading string, then the request, then callbacks, under code 24.
    */
   @Override
   public final void updateUserProfile(String value, com.google.firebase.auth.s request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      data.writeString(value);
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(24, data);
   }

   /**
    * String, request and callbacks in that order, sent as code 28.
    */
   @Override
   public final void sendSignInLinkToEmail(String value, com.google.firebase.auth.b request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      data.writeString(value);
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(28, data);
   }

   /**
    * Request then callbacks under code 29.
    */
   @Override
   public final void startPhoneVerification(com.google.firebase.auth.f request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(29, data);
   }

   /**
    * This and each method after it writes one request object and then the callbacks, with a code
    * of 101 or above; here 101.
    */
   @Override
   public final void verifyAssertion(com.google.android.gms.internal.firebase_auth.Q request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(101, data);
   }

   /**
    * Code 103; the codes from here skip values, so none can be inferred from a method's position.
    */
   @Override
   public final void signInWithPhoneNumber(com.google.android.gms.internal.firebase_auth.ka request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(103, data);
   }

   /**
    * Sent as code 104, request first, callbacks second.
    */
   @Override
   public final void verifyPhoneNumberCode(com.google.android.gms.internal.firebase_auth.sa request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(104, data);
   }

   /**
    * Code 107, with the request written ahead of the callbacks.
    */
   @Override
   public final void fetchSignInMethods(com.google.android.gms.internal.firebase_auth.O request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(107, data);
   }

   /**
    * Code 108, request then callbacks.
    */
   @Override
   public final void getOobConfirmationCode(com.google.android.gms.internal.firebase_auth.ma request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(108, data);
   }

   /**
    * Sent as code 109 in the same two-write layout.
    */
   @Override
   public final void setAccountInfo(com.google.android.gms.internal.firebase_auth.T request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(109, data);
   }

   /**
    * Code 111; code 110 is not used by any method in this proxy.
    */
   @Override
   public final void getAccountInfoUser(com.google.android.gms.internal.firebase_auth.V request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(111, data);
   }

   /**
    * Code 112, request then callbacks.
    */
   @Override
   public final void revokeToken(com.google.android.gms.internal.firebase_auth.X request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(112, data);
   }

   /**
    * Code 116, same request-then-callbacks layout.
    */
   @Override
   public final void sendVerificationCode(com.google.android.gms.internal.firebase_auth.ha request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(116, data);
   }

   /**
    * Code 119, request then callbacks.
    */
   @Override
   public final void deleteUserAccount(com.google.android.gms.internal.firebase_auth.M request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(119, data);
   }

   /**
    * Code 122, request then callbacks.
    */
   @Override
   public final void verifyPasswordResetCode(com.google.android.gms.internal.firebase_auth.da request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(122, data);
   }

   /**
    * Code 123, same two writes.
    */
   @Override
   public final void confirmPasswordReset(com.google.android.gms.internal.firebase_auth.qa request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(123, data);
   }

   /**
    * Code 124, request then callbacks.
    */
   @Override
   public final void applyActionCode(com.google.android.gms.internal.firebase_auth.Z request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(124, data);
   }

   /**
    * Code 127, request then callbacks.
    */
   @Override
   public final void checkActionCode(com.google.android.gms.internal.firebase_auth.fa request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(127, data);
   }

   /**
    * Code 128, same layout.
    */
   @Override
   public final void getRecaptchaParams(com.google.android.gms.internal.firebase_auth.ba request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(128, data);
   }

   /**
    * Code 129, the highest code in this proxy, request then callbacks.
    */
   @Override
   public final void verifyPhoneNumber(com.google.android.gms.internal.firebase_auth.oa request, AuthCallbacks callbacks) throws RemoteException {
      Parcel data = this.x();
      com.google.android.gms.internal.firebase_auth.ia.a(data, request);
      com.google.android.gms.internal.firebase_auth.ia.a(data, callbacks);
      this.a(129, data);
   }
}
