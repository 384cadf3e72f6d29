/*
 * Callback for a tap on a RecyclerView item, given the tapped view and its position.
 */
package com.midevex.locketphotoframes.listeners;

import android.view.View;

public interface ItemClickListener {

    void onClick(View view, int position);
}
