// Stand-in for Umeng Share (com.umeng.socialize.shareboard), not served: the look of the share board.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_NONE = 0;

    public int menuItemBackgroundShape;
    public int shareboardBackgroundColor;
    public boolean indicatorVisibility = true;
}
