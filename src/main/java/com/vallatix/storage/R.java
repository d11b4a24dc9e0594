package com.vallatix.storage;

public final class R {
    private R() {
    }
}
