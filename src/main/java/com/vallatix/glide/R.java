package com.vallatix.glide;

public final class R {
	private R() {
	}

	public static final class color {
		public static int bg_mask = 2131099731;

		private color() {
		}
	}

	public static final class mipmap {
		public static int glide_default_img = 2131755008;

		private mipmap() {
		}

	}

}
