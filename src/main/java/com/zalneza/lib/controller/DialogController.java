/*
 * Shows three kinds of MaterialDialog that share black text, a white background and the custom
 * fonts from Util: a two-button question, a one-button message and a one-button error. The shorter
 * overloads take their defaults from string resources and delegate to the fullest overload of
 * their kind, which builds and shows the dialog at once. Button presses go to an optional
 * listener, and the question dialog hands back the caller's parameter string.
 */
package com.zalneza.lib.controller;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import bradatra.zalneza.android.R;

public class DialogController {

    /**
     * A Yes/No question with no title, no parameter and no listener, so neither button reports
     * anything.
     */
    public static void showQuestionPopUp(final Activity activity, String message){
        showQuestionPopUp(activity, "", message, activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), "", null);
    }

    /**
     * A Yes/No question with no title; the listener receives an empty parameter.
     */
    public static void showQuestionPopUp(final Activity activity, String message, DialogClickListener listener){
        showQuestionPopUp(activity, "", message, activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), "", listener);
    }

    public static void showQuestionPopUp(final Activity activity, final String title, String message, DialogClickListener listener){
        showQuestionPopUp(activity, title, message, activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), "", listener);
    }

    /**
     * The title is set only when Util.isNotNull accepts it. setting cancelable(false) means back
     * presses and outside touches do not close the dialog. The parameter is passed unchanged to
     * whichever listener method matches the button pressed.
     */
    public static void showQuestionPopUp(final Activity activity, final String title, String message,
                                         String btnPositif, String btnNegatif, final String parameter, final DialogClickListener listener){
        int color = ContextCompat.getColor(activity, R.color.black);

        MaterialDialog.Builder normalDialog = new MaterialDialog.Builder(activity);

        if (Util.isNotNull(title)){
            normalDialog.title(title);
        }

        // contentColor is called twice, and text_gray is the last value passed.
        normalDialog.content(message)
                .cancelable(false)
                .positiveText(btnPositif)
                .negativeText(btnNegatif)
                .titleColor(color)
                .contentColor(color)
                .backgroundColor(ContextCompat.getColor(activity, R.color.white))
                .typeface(Util.getMediumCustomFont(activity), Util.getRegularCustomFont(activity))
                .positiveColor(color)
                .negativeColor(color)
                .contentColor(ContextCompat.getColor(activity, R.color.text_gray))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (listener != null){
                            listener.onPositiveClick(parameter);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (listener != null){
                            listener.onNegativeClick(parameter);
                        }
                    }
                })
                .show();
    }

    /**
     * A message with an OK button; the caller chooses whether it can be cancelled and whether it
     * dismisses itself.
     */
    public static void showMessage(final Activity activity, String message, boolean isCancelable, boolean isAutoDismiss, DialogMessageClickListener listener){
        showMessage(activity, message, activity.getString(R.string.btn_ok), isCancelable, isAutoDismiss, listener);
    }

    /**
     * The same as the overload above, without a listener.
     */
    public static void showMessage(final Activity activity, String message, boolean isCancelable, boolean isAutoDismiss){
        showMessage(activity, message, isCancelable, isAutoDismiss, null);
    }

    /**
     * An OK message that can be cancelled and dismisses itself.
     */
    public static void showMessage(final Activity activity,  String message, DialogMessageClickListener listener){
        showMessage(activity, message, activity.getString(R.string.btn_ok),true, true, listener);
    }

    /**
     * The simplest message: OK button, can be cancelled, dismisses itself, no listener.
     */
    public static void showMessage(final Activity activity, String message)
    {
        showMessage(activity, message, null);
    }

    /**
     * A one-button message with no title. The positive callback calls the listener, if there is
     * one, and then dismisses the dialog itself, so OK closes it even when isAutoDismiss is false.
     */
    public static void showMessage(final Activity activity, String message,
                                   String btnPositif,
                                   boolean isCancelable, boolean isAutoDismiss,
                                   final DialogMessageClickListener listener)
    {
        int color = ContextCompat.getColor(activity, R.color.black);

        MaterialDialog.Builder errorDialog = new MaterialDialog.Builder(activity);

        errorDialog.content(message)
                .cancelable(isCancelable)
                .autoDismiss(isAutoDismiss)
                .positiveText(btnPositif)
                .titleColor(color)
                .contentColor(color)
                .backgroundColor(ContextCompat.getColor(activity, R.color.white))
                .typeface(Util.getMediumCustomFont(activity), Util.getRegularCustomFont(activity))
                .positiveColor(color)
                .negativeColor(color)
                .contentColor(ContextCompat.getColor(activity, R.color.text_black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (listener != null){
                            listener.onPositiveClick();
                        }

                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A titled error whose single button uses the yes label and reports to no listener.
     */
    public static void showErrorPopUp(final Activity activity, final String title, String message)
    {
        showErrorPopUp(activity, title, message, activity.getString(R.string.btn_yes), null);
    }

    /**
     * An untitled error with a close button; the null title is skipped by the isNotNull check.
     */
    public static void showErrorPopUp(final Activity activity, String message)
    {
        showErrorPopUp(activity, null, message, activity.getString(R.string.btn_close), null);
    }

    /**
     * A one-button error that cannot be cancelled. The title appears only when Util.isNotNull
     * accepts it, and the listener, if there is one, is told when the button is pressed.
     */
    public static void showErrorPopUp(final Activity activity, final String title, String content, String btnPositive, final DialogMessageClickListener listener)
    {
        int color = ContextCompat.getColor(activity, R.color.black);

        MaterialDialog.Builder normalDialog = new MaterialDialog.Builder(activity);

        if (Util.isNotNull(title))
        {
            normalDialog.title(title);
        }

        normalDialog.content(content)
                .cancelable(false)
                .titleColor(color)
                .contentColor(ContextCompat.getColor(activity, R.color.text_gray))
                .backgroundColor(ContextCompat.getColor(activity, R.color.white))
                .typeface(Util.getMediumCustomFont(activity), Util.getRegularCustomFont(activity))
                .positiveText(btnPositive)
                .positiveColor(color)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (listener != null){
                            listener.onPositiveClick();
                        }
                    }
                })
                .show();
    }

    /**
     * Listener for question dialogs. Both methods receive the parameter given to
     * showQuestionPopUp, which the shorter overloads set to an empty string.
     */
    public interface DialogClickListener {
        void onPositiveClick(String parameter);
        void onNegativeClick(String parameter);
    }

    /**
     * Listener for one-button message and error dialogs.
     */
    public interface DialogMessageClickListener {
        void onPositiveClick();
    }

}
