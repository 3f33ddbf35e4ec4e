package com.veldelor.cloudmusic;

/**
 * One entry of the saved play queue: the track id and its position in the list it came from.
 */
public class MusicTrack {

    public long mId;
    public int mSourcePosition;

    public MusicTrack(long id, int sourcePosition) {
        mId = id;
        mSourcePosition = sourcePosition;
    }
}
