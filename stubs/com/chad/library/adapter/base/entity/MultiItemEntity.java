// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base); the real 2.x
// library is not served by any registry here.
package com.chad.library.adapter.base.entity;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its type picks the
 * layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
