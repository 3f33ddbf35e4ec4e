/*
 * Wraps one shared default Realm behind a singleton that offers insert, delete and query helpers.
 * Every data helper calls initRealm before touching the database, which reopens the handle when it
 * is missing or closed. Building the singleton installs the default RealmConfiguration and its
 * migration, so that configuration only exists once getInstanc has run. Synchronous inserts use
 * the class itself as the Realm.Transaction: addDataSync stores a callback and tag in fields, and
 * execute hands the transaction's Realm to that callback. Most helpers swallow exceptions and
 * return an empty list, null or nothing, while addDataSync and executeSync pass them on.
 */
package com.dorvanix.executor;

import android.text.TextUtils;

import com.dorvanix.cloudmusic.impls.DataBaseRealmInterface;
import com.dorvanix.cloudmusic.impls.RealmDeleteInterface;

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
 * Implements Realm.Transaction so that addDataSync can pass this object to executeTransaction, and
 * the transaction body reads the fields set just before.
 */
public class DataBaseUtil implements Realm.Transaction{

    //Log tag
    private final static String TAG = DataBaseUtil.class.getSimpleName();
    public static final int MAX_ITEM_IN_DB = 50;
    /**
     * Created by the first getInstanc call; creating it sets the default Realm configuration.
     */
    private static DataBaseUtil dataBaseUtil;
    /**
     * Holds the tag from the latest addDataSync; execute reads it inside the transaction, and
     * onDestroy clears it.
     */
    private String tag;
    /**
     * Holds the callback from the latest addDataSync and is handed the transaction Realm by
     * execute; onDestroy drops it.
     */
    private DataBaseRealmInterface dataBaseRealmInterface;

    /**
     * Shared by every helper and replaced by initRealm whenever it is null or closed; a Realm from
     * getDefaultInstance is bound to the thread that obtained it.
     */
    public Realm realm;

    private DataBaseUtil() {
        setRealmConfiguration();
    }

    /**
     * Builds the instance on first use, which also installs the default Realm configuration, and
     * returns the same object after that.
     */
    public static DataBaseUtil getInstanc() {
        if (dataBaseUtil == null) {
            dataBaseUtil = new DataBaseUtil();
        }
        return dataBaseUtil;
    }

    /**
     * 添加数据
     *
     * @param tag                    标识，可以为空
     */
    public void addDataSync(DataBaseRealmInterface dataBaseRealmInterface, String tag) {
        // Opens or reopens the shared Realm; if it is still null, nothing is written.
        initRealm();
        if (realm == null) {
            return;
        }
        // The fields must be set before executeTransaction, because Realm calls execute(this)
        // synchronously inside it and execute reads them.
        this.dataBaseRealmInterface = dataBaseRealmInterface;
        this.tag = tag;
        try {
            // A failed transaction is rolled back by Realm, and the error is passed on to the
            // caller.
            realm.executeTransaction(this);
        } catch (Exception e) {
            // Rethrown unchanged, unlike the delete and query helpers, which swallow failures.
            throw e;
        }
    }

    /**
     * 同步删除数据
     */
    public <T extends RealmObject> void deleteDataSync(final Class<T> classModel, final String fieldName, final String values) {
        // Any null argument makes this a no-op before a Realm is opened.
        if (classModel == null || fieldName == null || values == null) {
            return;
        }
        initRealm();
        if (realm == null) {
            return;
        }
        try {
            // Deletes every row whose fieldName equals values in one transaction; a failure such
            // as an unknown field name is swallowed after Realm rolls back.
            realm.executeTransaction(realm -> realm.where(classModel).equalTo(fieldName, values).findAll().deleteAllFromRealm());
        } catch (Exception e) {
        }
    }

    /**
     * 异步删除数据
     */
    public <T extends RealmObject> void deleteDataAsync(final Class<T> classModel, final String fieldName, final String values) {
        if (classModel == null || fieldName == null || values == null) {
            return;
        }
        initRealm();
        if (realm == null) {
            return;
        }
        try {
            // Runs the same delete on Realm's background thread; the method returns before the
            // rows are gone and reports no completion.
            realm.executeTransactionAsync(realm -> realm.where(classModel).equalTo(fieldName, values).findAll().deleteAllFromRealm());
        } catch (Exception e) {
        }
    }

    public <T extends RealmObject> void deleteDataItemAsync(final Class<T> classModel, final String fieldName,
                                                            final String values, RealmDeleteInterface realmDeleteInterface) {
        // Unlike deleteDataAsync, an empty field name or value also makes this a no-op, and the
        // listener is not called in that case.
        if (classModel == null || TextUtils.isEmpty(fieldName) || TextUtils.isEmpty(values)) {
            return;
        }
        initRealm();
        if (realm == null) {
            return;
        }
        try {
            // The second lambda is Realm's OnSuccess callback, so deleteFinish runs only after the
            // delete commits and not when it fails.
            realm.executeTransactionAsync(realm -> realm.where(classModel).equalTo(fieldName, values).findAll().deleteAllFromRealm(), () -> {
                        if (realmDeleteInterface != null) realmDeleteInterface.deleteFinish();
                    }
            );
        } catch (Exception e) {
        }
    }

    public <T extends RealmObject> void deleteDataItemAsync(final Class<T> classModel, final String fieldName,
                                                            final long values, RealmDeleteInterface realmDeleteInterface) {
        // Overload for long-valued fields; the number itself is not checked, so 0 matches rows
        // whose field is 0.
        if (classModel == null || TextUtils.isEmpty(fieldName)) {
            return;
        }
        initRealm();
        if (realm == null) {
            return;
        }
        try {
            realm.executeTransactionAsync(realm -> realm.where(classModel).equalTo(fieldName, values).findAll().deleteAllFromRealm(),
                    () -> {
                        if (realmDeleteInterface != null) realmDeleteInterface.deleteFinish();
                    }
            );
        } catch (Exception e) {
        }
    }

    /**
     * 同步删除所有数据
     */
    public <T extends RealmObject> void deleteAllDataSync(Class<T> classModel, RealmDeleteInterface realmDeleteInterface) {
        initRealm();
        if (realm == null) {
            return;
        }
        try {
            // The rows are fetched before beginTransaction and deleted inside it; deleteFinish is
            // reached only after a successful commit.
            RealmResults<T> rows = realm.where(classModel).findAll();
            realm.beginTransaction();
            rows.deleteAllFromRealm();
            realm.commitTransaction();
            if (realmDeleteInterface != null) realmDeleteInterface.deleteFinish();
        } catch (Exception e) {
        }
    }

    /**
     * 异步删除所有数据
     */
    public <T extends RealmObject> void deleteAllDataAsync(Class<T> classModel, RealmDeleteInterface realmDeleteInterface) {
        initRealm();
        if (realm == null) {
            return;
        }
        try {
            // Deletes every row of the class in the background; deleteFinish fires from the
            // success callback.
            realm.executeTransactionAsync(
                    realm -> realm.where(classModel).findAll().deleteAllFromRealm(),
                    () -> {
                        if (realmDeleteInterface != null) realmDeleteInterface.deleteFinish();
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 同步查询
     */
    public <T extends RealmObject> List<T> getQueryDataSync(final Class<T> classModel) {
        initRealm();
        if (realm == null) {
            return new ArrayList<>();
        }

        List<T> datas = new ArrayList<>();

        try {
            // Realm returns a live RealmResults rather than a copy; it reflects later writes and
            // is usable only while the shared Realm stays open.
            datas = realm.where(classModel).findAll();
        } catch (Exception e) {
        }

        return datas;
    }

    /**
     * 同步查询
     */
    public <T extends RealmObject> List<T> getQueryDataSync(final Class<T> classModel,final String sortFieldName, int sort) {
        initRealm();
        if (realm == null) {
            return new ArrayList<>();
        }

        List<T> datas = new ArrayList<>();

        try {
            // Any sort value other than 1 sorts ascending by sortFieldName, and only 1 sorts
            // descending; for example, 0 or 2 both give ascending order.
            if(sort!=1) {
                datas = realm.where(classModel).findAll().sort(sortFieldName);
            }else {
                datas = realm.where(classModel).findAll().sort(sortFieldName, Sort.DESCENDING);
            }
        } catch (Exception e) {
        }

        return datas;
    }

    /**
     * 同步查询指定数据
     */
    public <T extends RealmObject> List<T> getQuerySomeDataSync(final Class<T> classModel,final String fieldName,Object values) {
        initRealm();
        if (realm == null) {
            return new ArrayList<>();
        }

        List<T> datas = new ArrayList<>();

        try {
            // The runtime type of values picks the equalTo overload: 5 goes through the Integer
            // branch and 5L through the Long branch. Null or any other type leaves the empty list.
            if(values instanceof String) {
                datas = realm.where(classModel).equalTo(fieldName, (String) values).findAll();
            }else if(values instanceof Long){
                datas = realm.where(classModel).equalTo(fieldName, (Long) values).findAll();
            }else if(values instanceof Integer){
                datas = realm.where(classModel).equalTo(fieldName, (Integer) values).findAll();
            }else if(values instanceof Boolean){
                datas = realm.where(classModel).equalTo(fieldName, (Boolean) values).findAll();
            }
        } catch (Exception e) {
        }

        return datas;
    }

    /**
     * 同步查询指定字段的多个数据
     */
    public <T extends RealmObject> List<T> getQuerySomeAllOrDataSync(final Class<T> classModel,final String[] fieldName,Object[] values) {
        initRealm();
        if (realm == null) {
            return new ArrayList<>();
        }

        List<T> datas = new ArrayList<>();

        try {
            RealmQuery<T> result = realm.where(classModel);
            // Records whether a condition was already added, so that or() goes only between
            // conditions and never before the first.
            boolean joined = false;
            for (int i = 0; i < fieldName.length; i++) {
                // Values that are not String, Integer or Boolean, including Long, are skipped. For
                // example, fields {a,b,c} with values {"x",5L,true} give a == "x" OR c == true,
                // and if every value is skipped the query matches all rows.
                if (!(values[i] instanceof String || values[i] instanceof Integer || values[i] instanceof Boolean)) continue;
                if (joined) result = result.or();
                joined = true;
                if(values[i] instanceof String) {
                    result = result.equalTo(fieldName[i], (String) values[i]);
                }else if(values[i] instanceof Integer){
                    result = result.equalTo(fieldName[i], (Integer) values[i]);
                }else if(values[i] instanceof Boolean){
                    result = result.equalTo(fieldName[i], (Boolean) values[i]);
                }
            }
            datas = result.findAll();

        } catch (Exception e) {
        }

        return datas;
    }

    /**
     * 同步查询指定字段的多个数据
     */
    public <T extends RealmObject> List<T> getQuerySomeAllAndDataSync(final Class<T> classModel,final String[] fieldName,Object[] values) {
        initRealm();
        if (realm == null) {
            return new ArrayList<>();
        }

        List<T> datas = new ArrayList<>();

        try {
            RealmQuery<T> result = realm.where(classModel);
            // Conditions chain with an implicit AND, and values of other types add nothing. A
            // values array shorter than fieldName throws inside the try, which leaves the empty
            // list.
            for (int i = 0; i < fieldName.length; i++) {
                if(values[i] instanceof String) {
                    result = result.equalTo(fieldName[i], (String) values[i]);
                }else if(values[i] instanceof Integer){
                    result = result.equalTo(fieldName[i], (Integer) values[i]);
                }else if(values[i] instanceof Boolean){
                    result = result.equalTo(fieldName[i], (Boolean) values[i]);
                }else if(values[i] instanceof Long){
                    result = result.equalTo(fieldName[i], (Long) values[i]);
                }
            }
            datas = result.findAll();

        } catch (Exception e) {
        }

        return datas;
    }

    /**
     * 同步查询
     */
    public <T extends RealmObject> T getQueryFirstDataSync(final Class<T> classModel, String fieldName, Object values) {
        T datas = null;
        initRealm();
        if (realm == null) {
            return null;
        }
        try {
            // String and Long pick their own overloads, and any other value is cast to Integer; a
            // failed cast is swallowed, leaving null.
            if(values instanceof String)
                datas = realm.where(classModel).equalTo(fieldName, (String) values).findFirst();
            else if(values instanceof Long)
                datas = realm.where(classModel).equalTo(fieldName, (Long) values).findFirst();
            else datas = realm.where(classModel).equalTo(fieldName, (Integer) values).findFirst();
        } catch (Exception e) {
        }
        // Null when no row matches, when the query fails, or when no Realm could be opened.
        return datas;
    }

    /**
     * 初始化Realm
     */
    public void initRealm() {
        // A null handle is filled directly; otherwise it is kept unless closed, and if isClosed
        // throws, a fresh instance replaces it.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
            return;
        }
        try {
            if (!realm.isClosed()) return;
            realm = Realm.getDefaultInstance();
        }catch (Exception e){
            realm = Realm.getDefaultInstance();
        }
    }

    /**
     * 配置realm
     */
    private void setRealmConfiguration() {
        // Realm runs the migration only when the file on disk has a lower schema version than the
        // one given here, so adding a step needs a higher version.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .schemaVersion(4)
                .migration((realm, oldVersion, newVersion) -> {
                    RealmSchema schema = realm.getSchema();
                    // Each block checks before it creates a table or adds a field, so the
                    // migration works from any older file and adds nothing twice.
                    RealmObjectSchema s = schema.get("StatisicsRealm");// 定义新文件表名
                    // A missing StatisicsRealm table is created with all its fields; an existing
                    // one only gains originalTrainID when it lacks it.
                    if (s == null) {
                        schema.create("StatisicsRealm")// 新建并初始化表字段
                                .addField("logTime", String.class)
                                .addField("workNo", String.class)
                                .addField("deviceId", String.class)
                                .addField("preporty1", String.class)
                                .addField("preporty2", String.class)
                                .addField("preporty3", String.class).addField("originalTrainID", int.class)
                                .addField("tag", String.class);
                    } else if (!s.hasField("originalTrainID"))
                        s.addField("originalTrainID", int.class);

                    RealmObjectSchema routerRealmSchema = schema.get("RouterRealm");
                    if (routerRealmSchema == null) {
                        schema.create("RouterRealm")// 新建并初始化表字段
                                .addField("workNo", String.class)
                                .addField("station", String.class)
                                .addField("trainNum", String.class)
                                .addField("flag", String.class)
                                .addField("router", String.class);
                    }

                    RealmObjectSchema asynDataSchema = schema.get("AutoAsyncDataRealm");
                    if (asynDataSchema == null) {
                        schema.create("AutoAsyncDataRealm")// 新建并初始化表字段
                                .addField("driverId", String.class)
                                .addField("type", String.class)
                                .addField("curUpdateStatus", String.class)
                                .addField("remoteUpdateStatus", String.class);
                    }
                    RealmObjectSchema announcementSchemaE = schema.get("AnnouncementRealm");
                    // These tables are only extended, never created, here; when a table is absent
                    // its block is skipped.
                    if (announcementSchemaE != null) {
                        if (!announcementSchemaE.hasField("modifyType"))
                            announcementSchemaE.addField("modifyType", int.class);
                        if (!announcementSchemaE.hasField("canceldt"))
                            announcementSchemaE.addField("canceldt", String.class);
                        if (!announcementSchemaE.hasField("tag"))
                            announcementSchemaE.addField("tag", int.class);

                        if (!announcementSchemaE.hasField("fileSize"))
                            announcementSchemaE.addField("fileSize", String.class);
                    }

                    RealmObjectSchema exceptionSchemaE = schema.get("TopicErrorRealm");
                    if (exceptionSchemaE != null) {
                        if (!exceptionSchemaE.hasField("tag2"))
                            exceptionSchemaE.addField("tag2", String.class);
                    }

                    RealmObjectSchema playSongSchema = schema.get("PlaySong");
                    if (playSongSchema != null) {
                        if (!playSongSchema.hasField("type"))
                            playSongSchema.addField("type", int.class);
                    }
                })
                .build();

        // From here on this is the configuration behind every Realm.getDefaultInstance call,
        // including those in initRealm.
        Realm.setDefaultConfiguration(configuration);
    }

    @Override
    public void execute(Realm realm) {
        // Realm calls this inside the transaction started by addDataSync; with no callback set, an
        // empty transaction commits.
        if (dataBaseRealmInterface != null)
            dataBaseRealmInterface.getRealm(realm, tag);
    }

    /**
     * Clears the addDataSync state and closes the shared Realm; because the handle is closed
     * rather than null, the next helper call reopens it through initRealm.
     */
    public void onDestroy() {
        if (dataBaseRealmInterface != null) dataBaseRealmInterface = null;
        tag = null;
        if (realm != null) realm.close();
    }

    /**
     * Returns the task so callers can cancel it. When no Realm is available or scheduling throws,
     * it returns null and neither callback runs.
     */
    public RealmAsyncTask executeAsync(
            Realm.Transaction transaction,
            Realm.Transaction.OnSuccess onSuccess,
            Realm.Transaction.OnError onError){
        initRealm();
        if (realm==null) return null;
        try {
            return realm.executeTransactionAsync(transaction, onSuccess, onError);
        }catch (Throwable throwable){}
        return null;
    }

    /**
     * Runs the caller's transaction on the current thread; exceptions reach the caller after Realm
     * rolls the transaction back.
     */
    public void executeSync(Realm.Transaction transaction){
        initRealm();
        if (realm==null) return;
        try {
            realm.executeTransaction(transaction);
        }catch (Exception e){
            throw e;
        }
    }
}
