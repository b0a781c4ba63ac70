package br.com.calretec.metrics;

import java.util.HashMap;

/** Receives the size and time figures of a request. */
public interface StatsListener {
    void report(HashMap<String, Object> stats);
}
