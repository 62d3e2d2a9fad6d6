package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import app.core.BaseActivity;
import app.core.AppUtils;
import app.core.HomeActivityCompanion;
import app.core.HomePresenter;
import dralalio.launcher.R;
import dralalio.launcher.theming.sharing.ThemeFileIntents;

/** The home screen: MAIN, HOME and LAUNCHER. */
public class HomeActivity extends BaseActivity {
    public static final HomeActivityCompanion Companion = new HomeActivityCompanion();

    public HomePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        presenter = AppUtils.getKoinApp().get(HomePresenter.class, this);
        ThemeFileIntents.importThemeFile(this, getIntent());
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        ThemeFileIntents.importThemeFile(this, intent);
    }

    @Override
    public ViewGroup getRootView() {
        return findViewById(R.id.root_view);
    }
}
