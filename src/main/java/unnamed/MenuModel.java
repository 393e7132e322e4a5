/*
 * Holds every menu item and a cached list of the visible ones, which is rebuilt only when
 * visibilityStale is set.
 */
package unnamed;

import java.util.ArrayList;

public final class MenuModel {
    public final ArrayList<MenuItemModel> items = new ArrayList<>();
    public final ArrayList<MenuItemModel> visibleItems = new ArrayList<>();
    public boolean visibilityStale;

    /**
     * Rebuilds visibleItems when they are stale.
     */
    public void onItemsChanged(boolean structureChanged) {
        // Until a caller sets visibilityStale, the cached list is left as it is, even if item
        // flags have changed since it was built.
        if (!this.visibilityStale) {
            return;
        }
        // The rebuild keeps the order of items: [A visible, B hidden, C visible] gives [A, C].
        this.visibleItems.clear();
        for (MenuItemModel item : this.items) {
            if (item.visible) {
                this.visibleItems.add(item);
            }
        }
        // Clearing the flag makes later calls return at once until the list is marked stale again.
        this.visibilityStale = false;
    }
}
