/*
 * Runnable that acts on an activity by kind: kind 0 invalidates its options menu, and every other
 * kind hands the activity to ActivityUtils.handle instead.
 */
package unnamed;

public final class MenuInvalidator implements Runnable {

    public final int kind;
    public final AppActivity activity;

    public MenuInvalidator(AppActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.invalidateOptionsMenu();
                return;
            default:
                ActivityUtils.handle(this.activity);
                return;
        }
    }
}
