/*
 * A menu item with a visibility flag that adds itself to its menu's items list when it is
 * constructed.
 */
package unnamed;

public final class MenuItemModel {
    public final MenuModel menu;
    public boolean visible;

    public MenuItemModel(MenuModel menu, boolean visible) {
        this.menu = menu;
        this.visible = visible;
        menu.items.add(this);
    }
}
