package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import app.core.BaseActivity;
import dralalio.launcher.R;

/** The home screen: MAIN, HOME and LAUNCHER. */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    @Override
    public ViewGroup getRootView() {
        return findViewById(R.id.root_view);
    }
}
