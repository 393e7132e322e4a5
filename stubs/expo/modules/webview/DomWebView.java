// Stands in for expo-modules' DOM web view, which is not published on Maven Central.
package expo.modules.webview;

import android.content.Context;
import android.webkit.WebView;

public class DomWebView extends WebView {
    public DomWebView(Context context) {
        super(context);
    }

    public static void scrollTo(ScrollToParam param, DomWebView view) {
        view.scrollTo(param.x, param.y);
    }
}
