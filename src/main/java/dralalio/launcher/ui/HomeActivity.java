/*
 * Builds the home screen: it inflates the layout, takes a HomePresenter from the dependency
 * container, imports a theme file named by the launching intent and runs the terms check. The
 * check shows the migration dialog in a coroutine only while the stored shown version is below the
 * pending one. Intents delivered later go through the same theme import.
 */
package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import app.core.AppSettings;
import app.core.BaseActivity;
import app.core.AppUtils;
import app.core.ConsentPersisterFactory;
import app.core.CoroutineLauncher;
import app.core.DependencyContainer;
import app.core.DialogHost;
import app.core.HomeActivityCompanion;
import app.core.HomePresenter;
import app.core.TermsMigrationDialog;
import app.core.TermsRepository;
import app.core.TermsStore;
import dralalio.launcher.R;
import dralalio.launcher.theming.sharing.ThemeFileIntents;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The home screen: MAIN, HOME and LAUNCHER. */
public class HomeActivity extends BaseActivity {
    public static final HomeActivityCompanion Companion = new HomeActivityCompanion();

    public HomePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Has to be set before checkTerms runs, because checkTerms hands presenter.dialogView to
        // the dialog.
        presenter = AppUtils.getKoinApp().get(HomePresenter.class, this);
        ThemeFileIntents.importThemeFile(this, getIntent());
        checkTerms();
    }

    /** Shows the pending terms (and, in GDPR regions, the consent dialog) until they have been shown once. */
    private void checkTerms() {
        DependencyContainer container = AppUtils.getKoinApp();
        TermsStore termsStore = container.get(TermsStore.class);
        // Example: with shown version 1 and pending version 2 the check goes on to the dialog;
        // once approval stores 2, every later start returns here and shows no dialog.
        if (termsStore.getShownVersion() >= termsStore.pending.getVersion()) {
            return;
        }
        TermsMigrationDialog dialog = new TermsMigrationDialog(container.get(ConsentPersisterFactory.class),
                container.get(TermsRepository.class), container.get(AppSettings.class), container.get(DialogHost.class, this),
                termsStore, presenter.dialogView);
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(this), null, 0,
                (Function2<Object, Continuation<Object>, Object>) (scope, continuation) -> dialog.checkMigration(continuation), 3);
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Reached instead of onCreate when the running instance is reused, so a theme file sent to
        // it then is still imported.
        ThemeFileIntents.importThemeFile(this, intent);
    }

    @Override
    public ViewGroup getRootView() {
        return findViewById(R.id.root_view);
    }
}
