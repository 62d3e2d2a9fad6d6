/*
 * Tests four small pieces of the app under Robolectric with native graphics, so drawables paint
 * real pixels that can be read back. One test checks that a receiver, once constructed, is
 * registered with the application and passes each delivered broadcast to its listeners. Two tests
 * render drawables into a square bitmap through the shared draw helper and probe single pixels.
 * The last test checks that each ImageModelLoader kind turns its model into the expected URI or
 * path.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;

import coil3.request.Options;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemViewsTest {
    /**
     * One application instance per test; the receiver registers on it and the loader test reads
     * its package name from it.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void broadcastReachesTheListenersOfAnExportedReceiver() {
        // Only constructing the receiver is needed for registration: the test reads the registered
        // receivers straight afterwards without registering anything itself.
        SystemChangeReceiver receiver = new SystemChangeReceiver(context);
        List<String> actions = new ArrayList<>();
        receiver.listeners.items.add((ActionListener) (intent, action) -> actions.add("first " + action));
        receiver.listeners.items.add((ActionListener) (intent, action) -> actions.add("second " + action));
        // Index 0 holds only because the fresh test application has no other receiver registered.
        ShadowApplication.Wrapper registered = shadowOf(context).getRegisteredReceivers().get(0);
        assertEquals(receiver, registered.getBroadcastReceiver());
        // Masking keeps just the exported bit, so other flags set at registration don't affect the
        // check.
        assertEquals(Context.RECEIVER_EXPORTED, registered.flags & Context.RECEIVER_EXPORTED);

        context.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        context.sendBroadcast(new Intent("com.android.launcher.action.INSTALL_SHORTCUT"));
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Broadcasts are delivered on the main looper; without idling, the listeners never run and
        // the list stays empty.
        shadowOf(Looper.getMainLooper()).idle();

        // Last listener first; an action outside the filter reaches no one.
        assertEquals(List.of("second " + Intent.ACTION_TIME_CHANGED, "first " + Intent.ACTION_TIME_CHANGED,
                "second com.android.launcher.action.INSTALL_SHORTCUT", "first com.android.launcher.action.INSTALL_SHORTCUT"),
                actions);
    }

    /**
     * The bounds cover the whole bitmap, so the drawable decides every pixel, and pixels it leaves
     * unpainted stay transparent.
     */
    private static Bitmap draw(Drawable drawable, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void identiconDrawsTheCellsOfItsSeedMirrored() {
        // Seed 3: colour 3 (sunset); pattern bits 2 and 3 fill the top middle cell and the second
        // line's first cell, which is mirrored to the last. Cells are 26 px from 25 px padding.
        Bitmap bitmap = draw(new IdenticonDrawable(context, 3), 180);
        int sunset = ContextCompat.getColor(context, R.color.niagara_sunset);
        // With 25 px padding and 26 px cells, columns start at 25, 51, 77, 103 and 129, so x 90 is
        // the middle column of five and y 38 the first row; 142 mirrors 38 around the centre x of
        // 90.
        assertEquals(sunset, bitmap.getPixel(90, 38));
        assertEquals(sunset, bitmap.getPixel(38, 64));
        assertEquals(sunset, bitmap.getPixel(142, 64));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(38, 38));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(64, 64));
        // (10, 10) lies inside the padding, so it checks that nothing is drawn outside the grid.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(10, 10));
    }

    @Test
    public void circleFillsElevenTwelfthsOfItsWidth() {
        CircleDrawable circle = new CircleDrawable(Color.RED);
        Bitmap bitmap = draw(circle, 120);
        // Radius 55 around (60, 60).
        assertEquals(Color.RED, bitmap.getPixel(60, 60));
        // A diameter of 120 * 11 / 12 = 110 gives a top edge at y 5, so y 8 is inside the circle
        // and y 2 is outside it.
        assertEquals(Color.RED, bitmap.getPixel(60, 8));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(60, 2));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(3, 3));
        assertTrue(circle.isFilled() && circle.isCircle());
        circle.setAlpha(0);
        // Drawing again after setAlpha(0) leaves the centre transparent, so the circle's paint
        // honours the alpha.
        assertEquals(Color.TRANSPARENT, draw(circle, 120).getPixel(60, 60));
    }

    @Test
    public void imageModelsMapToUris() {
        // load needs a coil Options; every value here is fixed, and the assertions depend only on
        // the model and the loader's kind.
        Options options = new Options(context, coil3.size.Size.ORIGINAL, coil3.size.Scale.FIT, coil3.size.Precision.EXACT,
                null, okio.FileSystem.SYSTEM, coil3.request.CachePolicy.ENABLED, coil3.request.CachePolicy.ENABLED,
                coil3.request.CachePolicy.ENABLED, coil3.Extras.EMPTY);
        // The constructor argument selects the model kind: 0 Uri, 1 File, 2 okio Path, 3 resource
        // id, 4 String.
        assertEquals("content://media/1", new ImageModelLoader(0).load(android.net.Uri.parse("content://media/1"), options).toString());
        assertEquals("/data/a.png", new ImageModelLoader(1).load(new File("/data/a.png"), options).getPath());
        assertEquals("/data/b.png", new ImageModelLoader(2).load(okio.Path.get("/data/b.png"), options).getPath());
        assertEquals("android.resource://" + context.getPackageName() + "/" + R.color.niagara_sunset,
                new ImageModelLoader(3).load(R.color.niagara_sunset, options).toString());
        // For this id, load returns null instead of a URI.
        assertEquals(null, new ImageModelLoader(3).load(0x7f7f0000, options));
        assertEquals("https", new ImageModelLoader(4).load("https://example.org/x.png", options).getScheme());
    }
}
