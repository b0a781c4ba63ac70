/*
 * Pairs a recorded exception with a count of how many times it was seen. The count starts at 1 and
 * changes only through setCounter. Equality looks only at the exception, so two entries for the
 * same exception are equal whatever their counts.
 */
package br.com.calretec.config;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import br.com.calretec.errors.ExceptionRecord;

public class ErrorEntry implements Serializable {
    public ErrorEntry(ExceptionRecord exceptionRecord) {
        this.exception = exceptionRecord;
        this.counter = 1;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    @SerializedName("exception")
    private ExceptionRecord exception;
    @SerializedName("counter")
    private int counter;

    public ExceptionRecord getException() {
        return exception;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ErrorEntry) {
            // The counters are ignored here, so List.contains or indexOf finds the entry for the
            // same exception even when the counts differ; a null argument fails the instanceof
            // test and gives false.
            return ((ErrorEntry)obj).getException().equals(this.getException());
        }
        return false;
    }
}
