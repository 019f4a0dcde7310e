/*
 * Extends EditText and wraps its input connection, so that each time the input method finishes
 * composing text, a registered FinishComposingListener is told after the normal finish has run.
 * All other input-connection calls pass straight through to the connection the base class created.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 输入法结束组合输入时通知 FinishComposingListener（KisoAmountView 用它来清除焦点）
 */
public class KisoEditView extends EditText {

    /**
     * While null, composing finishes without any notification.
     */
    private FinishComposingListener finishComposingListener;

    public KisoEditView(Context context) {
        super(context);
    }

    public KisoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KisoEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private class ComposingInputConnection extends InputConnectionWrapper {


        /**
         * With mutable false, setTarget cannot later swap out the wrapped connection.
         */
        public ComposingInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean finishComposingText() {
            // The real finish runs first, so the listener sees the committed text; its result is
            // returned unchanged.
            boolean containsText = super.finishComposingText();
            if (finishComposingListener != null) {
                finishComposingListener.onComposingFinished();
            }
            return containsText;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The base class fills outAttrs and builds the real connection; only the connection it
        // returns is wrapped.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return new ComposingInputConnection(connection, false);
    }

    public void setOnFinishComposingListener(KisoEditView.FinishComposingListener finishComposingListener) {
        this.finishComposingListener = finishComposingListener;
    }

    public interface FinishComposingListener {
        void onComposingFinished();
    }
}
