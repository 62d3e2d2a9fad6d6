package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A "learn more" button (the files also call it LinkSpan): opens help article number article. */
public final class ButtonAction implements Function1<Object, Object> {
    public final int index;
    public final int article;
    public final Object extra;

    public ButtonAction(int index, int article, Object extra) {
        this.index = index;
        this.article = article;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object dialog) {
        Context context = dialog instanceof PopupDialog ? ((PopupDialog) dialog).context : ((MessageDialog) dialog).context;
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.help_article_url, article)));
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(view);
        return Unit.INSTANCE;
    }
}
