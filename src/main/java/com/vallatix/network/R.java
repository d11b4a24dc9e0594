package com.vallatix.network;

public final class R {
    private R() {
    }
}
