/*
 * RxJava mapping function that routes each value, together with the stored Kotlin function, to
 * Network$retryWithDelay$1.applyAsObservable when kind is 0 and to Network.toObservableSource
 * otherwise.
 */
package ela.cea.app.common;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class NetworkApplyFunction implements Function{
	public final int kind;
	public final Function1 function;

	public NetworkApplyFunction(Function1 function, int kind) {
		this.kind = kind;
		this.function = function;
	}

	@Override
	public final Object apply(Object obj){
		switch (kind) {
			case 0: return Network$retryWithDelay$1.applyAsObservable(obj, function);
			default: return Network.toObservableSource(obj, function);
		}
	}
}
