/*
 * Broadcasts an activity change to every listener in the shared registry, passing the received
 * ActivityLifecycle as the event payload.
 */
package io.unico.sdk.capture;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityTransitionNotifier implements ActivityLifecycleHandler {
	@NotNull
	private final
	ListenerRegistry listeners;

	public ActivityTransitionNotifier(@NotNull ListenerRegistry listeners) {
		this.listeners = listeners;
	}

	/**
	 * Returns true after the loop, even when the registry is empty; a null lifecycle skips every
	 * listener and returns null.
	 */
	@Nullable
	private Boolean notifyTransitions(@Nullable ActivityLifecycle ActivityLifecycles) {
		if (ActivityLifecycles != null) {
			Iterator iterator = listeners.getListeners().iterator();

			while (iterator.hasNext()) {
				LifecycleListener listener = (LifecycleListener) iterator.next();
				listener.onLifecycleEvent(LifecycleEvent.ActivityChanged.getEvent(), ActivityLifecycles);
			}

			return true;
		}
		return null;
	}

	@Override
	public Object handle(Object o) {
		return notifyTransitions((ActivityLifecycle) o);
	}
}
