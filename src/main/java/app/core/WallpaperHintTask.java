/*
 * Runs one of four small coroutine bodies, chosen by label: copying an image plane's pixels into a
 * bitmap, storing or removing a value in a FrameStore and then attaching it to a BitmapCache,
 * setting a hint chip's text, icon, click handling and visibility for a ChipState, or writing
 * three byte arrays to an OutputStream. A constructor takes the fixed inputs. Then invoke passes
 * the per-call argument to create, which builds a fresh instance holding those inputs plus that
 * argument in holder, and runs invokeSuspend on it directly. Every body returns Unit, and any
 * throwable escapes unwrapped.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.Image;
import android.view.View;

import dralalio.launcher.R;

import com.google.android.material.chip.Chip;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class WallpaperHintTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which of the merged task bodies this instance runs.
    public final int label;
    /**
     * For label 0 this is the image plane set by the first constructor; for the other labels it
     * starts null and create sets it to each call's argument.
     */
    public Object holder;
    /**
     * payload, extra and target hold the inputs fixed at construction; their types depend on
     * label, as the casts in create show.
     */
    public final Object payload;
    public final Object extra;
    public final Object target;

    /**
     * Always builds the label-0 pixel copy; the plane goes straight into holder because that body
     * takes no per-call argument.
     */
    public WallpaperHintTask(Image.Plane plane, Image image, ByteBuffer buffer, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.holder = plane;
        this.payload = image;
        this.extra = buffer;
        this.target = bitmap;
    }

    /**
     * Used for labels 1 to 3; holder is left null here and filled in by create.
     */
    public WallpaperHintTask(Object payload, Object extra, Object target, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0: {
                // Each call builds a fresh copy bound to the given continuation and runs it at
                // once. The caller always gets Unit back.
                WallpaperHintTask task = (WallpaperHintTask) create((CoroutineScope) obj, (Continuation) obj2);
                Object result = Unit.INSTANCE;
                task.invokeSuspend(result);
                return result;
            }
            case 1: {
                // Label 1 expects a FrameStore as its per-call argument; any other type fails here
                // with ClassCastException.
                WallpaperHintTask task = (WallpaperHintTask) create((FrameStore) obj, (Continuation) obj2);
                Object result = Unit.INSTANCE;
                task.invokeSuspend(result);
                return result;
            }
            case 2: {
                WallpaperHintTask task = (WallpaperHintTask) create((ChipState) obj, (Continuation) obj2);
                Object result = Unit.INSTANCE;
                task.invokeSuspend(result);
                return result;
            }
            default: {
                // Any label other than 0, 1 or 2 is treated as the stream-writing body.
                WallpaperHintTask task = (WallpaperHintTask) create((OutputStream) obj, (Continuation) obj2);
                Object result = Unit.INSTANCE;
                task.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Continuation create(Object holder, Continuation continuation) {
        switch (this.label) {
            case 0:
                // The holder argument is ignored here, because the copy reuses this instance's
                // plane.
                return new WallpaperHintTask((Image.Plane) this.holder, (Image) this.payload, (ByteBuffer) this.extra, (Bitmap) this.target, continuation);
            case 1: {
                WallpaperHintTask task = new WallpaperHintTask(this.payload, (FrameCache) this.extra, (BitmapCache) this.target, continuation, 1);
                // The per-call argument becomes holder, which invokeSuspend then reads as the
                // store, the chip state or the stream.
                task.holder = holder;
                return task;
            }
            case 2: {
                WallpaperHintTask task = new WallpaperHintTask((Chip) this.payload, (ThemeEditorFragment) this.extra, (View) this.target, continuation, 2);
                task.holder = holder;
                return task;
            }
            default: {
                WallpaperHintTask task = new WallpaperHintTask((byte[]) this.payload, (byte[]) this.extra, (byte[]) this.target, continuation, 3);
                task.holder = holder;
                return task;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Defaults used only by label 2: the chip is shown and VISIBLE unless the state is HIDDEN.
        int visibility = View.VISIBLE;
        boolean showing = true;

        try {
            switch (this.label) {
                case 0:
                    ByteBuffer buffer = (ByteBuffer) this.extra;
                    ResultKt.throwOnFailure(obj);
                    Image.Plane plane = (Image.Plane) this.holder;
                    int pixelStride = plane.getPixelStride();
                    // Holds one pixel's bytes; the body reads indices 0 to 3, so the plane's pixel
                    // stride must be at least 4.
                    byte[] pixel = new byte[pixelStride];
                    Image image = (Image) this.payload;
                    int height = image.getHeight();
                    for (int y = 0; y < height; y++) {
                        ((Buffer) buffer).position(plane.getRowStride() * y);
                        int width = image.getWidth();
                        for (int x = 0; x < width; x++) {
                            buffer.get(pixel, 0, pixelStride);
                            // Bytes are read as R, G, B, A and packed as ARGB; for example, bytes
                            // 10, 20, 30, 255 give 0xFF0A141E.
                            int argb = ((pixel[3] & 0xFF) << 24) | ((pixel[0] & 0xFF) << 16) | ((pixel[1] & 0xFF) << 8) | (pixel[2] & 0xFF);
                            ((Bitmap) this.target).setPixel(x, y, argb);
                        }
                    }
                    return Unit.INSTANCE;

                case 1:
                    FrameCache frameCache = (FrameCache) this.extra;
                    ResultKt.throwOnFailure(obj);
                    FrameStore store = (FrameStore) this.holder;
                    Object value = this.payload;
                    // A non-null value is stored under frameCache; null instead clears the store
                    // and drops that key from frames.
                    if (value != null) {
                        store.put(frameCache, value);
                    } else {
                        store.clear();
                        store.frames.remove(frameCache);
                    }
                    // attach runs after both branches, so it receives the store in its updated
                    // state.
                    BitmapCache.attach((BitmapCache) this.target, store);
                    return Unit.INSTANCE;

                case 2:
                    Chip chip = (Chip) this.payload;
                    ChipState state = (ChipState) this.holder;
                    ResultKt.throwOnFailure(obj);
                    int stateIndex = state.ordinal();
                    // Ordinal 0 leaves text, icon and click handling as they were; 1 shows the
                    // drag-to-zoom hint and disables clicks; 2 shows the unavailable hint with a
                    // click handler bound to the fragment and view; any other ordinal throws.
                    if (stateIndex != 0) {
                        if (stateIndex != 1) {
                            if (stateIndex != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            chip.setText(R.string.wallpaper_unavailable_hint);
                            chip.setChipIconResource(R.drawable.ic_ip_act_alert);
                            ThemeEditorFragment fragment = (ThemeEditorFragment) this.extra;
                            View view = (View) this.target;
                            chip.setOnClickListener(new ClickHandler(10, fragment, view));
                        } else {
                            chip.setText(R.string.wallpaper_drag_zoom_hint);
                            chip.setChipIconResource(R.drawable.ic_ip_act_gesture_tap);
                            chip.setOnClickListener(null);
                            chip.setClickable(false);
                        }
                    }

                    // Visibility depends only on whether the state is HIDDEN, apart from the
                    // ordinal branches above.
                    if (state == ChipState.HIDDEN) {
                        showing = false;
                    }
                    // The fade-in runs only when the chip goes from not visible to shown, so
                    // repeated visible states don't restart it. Alpha is reset to 0 first, so the
                    // 300 ms animation runs from fully transparent.
                    if (showing && chip.getVisibility() != View.VISIBLE) {
                        chip.setAlpha(0.0f);
                        chip.animate().alpha(1.0f).setInterpolator(Interpolators.fadeIn).setDuration(300L);
                    }
                    if (!showing) {
                        visibility = View.GONE;
                    }
                    chip.setVisibility(visibility);
                    return Unit.INSTANCE;

                default:
                    OutputStream stream = (OutputStream) this.holder;
                    ResultKt.throwOnFailure(obj);
                    // The three arrays are written in payload, extra, target order with nothing
                    // between them; an IOException from the stream ends the task.
                    stream.write((byte[]) this.payload);
                    stream.write((byte[]) this.extra);
                    stream.write((byte[]) this.target);
                    return Unit.INSTANCE;
            }
        } catch (Throwable t) {
            // Rethrows the throwable unchanged, so a checked exception such as an IOException from
            // the stream reaches the caller unwrapped.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause; the
        // method never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
