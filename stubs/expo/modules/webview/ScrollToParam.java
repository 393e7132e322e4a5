// Stands in for expo-modules' web view scroll record, which is not published on Maven Central.
package expo.modules.webview;

public final class ScrollToParam {
    public final int x;
    public final int y;

    public ScrollToParam(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
