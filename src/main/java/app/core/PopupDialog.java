/*
 * Gathers a list dialog's content in public fields and Row objects, and show() builds a fresh view
 * tree and AlertDialog from them each time it is called. The description comes first, then one
 * view per row in insertion order, all inside a ScrollView so long lists can scroll. Each Row
 * keeps its view once shown, and switch and option rows update their checked state on interaction,
 * so rows are the shared model between the setters and the live views. Button and item taps go
 * through DialogHelper.run with this dialog; switches pass their new state and options pass their
 * key.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list dialog: title, icon, description, rows (headers, texts, items, switches, radio options)
 * and a primary and a secondary button. show() builds the real dialog; a tapped row or button runs
 * its action.
 */
public class PopupDialog {
    /**
     * These are the row kinds; ITEM has no case of its own in rowView and uses the default layout,
     * as any unknown kind does.
     */
    public static final int HEADER = 0, TEXT = 1, ITEM = 2, SWITCH = 3, OPTION = 4;

    /** One row of the dialog; view is set once the dialog is shown. */
    public static final class Row {
        public final int kind;
        public final Object key;
        public final CharSequence title;
        public final CharSequence summary;
        public final Object icon;
        public final Object action;
        /**
         * Changed by the switch listener and by setSelectedOption, so it holds the last choice
         * made.
         */
        public boolean checked;
        public Object style;
        public View view;

        public Row(int kind, Object key, CharSequence title, CharSequence summary, Object icon, Object action, boolean checked) {
            this.kind = kind;
            this.key = key;
            this.title = title;
            this.summary = summary;
            this.icon = icon;
            this.action = action;
            this.checked = checked;
        }
    }

    public final Context context;
    public final List<Row> rows = new ArrayList<>();
    public CharSequence title;
    public CharSequence description;
    public String helpUrl;
    public int iconRes;
    public CharSequence primaryText;
    public Object primaryAction;
    public CharSequence negativeText;
    public Object negativeAction;
    public Object selectedOption;
    public Object optionSelectedAction;
    public Object video;
    public Object videoPlayer;
    public Object footerToggle;
    public boolean flag;
    public boolean flagB = true;
    public boolean visible;
    public boolean cancelable = true;
    public boolean expanded;
    public boolean headerMediaShown;
    public String tag;
    public String category;
    public AlertDialog dialog;

    public PopupDialog(Context context) {
        this.context = context;
    }

    public void setTitle(CharSequence title, Object subtitle) {
        this.title = title;
    }

    public Icon icon(int res) {
        return new Icon(res);
    }

    public void setNegativeButton(CharSequence text, Object action) {
        this.negativeText = text;
        this.negativeAction = action;
    }

    public void setSelectedOption(Object key) {
        this.selectedOption = key;
        // Example: rows keyed a, b and c with key b leave only b checked, and a key matching none
        // unchecks every option; only the model changes here, not radio buttons already shown.
        for (Row row : rows) {
            if (row.kind == OPTION) {
                row.checked = Objects.equals(row.key, key);
            }
        }
    }

    public void setDescription(CharSequence text, String helpUrl) {
        this.description = text;
        this.helpUrl = helpUrl;
    }

    /** A switch under the rows that turns the feature on and off; action runs with the new state. */
    public void addToggleFooter(Object toggle, Object enabled, boolean pending, Object label, Object action) {
        this.footerToggle = toggle;
        // The footer is a SWITCH row keyed by the toggle, and it is checked only when enabled is
        // Boolean.TRUE, so null or any non-Boolean value counts as off.
        Row row = new Row(SWITCH, toggle, context.getText(dralalio.launcher.R.string.state_enabled), null, null, action,
                Boolean.TRUE.equals(enabled));
        // pending is kept only as the "pending" style marker on the row.
        row.style = pending ? "pending" : null;
        rows.add(row);
    }

    public Row add(Row row) {
        // Returns the same row, so a caller can keep it and later change checked or read its view.
        rows.add(row);
        return row;
    }

    /** Builds and shows the dialog. */
    public AlertDialog show() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // This is 16 dp in pixels; e.g. density 2.0 gives 32 px on the sides and 16 px on top.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad / 2, pad, 0);
        if (description != null) {
            list.addView(text(description, false));
        }
        for (Row row : rows) {
            // Each show() replaces row.view, so a row only points at the view of the latest
            // dialog.
            row.view = rowView(row);
            list.addView(row.view);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(scroll).setCancelable(cancelable);
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        if (primaryText != null) {
            builder.setPositiveButton(primaryText, (d, w) -> DialogHelper.run(primaryAction, this));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (d, w) -> DialogHelper.run(negativeAction, this));
        }
        // dialog always refers to the latest one built, and that is the one dismiss closes.
        dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View rowView(Row row) {
        switch (row.kind) {
            case HEADER:
                return text(row.title, true);
            case TEXT:
                return text(row.title, false);
            case SWITCH: {
                Switch sw = new Switch(context);
                sw.setText(row.title);
                sw.setChecked(row.checked);
                // The checked flag is updated before the action runs, so the action sees the model
                // already changed; the action gets the Boolean state, not this dialog.
                sw.setOnCheckedChangeListener((CompoundButton b, boolean on) -> {
                    row.checked = on;
                    DialogHelper.run(row.action, on);
                });
                return sw;
            }
            case OPTION: {
                RadioButton radio = new RadioButton(context);
                radio.setText(row.title);
                radio.setChecked(row.checked);
                // Order matters: the model is updated first, then the option action gets the key,
                // then the dialog closes.
                radio.setOnClickListener(v -> {
                    setSelectedOption(row.key);
                    DialogHelper.run(optionSelectedAction, row.key);
                    dismiss();
                });
                return radio;
            }
            default: {
                LinearLayout item = new LinearLayout(context);
                item.setOrientation(LinearLayout.HORIZONTAL);
                // Only an Icon gets an image; any other icon object, including null, shows text
                // alone.
                if (row.icon instanceof Icon) {
                    ImageView image = new ImageView(context);
                    image.setImageDrawable(((Icon) row.icon).load(context));
                    item.addView(image);
                }
                LinearLayout texts = new LinearLayout(context);
                texts.setOrientation(LinearLayout.VERTICAL);
                // Item titles are bold, and the optional summary below them is plain.
                texts.addView(text(row.title, true));
                if (row.summary != null) {
                    texts.addView(text(row.summary, false));
                }
                item.addView(texts);
                // Rows without an action are not clickable.
                if (row.action != null) {
                    item.setOnClickListener(v -> DialogHelper.run(row.action, this));
                }
                return item;
            }
        }
    }

    /**
     * Shared by descriptions, headers, texts and item lines; bold uses the default bold typeface.
     */
    private TextView text(CharSequence value, boolean bold) {
        TextView view = new TextView(context);
        view.setText(value);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }
}
