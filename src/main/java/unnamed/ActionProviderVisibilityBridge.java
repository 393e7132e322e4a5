/*
 * Forwards an action provider's visibility changes to the menu that owns the item. When a callback
 * is set, the menu's visibility is marked stale and an item change is reported; without a callback
 * the change is ignored.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityBridge implements ActionProvider.VisibilityListener {
    public final ActionProvider actionProvider;
    public MenuVisibilityCallback menuPresenter;

    public ActionProviderVisibilityBridge(MenuItemWrapper item, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        MenuVisibilityCallback callback = this.menuPresenter;
        if (callback != null) {
            MenuModel menu = ((MenuItemModel) callback.target).menu;
            menu.visibilityStale = true;
            menu.onItemsChanged(true);
        }
    }
}
