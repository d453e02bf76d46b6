package com.android.businesslibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A six-digit password box drawn as six cells with a dot per digit. The password is typed twice:
 * the first six digits go to inputAgain (the listener may refuse them with clearPassword), the
 * second six either match (setPasswordSucee) or not (inputError, and the entry starts over).
 */
public class PasswordInputView extends EditText {

    public static final int LENGTH = 6;

    public interface ISetPasswordSuccess {
        /** Both entries matched: the new password. */
        void setPasswordSucee(String password);

        /** The first entry is complete; it is typed again next. */
        void inputAgain(String password);

        /** The second entry differed from the first. */
        void inputError();
    }

    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ISetPasswordSuccess listener;
    private String firstPassword;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at LENGTH, so onTextChanged sees at most six digits and reacts only when
        // exactly six are present.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        // The digits themselves are invisible; onDraw paints one dot per typed character instead.
        setTextColor(Color.TRANSPARENT);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.parseColor("#CCCCCC"));
        border.setStrokeWidth(2);
        dot.setColor(Color.parseColor("#333333"));
    }

    public void setListener(ISetPasswordSuccess listener) {
        this.listener = listener;
    }

    /** Empties the box and starts again from the first entry. */
    public void clearPassword() {
        firstPassword = null;
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also returns on the setText("") calls below, which re-enter this method with empty text.
        // Input is ignored until a listener is set, so nothing is recorded before setListener.
        if (text == null || text.length() < LENGTH || listener == null) {
            return;
        }
        String password = text.toString();
        // No first entry yet: this is the first entry. It is kept and the box is emptied for the
        // second.
        if (firstPassword == null) {
            // Stored before inputAgain so a listener that calls clearPassword from inside it
            // discards this entry.
            firstPassword = password;
            setText("");
            // Called after the box is emptied, so the listener sees an empty box.
            listener.inputAgain(password);
        } else if (firstPassword.equals(password)) {
            listener.setPasswordSucee(password);
        } else {
            // Reset before inputError so the next six digits count as a new first entry.
            firstPassword = null;
            setText("");
            listener.inputError();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Six equal cells across the full width: at 300 px wide each cell is 50 px, and dots have
        // radius 6.25 px.
        float cell = getWidth() / (float) LENGTH;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            // A 1 px inset on each side keeps the 2 px strokes of adjacent cells from overlapping.
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, getHeight() - 1, border);
            if (i < length) {
                canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, cell / 8, dot);
            }
        }
    }
}
