package com.dorvanix.cloudmusic.impls;

import io.realm.Realm;

/**
 * Callback that hands over a Realm instance together with an error message string. Whoever
 * receives the Realm must close it.
 */
public interface DataBaseRealmInterface {

    /**
     * 注意 : 获取到realm实例之后需要将实例进行 close 操作.
     */
    void getRealm(Realm realm, String ErrorMessage);

}
