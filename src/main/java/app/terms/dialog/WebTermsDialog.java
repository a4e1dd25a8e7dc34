/*
 * Shows a web page, usually the terms, inside a dialog. buildView inflates the layout for the
 * current style, finds the progress bar and WebView, starts loading the URL, and attaches
 * TermsWebViewClient, which hides the spinner or shows the error page. initDialog then builds the
 * window. The close button in either style leads to onPositive, which calls onDismiss only when a
 * listener was given.
 */
package app.terms.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.callbacks.DialogListener;

public class WebTermsDialog extends BaseDialog {

    public String url;
    public DialogListener listener;

    public WebView webView;
    public ProgressBar progressBar;

    public String title;

    public WebTermsDialog(Activity activity, DialogListener listener, int backgroundRes, int[] stateRes, String url) {
        super(activity, backgroundRes, stateRes);

        this.listener = listener;
        this.url = url;

        buildView();
    }

    public void buildView() {
        View mainView = null;
        // Both layouts must provide progressTermsHTML and webTermsShow, because they are looked up
        // regardless of style.
        switch(dialogStyle){
            case 0:
                mainView = activity.getLayoutInflater().inflate(getLayoutResId("dialog_web"), null);
                break;
            case 1:
                mainView = activity.getLayoutInflater().inflate(getLayoutResId("cdialog_web"), null);
                break;
            default:
                break;
        }

        progressBar = mainView.findViewById(getIdResId("progressTermsHTML"));
        webView = mainView.findViewById(getIdResId("webTermsShow"));
        webView.loadUrl(url);
        webView.setWebViewClient(new TermsWebViewClient(this));
        // Clears cached pages, including files on disk, and any find-in-page highlights each time
        // the dialog is built.
        webView.clearCache(true);
        webView.clearMatches();

        initDialog(mainView);
    }

    @Override
    protected void createDialog(View dialogView) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setPositiveButton(getStringResId("com_nbgi_bngterms_close"), new WebCloseClickListener(this))
                .setView(dialogView)
                .create();
    }

    @Override
    protected void setupDialog(View view) {
        super.setupDialog(view);

        View positiveButton = dialog.findViewById(getIdResId("btnPositive"));
        positiveButton.setBackgroundDrawable(positiveBackground);
        positiveButton.setOnClickListener(new WebCloseDismissListener(this));
    }

    @Override
    public void show() {
        // The dialog is built in the constructor, so a title assigned afterwards is applied here.
        dialog.setTitle(title);
        super.show();
    }

    protected void onPositive() {
        // TermsManager.showWebTerms and BaseDialog.showTerms both pass null, so closing the dialog
        // from those paths notifies no one.
        if(listener != null) {
            listener.onDismiss();
        }
    }
}
