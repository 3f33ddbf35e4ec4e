package com.veldelor.cloudmusic.weight.baserx;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import rx.functions.Action;
import rx.functions.Action1;

/**
 * Event bus by tag, shared by the whole app: post(tag, payload) reaches every on(tag, ...)
 * subscriber of any RxManager, on the main thread. Each RxManager keeps its own subscriptions,
 * and clear() drops them (screens call it when they go away).
 */
public class RxManager {

    private static final String TAG = "RxManager";

    private static final Map<String, Subject<Object>> SUBJECTS = new HashMap<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    private static synchronized Subject<Object> subject(String tag) {
        Subject<Object> subject = SUBJECTS.get(tag);
        if (subject == null) {
            subject = PublishSubject.create().toSerialized();
            SUBJECTS.put(tag, subject);
        }
        return subject;
    }

    /**
     * The payload is handed to the consumer as T; a payload of another type makes the cast fail
     * and ends that subscription.
     */
    @SuppressWarnings("unchecked")
    public <T> void on(String tag, final Consumer<T> consumer) {
        disposables.add(subject(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        consumer.accept((T) o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, "subscriber failed", throwable);
                    }
                }));
    }

    /**
     * The same subscription for an RxJava 1 Action1 (PlayMusicActivity). The parameter is the
     * Action marker type, which lambdas can't target, so a plain lambda always picks on(tag,
     * Consumer).
     */
    @SuppressWarnings("unchecked")
    public void on(String tag, Action action) {
        final Action1<Object> action1 = (Action1<Object>) action;
        on(tag, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                action1.call(o);
            }
        });
    }

    public void post(String tag, Object payload) {
        subject(tag).onNext(payload);
    }

    public void clear() {
        disposables.clear();
    }
}
