/*
 * Serializable user profile with helpers that turn the numeric gender into localized text and
 * back, and that show a user's avatar. Only codes 1 and 2 map to gender text; any other value gets
 * empty text, and in setUserAvatar it gets the female default image.
 */
package com.pelnora.mobile110.model;

import android.text.TextUtils;
import android.widget.ImageView;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.R;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.Serializable;

public class User implements Serializable {

	public static final int GENDER_MALE = 1;

	public static final int GENDER_FEMALE = 2;

	public String user_id;

	public String user_phone;

	public String user_name;

	public String avatar;

	public int gender;

	/**
	 * Reads the text from the app's string resources through PelnoRaApp.getInstance(), so the
	 * application instance must exist; any gender other than 1 or 2 yields "".
	 */
	public String getGenderText() {
		String ret = "";
		if (gender == GENDER_MALE) {
			ret = PelnoRaApp.getInstance().getString(R.string.common_user_male);
		} else if (gender == GENDER_FEMALE) {
			ret = PelnoRaApp.getInstance().getString(R.string.common_user_female);
		}

		return ret;
	}

	/**
	 * Inverse of getGenderText: the text must exactly equal one of the same localized strings;
	 * empty or unmatched text returns -1.
	 */
	public static int getGenderType(String genderText) {
		int genderType = -1;
		if (!StringUtil.isEmpty(genderText)) {
			String male = PelnoRaApp.getInstance().getString(R.string.common_user_male);
			String femal = PelnoRaApp.getInstance().getString(R.string.common_user_female);

			if (male.equals(genderText)) {
				genderType = GENDER_MALE;
			} else if (femal.equals(genderText)) {
				genderType = GENDER_FEMALE;
			}
		}
		return genderType;
	}

	/**
	 * Does nothing for a null view. With an avatar URL it loads the image with memory and disk
	 * caching, showing the gender's default picture while loading and on failure. Without a URL it
	 * sets that default picture directly. Only GENDER_MALE selects the boy image; every other
	 * value, including 0 or -1, selects the girl image.
	 */
	public static void setUserAvatar(ImageView imageView, String avatar, int gender) {
		if (imageView != null) {
			if (!TextUtils.isEmpty(avatar)) {
				ImageUtils.displayImage(avatar, imageView,
						new DisplayImageOptions.Builder().showImageOnLoading(//
								gender == GENDER_MALE ? R.drawable.default_avatar_boy : R.drawable.default_avatar_girl) //
								.showImageOnFail(//
										gender == GENDER_MALE ? R.drawable.default_avatar_boy
												: R.drawable.default_avatar_girl) //
								.cacheInMemory(true)//
								.cacheOnDisk(true)//
								.build());
			} else {
				imageView.setImageResource(gender == GENDER_MALE ? R.drawable.default_avatar_boy
						: R.drawable.default_avatar_girl);
			}
		}
	}
}
