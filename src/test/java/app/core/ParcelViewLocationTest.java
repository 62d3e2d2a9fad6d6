/*
 * Checks that BundleParcelable and Transport read back from a Parcel what was written, that
 * ViewPropertySetter interpolates view properties, and that getCurrentLocation resumes with the
 * provider's fix. The bundle tests write object and field headers through ParcelWriter or
 * writeToParcel and read them back through CREATOR. The reader must stop at the object's recorded
 * end and skip field ids it does not know. The setter test runs twelve setters against one view,
 * and the location test feeds a simulated fix to the shadow LocationManager and then blocks on the
 * suspend function.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import com.google.android.gms.fido.common.TransportCreator;
import com.google.android.gms.fido.common.Transport;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelViewLocationTest {

    @Test
    public void bundleParcelableCreatorReadsWhatWriteToParcelWrote() {
        Bundle extras = new Bundle();
        extras.putString("name", "value");
        Parcel parcel = Parcel.obtain();
        // writeToParcel records the object's size in its header, which is what lets the creator
        // stop at the end of the object.
        new BundleParcelable(3, 7, extras).writeToParcel(parcel, 0);
        // A field the creator does not know, after the object: it must not be read.
        parcel.writeInt(123);
        parcel.setDataPosition(0);

        BundleParcelable read = BundleParcelable.CREATOR.createFromParcel(parcel);

        assertEquals(3, read.major);
        assertEquals(7, read.minor);
        assertEquals("value", read.extras.getString("name"));
        // The trailing 123 is still readable, which proves createFromParcel left the position just
        // past the object and not inside or beyond it.
        assertEquals(123, parcel.readInt());
        assertEquals(4, BundleParcelable.CREATOR.newArray(4).length);
        assertTrue(BundleParcelable.CREATOR.newArray(1) instanceof BundleParcelable[]);
        parcel.recycle();
    }

    @Test
    public void bundleParcelableCreatorSkipsUnknownFieldsAndReadsNoBundle() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the start position, and finishObjectHeader uses it to fill in
        // the size. Each field header takes an id and a payload size: 8 for the long and 4 for the
        // int.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field id 9 is unknown to the creator and must be skipped by its size, so the -1 long
        // never lands in any field.
        ParcelWriter.writeFieldHeader(parcel, 9, 8);
        parcel.writeLong(-1L);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(5);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        BundleParcelable read = BundleParcelable.CREATOR.createFromParcel(parcel);

        // Absent fields keep their defaults: major stays 0, and extras stays null because no
        // bundle field was written.
        assertEquals(0, read.major);
        assertEquals(5, read.minor);
        assertNull(read.extras);
        parcel.recycle();
    }

    @Test
    public void transportCreatorReadsTheTransportByName() {
        TransportCreator creator = new TransportCreator();
        Parcel parcel = Parcel.obtain();
        // The transport is written by name; the second string is a name no Transport has.
        Transport.NFC.writeToParcel(parcel, 0);
        parcel.writeString("smoke signal");
        parcel.setDataPosition(0);

        assertSame(Transport.NFC, creator.createFromParcel(parcel));
        // An unknown name reaches the caller as a RuntimeException whose cause is
        // UnsupportedTransportException.
        try {
            creator.createFromParcel(parcel);
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof Transport.UnsupportedTransportException);
        }
        assertTrue(creator.newArray(2) instanceof Transport[]);
        assertEquals(2, creator.newArray(2).length);
        parcel.recycle();
    }

    @Test
    public void viewPropertySetterSetsEachPropertyFromItsCurve() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Indices 0 to 11 each set a different property of the same view. Each curve runs from 0.2
        // at position 0 to 0.6 at position 100, so linear interpolation at 0.5 gives 0.2 + 0.5 ×
        // 0.4 = 0.4.
        for (int index = 0; index <= 11; index++) {
            ViewPropertySetter setter = new ViewPropertySetter(index);
            setter.setPoint(0, 0.2f);
            setter.setPoint(100, 0.6f);
            setter.setup(CurveFit.LINEAR);
            // Halfway along the curve from 0.2 to 0.6.
            setter.setProperty(view, 0.5f);
        }
        float expected = 0.4f;
        assertEquals(expected, view.getAlpha(), 1e-4f);
        assertEquals(expected, view.getElevation(), 1e-4f);
        assertEquals(expected, view.getPivotX(), 1e-4f);
        assertEquals(expected, view.getPivotY(), 1e-4f);
        assertEquals(expected, view.getRotation(), 1e-4f);
        assertEquals(expected, view.getRotationX(), 1e-4f);
        assertEquals(expected, view.getRotationY(), 1e-4f);
        assertEquals(expected, view.getScaleX(), 1e-4f);
        assertEquals(expected, view.getScaleY(), 1e-4f);
        assertEquals(expected, view.getTranslationX(), 1e-4f);
        assertEquals(expected, view.getTranslationY(), 1e-4f);
        assertEquals(expected, view.getTranslationZ(), 1e-4f);
    }

    @Test
    public void getCurrentLocationReturnsTheProvidersLocation() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions and an enabled GPS provider are set up before the fix is
        // simulated.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.2);
        location.setLongitude(16.37);
        // Both time stamps are set to now, so the simulated fix is current.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);

        // runBlocking runs the suspend function on the test thread and hands it the continuation;
        // its result is the Location delivered by the provider.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> LocationContinuationKt.getCurrentLocation(manager, LocationManager.GPS_PROVIDER, (Continuation) continuation));

        assertEquals(48.2, ((Location) result).getLatitude(), 1e-9);
        assertEquals(16.37, ((Location) result).getLongitude(), 1e-9);
    }
}
