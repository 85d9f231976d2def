/*
 * Tests binder stub and proxy classes by writing Parcels by hand. A stub's transact gets an
 * interface token and arguments, while a proxy is aimed at RecordingBinder, which reads back what
 * was written. Parcel positions are reset between writing and reading, since a Parcel reads from
 * its current position. The tests cover dispatch by transaction code, an answered callback with a
 * Status, local versus proxied interface lookup, and argument order for two auth calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The decompiled Google Play services binder stubs. */
@RunWith(RobolectricTestRunner.class)
public class BinderStubsTest {
    @Test
    public void stubAnswersItsOwnCodeAndRefusesOthers() throws Exception {
        int[] idle = new int[1];
        CameraIdleListenerStub stub = new CameraIdleListenerStub() {
            @Override
            public void onCameraIdle() {
                idle[0]++;
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token goes first because a stub checks it before reading arguments; code 1 is
        // expected to reach onCameraIdle, and transact returns whether the code was handled.
        data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnCameraIdleListener");
        assertTrue(stub.transact(1, data, reply, 0));
        assertEquals(1, idle[0]);
        // Rewinds so the token is read again; code 2 is refused, transact returns false and the
        // counter stays at 1.
        data.setDataPosition(0);
        assertFalse(stub.transact(2, data, reply, 0));
        assertEquals(1, idle[0]);
        // With the same descriptor, queryLocalInterface is expected to return the stub itself, the
        // lookup asInterface uses to skip a proxy in-process.
        assertEquals(stub, CameraIdleListenerStub.class.cast(stub.queryLocalInterface("com.google.android.gms.maps.internal.IOnCameraIdleListener")));
    }

    @Test
    public void credentialDeletionIsAnswered() throws Exception {
        String[] deleted = new String[1];
        CredentialsCallbackStub stub = new CredentialsCallbackStub() {
            @Override
            public void onCredentialRetrieved(com.google.android.gms.common.api.Status status, com.google.android.gms.auth.api.credentials.Credential credential) {
            }

            @Override
            public void onCredentialDeleted(com.google.android.gms.common.api.Status status, String value) {
                deleted[0] = status.getStatusCode() + " " + value;
            }

            @Override
            public void onOperationStatus(com.google.android.gms.common.api.Status status) {
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.auth.api.credentials.internal.ICredentialsCallbacks");
        // The 1 before the Status follows the AIDL convention for a non-null Parcelable argument;
        // the Status then writes itself and the string follows.
        data.writeInt(1);
        com.google.android.gms.common.api.Status.RESULT_SUCCESS.writeToParcel(data, 0);
        data.writeString("ali@example.com");
        // Rewound so the stub reads from the token onward.
        data.setDataPosition(0);
        assertTrue(stub.transact(3, data, reply, 0));
        // RESULT_SUCCESS has status code 0, hence the leading 0.
        assertEquals("0 ali@example.com", deleted[0]);
        reply.setDataPosition(0);
        // readException throws if the reply holds an exception header.
        reply.readException();
    }

    @Test
    public void advertisingIdStubIsFoundLocallyOrProxied() throws Exception {
        AdvertisingIdStub local = new AdvertisingIdStub() {
            @Override
            public String getId() {
                return "local-id";
            }
        };
        // attachInterface registers the object under the descriptor, so asInterface finds it
        // locally and returns it instead of wrapping it.
        local.attachInterface(local, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        assertEquals("local-id", AdvertisingIdStub.asInterface(local).getId());
        assertEquals(null, AdvertisingIdStub.asInterface(null));
        // A plain Binder has nothing attached under that descriptor, so asInterface has to wrap it
        // in AdvertisingIdProxy; null in gives null out.
        assertTrue(AdvertisingIdStub.asInterface(new android.os.Binder()) instanceof AdvertisingIdProxy);
    }

    /** A remote binder that records each call's code and reads back its arguments. */
    private static final class RecordingBinder extends android.os.Binder {
        final java.util.List<String> calls = new java.util.ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface reads and checks the token, so a proxy writing any other descriptor
            // fails here.
            data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
            StringBuilder call = new StringBuilder(String.valueOf(code));
            // Code 3 is read as an int then a string, matching the expected record for
            // signInWithCredential; other codes are read as two strings. The callback binder is
            // read last and recorded only as present or absent.
            if (code == 3) {
                call.append(' ').append(data.readInt()).append(' ').append(data.readString());
            } else {
                call.append(' ').append(data.readString()).append(' ').append(data.readString());
            }
            call.append(' ').append(data.readStrongBinder() != null);
            calls.add(call.toString());
            // Writes a no-exception header so a proxy that checks the reply finds no error.
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void authProxyWritesItsArgumentsInOrderUnderTheirCode() throws Exception {
        RecordingBinder remote = new RecordingBinder();
        FirebaseAuthServiceProxy proxy = new FirebaseAuthServiceProxy(remote);
        // The lambda returns a fresh Binder, so the remote side reads a non-null strong binder and
        // records true.
        AuthCallbacks callbacks = () -> new android.os.Binder();
        proxy.verifyPasswordCredentials("ali@example.com", "secret", callbacks);
        proxy.signInWithCredential(new com.google.android.gms.internal.firebase_auth.Qa("{\"provider\":\"phone\"}"), callbacks);
        // verifyPasswordCredentials is expected under code 8 with its two strings.
        // signInWithCredential is expected under code 3 with a leading 1 and the JSON text, and
        // both end with true for the callback binder.
        assertEquals(java.util.List.of("8 ali@example.com secret true", "3 1 {\"provider\":\"phone\"} true"), remote.calls);
    }
}
