package com.midevex.locketphotoframes.ActivityandFragment;

import android.text.Editable;
import android.text.TextWatcher;

final class TextSyncWatcher implements TextWatcher {

    final EditingActivity activity;

    TextSyncWatcher(EditingActivity editingactivity) {
        activity = editingactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    /**
     * Copies the whole input into the preview on every change. It reads nameInput itself, not the
     * charsequence argument.
     */
    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        activity.previewText.setText(activity.nameInput.getText().toString());
    }
}
