/*
 * Single no-argument callback that carries no data about what was deleted.
 */
package com.veldelor.cloudmusic.impls;

public interface RealmDeleteInterface  {
    void deleteFinish();

}
