/* Stand-in for RxLife (com.rxjava.rxlife): only what the app calls. */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Binds a subscription to a lifecycle: pass RxLife.to(owner) or RxLife.to(view) to
 * Observable.to(...), then subscribe. Items and events arrive on the main thread; the subscription
 * is disposed when the owner is destroyed or the view is detached from its window.
 */
public final class RxLife {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> to(LifecycleOwner owner) {
        Objects.requireNonNull(owner, "owner is null");
        return upstream -> new ObservableLife<>(upstream, () -> new LifecycleScope(owner.getLifecycle()));
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> to(View view) {
        Objects.requireNonNull(view, "view is null");
        return upstream -> new ObservableLife<>(upstream, () -> new ViewScope(view));
    }

    /** What ends a subscription; start and end run on the main thread. */
    private interface Scope {
        void start(Disposable disposable);

        void end();
    }

    private interface ScopeFactory {
        Scope create();
    }

    public static final class ObservableLife<T> {
        private final Observable<T> upstream;
        private final ScopeFactory scopeFactory;

        ObservableLife(Observable<T> upstream, ScopeFactory scopeFactory) {
            this.upstream = upstream;
            this.scopeFactory = scopeFactory;
        }

        public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
            return subscribe(onNext, onError, () -> {
            }, disposable -> {
            });
        }

        public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
            return subscribe(onNext, onError, onComplete, disposable -> {
            });
        }

        public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                                    Action onComplete, Consumer<? super Disposable> onSubscribe) {
            Scope scope = scopeFactory.create();
            // Every subscription here is observed on the main thread; in RxLife itself, to(...)
            // keeps the upstream's thread, and the switch to the main thread comes from
            // toMain(...).
            Disposable disposable = upstream
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(onSubscribe)
                    .doFinally(() -> onMain(scope::end))
                    .subscribe(onNext, onError, onComplete);
            onMain(() -> {
                // A stream that already ended or was disposed needs no scope.
                if (!disposable.isDisposed()) {
                    scope.start(disposable);
                }
            });
            return disposable;
        }
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    private static final class LifecycleScope implements Scope, LifecycleEventObserver {
        private final Lifecycle lifecycle;
        private Disposable disposable;

        LifecycleScope(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        @Override
        public void start(Disposable disposable) {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                disposable.dispose();
                return;
            }
            this.disposable = disposable;
            lifecycle.addObserver(this);
        }

        @Override
        public void end() {
            lifecycle.removeObserver(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this);
                disposable.dispose();
            }
        }
    }

    private static final class ViewScope implements Scope, View.OnAttachStateChangeListener {
        private final View view;
        private Disposable disposable;

        ViewScope(View view) {
            this.view = view;
        }

        @Override
        public void start(Disposable disposable) {
            this.disposable = disposable;
            view.addOnAttachStateChangeListener(this);
        }

        @Override
        public void end() {
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            view.removeOnAttachStateChangeListener(this);
            disposable.dispose();
        }
    }
}
