package com.vallatix.jsbridge;

public final class R {
	private R() {
	}

}
