/*
 * Shows why ID card verification failed and, depending on the failure type, turns the end of the
 * reason into a link for a photo retry or an appeal. onCreate reads the status that newInstance
 * put in the arguments and registers for EventBus events; onDestroy unregisters. A successful
 * retry result for request code 101, or an AppealEvent, resets the host UserIdCardActivity to
 * status 0. The resend button calls the host's resend.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.UserIdCardActivity;
import com.pelnora.mobile110.entity.event.AppealEvent;
import com.pelnora.mobile110.model.UserIdStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserIdCardFailFragment extends Fragment {
    private boolean canAppeal;
    private boolean canRetryWithPhoto;
    private String failureDesc;
    /**
     * These are package-visible so FailReasonSpan can prefill the ID card form with them.
     */
    String failName;
    String idCard;
    public UserIdCardFailFragment() {
    }

    public static UserIdCardFailFragment newInstance(UserIdStatus status) {
        UserIdCardFailFragment fragment = new UserIdCardFailFragment();
        Bundle args = new Bundle();
        args.putSerializable("idstatus", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host must be a UserIdCardActivity; onActivityResult checks this before calling.
     */
    public void resetUserIdStatus() {
        UserIdCardActivity activity = (UserIdCardActivity) getActivity();
        UserIdStatus status = new UserIdStatus();
        status.status = 0;
        activity.updateIdStatus(status);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used by FailReasonSpan type 1; results for any other code are
        // ignored.
        if (requestCode != 101) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && getActivity() != null
                && (getActivity() instanceof UserIdCardActivity)) {
            resetUserIdStatus();
        }
    }

    @Subscribe
    public void onAppealEvent(AppealEvent event) {
        resetUserIdStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserIdStatus status = (UserIdStatus) getArguments().getSerializable("idstatus");
        if (status == null) {
            return;
        }
        failureDesc = status.failure_desc;
        idCard = status.fail_idcard;
        failName = status.fail_name;
        // Types 1, 2 and 4 offer a photo retry and type 5 offers an appeal; any other type shows
        // the reason with no link.
        switch (status.fail_type) {
            case 1:
            case 2:
            case 4:
                canRetryWithPhoto = true;
                break;
            case 5:
                canAppeal = true;
                break;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_id_card_fail_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textView = (TextView) view.findViewById(R.id.reason);
        SpannableString ss;
        String reason = failureDesc;
        // The suffix "或可尝试手动上传照片" has 10 characters and the link starts 4 characters into it. For
        // a 6-character reason the string is 16 long and the link covers indexes 10 to 16, the
        // suffix's last 6 characters.
        if (canRetryWithPhoto) {
            ss = new SpannableString(reason + "或可尝试手动上传照片");
            ss.setSpan(
                    new FailReasonSpan(UserIdCardFailFragment.this, 1), reason.length() + 4, ss.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(ss);
            // LinkMovementMethod passes taps in the TextView on to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (canAppeal) {
            ss = new SpannableString(reason + "或点这里进行申诉");
            ss.setSpan(
                    new FailReasonSpan(UserIdCardFailFragment.this, 2), reason.length() + 2, ss.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(ss);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(reason);
        }
        // The null check drops clicks that arrive after the fragment is detached; the host is cast
        // to UserIdCardActivity.
        view.findViewById(R.id.btn_resend).setOnClickListener(v -> {
            if (getActivity() != null) {
                ((UserIdCardActivity) getActivity()).resend();
            }
        });
    }


}
