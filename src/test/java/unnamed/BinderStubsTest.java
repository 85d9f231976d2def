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
        data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnCameraIdleListener");
        assertTrue(stub.transact(1, data, reply, 0));
        assertEquals(1, idle[0]);
        data.setDataPosition(0);
        assertFalse(stub.transact(2, data, reply, 0));
        assertEquals(1, idle[0]);
        assertEquals(stub, CameraIdleListenerStub.class.cast(stub.queryLocalInterface("com.google.android.gms.maps.internal.IOnCameraIdleListener")));
    }

    @Test
    public void advertisingIdStubIsFoundLocallyOrProxied() throws Exception {
        AdvertisingIdStub local = new AdvertisingIdStub() {
            @Override
            public String getId() {
                return "local-id";
            }
        };
        local.attachInterface(local, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        assertEquals("local-id", AdvertisingIdStub.asInterface(local).getId());
        assertEquals(null, AdvertisingIdStub.asInterface(null));
        assertTrue(AdvertisingIdStub.asInterface(new android.os.Binder()) instanceof AdvertisingIdProxy);
    }
}
