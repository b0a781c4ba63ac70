/*
 * Shares one token among many receivers through an AtomicReference whose value is either a held
 * token or a list of receivers waiting for one. subscribe hands a held token over at once when
 * app.tango.o.BuildConfig accepts the timeout value, and otherwise queues the receiver. NotifyTask
 * fetches a token from its source, swaps it into the reference and passes it to each queued
 * receiver. Every change to the reference goes through compareAndSet or getAndSet, so each queued
 * list is taken by exactly one getAndSet.
 */
package app.tango.token;

import com.distil.protection.functional.Receiver;
import com.distil.protection.functional.setSubclassErrorHandlingOn;
import com.distil.protection.model.d$a15;
import com.distil.protection.model.lambda$handleToken$5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TokenNotifier<T> implements Receiver, setSubclassErrorHandlingOn {
    private static int counter;
    private static int cursor = 1;
    /**
     * Starts as an empty waiting list, so receivers that subscribe before the first fetch are
     * queued; joining a list never starts a fetch, which leaves start() to begin the first one.
     */
    private final AtomicReference<d$a15<lambda$handleToken$5<T>, List<Receiver<lambda$handleToken$5<T>>>>> subscribers = new AtomicReference<>(d$a15.protection(Collections.emptyList()));
    private final setSubclassErrorHandlingOn<Long> timeout;
    private final Runnable task;

    /**
     * The dispatch task is built once, and start and subscribe both run this same object.
     */
    public TokenNotifier(setSubclassErrorHandlingOn<lambda$handleToken$5<T>> tokenSource, Executor executor, setSubclassErrorHandlingOn<Long> timeoutSource) {
        this.timeout = timeoutSource;
        this.task = new DispatchTask(this, executor, tokenSource);
    }

    /**
     * Static entry to the private schedule, which queues a NotifyTask for the given source on the
     * given executor.
     */
    public static void dispatch(TokenNotifier notifier, Executor executor, setSubclassErrorHandlingOn tokenSource) {
        notifier.schedule(executor, tokenSource);
    }

    /**
     * Gives NotifyTask the timeout source whose value it passes to app.tango.o.BuildConfig.
     */
    public static setSubclassErrorHandlingOn timeoutOf(TokenNotifier notifier) {
        int i = counter;
        int i1 = ((i | 0x30) << 1) - (i ^ 0x30) - 1;
        int i2 = cursor = i1 % 128;
        int i3 = i1 % 2;
        setSubclassErrorHandlingOn timeout = notifier.timeout;
        int i4 = i2 + 25;
        counter = i4 % 128;
        if ((i4 % 2 != 0 ? 14 : 23) == 14) {
            throw null;
        }
        return timeout;
    }

    /**
     * If a token is held and accepted, subscribe delivers it to the capture before returning.
     * Otherwise the capture is only queued, and what getToken then yields depends on TokenCapture.
     */
    public final lambda$handleToken$5<T> currentToken() {
        TokenCapture<lambda$handleToken$5<T>> capture = new TokenCapture<>();
        subscribe(capture);
        lambda$handleToken$5<T> token = capture.getToken();
        int i = cursor + 124 - 1;
        counter = i % 128;
        int i1 = i % 2;
        return token;
    }

    /**
     * Lets the notifier itself be used as a Receiver: the argument is cast to Receiver and
     * subscribed, so any other type fails the cast.
     */
    @Override
    public final void accept(Object receiver) {
        int seed = cursor;
        int i = (seed & 0x7d) + (seed | 0x7d);
        counter = i % 128;
        int i1 = i % 2;
        subscribe((Receiver) receiver);
        int i2 = counter + 121;
        cursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Implements getToken of setSubclassErrorHandlingOn by returning currentToken.
     */
    @Override
    public final Object getToken() {
        int i = counter + 17 - 1;
        int i1 = (i & ~0) + (i | 0xffffffff);
        cursor = i1 % 128;
        lambda$handleToken$5<T> token;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            token = currentToken();
        } else {
            token = currentToken();
            int i2 = 66 / 0;
        }
        int i2 = counter;
        int i3 = (i2 & 0x67) + (i2 | 0x67);
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return token;
    }

    /**
     * Accessor that NotifyTask uses to reach the shared state reference.
     */
    public static AtomicReference subscribersOf(TokenNotifier notifier) {
        int seed = cursor;
        int i = seed & 0x2d;
        int i1 = -(-(seed ^ 0x2d | i));
        int i2 = ((i | i1) << 1) - (i ^ i1);
        counter = i2 % 128;
        int i3 = i2 % 2;
        AtomicReference subscribers = notifier.subscribers;
        int i4 = seed + 124;
        int i5 = ((i4 | 0xffffffff) << 1) - ~i4;
        counter = i5 % 128;
        int i6 = i5 % 2;
        return subscribers;
    }

    /**
     * The byte argument only selects the public NotifyTask constructor; the task is tied to this
     * notifier through the inner-class outer reference.
     */
    private void schedule(Executor executor, setSubclassErrorHandlingOn tokenSource) {
        executor.execute(new NotifyTask(tokenSource, (byte) 0));
        int i = counter;
        int i1 = i & ~0x31 | ~i & 0x31;
        int i2 = (i & 0x31) << 1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        cursor = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    /**
     * Runs the dispatch task on the calling thread and returns this for chaining.
     */
    public final TokenNotifier<T> start() {
        int seed = cursor;
        int i = seed & 0x45;
        int i1 = ((seed | 0x45) & ~i) - ~(i << 1) - 1;
        counter = i1 % 128;
        if ((i1 % 2 != 0 ? 18 : 45) != 45) {
            this.task.run();
            throw null;
        }
        this.task.run();
        int seed2 = cursor;
        int i2 = ((seed2 | 0x71) << 1) - (seed2 ^ 0x71);
        counter = i2 % 128;
        int i3 = i2 % 2;
        return this;
    }

    /**
     * Loops until it either hands over a held token or publishes its own state change: it reads
     * the state, builds the next one and tries to swap it in.
     */
    public final void subscribe(Receiver<lambda$handleToken$5<T>> receiver) {
        while (true) {
            d$a15 state = this.subscribers.get();
            // As used here, a true result means the state carries a token (read through
            // ErrorHandler), and false means it carries the waiting list (read through
            // Protection).
            boolean hasToken = state.getToken();
            int i = 0;
            d$a15 next;
            int first;
            if ((hasToken ? 1 : 0) != 0) {
                int seed = cursor;
                int i2 = seed & 0x63;
                int i3 = i2 - ~-(-(seed ^ 0x63 | i2)) - 1;
                counter = i3 % 128;
                deliver: {
                    lambda$handleToken$5 token;
                    if ((i3 % 2 != 0 ? 55 : 91) != 55) {
                        token = (lambda$handleToken$5) state.ErrorHandler.BuildConfig();
                        // The timeout value is read fresh on every pass. When the check returns
                        // false, the held token is not handed out and control falls through to
                        // replace it with a new list.
                        if ((app.tango.o.BuildConfig(this.timeout.getToken().longValue()) ? 0 : 1) == 1) {
                            break deliver;
                        }
                    } else {
                        token = (lambda$handleToken$5) state.ErrorHandler.BuildConfig();
                        boolean valid = app.tango.o.BuildConfig(this.timeout.getToken().longValue());
                        int i4 = 38 / 0;
                        if ((valid ? 1 : 0) == 0) {
                            break deliver;
                        }
                    }
                    int seed2 = cursor;
                    int i4 = seed2 & 0x3b;
                    int i5 = -(-(seed2 | 0x3b));
                    int i6 = (i4 & i5) + (i5 | i4);
                    counter = i6 % 128;
                    if ((i6 % 2 != 0 ? 97 : 16) != 97) {
                        // Delivery happens on the caller's thread before return and leaves the
                        // shared state unchanged, so the same token stays held for later
                        // subscribers.
                        receiver.accept(token);
                    } else {
                        receiver.accept(token);
                        int i7 = 28 / 0;
                    }
                    int seed3 = cursor;
                    int i7 = (seed3 & 0x44) + (seed3 | 0x44);
                    int i8 = ((i7 | 0xffffffff) << 1) - ~i7;
                    counter = i8 % 128;
                    if ((i8 % 2 == 0 ? 1 : i) == 0) {
                        throw null;
                    }
                    return;
                }
                // The held token has expired: start a new waiting list with this receiver.
                next = d$a15.protection(Collections.singletonList(receiver));
                int i4 = cursor + 89;
                counter = i4 % 128;
                int i5 = i4 % 2;
                // first = 1 records that this call replaced a token with a list, which makes this
                // call responsible for starting the next fetch.
                first = 1;
            } else {
                List existing = (List) state.Protection.BuildConfig();
                int size;
                // The capacity expression works out to size + 1. For example, size 2 gives ((3) <<
                // 1) - 3 = 3, and size 3 gives (3 << 1) - 2 = 4, which leaves room for the new
                // receiver without growing.
                ArrayList updated = new ArrayList<>((((size = existing.size()) ^ 1 | size & 1) << 1) - (~size & 1 | size & ~1));
                updated.addAll(existing);
                updated.add(receiver);
                next = d$a15.protection(updated);
                int i2 = cursor + 113;
                counter = i2 % 128;
                int i3 = i2 % 2;
                // Joining an existing list, even an empty one, leaves first at 0, so no fetch
                // starts from this path.
                first = 0;
            }
            // Publish the new state; if another thread changed it first, start over.
            AtomicReference ref = this.subscribers;
            while (true) {
                int i2;
                // compareAndSet compares by reference, so the update lands only if no other
                // subscribe or NotifyTask replaced state in the meantime. While get() still
                // returns state the same swap is retried; any other value reaches break, and the
                // outer loop rereads and rebuilds.
                if (ref.compareAndSet(state, next)) {
                    i2 = 1;
                } else {
                    if (ref.get() == state) {
                        continue;
                    }
                    i2 = 0;
                }
                if ((i2 != 0 ? 29 : 7) != 7) {
                    int i3 = counter + 7 - 1 - 0 - 1;
                    int i4 = i3 % 128;
                    cursor = i4;
                    int i5 = i3 % 2;
                    // The first waiting receiver triggers a token fetch.
                    if ((first != 0 ? 1 : i) == 1) {
                        i4 += 97;
                        int i6 = i4 - 1;
                        int i7 = ~i6 + ((i6 & ~0) << 1);
                        counter = i7 % 128;
                        if ((i7 % 2 != 0 ? 87 : 34) != 34) {
                            this.task.run();
                            throw null;
                        }
                        // Runs after the publish, so this receiver is already in the new list when
                        // the dispatch task starts, and the fetched token reaches it.
                        this.task.run();
                        int i8 = counter;
                        int i9 = (i8 ^ 0x5d | i8 & 0x5d) << 1;
                        int i10 = -(~i8 & 0x5d | i8 & ~0x5d);
                        int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                        cursor = i11 % 128;
                        int i12 = i11 % 2;
                    }
                    int i6 = counter + 9;
                    cursor = i6 % 128;
                    int i7 = i6 % 2;
                    return;
                }
                break;
            }
        }
    }

    /**
     * A single fetch-and-deliver pass bound to its outer notifier; it reaches the shared reference
     * and the timeout only through the static accessors.
     */
    public final class NotifyTask implements Runnable {
        private static int counter;
        private static int cursor = 1;
        private TokenNotifier tokenNotifier = TokenNotifier.this;
        private final setSubclassErrorHandlingOn<lambda$handleToken$5<T>> tokenSource;

        public NotifyTask(setSubclassErrorHandlingOn tokenSource, byte marker) {
            this(tokenSource);
        }

        /**
         * Answers with app.tango.o.BuildConfig applied to the notifier's current timeout value,
         * the same check that subscribe uses.
         */
        private Boolean isValid(lambda$handleToken$5 token) {
            int i = counter;
            int i1 = (i ^ 0x19) - ~-(-((i & 0x19) << 1)) - 1;
            cursor = i1 % 128;
            if ((i1 % 2 == 0 ? 33 : 22) != 22) {
                app.tango.o.BuildConfig(((Long) TokenNotifier.timeoutOf(this.tokenNotifier).getToken()).longValue());
                throw null;
            }
            return app.tango.o.BuildConfig(((Long) TokenNotifier.timeoutOf(this.tokenNotifier).getToken()).longValue());
        }

        // Fetches a new token unless a valid one is already held, then hands it to every waiting receiver.
        @Override
        public final void run() {
            // A held token is mapped through TokenValidator, while a waiting list yields the
            // Boolean.FALSE default. A false answer leads to a fetch; a true answer skips straight
            // to the end.
            if ((!((Boolean) ((d$a15) TokenNotifier.subscribersOf(this.tokenNotifier).get()).ErrorHandler
                    .Protection(new TokenValidator(this)).protection(Boolean.FALSE)).booleanValue() ? 98 : 43)
                    != 43) {
                int i = counter;
                int i1 = i ^ 0x29;
                int i2 = (i & 0x29) << 1;
                int i3 = (i1 & i2) + (i2 | i1);
                cursor = i3 % 128;
                int i4 = i3 % 2;
                // The source is asked on whatever thread runs this task, which is the executor's
                // thread when schedule queued it.
                lambda$handleToken$5<T> token = this.tokenSource.getToken();
                // getAndSet installs the new token and returns the previous state in one step, so
                // only this task delivers the list it gets back, and later subscribers see the
                // token instead. If the previous state was a token, the emptyList default leaves
                // nobody to deliver to.
                Iterator iterator = ((List) ((d$a15) TokenNotifier.subscribersOf(this.tokenNotifier)
                        .getAndSet(d$a15.Protection(token))).Protection
                        .protection(Collections.emptyList())).iterator();
                int i5 = counter;
                int i6 = (i5 & 0x21) + (i5 | 0x21);
                cursor = i6 % 128;
                // Receivers get the same token object in list order, which is subscription order;
                // an exception thrown by one accept leaves the loop and skips the rest.
                while (true) {
                    int i7 = i6 % 2;
                    if ((iterator.hasNext() ? 1 : 0) != 1) {
                        break;
                    }
                    int i8 = counter;
                    int i9 = i8 & 0x19;
                    int i10 = ((i8 | 0x19) & ~i9) + (i9 << 1);
                    cursor = i10 % 128;
                    if ((i10 % 2 == 0 ? 31 : 20) != 20) {
                        ((Receiver) iterator.next()).accept(token);
                        throw null;
                    }
                    ((Receiver) iterator.next()).accept(token);
                    int seed = cursor;
                    i6 = (seed & ~0x3d | ~seed & 0x3d) + ((seed & 0x3d) << 1);
                    counter = i6 % 128;
                }
            }
            int i = counter + 34;
            int i1 = (i & ~0) + (i | 0xffffffff);
            cursor = i1 % 128;
            if ((i1 % 2 == 0 ? 29 : 47) != 29) {
                return;
            }
            int i2 = 56 / 0;
        }

        private NotifyTask(setSubclassErrorHandlingOn<lambda$handleToken$5<T>> tokenSource) {
            this.tokenSource = tokenSource;
        }

        /**
         * Static bridge to the private isValid for callers outside NotifyTask, which pass the task
         * and the token explicitly.
         */
        public static Boolean validate(TokenNotifier.NotifyTask task, lambda$handleToken$5 token) {
            return task.isValid(token);
        }
    }
}
