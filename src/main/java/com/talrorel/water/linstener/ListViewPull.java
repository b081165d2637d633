/*
 * Single-method callback that hands a ListView to the implementer's pull handling.
 */
package com.talrorel.water.linstener;

import android.widget.ListView;

public interface ListViewPull {
    void pull(ListView listView);
}
