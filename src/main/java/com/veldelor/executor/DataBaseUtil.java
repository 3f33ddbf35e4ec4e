/*
 * Wraps one shared Realm instance behind a lazily created singleton whose constructor installs the
 * default configuration and schema migration before any instance is opened. Every public operation
 * first calls initRealm to reopen the instance if it is missing or closed, then runs a query or a
 * sync or async transaction against it. Query methods return Realm results directly, or an empty
 * ArrayList when Realm is unavailable or the query throws. Synchronous caller-supplied writes pass
 * through the class itself as the Realm.Transaction, using a callback and tag held in fields until
 * execute runs.
 */
package com.veldelor.executor;

import android.text.TextUtils;

import com.veldelor.cloudmusic.impls.DataBaseRealmInterface;
import com.veldelor.cloudmusic.impls.RealmDeleteInterface;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;


/**
 * Implements Realm.Transaction so addDataSync can pass this to executeTransaction; execute then
 * reads the callback and tag fields set just before.
 */
public class DataBaseUtil implements Realm.Transaction{
    /**
     * Not read by any method in this class.
     */
    public static final int MAX_ITEM_IN_DB= 50;
    /**
     * Holds the single shared instance; created on the first getInstanc call and never replaced.
     */
    private static DataBaseUtil dataBaseUtil = null;
    private DataBaseRealmInterface dataBaseRealmInterface;
    /**
     * Opened lazily by initRealm and closed by onDestroy; other classes read it directly, so it
     * may be null until some method here has called initRealm.
     */
    public Realm realm;
    private String tag;
    private static final String TAG = DataBaseUtil.class.getSimpleName();
    private DataBaseUtil() {
        setRealmConfiguration();
    }

    /**
     * Creates the instance on the first call, which also runs setRealmConfiguration; later calls
     * return the same object.
     */
    public static DataBaseUtil getInstanc() {
        if (dataBaseUtil == null) {
            dataBaseUtil = new DataBaseUtil();
        }
        return dataBaseUtil;
    }

    /**
     * Runs the caller's writes synchronously on the calling thread. If the transaction throws,
     * Realm cancels it and the exception is passed on to the caller.
     */
    public void addDataSync(DataBaseRealmInterface dataBaseRealmInterface, String tag) {
        initRealm();
        if(realm == null)
            return;
        // Both fields must be set before executeTransaction, because Realm calls execute(Realm) on
        // this object, and execute reads them to reach the caller.
        this.dataBaseRealmInterface = dataBaseRealmInterface;
        this.tag = tag;
        try {
            realm.executeTransaction(this);
        } catch (Exception e) {
            // Rethrown so the caller sees the failure; Realm has already rolled the transaction
            // back by this point.
            throw e;
        }
    }

    /**
     * Deletes every row of type whose key field equals value, in one blocking transaction; a null
     * argument makes it a no-op and any failure is swallowed.
     */
    public <T extends RealmObject> void  deleteDataSync(Class<T> type, String key, String value) {
        if (type == null || key == null || value == null) {
            return;
        }
        initRealm();
        if(realm == null)
            return ;
        try {
            // The lambda receives the transaction's Realm, and the query must run on it so the
            // delete happens inside the open write.
            this.realm.executeTransaction(realm1 -> {
                final RealmResults<T> results = realm1.where(type).equalTo(key, value).findAll();
                results.deleteAllFromRealm();
            });
        } catch (Exception e) {
        }
    }

    /***
     * 使用场景:批量删除
     * @param type
     * <T>
     */
    public <T extends RealmObject> void deleteDataAsync(Class<T> type, String key, String value) {
        if (type == null || key == null || value == null) {
            return;
        }
        initRealm();
        if(realm == null)
            return ;
        try {
            this.realm.executeTransactionAsync(realm1 -> {
                final RealmResults<T> rows = realm1.where(type).equalTo(key, value).findAll();
                rows.deleteAllFromRealm();
            });
        } catch (Exception e) {
        }
    }

    /***
     * 使用场景:删除某一项
     * @param type
     * <T>
     */
    public <T extends RealmObject> void deleteDataItemAsync(Class<T> type, String key, String value,
            RealmDeleteInterface rdi) {
        // Unlike the null-only checks of the bulk deletes, an empty key or value is also rejected
        // here.
        if (type == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        initRealm();
        if(realm == null)
            return;
        try {
            this.realm.executeTransactionAsync(realm1 -> {
                final RealmResults<T> results = realm1.where(type).equalTo(key, value).findAll();
                results.deleteAllFromRealm();
            }, () -> {
                if(rdi != null){
                    rdi.deleteFinish();
                }
            });
        } catch (Exception e) {
        }
    }

    /***
     * 使用场景:删除某一项
     * @param type
     * <T>
     */
    public <T extends RealmObject> void deleteDataItemAsync(Class<T> type, String key, long value,
            RealmDeleteInterface rdi) {
        // value is a primitive long, so only type and key need checking; the query compares
        // against a numeric field.
        if (type == null || TextUtils.isEmpty(key)) {
            return;
        }
        initRealm();
        if(realm == null)
            return ;
        try {
            this.realm.executeTransactionAsync(realm1 -> {
                final RealmResults<T> results = realm1.where(type).equalTo(key, value).findAll();
                results.deleteAllFromRealm();
            }, () -> {
                if(rdi != null){
                    rdi.deleteFinish();
                }
            });
        } catch (Exception e) {
        }
    }

    /***
     * 删除全部数据
     * @param type
     * <T>
     */
    public <T extends RealmObject> void deleteAllDataSync(Class<T> type, RealmDeleteInterface rdi) {
        initRealm();
        if(realm == null)
            return ;
        try {
            // The results are live, so the rows found here are still valid for deleteAllFromRealm
            // once the write transaction begins.
            RealmResults<T> rows = this.realm.where(type).findAll();
            realm.beginTransaction();
            rows.deleteAllFromRealm();
            realm.commitTransaction();
            if (rdi != null) {
                rdi.deleteFinish();
            }
        } catch (Exception e) {
        }
    }


    /***
     * 使用场景:删除全部数据
     * @param type
     * <T>
     */
    public <T extends RealmObject> void deleteAllDataAsync(Class<T> type, RealmDeleteInterface rdi) {
        initRealm();
        if(realm == null)
            return ;
        try {
            this.realm.executeTransactionAsync(realm1 -> {
                RealmResults<T> rows = realm1.where(type).findAll();
                rows.deleteAllFromRealm();
            }, () -> {
                if (rdi != null) {
                    rdi.deleteFinish();
                }
            });
        } catch (Exception e) {
        }
    }

    /***
     * 获取全部数据
     * @param type
     * <T>
     * @return
     */
    public <T extends RealmObject> List<T> getQueryDataSync(Class<T> type) {
        initRealm();
        if(realm == null)
            return new ArrayList<T>();
        List<T> rows = new ArrayList<T>();
        try {
            rows = realm.where(type).findAll();
        } catch (Exception e) {
        }
        return rows;
    }

    /***
     * 获取全部数据，按 key 排序（sort 为 1 时降序）
     * @param type
     * <T>
     * @return
     */
    public <T extends RealmObject> List<T> getQueryDataSync(Class<T> type, String key, int sort) {
        initRealm();
        if(realm == null)
            return new ArrayList<T>();
        List<T> rows = new ArrayList<T>();
        try {
            // Only sort == 1 gives descending order; any other value, for example 0 or -1, sorts
            // ascending by key.
            if (sort == 1) {
                rows = realm.where(type).findAll().sort(key, Sort.DESCENDING);
            } else {
                rows = realm.where(type).findAll().sort(key);
            }

        } catch (Exception e) {
        }
        return rows;
    }

    /***
     * 获取想要查找的某条数据
     */
    public <T extends RealmObject> List<T> getQuerySomeDataSync(Class<T> type, String key, Object value) {
        initRealm();
        if(realm == null)
            return new ArrayList<T>();
        List<T> rows = new ArrayList<T>();
        // Only String, Long, Integer and Boolean values are matched; any other type, or null,
        // matches none of the branches and an empty list is returned.
        try {
            if (value instanceof String) {
                rows = realm.where(type).equalTo(key, (String) value).findAll();
            }
            else if (value instanceof Long) {
                rows = realm.where(type).equalTo(key, (Long) value).findAll();
            }
            else if (value instanceof Integer) {
                rows = realm.where(type).equalTo(key, (Integer)value).findAll();
            }
            else if (value instanceof Boolean) {
                rows = realm.where(type).equalTo(key, (Boolean)value).findAll();
            }
        } catch (Exception e) {
        }
        return rows;
    }

    /***
     * 获取满足任一条件的数据
     */
    public <T extends RealmObject> List<T> getQuerySomeAllOrDataSync(Class<T> type, String[] key, Object[] values) {
        initRealm();
        if(realm == null)
            return new ArrayList<T>();
        List<T> rows = new ArrayList<T>();
        try {
            RealmQuery<T> query = realm.where(type);
            // Tracks whether a condition has already been added, so or() is placed only between
            // accepted conditions and never before the first.
            boolean joined = false;
            for (int i=0;i<key.length;i++) {
                // Long and other types are skipped here, unlike in the AND variant. For keys [a,
                // b, c] and values ["x", 5L, true], the query becomes a == "x" OR c == true.
                if (!(values[i] instanceof String || values[i] instanceof Integer || values[i] instanceof Boolean)) continue;
                if (joined) query = query.or();
                joined = true;
                if (values[i] instanceof String) {
                    query = query.equalTo(key[i], (String) values[i]);
                }
                else if (values[i] instanceof Integer) {
                    query = query.equalTo(key[i], (Integer)values[i]);
                }
                else if (values[i] instanceof Boolean) {
                    query = query.equalTo(key[i], (Boolean)values[i]);
                }
            }
            // If every value was skipped, the query has no conditions and findAll returns every
            // row of the type.
            rows = query.findAll();
        } catch (Exception e) {
        }
        return rows;
    }

    /***
     * 获取满足全部条件的数据
     */
    public <T extends RealmObject> List<T> getQuerySomeAllAndDataSync(Class<T> type, String[] key, Object[] values) {
        initRealm();
        if(realm == null)
            return new ArrayList<T>();
        List<T> rows = new ArrayList<T>();
        try {
            RealmQuery<T> query = realm.where(type);
            // Each condition narrows the previous one (implicit AND); values of other types are
            // ignored, so if none match, every row is returned.
            for (int i=0;i<key.length;i++) {
                if (values[i] instanceof String) {
                    query = query.equalTo(key[i], (String) values[i]);
                }
                else if (values[i] instanceof Integer) {
                    query = query.equalTo(key[i], (Integer)values[i]);
                }
                else if (values[i] instanceof Boolean) {
                    query = query.equalTo(key[i], (Boolean)values[i]);
                }
                else if (values[i] instanceof Long) {
                    query = query.equalTo(key[i], (Long)values[i]);
                }
            }
            rows = query.findAll();
        } catch (Exception e) {
        }
        return rows;
    }

    /**
     * Returns the first matching row, or null if none matches, Realm is unavailable or the lookup
     * throws.
     */
    public <T extends RealmObject>  T getQueryFirstDataSync(Class<T> type, String key, Object value) {
        initRealm();
        if(realm == null)
            return null;
        T item = null;
        try {
            if (value instanceof String) {
                item = realm.where(type).equalTo(key, (String) value).findFirst();
            }
            else if (value instanceof Long) {
                item = realm.where(type).equalTo(key, (Long) value).findFirst();
            }
            else {
                // Any value that is neither String nor Long is cast to Integer; a Boolean, for
                // example, throws ClassCastException here, which is caught and gives null.
                item = realm.where(type).equalTo(key, (Integer)value).findFirst();
            }
        } catch (Exception e) {
        }
        return  item;
    }

    public void initRealm() {
        // Reopens the default instance when none exists yet, or when a previous one was closed by
        // onDestroy.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        else {
            try {
                if (realm.isClosed()) {
                    realm = Realm.getDefaultInstance();
                }
            } catch (Exception e) {
                realm = Realm.getDefaultInstance();
            }

        }
    }

    private void setRealmConfiguration() {
        // Version 4 makes Realm run the migration below whenever a file with a lower stored
        // version is opened.
        RealmConfiguration configuration = new RealmConfiguration.Builder().schemaVersion(4L)
                .migration((realm, oldVersion, newVersion) -> {
                    // Each block checks whether a class or field exists before creating it, so the
                    // same migration can upgrade a file from any older version without adding a
                    // field twice.
                    RealmSchema realmSchema = realm.getSchema();
                    RealmObjectSchema statisicsSchema = realmSchema.get("StatisicsRealm");
                    if (statisicsSchema == null) {
                        realmSchema.create("StatisicsRealm")
                                .addField("logTime", String.class)
                                .addField("workNo", String.class)
                                .addField("deviceId", String.class)
                                .addField("preporty1", String.class)
                                .addField("preporty2", String.class)
                                .addField("preporty3", String.class)
                                .addField("originalTrainID", int.class)
                                .addField("tag", String.class);
                    } else {
                        if (statisicsSchema.hasField("originalTrainID") == false) {
                            statisicsSchema.addField("originalTrainID", int.class);
                        }
                    }
                    RealmObjectSchema routerSchema = realmSchema.get("RouterRealm");
                    if (routerSchema == null) {
                        realmSchema.create("RouterRealm")
                                .addField("workNo", String.class)
                                .addField("station", String.class)
                                .addField("trainNum", String.class)
                                .addField("flag", String.class)
                                .addField("router", String.class);
                    }
                    RealmObjectSchema asyncDataRealmSchema = realmSchema.get("AutoAsyncDataRealm");
                    if (asyncDataRealmSchema == null) {
                        realmSchema.create("AutoAsyncDataRealm")
                                .addField("driverId", String.class)
                                .addField("type", String.class)
                                .addField("curUpdateStatus", String.class)
                                .addField("remoteUpdateStatus", String.class);
                    }

                    RealmObjectSchema announcementSchema = realmSchema.get("AnnouncementRealm");
                    // Classes that are absent are left alone here, unlike StatisicsRealm,
                    // RouterRealm and AutoAsyncDataRealm, which are created when missing.
                    if (announcementSchema != null) {
                        if(announcementSchema.hasField("modifyType") == false) {
                            announcementSchema.addField("modifyType", int.class);
                        }
                        if(announcementSchema.hasField("canceldt") ==  false) {
                            announcementSchema.addField("canceldt", String.class);
                        }
                        if(announcementSchema.hasField("tag") ==  false) {
                            announcementSchema.addField("tag", int.class);
                        }
                        if(announcementSchema.hasField("fileSize") ==  false) {
                            announcementSchema.addField("fileSize", String.class);
                        }
                    }

                    RealmObjectSchema topicErrorSchema = realmSchema.get("TopicErrorRealm");
                    if (topicErrorSchema != null) {
                        if (topicErrorSchema.hasField("tag2") ==  false) {
                            topicErrorSchema.addField("tag2", String.class);
                        }
                    }

                    RealmObjectSchema playSong = realmSchema.get("PlaySong");
                    if (playSong != null) {
                        if (playSong.hasField("type") == false) {
                            playSong.addField("type", int.class);
                        }
                    }

                }).build();
        // Makes every Realm.getDefaultInstance call in initRealm use this schema version and
        // migration.
        Realm.setDefaultConfiguration(configuration);
    }

    /**
     * Called by Realm inside the write started in addDataSync, giving the stored callback the
     * transaction's Realm together with the stored tag.
     */
    @Override
    public void execute(Realm realm1) {
        if(dataBaseRealmInterface != null){
            dataBaseRealmInterface.getRealm(realm1, tag);
        }
    }


    /**
     * After close, the next call to any method reopens the instance through initRealm, but results
     * returned earlier stay invalid.
     */
    public void onDestroy(){
        if(dataBaseRealmInterface != null){
            dataBaseRealmInterface = null;
        }
        tag = null;
        if(realm != null){
            realm.close();
        }
    }

    /**
     * Returns the task handle so the caller can cancel it; returns null when Realm is unavailable
     * or starting the transaction throws.
     */
    public RealmAsyncTask executeAsync(Realm.Transaction data,
            Realm.Transaction.OnSuccess onSuccess, Realm.Transaction.OnError onError){
        initRealm();
        if(realm == null){
            return null;
        }
        try{
            return realm.executeTransactionAsync(data,onSuccess,onError);
        }catch (Throwable e){
        }
        return null;
    }

    /**
     * Unlike addDataSync, runs the caller's transaction directly without touching the stored
     * callback and tag.
     */
    public void executeSync(Realm.Transaction data){
        initRealm();
        if(realm == null){
            return;
        }
        try{
            realm.executeTransaction(data);
        }catch (Exception e){
            throw e;
        }
    }
}
