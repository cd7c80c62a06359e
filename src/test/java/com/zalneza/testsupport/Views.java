package com.zalneza.testsupport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reads what a screen shows. */
public final class Views {
    private Views() {
    }

    /** The texts of the shown TextViews under a view that have the given id (0: any). */
    public static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        // isShown is false if this view or any ancestor is not visible, or the view is not
        // attached. An id of 0 matches every TextView.
        if (view instanceof TextView && (id == 0 || view.getId() == id) && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        return texts;
    }
}
