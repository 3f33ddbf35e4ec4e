/*
 * Three no-argument callbacks, so implementers must fetch any track, list or time data themselves.
 */
package com.veldelor.cloudmusic.impls;

public interface MusicStateListener {
    void updateTrackInfo();
    void reloadAdapter();
    void updateTime();
}
