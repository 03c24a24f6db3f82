/*
 * Tests the input method under Robolectric by driving it the way Android would. setUp creates the
 * service with requestHideSelf overridden to set a flag, places its input view in an activity, and
 * starts input on an EditText's connection so that onKey's output lands in that editor. The key
 * helper finds a key by its first code; press dispatches touch events at the key's centre and lets
 * the main looper run for the hold time in between. The tests then check the editor's text, the
 * recorded action id, the drawn hints, the enter icon, the cancel key's hit area and the settings
 * activity.
 */
package com.lorrelia.nintees;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Drives the keyboard as Android joins it: the service's input view in a window, typing into
 * an editor's input connection.
 */
@RunWith(RobolectricTestRunner.class)
public class urkeyboardTest
{
	/**
	 * hidden is set by the overridden requestHideSelf, and action holds the last editor action id.
	 */
	private boolean hidden;
	private int action;
	private urkeyboard service;
	private flikeyboard view;
	private EditText editor;

	@Before
	public void setUp()
	{
		// Only requestHideSelf is watched; the system's side of hiding is absent here.
		service = ServiceController.of(new urkeyboard()
		{
			@Override
			public void requestHideSelf(int flags)
			{
				hidden = true;
			}
		}, null).create().get();
		view = (flikeyboard) service.onCreateInputView();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(view);
		editor = new EditText(activity);
		editor.setSingleLine();
		editor.setImeOptions(EditorInfo.IME_ACTION_GO);
		// Stores the id and consumes any nonzero action.
		editor.setOnEditorActionListener((v, id, event) -> (action = id) != 0);
		EditorInfo info = new EditorInfo();
		// onCreateInputConnection fills info, which carries IME_ACTION_GO, and binds the
		// connection that getCurrentInputConnection returns inside onKey.
		service.onCreateInputMethodInterface().startInput(editor.onCreateInputConnection(info), info);
		// Runs the queued messages so that input has started before any test presses a key.
		shadowOf(getMainLooper()).idle();
	}

	private Keyboard.Key key(int code)
	{
		for (Keyboard.Key key : view.getKeyboard().getKeys())
		{
			if (key.codes[0] == code)
			{
				return key;
			}
		}
		// Fails the test when no key has this primary code.
		throw new AssertionError(code);
	}

	private void press(View target, Keyboard.Key key, long hold)
	{
		// Aims at the key's centre; for example, a key at x 0 with width 40 is pressed at x 20.
		float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
		target.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the clock by hold lets the view's long-press timer fire at 1000 ms, while a
		// hold of 0 is a plain tap.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(hold));
		target.dispatchTouchEvent(MotionEvent.obtain(0, hold, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(getMainLooper()).idle();
	}

	private void type(String codes, long hold)
	{
		for (char code : codes.toCharArray())
		{
			press(view, key(code), hold);
		}
	}

	@Test
	public void typesDeletesAndPerformsTheAction()
	{
		// Delete on the empty editor must change nothing; the second delete removes only the last
		// letter and keeps the space.
		press(view, key(Keyboard.KEYCODE_DELETE), 0);
		type("ضص ث", 0);
		press(view, key(Keyboard.KEYCODE_DELETE), 0);
		assertEquals("ضص ", editor.getText().toString());
		// Code 10 is enter; in this single-line editor, sending it performs the GO action.
		press(view, key(10), 0);
		assertEquals(EditorInfo.IME_ACTION_GO, action);
	}

	@Test
	public void longPressSendsAlternatesAndPlainKeysTypeThemselves()
	{
		// Each held key sends its alternate, while the last key has none and types itself.
		type("جقبيشزىهض", 1000);
		assertEquals("چڨپئڜژئھض", editor.getText().toString());
	}

	@Test
	public void hintedKeysOpenTheirAlternate()
	{
		for (char code : "فكال".toCharArray())
		{
			press(view, key(code), 1000);
			// The long press opened a popup, and its first key is then tapped.
			KeyboardView popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(android.R.id.keyboardView);
			press(popup, popup.getKeyboard().getKeys().get(0), 0);
		}
		assertEquals("ڤکآلا", editor.getText().toString());
	}

	@Test
	public void drawsTheTwelveHints()
	{
		StringBuilder hints = new StringBuilder();
		// The canvas records every string the view draws, in drawing order.
		view.onDraw(new Canvas()
		{
			@Override
			public void drawText(String text, float x, float y, Paint paint)
			{
				hints.append(text);
			}
		});
		assertEquals("ڨڤھچڜئپلاآکئژ", hints.toString());
	}

	@Test
	public void enterKeyShowsTheEditorAction()
	{
		// Each row pairs imeOptions with the drawable expected on the enter key.
		int[][] icons = {{EditorInfo.IME_ACTION_GO, R.drawable.gobutton},
				{EditorInfo.IME_ACTION_NEXT, R.drawable.next},
				{EditorInfo.IME_ACTION_SEND, R.drawable.donebutton},
				{EditorInfo.IME_ACTION_SEARCH, R.drawable.sym_keyboard_search_holo_dark},
				{EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_ENTER_ACTION, R.drawable.next},
				{EditorInfo.IME_ACTION_DONE, R.drawable.next}};
		for (int[] icon : icons)
		{
			EditorInfo info = new EditorInfo();
			info.imeOptions = icon[0];
			service.onStartInputView(info, false);
			assertEquals(icon[1], shadowOf(key(10).icon).getCreatedFromResId());
			// The icon replaces the label.
			assertNull(key(10).label);
		}
		// Applies the options to the popup layout as well, and passes only if no exception is
		// thrown.
		new mkeyboard(service, R.xml.popup).setImeOptions(service.getResources(), EditorInfo.IME_ACTION_GO);
	}

	@Test
	public void cancelKeyHitsBelowItsEdgeAndHides()
	{
		Keyboard.Key cancel = key(Keyboard.KEYCODE_CANCEL), letter = key('ض');
		// The cancel key accepts a touch 5 px below its bottom edge, but a letter key does not.
		assertTrue(cancel.isInside(cancel.x + 1, cancel.y + cancel.height + 5));
		assertFalse(letter.isInside(letter.x + 1, letter.y + letter.height + 5));
		press(view, cancel, 0);
		assertTrue(hidden);
	}

	@Test
	public void longPressOnCancelOpensTheSettings()
	{
		press(view, key(Keyboard.KEYCODE_CANCEL), 1000);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The flags must be exactly FLAG_ACTIVITY_NEW_TASK, as set by onKey's KEYCODE_OPTIONS
		// branch.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
		sokeyboard settings = Robolectric.buildActivity(sokeyboard.class, intent).setup().get();
		PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
				.findFragmentById(android.R.id.content);
		assertEquals("android.settings.INPUT_METHOD_SETTINGS",
				fragment.getPreferenceScreen().getPreference(0).getIntent().getAction());
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}
}
