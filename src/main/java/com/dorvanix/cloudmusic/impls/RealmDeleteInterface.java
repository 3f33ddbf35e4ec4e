/*
 * Callback with no arguments, signalling that a delete operation has finished.
 */
package com.dorvanix.cloudmusic.impls;

public interface RealmDeleteInterface {

    void deleteFinish();

}
