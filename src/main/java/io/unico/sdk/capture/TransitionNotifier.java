/*
 * Broadcasts a fragment change to every listener in the shared registry, passing the received
 * FragmentLifecycle as the event payload.
 */
package io.unico.sdk.capture;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransitionNotifier implements FragmentLifecycleHandler {
	@NotNull
	private final
	ListenerRegistry listeners;

	public TransitionNotifier(@NotNull ListenerRegistry listeners) {
		this.listeners = listeners;
	}

	/**
	 * Returns true once the loop finishes, even for an empty registry; a null lifecycle notifies
	 * nobody and returns null.
	 */
	@Nullable
	private Boolean notifyTransitions(@Nullable FragmentLifecycle FragmentLifecycles) {
		if (FragmentLifecycles != null) {
			Iterator iterator = listeners.getListeners().iterator();

			while (iterator.hasNext()) {
				LifecycleListener listener = (LifecycleListener) iterator.next();
				listener.onLifecycleEvent(LifecycleEvent.FragmentChanged.getEvent(), FragmentLifecycles);
			}

			return true;
		}
		return null;
	}

	@Override
	public Object handle(Object o) {
		return notifyTransitions((FragmentLifecycle) o);
	}
}
