package br.com.pelnenia.appb2c.data;

public final class R {
    private R() {
    }
}
