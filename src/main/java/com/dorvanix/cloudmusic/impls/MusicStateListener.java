/*
 * Callback for refreshing track details, elapsed time and the list adapter.
 */
package com.dorvanix.cloudmusic.impls;

public interface MusicStateListener {
    void updateTrackInfo();

    void updateTime();

    void reloadAdapter();
}
