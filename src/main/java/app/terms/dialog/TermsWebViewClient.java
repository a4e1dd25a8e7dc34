/*
 * Watches the terms WebView. It hides the progress bar when a page finishes loading and swaps in a
 * bundled HTML error page when loading fails.
 */
package app.terms.dialog;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.terms.ErrorResources;
import app.terms.TermsUtils;

class TermsWebViewClient extends WebViewClient {

    final WebTermsDialog owner;

    TermsWebViewClient(WebTermsDialog owner) {
        super();

        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // INVISIBLE hides the progress bar but keeps its space in the layout.
        owner.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String terms = TermsUtils.readRawResource(owner.activity.getApplicationContext(), ErrorResources.error);
        // The base URL points at raw resources so that relative references in the error HTML
        // resolve there. If the resource cannot be read, an empty page loads.
        owner.webView.loadDataWithBaseURL("file:///android_res/raw/", terms, "text/html", "UTF-8", null);
    }
}
