package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the feedback form (sun_activity_suggest): bijCHwqy is the problem field,
 * FFapNXXVq the contact field.
 */
public final class VHKxygnGb {
    public final ConstraintLayout root;
    public final AppCompatButton submitButton;
    public final View line;
    public final View empty;
    public final EditText bijCHwqy;
    public final EditText FFapNXXVq;
    public final FrameLayout backButton;
    public final ConstraintLayout title;

    public VHKxygnGb(ConstraintLayout root, AppCompatButton submitButton, View empty, View line, EditText contactInput,
            EditText problemInput, FrameLayout backButton, ConstraintLayout title) {
        this.root = root;
        this.submitButton = submitButton;
        this.empty = empty;
        this.line = line;
        this.FFapNXXVq = contactInput;
        this.bijCHwqy = problemInput;
        this.backButton = backButton;
        this.title = title;
    }
}
