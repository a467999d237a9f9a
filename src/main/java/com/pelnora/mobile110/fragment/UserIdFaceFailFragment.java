/*
 * Shows why the identity face check failed and what the user can do next. onCreate reads
 * UserIdStatus from the arguments, picks upload or appeal by fail type, then registers with
 * EventBus. onViewCreated appends a clickable ReasonLinkSpan to the reason text, and the retry
 * button opens the face check screen. A successful upload result or an AppealEvent resets the host
 * UserIdCardActivity to status 0.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.FaceCheckActivity;
import com.pelnora.mobile110.activity.UserIdCardActivity;
import com.pelnora.mobile110.entity.event.AppealEvent;
import com.pelnora.mobile110.model.UserIdStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserIdFaceFailFragment extends Fragment {

    /**
     * Set from fail_type in onCreate; the switch sets at most one of these two.
     */
    private boolean  canUploadPhoto;
    private boolean  canAppeal;

    private String  failureDesc;
    /**
     * Package-visible so ReasonLinkSpan can pass them to the upload screen.
     */
    String failIdCard;
    String failName;

    public static UserIdFaceFailFragment newInstance(UserIdStatus userIdStatus) {
        Bundle args = new Bundle();
        args.putSerializable("idstatus", userIdStatus);
        UserIdFaceFailFragment fragment =new UserIdFaceFailFragment();
        fragment.setArguments(args);
        return fragment;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_id_card_face_fail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView reasonTv = (TextView) view.findViewById(R.id.reason);
         String s = failureDesc;

         if(canUploadPhoto){
       SpannableString spanString      = new SpannableString(s+"或可尝试手动上传照片");
        // Skips the first 4 characters of the appended phrase so only its end is a link. For
        // example, a 10-character reason gives a link from index 14 to the end.
        int startIndex = s.length() +4;
        int endIndex =spanString.length();
            spanString.setSpan(new ReasonLinkSpan(this,1),startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置文本链接位置
          reasonTv.setText(spanString);
          // Without LinkMovementMethod, the ClickableSpan would not receive clicks.
          reasonTv.setMovementMethod(LinkMovementMethod.getInstance()); // 使链接可点击
        } else if (canAppeal) {
           SpannableString spanString      = new SpannableString(s+"或点这里进行申诉");
             // Same scheme as above, but only 2 characters of the appeal phrase come before the
             // link.
             int startIndex = s.length() +2;
          int endIndex =spanString.length();
           spanString.setSpan(new ReasonLinkSpan(this,2),startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置文本链接位置
           reasonTv.setText(spanString);
           reasonTv.setMovementMethod(LinkMovementMethod.getInstance()); // 使链接可点击
        }else{
          reasonTv.setText(s); //不可申诉
        }




        view.findViewById(R.id.btn_resend).setOnClickListener(v -> {
            // The null check skips the launch if the fragment is no longer attached.
            if(getActivity()!=null){
                startActivity(new Intent(getActivity(),FaceCheckActivity.class));
            }
        });
    }

    public void returnToIdCard(){
        // The cast needs the host to be a UserIdCardActivity; onActivityResult checks that before
        // calling.
        UserIdCardActivity activity = (UserIdCardActivity) getActivity();
        UserIdStatus status = new UserIdStatus();
        status.status=0;
        activity.updateIdStatus(status);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the upload started by ReasonLinkSpan uses code 101, and only a successful result
        // resets the status.
        if(requestCode == 101&&resultCode== Activity.RESULT_OK) {
            if(getActivity()!=null&&getActivity() instanceof  UserIdCardActivity){
                returnToIdCard();
            }
        }
    }

    /**
     * Delivered only while registered, which happens in onCreate when a status was present.
     */
    @Subscribe public void onAppealEvent(AppealEvent event){
        returnToIdCard();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserIdStatus status = (UserIdStatus) getArguments().getSerializable("idstatus");
        if(status!=null) {
            failureDesc = status.failure_desc;
            failIdCard =status.fail_idcard;
            failName =status.fail_name;


            // Types 1, 2 and 4 allow upload and 5 allows appeal; any other type leaves both false,
            // so the reason is shown as plain text.
            switch (status.fail_type) {
                case 1:
                case 2:
                case 4:
                    canUploadPhoto = true; //这三种都可手动上传
                    break;
                case 5:
                    canAppeal = true;
                    break;
            }
            EventBus.getDefault().register(this);
        }





    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
