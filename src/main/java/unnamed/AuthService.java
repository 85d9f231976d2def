/*
 * Declares the binder calls of the Firebase Auth service. Every method returns void and takes an
 * AuthCallbacks last: the call only sends the request, and its outcome arrives later through that
 * callbacks object, so a caller must keep it until answered. A RemoteException means the request
 * did not reach the service across the binder, not that the auth step itself was refused.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The Firebase Auth service's calls, each answered through the callbacks. */
public interface AuthService extends IInterface {
    /**
     * The first group of calls takes plain strings, passed on as given, with the callbacks alone
     * receiving the answer.
     */
    void fetchProvidersForEmail(String value, AuthCallbacks callbacks) throws RemoteException;

    /**
     * The two strings are sent in the order first, second; the service reads them by position.
     */
    void verifyPasswordCredentials(String first, String second, AuthCallbacks callbacks) throws RemoteException;

    void sendEmailVerification(String value, AuthCallbacks callbacks) throws RemoteException;

    void sendPasswordResetEmail(String value, AuthCallbacks callbacks) throws RemoteException;

    /**
     * Takes a request object of type Qa, built by the caller, instead of strings.
     */
    void signInWithCredential(com.google.android.gms.internal.firebase_auth.Qa request, AuthCallbacks callbacks) throws RemoteException;

    void unlinkProvider(String value, AuthCallbacks callbacks) throws RemoteException;

    /**
     * Mixes a string with a request of type z; the string always comes first.
     */
    void linkWithPhoneCredential(String value, com.google.firebase.auth.z request, AuthCallbacks callbacks) throws RemoteException;

    void createUserWithEmailAndPassword(String first, String second, AuthCallbacks callbacks) throws RemoteException;

    /**
     * Three strings, sent in the order given.
     */
    void changePassword(String first, String second, String third, AuthCallbacks callbacks) throws RemoteException;

    /**
     * Takes the same Qa request type as signInWithCredential, with a string ahead of it.
     */
    void reauthenticateWithCredential(String value, com.google.android.gms.internal.firebase_auth.Qa request, AuthCallbacks callbacks) throws RemoteException;

    /**
     * Takes no request at all, only the callbacks.
     */
    void signOut(AuthCallbacks callbacks) throws RemoteException;

    /**
     * From here on most calls take a single request object whose type is named by one or two
     * letters, plus the callbacks.
     */
    void verifyCustomToken(com.google.android.gms.internal.firebase_auth.Ma request, AuthCallbacks callbacks) throws RemoteException;

    void setAccountInfoUser(com.google.firebase.auth.s request, AuthCallbacks callbacks) throws RemoteException;

    /**
     * Like setAccountInfoUser, but with a string ahead of the same s request type.
     */
    void updateUserProfile(String value, com.google.firebase.auth.s request, AuthCallbacks callbacks) throws RemoteException;

    /**
     * Pairs a string with a request of type b, string first.
     */
    void sendSignInLinkToEmail(String value, com.google.firebase.auth.b request, AuthCallbacks callbacks) throws RemoteException;

    void startPhoneVerification(com.google.firebase.auth.f request, AuthCallbacks callbacks) throws RemoteException;

    void verifyAssertion(com.google.android.gms.internal.firebase_auth.Q request, AuthCallbacks callbacks) throws RemoteException;

    void signInWithPhoneNumber(com.google.android.gms.internal.firebase_auth.ka request, AuthCallbacks callbacks) throws RemoteException;

    void verifyPhoneNumberCode(com.google.android.gms.internal.firebase_auth.sa request, AuthCallbacks callbacks) throws RemoteException;

    void fetchSignInMethods(com.google.android.gms.internal.firebase_auth.O request, AuthCallbacks callbacks) throws RemoteException;

    void getOobConfirmationCode(com.google.android.gms.internal.firebase_auth.ma request, AuthCallbacks callbacks) throws RemoteException;

    void setAccountInfo(com.google.android.gms.internal.firebase_auth.T request, AuthCallbacks callbacks) throws RemoteException;

    void getAccountInfoUser(com.google.android.gms.internal.firebase_auth.V request, AuthCallbacks callbacks) throws RemoteException;

    void revokeToken(com.google.android.gms.internal.firebase_auth.X request, AuthCallbacks callbacks) throws RemoteException;

    void sendVerificationCode(com.google.android.gms.internal.firebase_auth.ha request, AuthCallbacks callbacks) throws RemoteException;

    void deleteUserAccount(com.google.android.gms.internal.firebase_auth.M request, AuthCallbacks callbacks) throws RemoteException;

    void verifyPasswordResetCode(com.google.android.gms.internal.firebase_auth.da request, AuthCallbacks callbacks) throws RemoteException;

    void confirmPasswordReset(com.google.android.gms.internal.firebase_auth.qa request, AuthCallbacks callbacks) throws RemoteException;

    void applyActionCode(com.google.android.gms.internal.firebase_auth.Z request, AuthCallbacks callbacks) throws RemoteException;

    void checkActionCode(com.google.android.gms.internal.firebase_auth.fa request, AuthCallbacks callbacks) throws RemoteException;

    void getRecaptchaParams(com.google.android.gms.internal.firebase_auth.ba request, AuthCallbacks callbacks) throws RemoteException;

    void verifyPhoneNumber(com.google.android.gms.internal.firebase_auth.oa request, AuthCallbacks callbacks) throws RemoteException;
}
