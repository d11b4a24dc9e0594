// Stand-in for Umeng Share (com.umeng.socialize.shareboard), not served: an entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    /** The label shown under the entry. */
    public String mShowWord;
}
