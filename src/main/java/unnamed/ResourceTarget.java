package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A target that receives a loaded resource.
 *
 * @param <R> The type of resource that will be received by the Target.
 */
public interface ResourceTarget<R> extends LifecycleListener3 {
  void setRequest(@Nullable Pausable request);

  @Nullable
  Pausable getRequest();

  void getSize(@NonNull SizeReadyCallback cb);

  void removeCallback(@NonNull SizeReadyCallback cb);

  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  void onLoadCleared(@Nullable Drawable placeholder);
}
