/*
 * Glide view target that keeps its current request in the view's tag and resolves the size to load
 * at. getSize answers at once when padding-adjusted layout params or the measured size give a
 * valid size, otherwise it queues the listener and registers one pre-draw listener. On a later
 * pre-draw with a valid size every queued listener is told the size and the queue and listener are
 * cleared; onLoadCleared clears them too. The largest display dimension is cached in a static
 * field shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A base target for loading resources into {@link View}s.
 *
 * <p>The current request is stored in the view's tag under {@link #viewTagKey}, so only one
 * request can be associated with the view at any one time.
 *
 * @param <T> The type of view that the resource is loaded into.
 * @param <Z> The type of resource that will be loaded into the view.
 */
@Deprecated
public abstract class ViewTarget<T extends View, Z> extends ImageTargetBase<Z> {
  /**
   * One shared tag key for every view; View.setTag(int, Object) requires this to be an app
   * resource id.
   */
  public static int viewTagKey = R.id.glide_custom_view_target_tag;

  public final SizeDeterminer sizeDeterminer;
  public final T view;

  /**
   * @param view The view to wrap.
   */
  public ViewTarget(@NonNull T view) {
    // Throws NullPointerException with this message for a null view.
    this.view = Objects.requireNonNull(view, "Argument must not be null");
    sizeDeterminer = new SizeDeterminer(view);
  }

  /**
   * Reports the view's size to the callback right away if it is known, otherwise waits for the
   * next pre-draw pass.
   */
  @Override
  @CallSuper
  public void getSize(@NonNull SizeChangeListener sizeChangeListener) {
    SizeDeterminer sizeDeterminer = this.sizeDeterminer;
    int currentWidth = sizeDeterminer.getTargetWidth();
    int currentHeight = sizeDeterminer.getTargetHeight();
    if (sizeDeterminer.isViewStateAndSizeValid(currentWidth, currentHeight)) {
      sizeChangeListener.onSizeReady(currentWidth, currentHeight);
    } else {
      // Skips duplicates so a listener is not told the same size twice.
      if (!sizeDeterminer.pendingCallbacks.contains(sizeChangeListener)) {
        sizeDeterminer.pendingCallbacks.add(sizeChangeListener);
      }
      // At most one pre-draw listener per determiner; later callers just join the queue.
      if (sizeDeterminer.preDrawListener == null) {
        ViewTreeObserver observer = sizeDeterminer.view.getViewTreeObserver();
        sizeDeterminer.preDrawListener = new SizeDeterminer.PreDrawListener(sizeDeterminer);
        observer.addOnPreDrawListener(sizeDeterminer.preDrawListener);
      }
    }
  }

  @Override
  @CallSuper
  public void removeCallback(@NonNull SizeChangeListener sizeChangeListener) {
    // The pre-draw listener stays registered; onPreDraw does nothing while the queue is empty.
    sizeDeterminer.pendingCallbacks.remove(sizeChangeListener);
  }

  /**
   * Stores the request in the wrapped view's tag using {@link View#setTag(int, Object)}.
   *
   * @param request The request to associate with the view.
   */
  @Override
  public void setRequest(@Nullable Pausable request) {
    // Passing null clears the association.
    view.setTag(viewTagKey, request);
  }

  /**
   * Returns any stored request using {@link View#getTag(int)}.
   *
   * @see #setRequest(Pausable)
   */
  @Override
  @Nullable
  public Pausable getRequest() {
    Object tag = view.getTag(viewTagKey);
    Pausable request = null;
    if (tag != null) {
      if (tag instanceof Pausable) {
        request = (Pausable) tag;
      } else {
        // Any non-request object under this key means the tag was reused elsewhere, so it fails
        // loudly instead of returning a wrong request.
        throw new IllegalArgumentException(
            "You must not call setTag() on a view Glide is targeting");
      }
    }
    return request;
  }

  @CallSuper
  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    super.onLoadStarted(placeholder);
  }

  @CallSuper
  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    super.onLoadCleared(placeholder);
    // Drops queued size listeners and the pre-draw listener so a cleared load is never told a
    // size.
    sizeDeterminer.clearCallbacks();
  }

  @Override
  public String toString() {
    return StringHelper2.newBuilder("Target for: ").append(view).toString();
  }

  @VisibleForTesting
  public static final class SizeDeterminer {
    // Some negative sizes (Target.SIZE_ORIGINAL) are valid, 0 is never valid.
    private static final int PENDING_SIZE = 0;

    public final View view;
    public final List<SizeChangeListener> pendingCallbacks = new ArrayList<>();
    @Nullable public PreDrawListener preDrawListener;

    public SizeDeterminer(@NonNull View view) {
      this.view = view;
    }

    public final int getTargetHeight() {
      int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      int layoutParamSize = layoutParams != null ? layoutParams.height : PENDING_SIZE;
      return calculateDimension(view.getHeight(), layoutParamSize, verticalPadding);
    }

    public final int getTargetWidth() {
      int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      int layoutParamSize = layoutParams != null ? layoutParams.width : PENDING_SIZE;
      return calculateDimension(view.getWidth(), layoutParamSize, horizontalPadding);
    }

    /**
     * Padding-adjusted layout param wins, e.g. height 300 with 20 padding gives 280. MATCH_PARENT
     * (-1) gives -21, so the measured size is tried, e.g. 500 gives 480. A laid-out WRAP_CONTENT
     * view with no measured size falls to the display size; anything else returns 0, meaning not
     * yet known.
     */
    public final int calculateDimension(int viewSize, int paramSize, int paddingSize) {
      final int adjustedParamSize = paramSize - paddingSize;
      if (adjustedParamSize > 0) {
        return adjustedParamSize;
      }
      final int adjustedViewSize = viewSize - paddingSize;
      if (adjustedViewSize > 0) {
        return adjustedViewSize;
      }

      // A laid out WRAP_CONTENT view gets the largest display dimension.
      if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
        Log.isLoggable("ViewTarget", Log.INFO);
        Context context = view.getContext();
        // Computed once per process; taking the max of both axes makes it independent of
        // orientation, e.g. 1080×2340 gives 2340.
        if (cachedMaxDisplaySize == null) {
          WindowManager windowManager =
              (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
          Objects.requireNonNull(windowManager, "Argument must not be null");
          Display display = windowManager.getDefaultDisplay();
          Point point = new Point();
          display.getSize(point);
          cachedMaxDisplaySize = Math.max(point.x, point.y);
        }
        return cachedMaxDisplaySize;
      }

      return PENDING_SIZE;
    }

    public final boolean isViewStateAndSizeValid(int width, int height) {
      // Zero and ordinary negatives are invalid; Integer.MIN_VALUE is accepted as a sentinel size.
      return (width > 0 || width == Integer.MIN_VALUE)
          && (height > 0 || height == Integer.MIN_VALUE);
    }

    public void clearCallbacks() {
      ViewTreeObserver observer = view.getViewTreeObserver();
      // Calling removeOnPreDrawListener on a dead observer throws IllegalStateException, so
      // removal only happens while it is alive.
      if (observer.isAlive()) {
        observer.removeOnPreDrawListener(preDrawListener);
      }
      preDrawListener = null;
      pendingCallbacks.clear();
    }

    @Nullable
    @VisibleForTesting
    public static Integer cachedMaxDisplaySize;

    public static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
      /**
       * Weak so the view tree observer does not keep the determiner and its view target alive.
       */
      public final WeakReference<SizeDeterminer> sizeDeterminerRef;

      public PreDrawListener(@NonNull SizeDeterminer sizeDeterminer) {
        sizeDeterminerRef = new WeakReference<>(sizeDeterminer);
      }

      @Override
      public boolean onPreDraw() {
        if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
          String message = "OnGlobalLayoutListener called attachStateListener=" + this;
        }
        SizeDeterminer sizeDeterminer = sizeDeterminerRef.get();
        if (sizeDeterminer != null && !sizeDeterminer.pendingCallbacks.isEmpty()) {
          int currentWidth = sizeDeterminer.getTargetWidth();
          int currentHeight = sizeDeterminer.getTargetHeight();
          if (sizeDeterminer.isViewStateAndSizeValid(currentWidth, currentHeight)) {
            // Iterates a copy because a callback may call getSize or removeCallback, changing the
            // list mid-loop.
            for (SizeChangeListener cb : new ArrayList<>(sizeDeterminer.pendingCallbacks)) {
              cb.onSizeReady(currentWidth, currentHeight);
            }
            sizeDeterminer.clearCallbacks();
          }
        }
        // Always true, so the pending frame is never cancelled.
        return true;
      }
    }
  }
}
