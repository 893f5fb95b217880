/*
 * Lets the user pick a whole number from minValue to maxValue on a seek bar, 0 to 100 unless the
 * XML sets them, and saves it on every move. The seek bar itself runs from 0 to maxValue −
 * minValue, so onBindView subtracts minValue and onProgressChanged adds it back. currentValue is
 * set from the saved or default value in onSetInitialValue, and it is the one value kept between
 * binds of the row.
 */
package com.obvario.waitingforchristmas.pro;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A preference whose row holds a seek bar from minValue to maxValue and shows the current value.
 * It persists an Integer and hands an Integer to the change listener.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

	private int minValue;
	private int maxValue;
	private int currentValue;
	private TextView valueText;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.com_mnm_seekbarpreference_SeekBarPreference);
		minValue = attributes.getInt(R.styleable.com_mnm_seekbarpreference_SeekBarPreference_minValue, 0);
		maxValue = attributes.getInt(R.styleable.com_mnm_seekbarpreference_SeekBarPreference_maxValue, 100);
		attributes.recycle();

		setLayoutResource(R.layout.seek_bar_preference);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		SeekBar seekBar = view.findViewById(R.id.seekBarPrefSeekBar);
		// The listener is detached while max and progress are set, so these calls do not come back
		// through onProgressChanged as user changes.
		seekBar.setOnSeekBarChangeListener(null);
		seekBar.setMax(maxValue - minValue);
		// For example, minValue 1 and currentValue 9 put the thumb at 8.
		seekBar.setProgress(currentValue - minValue);
		seekBar.setOnSeekBarChangeListener(this);

		valueText = view.findViewById(R.id.seekBarPrefValue);
		valueText.setText(String.valueOf(currentValue));
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress 8 with minValue 1 gives 9. If the listener refuses, the thumb is moved back;
		// that setProgress call returns here with newValue equal to currentValue and stops at the
		// check above.
		int newValue = progress + minValue;
		if (newValue == currentValue) {
			return;
		}
		if (!callChangeListener(newValue)) {
			seekBar.setProgress(currentValue - minValue);
			return;
		}
		currentValue = newValue;
		persistInt(newValue);
		// valueText belongs to the row bound last, so this relies on onBindView having run, which
		// it has for any seek bar that calls back here.
		valueText.setText(String.valueOf(newValue));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, minValue);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// With nothing saved, restoring reads minValue. A default comes as the Integer from
		// onGetDefaultValue and is saved at once, so readers of the preferences see it too.
		currentValue = restoreValue ? getPersistedInt(minValue) : (Integer) defaultValue;
		if (!restoreValue) {
			persistInt(currentValue);
		}
	}
}
