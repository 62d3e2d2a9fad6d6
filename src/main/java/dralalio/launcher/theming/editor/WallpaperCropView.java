/*
 * Keeps one Matrix from bitmap pixels to view coordinates. setBitmap, setCropWindow and size
 * changes reset it through fit(), while drags and pinches add to it. After every gesture step,
 * keepCovered() pulls it back so the image still covers the window. onDraw draws the bitmap
 * through the matrix with the backdrop path on top, and getCropRect() runs the matrix backwards.
 */
package dralalio.launcher.theming.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a wallpaper image behind a crop window. The image can be dragged and zoomed so that it
 * always covers the window; outside the window a dimmed backdrop is drawn. getCropRect() maps the
 * window back to the image's pixels.
 */
public class WallpaperCropView extends View {

    /** Told when a drag or zoom starts (true) and ends (false). */
    public interface OnInteractionStateChangedListener {
        void onInteractionStateChanged(boolean interacting);
    }

    private final Matrix matrix = new Matrix();
    private final RectF cropWindow = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint backdropPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path backdropPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private float cornerRadius;
    private boolean drawBackdrop = true;
    private boolean interactionEnabled = true;
    private boolean interacting;
    private float lastX, lastY;
    private OnInteractionStateChangedListener listener;

    public WallpaperCropView(Context context) {
        this(context, null);
    }

    public WallpaperCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color.BLACK is opaque, so until setBackdropOverlayAlpha is called, everything outside
        // the window is drawn solid black.
        backdropPaint.setColor(Color.BLACK);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the gesture's focus keeps the point under the fingers in place;
                // keepCovered() may then zoom further or shift the image so no gap shows.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovered();
                invalidate();
                return true;
            }
        });
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Shows the image, scaled to just cover the crop window and centred on it. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
        invalidate();
    }

    public RectF getCropWindow() {
        return new RectF(cropWindow);
    }

    /** The window, in this view's coordinates, that the crop is taken from. */
    public void setCropWindow(RectF window) {
        // An equal window is ignored, so it does not run fit() and throw away the user's pan and
        // zoom.
        if (!window.equals(cropWindow)) {
            cropWindow.set(window);
            fit();
            invalidate();
        }
    }

    public boolean isInteractionEnabled() {
        return interactionEnabled;
    }

    /** Locks (false) or unlocks the image's position and zoom. */
    public void setInteractionEnabled(boolean enabled) {
        interactionEnabled = enabled;
        if (!enabled) {
            setInteracting(false);
        }
    }

    public void setBackdropOverlayAlpha(float alpha) {
        // alpha is taken as 0 to 1; for example, 0.5 × 255 = 127.5 rounds to 128.
        backdropPaint.setAlpha(Math.round(alpha * 255));
        invalidate();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setShouldDrawBackdrop(boolean draw) {
        drawBackdrop = draw;
        invalidate();
    }

    public void setOnInteractionStateChangedListener(OnInteractionStateChangedListener listener) {
        this.listener = listener;
    }

    /** The part of the image inside the crop window, in the image's pixels. */
    public Rect getCropRect() {
        if (bitmap == null) {
            return new Rect();
        }
        // Inverting the matrix maps the window from view coordinates back to bitmap pixels. For
        // example, with scale 0.8 and translation (-200, 0), the window 0,0–400,400 maps to
        // 250,0–750,500.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF mapped = new RectF(window());
        inverse.mapRect(mapped);
        Rect rect = new Rect();
        mapped.round(rect);
        // Clamps the rect to the bitmap's bounds; a rect wholly outside them becomes empty.
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            rect.setEmpty();
        }
        return rect;
    }

    /** A new bitmap with the window's part of source, never source itself; null if empty. */
    public Bitmap crop(Bitmap source) {
        // The rect is measured against this view's own bitmap, so source must be at least that
        // large or createBitmap throws.
        Rect rect = getCropRect();
        if (rect.isEmpty()) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
        // createBitmap can return source itself when the rect spans all of it, so that case is
        // copied to keep the promise of a new bitmap.
        return cropped == source ? source.copy(source.getConfig(), false) : cropped;
    }

    private RectF window() {
        return cropWindow.isEmpty() ? new RectF(0, 0, getWidth(), getHeight()) : cropWindow;
    }

    private void fit() {
        matrix.reset();
        RectF window = window();
        if (bitmap == null || window.isEmpty()) {
            return;
        }
        // The larger ratio makes the image cover the window both ways. For example, a 1000×500
        // bitmap in a 400×400 window at 0,0 gets max(0.4, 0.8) = 0.8, becomes 800×400, and is
        // moved by (-200, 0) to centre it.
        float scale = Math.max(window.width() / bitmap.getWidth(), window.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(window.centerX() - bitmap.getWidth() * scale / 2f,
                window.centerY() - bitmap.getHeight() * scale / 2f);
    }

    /** Zooms in and moves the image as little as needed for it to cover the window again. */
    private void keepCovered() {
        // Reached only from touch handling, which returns early when bitmap is null.
        RectF window = window();
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float scale = Math.max(window.width() / image.width(), window.height() / image.height());
        // A factor above 1 means the image falls short of the window on some side; after zooming
        // about the window centre, the image rect is mapped again for the edge checks.
        if (scale > 1f) {
            matrix.postScale(scale, scale, window.centerX(), window.centerY());
            image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(image);
        }
        // Once the image covers the window it is at least as wide as the window, so at most one
        // edge can lie inside it. For example, an image left of 10 against a window left of 0
        // gives dx = -10.
        float dx = image.left > window.left ? window.left - image.left
                : image.right < window.right ? window.right - image.right : 0f;
        float dy = image.top > window.top ? window.top - image.top
                : image.bottom < window.bottom ? window.bottom - image.bottom : 0f;
        matrix.postTranslate(dx, dy);
    }

    private void setInteracting(boolean value) {
        if (interacting != value) {
            interacting = value;
            if (listener != null) {
                listener.onInteractionStateChanged(value);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only an implicit window follows the view's size; with a window that has been set, the
        // user's position is kept.
        if (cropWindow.isEmpty()) {
            fit();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !interactionEnabled || !isEnabled()) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setInteracting(true);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one pointer and no pinch running. lastX and lastY are still
                // refreshed, so the next drag step starts from the current position.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovered();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setInteracting(false);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        if (drawBackdrop) {
            backdropPath.reset();
            // With even-odd filling, the view rect minus the rounded window is painted, which
            // leaves the window as a hole.
            backdropPath.setFillType(Path.FillType.EVEN_ODD);
            backdropPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            backdropPath.addRoundRect(window(), cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.drawPath(backdropPath, backdropPaint);
        }
    }
}
