/*
 * Adapts three different match checks to java.util.function.Predicate so one class can serve
 * wherever a filter is expected; the kind fixed at construction decides how the stored object and
 * the tested value are cast and which check answers.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import com.cysario.appcea.util.CompatMethodsKt;

import java.util.Set;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Predicate {
    public final int a;
    public final Object b;

    public b_2(Object rules, int kind) {
        this.a = kind;
        this.b = rules;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.a) {
            case 0:
                return EmbeddingAdapter.a((Set) this.b, (Activity) obj);
            case 1:
                return EmbeddingAdapter.e((Set) this.b, (Intent) obj);
            // Kinds 0 and 1 treat b as a Set; every other kind treats b as a Kotlin function, and
            // a mismatched type fails only when test runs.
            default:
                return CompatMethodsKt.matchesFilter(obj, (Function1) this.b);
        }
    }
}
