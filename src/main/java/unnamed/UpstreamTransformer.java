package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Turns a ReactiveSource of one type into a Subscribable of another.
 */
public interface UpstreamTransformer<Upstream, Downstream> {
	@NonNull
	Subscribable<Downstream> apply2(@NonNull ReactiveSource<Upstream> upstream);
}
