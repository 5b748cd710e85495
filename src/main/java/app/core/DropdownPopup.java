/*
 * Abstracts a popup list that can be shown, dismissed and inspected through its ListView.
 */
package app.core;

import android.widget.ListView;

public interface DropdownPopup {
  boolean isShowing();

  void dismiss();

  void show();

  ListView getListView();
}
