/*
 * Reads the PackageInfo of the loaded WebView package by reflection on
 * android.webkit.WebViewFactory. Lookup or invocation failures surface as the declared checked
 * exceptions.
 */
package app.webview;

import android.content.pm.PackageInfo;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class WebViewPackages {

    static {
        Uri.parse("*");
        Uri.parse("");
    }

    public static final int NONE = 0;

    public interface PackageFlag {
    }

    /**
     * Returns information of the current WebView package.
     */
    public static PackageInfo loadWebViewPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
        Method method = webViewFactoryClass.getMethod("getLoadedPackageInfo");
        // getLoadedPackageInfo is static, so invoke gets null as its receiver.
        return (PackageInfo)method.invoke(null);
    }
}
