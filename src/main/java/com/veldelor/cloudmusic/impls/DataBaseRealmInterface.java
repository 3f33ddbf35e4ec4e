/*
 * Callback that passes a Realm and an order string to whoever implements it.
 */
package com.veldelor.cloudmusic.impls;

import io.realm.Realm;

public interface DataBaseRealmInterface {

    void getRealm(Realm realm,String order);
}
