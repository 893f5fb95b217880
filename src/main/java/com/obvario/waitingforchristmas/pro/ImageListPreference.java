/*
 * Shows a list preference's choices in its dialog as rows of a picture and a checkable label, and
 * saves a choice as soon as a row is tapped. The constructor copies the entryImages resource ids
 * once. onPrepareDialogBuilder then builds an adapter over the entries and a click listener over
 * the entry values. Both index by the same position as imageIds, so entries, entryValues and
 * entryImages must be in the same order, and entryImages must be at least as long as entries.
 */
package com.obvario.waitingforchristmas.pro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

/**
 * A list preference whose dialog shows each entry beside its image, taken from the entryImages
 * array, with the chosen entry checked.
 */
public class ImageListPreference extends ListPreference {

	private int[] imageIds;

	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The ids are copied into a plain array so that both TypedArrays can be recycled before
		// the constructor returns; an entry that is not a resource reads 0.
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
		TypedArray images = context.getResources().obtainTypedArray(
				attributes.getResourceId(R.styleable.ImageListPreference_entryImages, 0));
		imageIds = new int[images.length()];
		for (int i = 0; i < imageIds.length; i++) {
			imageIds[i] = images.getResourceId(i, 0);
		}
		images.recycle();
		attributes.recycle();
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		final CharSequence[] entries = getEntries();
		final CharSequence[] values = getEntryValues();
		// findIndexOfValue gives -1 when the saved value is not among entryValues, and then no row
		// is checked.
		final int selected = findIndexOfValue(getValue());

		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(), R.layout.listitem, entries) {
			@Override
			public View getView(int position, View row, ViewGroup parent) {
				// A recycled row is reused as it is; only a missing row is inflated.
				if (row == null) {
					row = LayoutInflater.from(getContext()).inflate(R.layout.listitem, parent, false);
				}
				((ImageView) row.findViewById(R.id.image)).setImageResource(imageIds[position]);
				CheckedTextView check = row.findViewById(R.id.check);
				check.setText(entries[position]);
				check.setChecked(position == selected);
				return row;
			}
		};

		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String value = values[which].toString();
				if (callChangeListener(value)) {
					setValue(value);
				}
				dialog.dismiss();
			}
		});
		// With the positive button removed, tapping a row is the only way to choose. The row
		// listener saves the value, if callChangeListener allows it, and closes the dialog itself.
		builder.setPositiveButton(null, null);
	}
}
