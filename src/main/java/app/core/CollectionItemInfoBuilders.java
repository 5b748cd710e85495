/*
 * Creates an empty accessibility CollectionItemInfo builder.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class CollectionItemInfoBuilders {

  public static AccessibilityNodeInfo.CollectionItemInfo.Builder newCollectionItemInfoBuilder() {
    return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
  }
}
