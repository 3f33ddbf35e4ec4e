// Stand-in for Realm Java (io.realm, 3.x and later API line), written from the app's callers
// (executor/DataBaseUtil, Down, Down1, PlayerService): the real library needs a native library and
// a bytecode transform the JVM lacks. This keeps the objects in memory while the process runs:
// createObject stores a new object, queries find the stored objects by their field values, and
// changes made to a found object are seen by later queries. A failed transaction is not rolled back.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Realm {

    static final Object LOCK = new Object();
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "realm-async");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private boolean closed;

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Nothing to set up for the in-memory store. */
    public static void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object;
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        synchronized (LOCK) {
            table(clazz).add(object);
        }
        return object;
    }

    /** Changes go straight into the in-memory store, so there is nothing to open or commit. */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    /** Runs the transaction on this thread; writers take turns. */
    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            beginTransaction();
            try {
                transaction.execute(this);
            } finally {
                commitTransaction();
            }
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction on a background thread with its own Realm, then calls onSuccess or
     * onError on this thread's Looper. A thread without a Looper can't take the callbacks, so the
     * call is refused there.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction,
            final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Async transactions need a thread with a Looper.");
        }
        final Handler handler = new Handler(looper);
        ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                Realm background = new Realm(configuration);
                try {
                    background.executeTransaction(transaction);
                    if (onSuccess != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onSuccess.onSuccess();
                            }
                        });
                    }
                } catch (final Throwable e) {
                    if (onError != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onError.onError(e);
                            }
                        });
                    }
                } finally {
                    background.close();
                }
            }
        });
        return new RealmAsyncTask();
    }

    /** The stored objects of one class; callers hold LOCK. */
    static List<Object> table(Class<?> clazz) {
        List<Object> rows = TABLES.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(clazz, rows);
        }
        return rows;
    }

    static void delete(Class<?> clazz, Collection<?> objects) {
        synchronized (LOCK) {
            Iterator<Object> it = table(clazz).iterator();
            while (it.hasNext()) {
                Object row = it.next();
                for (Object o : objects) {
                    if (o == row) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }
}
