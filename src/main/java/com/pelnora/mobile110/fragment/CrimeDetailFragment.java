/*
 * Shows one wanted-person record, passed in as a serializable CrimeItem argument and read in
 * onCreate. Its avatar, case number, rank icon, bounty and personal details are bound, once the
 * activity exists, into the views looked up in onViewCreated. The single button opens
 * CrimeSubmitActivity for the record's id. The avatar loads through the image loader with disk and
 * memory caching and falls back to a default drawable on failure or an empty URL.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.CrimeSubmitActivity;
import com.pelnora.mobile110.model.CrimeItem;
import com.pelnora.util.AppUtils;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class CrimeDetailFragment extends Fragment implements View.OnClickListener {

	private ImageView avatarView;
	private TextView wantedNumText;
	private ImageView levelIcon;
	private TextView nameText;
	private TextView rewardText;
	private TextView genderText;
	private TextView birthdayText;
	private TextView heightText;
	private TextView birthplaceText;
	private TextView wantedDateText;
	private TextView featureText;
	private TextView markFeatureText;
	private TextView descText;

	private CrimeItem crime;

	/**
	 * A public no-argument constructor is required so the framework can recreate the fragment; the
	 * data travels in the arguments.
	 */
	public CrimeDetailFragment() {
		super();
	}

	/**
	 * EXACTLY scaling decodes the image to the target view size; both the failure and empty-URL
	 * cases use the default avatar.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheOnDisk(true)
			.cacheInMemory(true)
			.showImageOnFail(R.drawable.crime_detail_default_avatar)
			.showImageForEmptyUri(R.drawable.crime_detail_default_avatar)
			.imageScaleType(ImageScaleType.EXACTLY).build();

	public static CrimeDetailFragment newInstance(CrimeItem crime) {
		CrimeDetailFragment fragment = new CrimeDetailFragment();
		Bundle extra = new Bundle();
		extra.putSerializable("key_data", crime);
		fragment.setArguments(extra);
		return fragment;
	}

	private void bindData() {
		// A non-null wantedDateText means onViewCreated has run, so every view field used below is
		// set.
		if (wantedDateText != null) {

			wantedNumText.setText(String.format("案件编号:%s", crime.case_no));
			nameText.setText(crime.target_name);
			// An empty URL shows the default drawable directly without going through the loader.
			if (!StringUtil.isEmpty(crime.head_img)) {
				ImageUtils.displayImage(crime.head_img, avatarView,
						imageOptions);

			} else {
				avatarView.setImageResource(R.drawable.crime_detail_default_avatar);
			}
			final int rankIcon;
			// Ranks 1 to 4 map to icons. Any other rank, such as 0, gives -1 and hides the level
			// icon.
			switch (crime.rank) {
			case 1:
				rankIcon = R.drawable.crime_detail_rank_1;
				break;
			case 2:
				rankIcon = R.drawable.crime_detail_rank_2;
				break;
			case 3:
				rankIcon = R.drawable.crime_detail_rank_3;
				break;
			case 4:
				rankIcon = R.drawable.crime_detail_rank_4;
				break;
			default:
				rankIcon = -1;
				break;
			}

			if (rankIcon != -1) {
				levelIcon.setImageDrawable(getResources().getDrawable(rankIcon));
				levelIcon.setVisibility(View.VISIBLE);
			} else {
				levelIcon.setVisibility(View.GONE);
			}

			// The bounty goes through AppUtils.formatThousands before it is put into the reward
			// label.
			rewardText.setText(String.format("奖金 %s",
					AppUtils.formatThousands(crime.bounty)));
			genderText.setText(crime.gender);
			birthdayText.setText(crime.birth_date_hr);
			heightText.setText(crime.height);
			wantedDateText.setText(crime.issued_date_hr);
			featureText.setText(crime.phsy_character);
			markFeatureText.setText(crime.special_marker);
			birthplaceText.setText(crime.birth_addr);
			// The label is five characters followed by two spaces. The first span covers offsets 0
			// to 5, and the second starts at 6, after the first space, and runs to the end.
			String desc = "罪行描述:" + "  " + crime.case_desc;
			SpannableStringBuilder builder = new SpannableStringBuilder(desc);
			builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.content_text_color_light)), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.content_text_color_dark)), 6, desc.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			descText.setText(crime.case_desc);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindData();
	}

	@Override
	public void onClick(View v) {
		// Only the submit button is handled; clicks from other views are ignored.
		switch (v.getId()) {

		case R.id.choose_destination_start_btn:
			Activity activity = getActivity();
			if (activity != null) {
				CrimeSubmitActivity.start(getActivity(), crime.id);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once here; bindData and onClick both rely on crime being set.
		crime = (CrimeItem) getArguments().getSerializable("key_data");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.crime_detail_fragment, container,
				false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		avatarView = (ImageView) view.findViewById(R.id.crime_detail_avatar);
		wantedNumText = (TextView) view
				.findViewById(R.id.crime_detail_wanted_num);
		levelIcon = (ImageView) view.findViewById(R.id.crime_detail_level);
		nameText = (TextView) view.findViewById(R.id.crime_detail_name);
		rewardText = (TextView) view.findViewById(R.id.crime_detail_reward);
		genderText = (TextView) view.findViewById(R.id.crime_detail_sex);
		birthdayText = (TextView) view.findViewById(R.id.crime_detail_birthday);
		heightText = (TextView) view.findViewById(R.id.crime_detail_height);
		birthplaceText = (TextView) view
				.findViewById(R.id.crime_detail_birthplace_date);
		wantedDateText = (TextView) view
				.findViewById(R.id.crime_detail_wanted_date);
		featureText = (TextView) view.findViewById(R.id.crime_detail_feature);
		markFeatureText = (TextView) view
				.findViewById(R.id.crime_detail_mark_feature);
		descText = (TextView) view.findViewById(R.id.crime_detail_desc);
		View crimeButton = view
				.findViewById(R.id.choose_destination_start_btn);
		// The button's clicks come back to this fragment's onClick.
		crimeButton.setOnClickListener(this);
	}
}
