package com.veldelor.executor.model;

/**
 * Reply of getSongById, parsed with Gson; data.url is the song's url when code is 0.
 */
public class SongInfo {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
