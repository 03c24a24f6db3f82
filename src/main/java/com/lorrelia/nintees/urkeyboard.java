package com.lorrelia.nintees;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

/**
 * The input method service that Android starts: it shows the {@link mkeyboard} in a
 * {@link flikeyboard} and turns the codes that the view sends into text for the editor.
 */
public class urkeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener
{

	private flikeyboard mInputView;
	private mkeyboard mKeyboard;

	@Override
	public View onCreateInputView()
	{
		mInputView = (flikeyboard) getLayoutInflater().inflate(R.layout.input, null);
		mKeyboard = new mkeyboard(this, R.xml.urdu);
		mInputView.setKeyboard(mKeyboard);
		mInputView.setOnKeyboardActionListener(this);
		return mInputView;
	}

	/**
	 * The enter key shows the editor's action.
	 */
	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting)
	{
		super.onStartInputView(attribute, restarting);
		// This runs on every start, restarts included, so the enter key follows the current editor
		// and not the previous one.
		mKeyboard.setImeOptions(getResources(), attribute.imeOptions);
		// Changing a key does not repaint it, so the new enter icon appears only after this.
		mInputView.invalidateAllKeys();
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes)
	{
		if (primaryCode == Keyboard.KEYCODE_DELETE)
		{
			// Removes the one character before the cursor; if there is none, the editor is left
			// unchanged.
			getCurrentInputConnection().deleteSurroundingText(1, 0);
		}
		else if (primaryCode == Keyboard.KEYCODE_CANCEL)
		{
			requestHideSelf(0);
		}
		else if (primaryCode == flikeyboard.KEYCODE_OPTIONS)
		{
			// A service is not an Activity, so starting one from here needs a new task.
			startActivity(new Intent(this, sokeyboard.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		else
		{
			// Letters, alternates, space and enter; enter performs the editor's action.
			sendKeyChar((char) primaryCode);
		}
	}

	@Override
	public void onText(CharSequence text)
	{
		// The cursor ends up just after the committed text.
		getCurrentInputConnection().commitText(text, 1);
	}

	@Override
	public void onPress(int primaryCode)
	{
	}

	@Override
	public void onRelease(int primaryCode)
	{
	}

	@Override
	public void swipeLeft()
	{
	}

	@Override
	public void swipeRight()
	{
	}

	@Override
	public void swipeDown()
	{
	}

	@Override
	public void swipeUp()
	{
	}
}
