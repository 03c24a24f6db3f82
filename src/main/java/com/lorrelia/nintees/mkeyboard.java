/*
 * Builds keys from XML as LatinKey and remembers the key whose primary code is 10, so that
 * setImeOptions can later replace that key's label with an icon for the editor's action.
 * setImeOptions does nothing until such a key has been parsed, so it only has an effect after
 * construction.
 */
package com.lorrelia.nintees;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

/**
 * Keyboard that builds its keys as {@link LatinKey} and keeps track of the enter key.
 */
public class mkeyboard extends Keyboard
{

	mkeyboard(Context context, int xmlLayoutResId)
	{
		super(context, xmlLayoutResId);
	}



	@Override
	public Key createKeyFromXml(Resources res, Row parent, int x, int y,
			XmlResourceParser parser)
	{
		Key key = new LatinKey(res, parent, x, y, parser);
		// If several keys have code 10, the last one parsed is kept.
		if (key.codes[0] == 10)
		{
			mEnterKey = key;
		}
		return key;
	}

	public void setImeOptions(Resources res, int options)
	{
		if (mEnterKey == null)
		{
			return;
		}

		// Masking keeps the action bits plus the no-enter-action flag, so a flagged value matches
		// no action case and falls to default.
		switch (options&(EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION))
		{
		case EditorInfo.IME_ACTION_GO:
			
			
			mEnterKey.icon = res.getDrawable(R.drawable.gobutton);
			mEnterKey.label = null;
			break;
		case EditorInfo.IME_ACTION_NEXT:
			mEnterKey.icon = res.getDrawable(R.drawable.next);
			mEnterKey.label = null;
			break;
		case EditorInfo.IME_ACTION_SEND:
			
			mEnterKey.icon = res.getDrawable(R.drawable.donebutton);
			mEnterKey.label = null;
			break;
		case EditorInfo.IME_ACTION_SEARCH:
			
			mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_holo_dark);
			mEnterKey.label = null;
			break;
		// DONE, NONE, unspecified and flagged values all land here and get the same icon as NEXT.
		default:
			mEnterKey.icon = res.getDrawable(R.drawable.next);
			mEnterKey.label = null;
			break;
		}
	}

	static class LatinKey extends Keyboard.Key
	{

		LatinKey(Resources res, Keyboard.Row parent, int x, int y,
				XmlResourceParser parser)
		{
			super(res, parent, x, y, parser);
		}

		@Override
		public boolean isInside(int x, int y)
		{
			// For the cancel key, the point is tested 10 pixels higher, which moves its touch area
			// 10 pixels down.
			return super.isInside(x, codes[0] == KEYCODE_CANCEL ? y - 10 : y);
		}
	}

	private Key mEnterKey;
}
