/*
 * A plain holder of views handed in by the caller; nothing is inflated or looked up here.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the feedback form (sun_activity_suggest).
 */
public final class ActivitySuggestBinding {
    public final ConstraintLayout root;
    public final AppCompatButton submitButton;
    public final View line;
    public final View empty;
    public final EditText problemInput;
    public final EditText contactInput;
    public final FrameLayout backButton;
    public final ConstraintLayout title;

    /**
     * The parameter order differs from the field order: empty comes before line, and contactInput
     * before problemInput. Callers must follow this constructor order, or views land in the wrong
     * fields.
     */
    public ActivitySuggestBinding(ConstraintLayout root, AppCompatButton submitButton, View empty, View line, EditText contactInput,
            EditText problemInput, FrameLayout backButton, ConstraintLayout title) {
        this.root = root;
        this.submitButton = submitButton;
        this.empty = empty;
        this.line = line;
        this.contactInput = contactInput;
        this.problemInput = problemInput;
        this.backButton = backButton;
        this.title = title;
    }
}
