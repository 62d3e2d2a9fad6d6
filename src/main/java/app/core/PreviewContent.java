/*
 * Fills a preview view. It sets the label text, then asks iconSource for an icon, passing the
 * view's context and a continuation. The icon is shown only when that call returns an IconSpec
 * directly. The icon is a LayerDrawable whose background layer is drawn beneath its foreground.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Binds the shortcut preview: the icon that iconSource makes for the view's context, and the label. */
public final class PreviewContent implements Function1<Object, Object> {
    public final Function2 iconSource;
    public final CharSequence label;

    public PreviewContent(Function2 iconSource, CharSequence label) {
        this.iconSource = iconSource;
        this.label = label;
    }

    @Override
    public Object invoke(Object arg) {
        View view = (View) arg;
        ((TextView) view.findViewById(R.id.preview_label)).setText(label);
        // The continuation runs in an empty context and its resumeWith does nothing, so only a
        // result returned at once reaches the view.
        Continuation<Object> done = new Continuation<Object>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        Object icon = iconSource.invoke(view.getContext(), done);
        if (icon instanceof IconSpec) {
            IconSpec spec = (IconSpec) icon;
            ((ImageView) view.findViewById(R.id.preview_icon))
                    .setImageDrawable(new LayerDrawable(new Drawable[] {spec.background, spec.foreground}));
        }
        // Unit is returned because a Function1 result must be an object.
        return Unit.INSTANCE;
    }
}
