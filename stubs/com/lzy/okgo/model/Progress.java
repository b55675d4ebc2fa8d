// Stand-in for OkGo's Progress (com.lzy.okgo.model), which no registry serves: how far a download is.
package com.lzy.okgo.model;

public class Progress {
    /** Share received, 0 to 1 (0 while the length is unknown). */
    public float fraction;
}
