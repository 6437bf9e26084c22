package com.cymetix.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText's text to at most maxLen characters: anything typed or pasted beyond that is
 * cut off.
 */
public class MyTextView implements TextWatcher {
	private int maxLen;
	private EditText editText;

	public MyTextView(int maxLen, EditText editText) {
		this.maxLen = maxLen;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		Editable editable = editText.getText();
		if (editable.length() > maxLen) {
			// Deleting in place calls the watchers again with the shortened text.
			editable.delete(maxLen, editable.length());
		}
	}
}
