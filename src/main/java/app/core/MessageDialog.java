/*
 * Collects a message dialog's settings in public fields and setters, then turns them into an
 * AlertDialog on the first show(). Later show() calls and the setters that call update() only push
 * title, message and cancelable onto that same dialog, so the icon, content view and buttons are
 * fixed once it exists. Button, cancel and dismiss callbacks and the content loader all go through
 * DialogHelper.run with this dialog, while the content binder gets the inflated view.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

/**
 * A message dialog: the cases fill its title, icon, message or content view and two buttons, and
 * show() builds the real dialog. A tapped button runs its action with this dialog, then closes it.
 */
public class MessageDialog {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public int iconRes;
    public CharSequence positiveText;
    public Object positiveAction;
    public CharSequence negativeText;
    public Object negativeAction;
    public Object cancelAction;
    public Object dismissAction;
    public int contentLayout;
    public Object contentBinder;
    public Object contentLoader;
    public Object deepSearchTarget;
    public boolean showDeepSearch;
    public boolean loading;
    public boolean busy = true;
    public boolean cancelable = true;
    public String tag;
    public String category;
    public AlertDialog dialog;

    public MessageDialog(Context context) {
        this.context = context;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // update does nothing until show() has created the dialog; before that, the builder picks
        // up the title when the dialog is built.
        update();
    }

    /** Inflates layoutRes as the content; binder is invoked with the inflated view. */
    public void setContentView(int layoutRes, Object binder) {
        this.contentLayout = layoutRes;
        this.contentBinder = binder;
    }

    public void setOnDismiss(Object action) {
        this.dismissAction = action;
    }

    public void setOnCancel(Object action) {
        this.cancelAction = action;
    }

    public void setDeepSearchTarget(Object target, boolean animate) {
        this.deepSearchTarget = target;
    }

    public void setContentLoader(Object loader) {
        this.contentLoader = loader;
    }

    /** Shows a progress view and runs the content loader, which fills the dialog when it is done. */
    public void showLoading() {
        loading = true;
        update();
        // loading only affects the content chosen when the dialog is first built; update does not
        // swap views in a dialog that already exists.
        DialogHelper.run(contentLoader, this);
    }

    /** Shows the dialog with its progress view. */
    public void startLoading() {
        loading = true;
        show();
    }

    /** Builds and shows the dialog. */
    public AlertDialog show() {
        // A dialog already built is reused and only refreshed through update, so content and
        // buttons set after that do not reach it.
        if (dialog != null) {
            update();
            dialog.show();
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        View content = contentView();
        if (content != null) {
            builder.setView(content);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (d, which) -> DialogHelper.run(positiveAction, this));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (d, which) -> DialogHelper.run(negativeAction, this));
        }
        // The cancel and dismiss listeners are always set, and DialogHelper.run receives the
        // action even when it is null.
        builder.setOnCancelListener(d -> DialogHelper.run(cancelAction, this));
        builder.setOnDismissListener(d -> DialogHelper.run(dismissAction, this));
        dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** Puts the current title and message on a dialog already shown. */
    public void update() {
        if (dialog != null) {
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View contentView() {
        // While loading is set, the progress bar takes priority over any content layout.
        if (loading) {
            return new ProgressBar(context);
        }
        // Zero means no content layout, so the builder keeps only its message.
        if (contentLayout == 0) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(contentLayout, null);
        // The binder sees the view before it is attached to the dialog, so it can fill the view
        // in.
        DialogHelper.run(contentBinder, view);
        return view;
    }
}
