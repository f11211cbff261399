package app.svgimage;

import com.yandex.div.core.images.LoadReference;
import com.yandex.div.svg.SvgDivImageLoader;

/**
 * Implementation of {@link LoadReference} for an SVG image load operation.
 * <p>
 * Cancelling delegates to the {@link SvgDivImageLoader}.
 * </p>
 */
public final class SvgLoadReference implements LoadReference {

	/**
	 * Cancels the SVG load operation.
	 * <p>
	 * This method calls {@link SvgDivImageLoader#c()}.
	 * </p>
	 */
	@Override
	public void cancel() {
		// This static call receives nothing from this reference, so every instance cancels the
		// same way.
		SvgDivImageLoader.c();
	}
}
