package br.com.pelnenia.appb2c.analytics;

public final class R {
    private R() {
    }
}
