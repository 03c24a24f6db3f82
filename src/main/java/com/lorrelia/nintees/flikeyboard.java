/*
 * Extends the platform keyboard view with two additions. A long press on some keys sends a fixed
 * replacement character code to the action listener instead of opening the default popup. After
 * normal drawing, each key whose label is in a fixed set gets a small hint glyph drawn over it.
 * The long-press codes and the drawn hints are two separate tables, so a change to one must be
 * copied to the other by hand.
 */
package com.lorrelia.nintees;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * A view that renders a virtual {@link mkeyboard}. It handles rendering of keys and
 * detecting key presses and touch movements.
 */
public class flikeyboard extends KeyboardView
{

	/**
	 * Negative codes stay apart from the positive character codes sent on long press; this class
	 * itself uses only KEYCODE_OPTIONS.
	 */
	static final int KEYCODE_OPTIONS = -100;
	static final int KEYCODE_THEMES = -17;
	static final int KEYCODE_CHANGE = -100;
	static final int KEYCODE_ENGLISH_SYMBOLS = -200;
	static final int KEYCODE_EMOJI = -300;
	static final int KEYCODE_SETTING = -16;
	static final int KEYCODE_ENGLISH = -15;
	static final int KEYCODE_ENGLISH_BACK = -12;
	static final int KEYCODE_ENGLISH_SHIFT = -11;
	static final int KEYCODE_URDU = -14;
	public flikeyboard(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public flikeyboard(Context context, AttributeSet attrs, int defStyle)
	
	{
		super(context, attrs, defStyle);
		
	}

	/**
	 * Each branch reads only codes[0], the key's primary code, and reports the replacement through
	 * onKey with null for the nearby-key list. Returning true marks the press as handled so no
	 * popup appears. Unmatched keys fall through to the default popup handling.
	 */
	@Override
	public boolean onLongPress(Keyboard.Key popupKey) {
		if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL) {
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
            return true;
        }  else if(popupKey.codes[0]==1580)
		{

			
			// Codes here are decimal while onDraw uses hex escapes: 1580 is 0x062C, the first
			// label onDraw matches, and 1670 is 0x0686, the hint it draws for that key.
			getOnKeyboardActionListener().onKey(1670,null);
	
			return true;

		}
		else if(popupKey.codes[0]==1602) // qaf long key
		{
			getOnKeyboardActionListener().onKey(1704,null);

			return true;

		}
		else if(popupKey.codes[0]==1576)
		{
			getOnKeyboardActionListener().onKey(1662,null);

			return true;

		}
		else if(popupKey.codes[0]==1610)
		{
			getOnKeyboardActionListener().onKey(1574,null);

			return true;

		}
		else if(popupKey.codes[0]==1588)
		{
			getOnKeyboardActionListener().onKey(1692,null);

			return true;

		}

		else if(popupKey.codes[0]==1586)
		{
			getOnKeyboardActionListener().onKey(1688,null);

			return true;

		}
		else if(popupKey.codes[0]==1609)
		{
			// Uses the same replacement, 1574, as an earlier case, so two different keys
			// long-press to one character.
			getOnKeyboardActionListener().onKey(1574,null);

			return true;

		}
		else if(popupKey.codes[0]==1607)
		{
			getOnKeyboardActionListener().onKey(1726,null);

			return true;

		}
		else {
            return super.onLongPress(popupKey);
        }
    }
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// One Paint is built per draw call, set up once before the loop and reused for every hint.
		Paint paint = new Paint();
		paint.setTextAlign(Paint.Align.CENTER);

		// The offset is added to key.y, so it is measured down from the key's top edge.
		int yOffset = getResources().getDimensionPixelSize(
				R.dimen.alternate_key_label_Y);

		paint.setTextSize(getResources().getDimension(R.dimen.alternate_key_label_size));
		paint.setColor(getResources().getColor(R.color.candidate_recommended));

		// for drawing on each key.
		for (Keyboard.Key key : getKeyboard().getKeys())
		{

			// Keys with no text label, such as icon keys, are skipped. Matching uses the whole
			// label string, so a label with extra characters gets no hint.
			if (key.label != null)
			{
				switch(key.label.toString())
				{
				case "\u062c":
					// Hints are centred 10 pixels right of the key's middle; a key at x=0 with
					// width 100 gets its hint centred at x=60.
					canvas.drawText("\u0686", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);
					break;
				case "\u0642":
					canvas.drawText("\u06a8", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);
					break;
				case "\u0628":
					canvas.drawText("\u067e", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);
					break;
				
				case "\u064a":
					canvas.drawText("\u0626", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);
					break;
				case "\u0634":
					canvas.drawText("\u069c", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);
					break;
				case "\u0649":
					canvas.drawText("\u0626", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);
					break;
				case "\u0632":
					canvas.drawText("\u0698", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);
					break;
				case "\u0641":
					canvas.drawText("\u06a4", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);
					break;
				case "\u0643":
					canvas.drawText("\u06a9", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);

					break;
				case "\u0644":
					// Unlike the other hints, this one is two characters long.
					canvas.drawText("\u0644\u0627", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);
					break;
				case "\u0627":
					canvas.drawText("\u0622", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);
					break;
				case "\u0647":
					canvas.drawText("\u06be", key.x + (key.width / 2)+10, key.y + yOffset,
							paint);
					break;
				
				}
			
			}
		}

	}

}
