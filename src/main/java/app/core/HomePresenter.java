package app.core;

import dralalio.launcher.ui.HomeActivity;

/** The home screen's presenter, made for each HomeActivity by the container. */
public final class HomePresenter {
    public final HomeActivity activity;

    public HomePresenter(HomeActivity activity) {
        this.activity = activity;
    }

    /** What the terms and consent dialogs read and set. */
    public interface DialogView {
        boolean isRequired();

        void setRequired(boolean required);
    }
}
