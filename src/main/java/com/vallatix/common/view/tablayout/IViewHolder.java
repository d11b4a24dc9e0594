/*
 * Looks up a child view by id, cast to the caller's type.
 */
package com.vallatix.common.view.tablayout;

import android.view.View;

public interface IViewHolder {

    <T extends View> T getView(int viewId);
}
