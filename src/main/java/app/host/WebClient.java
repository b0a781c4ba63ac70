/*
 * Ties WebView page loading to a loader fragment and a WebBridge. When a page starts, its WebView
 * is handed to the bridge, and when it finishes, the fragment's spinner is hidden. Main-frame load
 * or HTTP errors, and a lost render process, switch the fragment to its error screen.
 */
package app.host;

import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.bridge2.WebBridge;

public final class WebClient extends WebViewClient {

    public final EitriAppLoaderFragment fragment;
    public final WebBridge webBridge;

    public WebClient(
        EitriAppLoaderFragment fragment,
        WebBridge webBridge
    ) {
        super();
        this.fragment = fragment;
        this.webBridge = webBridge;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.hideSpinner();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Remember the WebView that is currently loading
        if (view != null) {
            webBridge.setWebView(view);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors for subresources are ignored, so one failed image or script does not replace the
        // whole page with the error screen.
        if (request != null && request.isForMainFrame()) {
            fragment.showErrorScreen();
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (request != null && request.isForMainFrame()) {
            fragment.showErrorScreen();
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        fragment.showErrorScreen();
        // Returning true tells the WebView the render-process loss was handled, so the app process
        // is not killed. The affected WebView must not be used afterwards.
        return true;
    }
}
