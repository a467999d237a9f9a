/*
 * Shows one warrant's submitted clues as a list. The MyCrimeSubmitList passed in the arguments is
 * read in onCreate, where every clue image file name is turned into a full server URL.
 * onActivityCreated then adds a header describing the warrant, when there is one, and attaches the
 * list adapter. The ListView is found in onViewCreated, which runs before onActivityCreated, so
 * bindHeader can rely on it. The adapter and the click listeners are given this fragment, whose
 * package-private fields warrantId, imageUrls and submitList hold the shared state.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestHelper;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.MyCrimeSubmitList;
import com.pelnora.util.ImageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class CrimeClueListFragment extends Fragment {

    /**
     * Options for clue thumbnails: the clue placeholder drawable stands in while loading, on
     * failure and for an empty URI; images are cached in memory and on disk and scaled exactly to
     * the view.
     */
    DisplayImageOptions clueImageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.crime_my_clue_image_default)
            .showImageOnFail(R.drawable.crime_my_clue_image_default)
            .showImageOnLoading(R.drawable.crime_my_clue_image_default)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY).build();
    /**
     * Same caching and scaling as the clue options, but with the general crime placeholder; used
     * for the warrant avatar in the header.
     */
    private DisplayImageOptions defaultImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .showImageForEmptyUri(R.drawable.crime_default_image)
            .showImageOnFail(R.drawable.crime_default_image)
            .showImageOnLoading(R.drawable.crime_default_image)
            .imageScaleType(ImageScaleType.EXACTLY).build();
    private ListView listView;

    /**
     * Copied from the warrant in onCreate; stays null when the submission has no warrant.
     */
    String warrantId;
    /**
     * Flat list of image URLs for all clues, clue by clue in order; a clue with three images adds
     * three entries, a clue with none adds nothing.
     */
    ArrayList<String> imageUrls;
    MyCrimeSubmitList submitList;

    View.OnClickListener headerClickListener = new ClueClickListener(this);

    /**
     * Stores the data under "key_data" in the arguments bundle, so it is kept when the fragment is
     * re-created; onCreate reads it back from there.
     */
    public static CrimeClueListFragment newInstance(MyCrimeSubmitList data) {
        CrimeClueListFragment f = new CrimeClueListFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_data", data);
        f.setArguments(args);
        return f;
    }

    /**
     * Must run after onViewCreated has set listView. The header is added before setAdapter, which
     * older Android versions require for header views.
     */
    private void bindHeader() {
        if (submitList.warrant != null) {
            View header = LayoutInflater.from(getActivity()).inflate(R.layout.my_clue_list_header, listView, false);
            ImageView ivHead = (ImageView) header.findViewById(R.id.avatar);
            ImageUtils.displayImage(submitList.warrant.head_img, ivHead, defaultImageOptions);
            TextView tvName = (TextView) header.findViewById(R.id.name);
            if (!TextUtils.isEmpty(submitList.warrant.level)) {
                // For example level "A" and target name "X" give 通缉A人物:X; an empty or null level
                // shows just the target name.
                tvName.setText(String.format("通缉%s人物:%s", submitList.warrant.level, submitList.warrant.target_name));
            } else {
                tvName.setText(submitList.warrant.target_name);
            }
            header.setOnClickListener(new CrimeHeaderClickListener(this));
            TextView tvDesc = (TextView) header.findViewById(R.id.desc);
            tvDesc.setText(submitList.warrant.case_desc);
            // A null data object and isSelectable false keep the header out of item selection and
            // click positions.
            listView.addHeaderView(header, null, false);
        }
        // setup adapter
        ClueListAdapter adapter = new ClueListAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Deferred to this point so that both the activity, needed by LayoutInflater, and the list
        // view exist.
        bindHeader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was created through newInstance, otherwise getArguments() is
        // null here.
        submitList = (MyCrimeSubmitList) getArguments().getSerializable("key_data");
        if (submitList.warrant != null) {
            warrantId = submitList.warrant.id;
        }
        imageUrls = new ArrayList<>();
        if (submitList.clues != null) {
            for (MyCrimeSubmitList.Clue clue : submitList.clues) {
                // Clues with a null or empty image list contribute no URLs.
                if (clue.imgs != null && clue.imgs.size() > 0) {
                    for (String fileName : clue.imgs) {
                        // The two %s slots of the path are filled with the warrant id and file
                        // name, e.g. warrant w1 and file a.jpg yield .../warrant/w1/file/a.jpg,
                        // before the common request parameters are appended.
                        String userImageUrl = ServerUrls.buildUrl("warrant/%s/file/%s");
                        String imageUrl = String.format(userImageUrl, warrantId, fileName);
                        imageUrl = RequestHelper.appendCommonParams(imageUrl);
                        imageUrls.add(imageUrl);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_clue_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for bindHeader, which runs later in onActivityCreated.
        listView = (ListView) view.findViewById(R.id.list_view);
    }
}
