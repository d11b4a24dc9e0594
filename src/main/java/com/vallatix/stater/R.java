package com.vallatix.stater;

public final class R {
    private R() {
    }
}
