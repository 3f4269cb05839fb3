/*
 * Lets the user pick a photo from the gallery and shows it, or clears it back to a placeholder.
 * onCreateView wires both buttons to onClick and hides the delete button. The choose button starts
 * a pick with request code 1, and onActivityResult hands the returned URI to loadPhoto and reveals
 * the delete button. loadPhoto decodes the image twice through one file descriptor. The first pass
 * reads only the bounds, to choose a power-of-two sample size near 2048 pixels; the second reads
 * the pixels, which are then rotated by the EXIF angle read from the path that getImagePath
 * resolves.
 */
package com.brinoren.lx_ic3_mobile.system_settings.upload_photo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynebex.ic3.mobile.droid.R;

import java.io.FileDescriptor;
import java.io.IOException;

public class LMPhotoUploadActivityFragment extends Fragment implements android.view.View.OnClickListener {

	private Button chooseButton;
	private Button deleteButton;
	private ImageView chosenImage;
	private TextView statusText;
	/**
	 * Maps the EXIF orientation tag to a clockwise angle: 90, 180 or 270 for the rotate tags and 0
	 * for normal. Any other tag value, such as a mirrored one, gives -1, and so does an
	 * IOException while reading. loadPhoto treats -1 as no rotation.
	 */
	private static float readExifRotation(String path) {
		float rotate = -1;
		try {
			ExifInterface ei = new ExifInterface(path);
			int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate = 270;
					break;
				case ExifInterface.ORIENTATION_NORMAL:
					rotate = 0;
				default:
					break;
			}
		} catch (IOException e) {
			System.out.println("Unable to get image exif orientation");
		}
		return rotate;
	}

	/**
	 * Returns the power-of-two divisor for BitmapFactory from the bounds already in options. It
	 * doubles only while both divided sides exceed the request, so one side can stay above it.
	 * Example: 4000x3000 against 2048x2048 gives 2 (2000x1500), since 2000 is not above 2048. A
	 * 3000x1000 image enters the branch but stays at 1.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {

		int inSampleSize = 1;
		int height = options.outHeight;
		int width = options.outWidth;

		if (height > requestedHeight || width > requestedWidth) {

			// Double the sample size while both scaled dimensions stay above the requested size
			while(height / inSampleSize > requestedHeight && width / inSampleSize > requestedWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}


	/**
	 * The file path of a picked image: a content URI is looked up in its provider, and any URI
	 * whose provider gives no path falls back to the URI's own path.
	 */
	private String getImagePath(Uri uri) {
		Cursor cursor = null;
		try {
			cursor = getActivity().getContentResolver().query(uri,
				new String[]{MediaStore.Images.Media.DATA}, null, null, null);
			// A null cursor or a missing column gives -1, so the method falls through to
			// uri.getPath().
			int column = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
				return cursor.getString(column);
			}
		} catch (RuntimeException e) {
			// A provider without a data column, or one that refuses the query.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return uri.getPath();
	}

	private void pickPhoto() {
		System.out.println("Choose a new photo button pressed!");
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// Request code 1 is the value onActivityResult matches to recognise this pick.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

			case 1:
				// Only an OK result is handled; a cancelled pick leaves the image, text and button
				// as they were.
				if (resultCode == Activity.RESULT_OK) {
					Uri chosenImageUri = data.getData();
					loadPhoto(chosenImageUri);
					statusText.setText(R.string.current_photo);
					View v = getView();
					View delButton = v.findViewById(R.id.delete_photo_button);
					delButton.setVisibility(View.VISIBLE);

				}
				break;
		}
	}

	private void loadPhoto(Uri imageUri){

		try {
			ParcelFileDescriptor parcelFileDescriptor =
				getActivity().getContentResolver().openFileDescriptor(imageUri, "r");
			FileDescriptor fileDescriptor = null;
			if (parcelFileDescriptor != null) {
				fileDescriptor = parcelFileDescriptor.getFileDescriptor();
			}

			BitmapFactory.Options options = new BitmapFactory.Options();
			// This pass fills only outWidth and outHeight and allocates no pixels, so the sample
			// size can be chosen before the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
			options.inSampleSize = calculateInSampleSize(options, 2048, 2048);

			// This pass decodes the pixels, reduced by the chosen inSampleSize.
			options.inJustDecodeBounds = false;
			Bitmap scaledImage = BitmapFactory.decodeFileDescriptor(
				fileDescriptor, null, options);

			float orientValue = readExifRotation(getImagePath(imageUri));
			// A normal tag gives 0, which still takes this branch and makes a copy rotated by 0
			// degrees.
			if(orientValue != -1) {
				//Check if image needs rotation
				Matrix matrix = new Matrix();
				System.out.println("EXIF ORIENTATION IS + " + orientValue);
				matrix.postRotate(orientValue);
				// The matrix makes createBitmap return a new bitmap, with width and height swapped
				// for 90 or 270 degrees; the true flag turns on filtering.
				Bitmap rotated = Bitmap.createBitmap(scaledImage,
																						0,
																						0,
																						scaledImage.getWidth(),
																						scaledImage.getHeight(),
																						matrix,
																						true);
				chosenImage.setImageBitmap(rotated);
			} else {
				//Image needs no rotation
				chosenImage.setImageBitmap(scaledImage);
			}
			chosenImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

			if(parcelFileDescriptor != null) {
				parcelFileDescriptor.close();
			}

		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.choose_a_new_photo:
				pickPhoto();
				break;

			case R.id.delete_photo_button:
				// findViewById on the clicked view matches the view's own id, so this hides the
				// delete button itself.
				v.findViewById(R.id.delete_photo_button).setVisibility(View.INVISIBLE);
				statusText.setText(R.string.no_photo);
				chosenImage.setImageResource(R.drawable.add_photo);
				// CENTER shows the placeholder at its own size, unlike the FIT_CENTER used for
				// loaded photos.
				chosenImage.setScaleType(ImageView.ScaleType.CENTER);
			default:
				break;

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstaceState) {
		View v = inflater.inflate(R.layout.upload_photo_fragment, container, false);

		chooseButton = (Button)v.findViewById(R.id.choose_a_new_photo);
		deleteButton = (Button)v.findViewById(R.id.delete_photo_button);
		// The button stays hidden until a photo is loaded; onActivityResult makes it visible.
		deleteButton.setVisibility(View.INVISIBLE);

		statusText = (TextView) v.findViewById(R.id.tview);
		statusText.setText(R.string.no_photo);

		chooseButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		chosenImage = (ImageView) v.findViewById(R.id.chosen_image);

		return v;
	}

}
