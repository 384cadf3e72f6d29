/*
 * Runs one filter through the activity's imageFilters. onPreExecute shows a non-cancelable
 * spinner, doInBackground writes the filtered image into activity.bitmap, and onPostExecute hides
 * the dialog, sets the chosen image view and refreshes the effect selector. The task shares
 * bitmap, currentBitmap and preferences with EditingActivity. setposition must be called before
 * execute, because position starts at 0 and would only restore the original. As an AsyncTask an
 * instance runs once, so each effect needs a new task.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Html;

import com.midevex.locketphotoframes.classes.EditorState;

/**
 * Applies effect number position to currentBitmap off the UI thread, then shows the result in the
 * image picked by EditorState.touchMode.
 */
final class ApplyEffectTask extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    final EditingActivity activity;
    /**
     * The effect index 0–16 set through setposition; it defaults to 0.
     */
    int position;
    /**
     * Posted to the UI thread only by the adjustable cases 1, 4, 5, 9, 10, 11, 13 and 16, right
     * after bitmap is assigned.
     */
    Runnable uiUpdate;

    @Override
    protected final Void doInBackground(Void... params) {
        // Every case reads currentBitmap, so effects never stack, and case 0 restores the original.
        // Adjustable effects read their strength from a per-case prefs key, defaulting to 0, and
        // post uiUpdate to the UI thread. Any position outside 0–16 leaves bitmap unchanged.
        switch(this.position) {
            case 0:
                this.activity.bitmap = this.activity.currentBitmap;
                break;
            case 1:
                // The prefs keys do not follow position: position 1 reads "case3", position 4
                // reads "case18" and position 16 reads "case2", so renumbering cases must keep
                // each key.
                this.activity.bitmap = this.activity.imageFilters.applyBrightnessEffect(this.activity.currentBitmap, this.activity.preferences.getInt("case3", 0));
                this.activity.runOnUiThread(this.uiUpdate);
                break;
            case 2:
                // Cases 2, 3 and 12 differ only in the color passed to applyShadingFilter.
                this.activity.bitmap = this.activity.imageFilters.applyShadingFilter(this.activity.currentBitmap, Color.YELLOW);
                break;
            case 3:
                this.activity.bitmap = this.activity.imageFilters.applyShadingFilter(this.activity.currentBitmap, Color.GREEN);
                break;
            case 4:
                this.activity.bitmap = this.activity.imageFilters.applyTintEffect(this.activity.currentBitmap, this.activity.preferences.getInt("case18", 0));
                this.activity.runOnUiThread(this.uiUpdate);
                break;
            case 5:
                this.activity.bitmap = this.activity.imageFilters.applyContrastEffect(this.activity.currentBitmap, this.activity.preferences.getInt("case6", 0));
                this.activity.runOnUiThread(this.uiUpdate);
                break;
            case 6:
                this.activity.bitmap = this.activity.imageFilters.applyFleaEffect(this.activity.currentBitmap);
                break;
            case 7:
                this.activity.bitmap = this.activity.imageFilters.applyGreyscaleEffect(this.activity.currentBitmap);
                break;
            case 8:
                this.activity.bitmap = this.activity.imageFilters.applyMeanRemovalEffect(this.activity.currentBitmap);
                break;
            case 9:
                // Cases 9, 10, 11 and 13 share applySepiaToningEffect and differ only in their
                // prefs key and the three fixed factors after it.
                this.activity.bitmap = this.activity.imageFilters.applySepiaToningEffect(this.activity.currentBitmap, this.activity.preferences.getInt("case12", 0), 1.5D, 0.6D, 0.12D);
                this.activity.runOnUiThread(this.uiUpdate);
                break;
            case 10:
                this.activity.bitmap = this.activity.imageFilters.applySepiaToningEffect(this.activity.currentBitmap, this.activity.preferences.getInt("case13", 0), 0.88D, 2.45D, 1.43D);
                this.activity.runOnUiThread(this.uiUpdate);
                break;
            case 11:
                this.activity.bitmap = this.activity.imageFilters.applySepiaToningEffect(this.activity.currentBitmap, this.activity.preferences.getInt("case14", 0), 1.2D, 0.87D, 2.1D);
                this.activity.runOnUiThread(this.uiUpdate);
                break;
            case 12:
                this.activity.bitmap = this.activity.imageFilters.applyShadingFilter(this.activity.currentBitmap, Color.CYAN);
                break;
            case 13:
                this.activity.bitmap = this.activity.imageFilters.applySepiaToningEffect(this.activity.currentBitmap, this.activity.preferences.getInt("case19", 0), 0.7D, 0.3D, 1.59D);
                this.activity.runOnUiThread(this.uiUpdate);
                break;
            case 14:
                this.activity.bitmap = this.activity.imageFilters.applyEmbossEffect(this.activity.currentBitmap);
                break;
            case 15:
                this.activity.bitmap = this.activity.imageFilters.applyEngraveEffect(this.activity.currentBitmap);
                break;
            case 16:
                // The fixed 3 goes to applyBoostEffect ahead of the stored strength; as the last
                // case it needs no break.
                this.activity.bitmap = this.activity.imageFilters.applyBoostEffect(this.activity.currentBitmap, 3, this.activity.preferences.getInt("case2", 0));
                this.activity.runOnUiThread(this.uiUpdate);
        }

        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Runs on the UI thread after doInBackground, so the dialog is dismissed and bitmap is
        // read only once the filter is done.
        this.progressDialog.dismiss();
        // touchMode 1 targets userImage1; any other value goes to userImage2.
        if(EditorState.touchMode == 1) {
            this.activity.userImage1.setImageBitmap(this.activity.bitmap);
        } else {
            this.activity.userImage2.setImageBitmap(this.activity.bitmap);
        }

        // Passes the stored selectedView back to selectEffectFrame after the image is replaced.
        this.activity.selectEffectFrame(this.activity.selectedView);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.setMessage(Html.fromHtml("<html><body><font color=black>Applying effect, please wait...</font> </body><html>"));
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // setProgress has no visible effect while the dialog is indeterminate.
        this.progressDialog.setProgress(100);
        // The dialog is not cancelable, so the back key cannot dismiss it while the filter runs.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    public final void setposition(int position) {
        this.position = position;
    }

    public ApplyEffectTask(EditingActivity activity) {
        this.activity = activity;
        // The dialog is built from the static activityContext, not from the activity.
        this.progressDialog = new ProgressDialog(EditingActivity.activityContext);
    }
}
