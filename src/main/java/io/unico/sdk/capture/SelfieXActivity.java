/*
 * Builds a CaptureConfig from a CaptureOptions source, copying its three boolean options into
 * fixed positions and filling every other argument with false or an empty string.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class SelfieXActivity implements CaptureConfigProvider {
	@NotNull
	private final CaptureOptions source;

	public SelfieXActivity(@NotNull CaptureOptions source) {
		this.source = source;
	}

	@Override
	@NotNull
	public CaptureConfig provideConfig() {
		boolean thirdOption = source.thirdOption();
		boolean secondOption = source.secondOption();
		boolean firstOption = source.firstOption();
		return new CaptureConfig(
				false,
				firstOption,
				false,
				secondOption,
				"",
				"",
				thirdOption,
				false,
				false
		);
	}
}
