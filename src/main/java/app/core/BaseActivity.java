package app.core;

import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;

/** The launcher's base activity: each screen names its root view; dismiss() closes it. */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract ViewGroup getRootView();

    public void dismiss() {
        finish();
    }
}
