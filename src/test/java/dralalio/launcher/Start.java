/*
 * Runs one activity in Robolectric as configured through system properties, for looking at its
 * screen outside a device. The intent is assembled step by step from optional properties, and
 * properties that are empty count as absent. The activity is then driven to resumed and the main
 * looper drained. After that, the visible view tree is printed depth first, and the decor view is
 * drawn into a PNG.
 */
package dralalio.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: launches the activity named by -Dactivity (HomeActivity by default) with an
 * Intent from -Daction, -Dtype, -Ddata or -Dstream (a file, handed over as a readable Uri) and -Dextras
 * (key=value,...), takes it to resumed, prints the views shown and writes target/start.png.
 * Run it with: mvn -B test -Dtest=Start [-Dactivity=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The same name is used both for the intent's component and for Class.forName below, so it
        // must be a fully qualified Activity class.
        String name = System.getProperty("activity", "dralalio.launcher.ui.HomeActivity");
        Intent intent = new Intent();
        // An explicit component makes the intent target this class whatever action or type is set.
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        String action = System.getProperty("action");
        if (action != null && !action.isEmpty()) intent.setAction(action);
        String type = System.getProperty("type");
        String data = System.getProperty("data");
        Uri uri = data != null && !data.isEmpty() ? Uri.parse(data) : null;
        // setData and setType each clear the other's value on an Intent, so both together need
        // setDataAndType.
        if (uri != null && type != null && !type.isEmpty()) intent.setDataAndType(uri, type);
        else if (uri != null) intent.setData(uri);
        else if (type != null && !type.isEmpty()) intent.setType(type);
        String stream = System.getProperty("stream");
        if (stream != null && !stream.isEmpty()) {
            // Making the path absolute first means a relative stream path resolves against the
            // working directory, not inside the Uri.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(stream).getAbsoluteFile()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        String extras = System.getProperty("extras");
        if (extras != null && !extras.isEmpty()) {
            // Pairs split on commas and then at the first '=', so a value may contain '=' but not
            // ','; a pair with no '=' or an empty key (eq 0) is skipped, and every value is put as
            // a String.
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type0 = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type0, intent);
        controller.setup();
        // Idling runs work that the activity posted while starting up, so the printed tree and the
        // image show its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        // An activity may finish itself while starting up, so the state is printed rather than
        // assumed.
        System.out.println("activity " + name + (activity.isFinishing() ? " (finishing)" : " (resumed)"));
        View root = activity.getWindow().getDecorView();
        print(root, 0);
        // An unlaid-out decor view has size 0, and createBitmap rejects 0, so the size falls back
        // to 1080x1920.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path needs a target directory under the working directory; without it
        // FileOutputStream throws.
        File out = new File("target/start.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("wrote " + out.getAbsolutePath());
    }

    private static void print(View view, int depth) {
        // A view that isn't VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            // Ids with no resource entry, such as generated ones, make getResourceEntryName throw
            // a RuntimeException; the raw number is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        // The text is printed for every TextView subclass as well, buttons included.
        if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }
}
