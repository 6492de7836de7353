/*
 * Receives the two outcomes of a dialog: agreement or exit.
 */
package com.zenlavio.dialog;

/**
 * 对话框回调
 */
public interface YmDialogOnClickListener {
    void onAgree();

    void onExit();
}
