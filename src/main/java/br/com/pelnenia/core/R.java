package br.com.pelnenia.core;

public final class R {

	private R() {
	}

	public static final class xml {
		private xml() {
		}

		public static int rc_defaults_hml = 2132213763;
		public static int rc_defaults_release = 2132213764;
	}

}
