// Stand-in for OkGo 3.0.x Progress (com.lzy.okgo.model), written from the app's callers.
package com.lzy.okgo.model;

public class Progress {

    /** Share of the body received so far, 0 to 1. */
    public float fraction;
}
