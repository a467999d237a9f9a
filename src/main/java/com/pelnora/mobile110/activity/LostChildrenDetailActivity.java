package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestHelper;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.request.LostChildCancelRequest;
import com.pelnora.mobile110.request.LostChildCluesRequest;
import com.pelnora.mobile110.request.LostChildDetailRequest;
import com.pelnora.util.DialogUtils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One lost child: up to three photos in a pager (each over a blurred copy of itself), the report's
 * details and the clues reported for it (the newest one comes with the detail; pull up for the
 * pages of all of them). The reporter can withdraw the report; anyone else can report a clue.
 * A child already found shows so and takes no clues.
 */
public class LostChildrenDetailActivity extends TActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    private static final int REQUEST_CLUE_REPORT = 102;
    private static final int PAGE_SIZE = 10;

    String childId;
    String childName;
    int childAge;
    String lostTime;
    String lostLocation;
    String extraInfo;
    final ArrayList<String> imageUrls = new ArrayList<String>();
    final ArrayList<JSONObject> clues = new ArrayList<JSONObject>();
    ClueListAdapter clueAdapter;
    PullToRefreshListView clueListView;
    View clueTitleView;
    View contentView;
    View loadingView;
    View firstImageLayout;
    View secondImageLayout;
    View thirdImageLayout;
    ImageLoader imageLoader;
    DisplayImageOptions clueImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.crime_my_clue_image_default)
            .showImageForEmptyUri(R.drawable.crime_my_clue_image_default)
            .showImageOnFail(R.drawable.crime_my_clue_image_default)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY).build();
    /** 1 when the user reported this child */
    int ownerFlag;
    /** the next page of clues to load (pages count from 0) */
    int cluePage;
    boolean needReload;
    LostChildDetailRequest detailRequest;
    LostChildCluesRequest clueListRequest;
    private LostChildCancelRequest cancelRequest;
    private View headerView;
    private ViewPager pager;
    private View reportButton;
    private View deleteButton;

    /** From the list: what the row shows comes along, so the screen can show it at once. */
    public static void start(Activity activity, String id, String name, int age, String lostTime,
                             String location, String thumb, int isOwner, int requestCode) {
        Intent intent = new Intent(activity, LostChildrenDetailActivity.class)
                .putExtra("id", id)
                .putExtra("name", name)
                .putExtra("age", age)
                .putExtra("lost_time", lostTime)
                .putExtra("location", location)
                .putExtra("thumb", thumb)
                .putExtra("is_owner", isOwner);
        activity.startActivityForResult(intent, requestCode);
    }

    /** From a push: type 0 is a child's id, 1 a clue's. */
    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, LostChildrenDetailActivity.class)
                .putExtra("id", id)
                .putExtra("type", type);
        launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lost_children_detail_activity);
        imageLoader = ImageLoader.getInstance();
        Intent intent = getIntent();
        childId = intent.getStringExtra("id");
        childName = intent.getStringExtra("name");
        childAge = intent.getIntExtra("age", 0);
        lostTime = intent.getStringExtra("lost_time");
        lostLocation = intent.getStringExtra("location");
        ownerFlag = intent.getIntExtra("is_owner", 0);

        findViewById(R.id.btn_back).setOnClickListener(this);
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);
        deleteButton.setVisibility(ownerFlag != 0 ? View.VISIBLE : View.GONE);
        reportButton = findViewById(R.id.bottom_button);
        reportButton.setOnClickListener(this);
        // the reporter does not report clues on their own child
        reportButton.setVisibility(ownerFlag != 0 ? View.GONE : View.VISIBLE);
        contentView = findViewById(R.id.content_view);
        loadingView = findViewById(R.id.loading);

        clueListView = (PullToRefreshListView) findViewById(R.id.list_view);
        headerView = LayoutInflater.from(this).inflate(R.layout.lost_children_detail_header,
                clueListView.getRefreshableView(), false);
        clueListView.getRefreshableView().addHeaderView(headerView, null, false);
        clueTitleView = headerView.findViewById(R.id.clue_title);
        pager = (ViewPager) headerView.findViewById(R.id.view_pager);
        firstImageLayout = LayoutInflater.from(this).inflate(R.layout.lost_children_detail_image, pager, false);
        firstImageLayout.setOnClickListener(new LostChildrenFirstImageClickListener(this));
        secondImageLayout = LayoutInflater.from(this).inflate(R.layout.lost_children_detail_image, pager, false);
        secondImageLayout.setOnClickListener(new LostChildrenSecondImageClickListener(this));
        thirdImageLayout = LayoutInflater.from(this).inflate(R.layout.lost_children_detail_image, pager, false);
        thirdImageLayout.setOnClickListener(new LostChildrenThirdImageClickListener(this));

        clueAdapter = new ClueListAdapter(this);
        clueListView.setAdapter(clueAdapter);
        clueListView.setMode(PullToRefreshBase.Mode.DISABLED);
        clueListView.setOnRefreshListener(this);

        String thumb = intent.getStringExtra("thumb");
        if (!TextUtils.isEmpty(thumb)) {
            imageUrls.add(buildImageUrl(childId, thumb));
        }
        if (intent.getIntExtra("type", 0) == 1) {
            // a clue's push: no request loads a clue by its id
            showToast(R.string.toast_can_not_get_data);
            finish();
            return;
        }
        if (childName != null) {
            showDetail();
        }
        loadingView.setVisibility(View.VISIBLE);
        detailRequest = new LostChildDetailRequest(this, childId);
        detailRequest.addListener(new LostChildrenDetailDataListener(this));
        detailRequest.startDirect();
    }

    /** The URL of a photo of a child's report or of a clue. */
    String buildImageUrl(String id, String file) {
        String url = String.format(ServerUrls.buildUrl("lost/child/%s/file/%s"), id, file);
        return RequestHelper.appendCommonParams(url);
    }

    /** The file ids of a "files" value: "a,b" gives [a, b]; "" gives [""]. */
    String[] splitFiles(String files) {
        if (files == null) {
            return new String[]{""};
        }
        return files.split(",");
    }

    /** Shows what is known of the child: its photos, name, age, time, place and description. */
    void showDetail() {
        loadingView.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text)).setText(childName);
        ((TextView) headerView.findViewById(R.id.name)).setText(childName);
        ((TextView) headerView.findViewById(R.id.age)).setText(String.format("%d岁", childAge));
        ((TextView) headerView.findViewById(R.id.lost_time)).setText(
                getString(R.string.lost_children_time_tip, lostTime == null ? "" : lostTime));
        ((TextView) headerView.findViewById(R.id.location)).setText(
                getString(R.string.lost_children_address_tip, lostLocation == null ? "" : lostLocation));
        TextView extraView = (TextView) headerView.findViewById(R.id.extra_info);
        extraView.setText(getString(R.string.lost_children_cotent_tip, extraInfo == null ? "" : extraInfo));
        extraView.setVisibility(TextUtils.isEmpty(extraInfo) ? View.GONE : View.VISIBLE);

        ArrayList<View> pages = new ArrayList<View>();
        View[] layouts = {firstImageLayout, secondImageLayout, thirdImageLayout};
        for (int i = 0; i < imageUrls.size() && i < layouts.length; i++) {
            pages.add(layouts[i]);
            imageLoader.loadImage(imageUrls.get(i), new BlurredImageLoadListener(this, layouts[i]));
        }
        pager.setAdapter(new LostChildrenPagerAdapter(this, pages));
        contentView.setVisibility(View.VISIBLE);
    }

    /** The child has been found: no more clues, no withdrawing. */
    void showFoundState() {
        headerView.findViewById(R.id.found_mark).setVisibility(View.VISIBLE);
        reportButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
    }

    /** Ends the loading and the pull once a page of clues has come. */
    void stopLoading() {
        loadingView.setVisibility(View.GONE);
        new Handler().post(new ClueListPullRunnable(this));
    }

    private void loadClues() {
        if (clueListRequest != null && clueListRequest.isLoading()) {
            clueListRequest.cancel();
        }
        clueListRequest = new LostChildCluesRequest(this, childId, needReload ? 0 : cluePage, PAGE_SIZE);
        clueListRequest.addListener(new ClueListLoadListener(this));
        clueListRequest.startDirect();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadClues();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a clue was reported: the clues from the first page again
        if (requestCode == REQUEST_CLUE_REPORT && resultCode == Activity.RESULT_OK) {
            needReload = true;
            loadingView.setVisibility(View.VISIBLE);
            loadClues();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.bottom_button:
                if (!UserManager.isLoggedIn()) {
                    LoginActivity.startLoginIfNeeded(this);
                } else {
                    LostChildrenClueReportActivity.startForResult(this, childId, childName, REQUEST_CLUE_REPORT);
                }
                break;
            case R.id.btn_delete:
                DialogUtils.showConfirmDialog(this, "确定撤销该走失儿童信息吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelReport();
                    }
                });
                break;
        }
    }

    private void cancelReport() {
        loadingView.setVisibility(View.VISIBLE);
        cancelRequest = new LostChildCancelRequest(this, childId);
        cancelRequest.addListener(new LostChildrenDeleteListener(this));
        cancelRequest.startDirect();
    }

    @Override
    protected void onDestroy() {
        if (detailRequest != null) {
            detailRequest.cancel();
        }
        if (clueListRequest != null) {
            clueListRequest.cancel();
        }
        super.onDestroy();
    }
}
