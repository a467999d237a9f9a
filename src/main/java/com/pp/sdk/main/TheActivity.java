/*
 * Host activity that shows one content fragment and builds the SDK's prompt dialogs. onCreate sets
 * up a white FrameLayout with a generated id. replaceFragment then adds a DefaultFragment or a
 * SecondaryFragment, chosen by the intent's "target" extra, with the intent extras as its
 * arguments. Key, back and activity-result events go to that fragment. Dialogs use the framework's
 * managed-dialog calls: postShowDialog posts showDialog to the main thread, onCreateDialog picks a
 * builder by id from bundle keys, and onPrepareDialog reattaches the callback.
 */
package com.pp.sdk.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.pp.sdk.AppStoreManager;
import com.pp.sdk.common.SdkConfig;
import com.pp.sdk.foundation.info.AppInfoHelper;
import com.pp.sdk.foundation.network.PPNetWorkReceiver;
import com.pp.sdk.foundation.network.PPNetWorkReceiver.NetworkChangeListener;
import com.pp.sdk.ui.download.DefaultFragment;
import com.pp.sdk.ui.fragment.ContentFragment;
import com.pp.sdk.ui.fragment.SecondaryFragment;
import com.pp.sdk.ui.inform.DialogCallback;
import com.pp.sdk.ui.inform.InformDialog;
import com.pp.sdk.ui.inform.DialogBuilder;
import com.pp.sdk.ui.res.IdGenerator;

public class TheActivity extends Activity implements DialogInterface.OnDismissListener, View.OnClickListener,
        View.OnLongClickListener, NetworkChangeListener, ActivityCallback {

    /**
     * View id of the FrameLayout made in onCreate. replaceFragment adds the fragment into it, so
     * onCreate must assign the id first.
     */
    private int containerId;

    /**
     * Fragment currently added under the tag "fg_default". The key and back handlers call it
     * directly, so they depend on onCreate having run replaceFragment.
     */
    protected ContentFragment fragment;

    /**
     * Builds the id-10 dialog with a checkbox. The task count i is formatted into the header
     * through %1$d; for example, i = 3 puts 3 there. flag sets the initial checkbox state. Returns
     * null when the builder creates nothing.
     */
    private InformDialog createDeleteTaskDialog(int i, boolean flag, DialogCallback dialogcallback) {
        DialogBuilder dialogbuilder = new DialogBuilder(this);
        dialogbuilder.setTitle("\u5220\u9664\u4E0B\u8F7D\u4EFB\u52A1")
                .buildCheckboxContent(this).setRightButtonText("\u786E\u5B9A").setLeftButtonText("\u53D6\u6D88")
                .setHeaderText(String.format("\u786E\u5B9A\u5220\u9664\u60A8\u9009\u4E2D\u7684%1$d\u6761\u4EFB\u52A1?", new Object[] {
                    Integer.valueOf(i)
                })).setCheckBoxText("\u540C\u65F6\u5220\u9664\u672C\u5730\u6587\u4EF6");
        InformDialog informdialog = dialogbuilder.create();
        if (informdialog != null) {
            informdialog.setChecked(flag);
            informdialog.setListener(dialogbuilder);
            informdialog.setChecked(flag);
            informdialog.setDialogType(10);
            informdialog.setOnDismissListener(this);
            informdialog.setCallback(dialogcallback);
        }
        return informdialog;
    }

    /**
     * Builds the id-17 dialog with fixed title, message and button texts; only the callback
     * varies.
     */
    private InformDialog createNetworkWarningDialog(DialogCallback dialogcallback) {
        DialogBuilder dialogbuilder = new DialogBuilder(this);
        dialogbuilder.setTitle("\u63D0\u793A").setMessage("\u5F53\u524D\u4E3A2G/3G/4G\u7F51\u7EDC\uFF0C\u4E0B\u8F7D\u5C06\u4EA7\u751F\u6D41\u91CF")
                .setRightButtonText("\u70B9\u51FB\u7EE7\u7EED").setLeftButtonText("\u7A0D\u540E\u4E0B\u8F7D");
        InformDialog informdialog = dialogbuilder.create();
        if (informdialog != null) {
            informdialog.setListener(dialogbuilder);
            informdialog.setDialogType(17);
            informdialog.setOnDismissListener(this);
            informdialog.setCallback(dialogcallback);
        }
        return informdialog;
    }

    /**
     * Builds the id-23 dialog. A null or empty title s falls back to a fixed default, and the
     * message s1 is used as given.
     */
    private InformDialog createMessageDialog(String s, String s1, DialogCallback dialogcallback) {
        DialogBuilder dialogbuilder = new DialogBuilder(this);
        dialogbuilder.setTitle(TextUtils.isEmpty(s) ? "\u63D0\u793A" : s).setMessage(s1);
        InformDialog informdialog = dialogbuilder.create();
        if (informdialog != null) {
            informdialog.setListener(dialogbuilder);
            informdialog.setDialogType(23);
            informdialog.setOnDismissListener(this);
            informdialog.setCallback(dialogcallback);
        }
        return informdialog;
    }

    /**
     * Builds the id-9 two-button dialog. The title s, the right button text s2 and the left button
     * text s3 each fall back to a fixed default when null or empty.
     */
    private InformDialog createConfirmDialog(String s, String s1, String s2, String s3, DialogCallback dialogcallback) {
        DialogBuilder dialogbuilder = new DialogBuilder(this);
        dialogbuilder
                .setTitle(TextUtils.isEmpty(s) ? "\u63D0\u793A" : s)
                .setMessage(s1)
                .setRightButtonText(TextUtils.isEmpty(s2) ? "\u786E\u5B9A" : s2)
                .setLeftButtonText(TextUtils.isEmpty(s3) ? "\u53D6\u6D88" : s3);
        InformDialog informdialog = dialogbuilder.create();
        if (informdialog != null) {
            informdialog.setListener(dialogbuilder);
            informdialog.setDialogType(9);
            informdialog.setOnDismissListener(this);
            informdialog.setCallback(dialogcallback);
        }
        return informdialog;
    }

    /**
     * Leaves the content to DialogBuilder.createTextDialog, using text s and the cancellable flag.
     * Unlike the other builders, it sets no dialog type or listener here.
     */
    private InformDialog createTitledDialog(String s, boolean flag, DialogCallback dialogcallback) {
        DialogBuilder dialogbuilder = new DialogBuilder(this);
        InformDialog informdialog = dialogbuilder.createTextDialog(s, flag, dialogcallback);
        if (informdialog != null)
            informdialog.setOnDismissListener(this);
        return informdialog;
    }

    private InformDialog createResumeDownloadDialog(DialogCallback dialogcallback) {
        DialogBuilder dialogbuilder = new DialogBuilder(this);
        dialogbuilder.setTitle("\u63D0\u793A").setMessage("\u8BE5\u4EFB\u52A1\u4E0D\u652F\u6301\u65AD\u70B9\u7EED\u4F20,\u6682\u505C\u540E\u9700\u8981\u91CD\u65B0\u4E0B\u8F7D,\u786E\u5B9A\u6682\u505C\u5417?").setRightButtonText("\u6682\u505C")
                .setLeftButtonText("\u53D6\u6D88");
        InformDialog informdialog = dialogbuilder.create();
        if (informdialog != null) {
            informdialog.setListener(dialogbuilder);
            informdialog.setDialogType(18);
            informdialog.setOnDismissListener(this);
            informdialog.setCallback(dialogcallback);
        }
        return informdialog;
    }

    /**
     * Initialises the AppStoreManager singleton with this activity and the channel read from
     * AppInfoHelper.
     */
    private void initAppStore() {
        AppStoreManager.getInstance(this, AppInfoHelper.getInstance(getApplicationContext()).getChannel());
    }

    /**
     * Builds the id-19 dialog with fixed texts, in the same way as the id-18 builder above.
     */
    private InformDialog createRedownloadDialog(DialogCallback dialogcallback) {
        DialogBuilder dialogbuilder = new DialogBuilder(this);
        dialogbuilder.setTitle("\u63D0\u793A").setMessage("\u7F51\u7EDC\u6570\u636E\u5F02\u5E38,\u4E0B\u8F7D\u8D44\u6E90\u5DF2\u635F\u574F,\u9700\u8981\u91CD\u65B0\u4E0B\u8F7D\u5417?").setRightButtonText("\u91CD\u4E0B")
                .setLeftButtonText("\u53D6\u6D88");
        InformDialog informdialog = dialogbuilder.create();
        if (informdialog != null) {
            informdialog.setListener(dialogbuilder);
            informdialog.setDialogType(19);
            informdialog.setOnDismissListener(this);
            informdialog.setCallback(dialogcallback);
        }
        return informdialog;
    }

    /**
     * Finds any fragment still under "fg_default", for example one restored after recreation. It
     * is removed in the same transaction that adds the new one, so the container holds one content
     * fragment.
     */
    private void replaceFragment() {
        FragmentManager fragmentmanager = getFragmentManager();
        fragment = (ContentFragment) fragmentmanager.findFragmentByTag("fg_default");
        FragmentTransaction fragmenttransaction = fragmentmanager.beginTransaction();
        if (fragment != null)
            fragmenttransaction.remove(fragment);
        fragment = createFragment();
        Bundle bundle = getIntentExtras();
        if (bundle != null)
            fragment.setArguments(bundle);
        fragmenttransaction.add(containerId, fragment, "fg_default");
        fragmenttransaction.commit();
    }

    /**
     * The "target" extra defaults to 1. A missing extra, or any value but 0, therefore gives
     * SecondaryFragment; only 0 gives DefaultFragment.
     */
    private ContentFragment createFragment() {
        ContentFragment contentfragment;
        switch (getIntent().getIntExtra("target", 1)) {
            case 0:
                contentfragment = new DefaultFragment();
                break;
            default:
                contentfragment = new SecondaryFragment();
                break;
        }
        return contentfragment;
    }

    public boolean onViewHandled(View view, Bundle bundle) {
        return false;
    }

    /**
     * Returns null when there is no intent or it carries no extras; replaceFragment then adds the
     * fragment without arguments.
     */
    public final Bundle getIntentExtras() {
        Intent intent = getIntent();
        return intent != null ? intent.getExtras() : null;
    }

    /**
     * Any exception from dismissDialog is printed and swallowed, for example for an id that was
     * never shown.
     */
    @Override
    public void dismissDialogSafely(int i) {
        try {
            dismissDialog(i);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onViewAction(View view, Bundle bundle) {
    }

    @Override
    public void startTargetActivity(Class<?> class_, Bundle bundle) {
        Intent intent = new Intent(this, class_);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Posts showDialog to the main thread and skips it if the activity is finishing by then;
     * exceptions are printed. Returns false whether or not the dialog appears.
     */
    @Override
    public boolean postShowDialog(final int id, final Bundle bundle) {
        MainThreadHelper.postToMain(new Runnable() {

            @Override
            public void run() {
                try {
                    if (!isFinishing())
                        showDialog(id, bundle);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

        });
        return false;
    }

    @Override
    public void onDialogAction(int i) {
        if (i == 1) {
            dismissDialogSafely(17);
            dismissDialogSafely(17);
        }
    }

    @Override
    public boolean handleViewLongClick(View view, Bundle bundle) {
        view.getId();
        return onViewHandled(view, bundle);
    }

    @Override
    public void showNetworkWarning() {
        dismissDialogSafely(17);
    }

    /**
     * Results go to the content fragment when one exists; only otherwise does the superclass see
     * them.
     */
    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        if (fragment != null)
            fragment.onActivityResult(i, j, intent);
        else
            super.onActivityResult(i, j, intent);
    }

    @Override
    public void onBackPressed() {
        fragment.handleBackPressed(null);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * A non-null bundle means the activity is being recreated. In that case AppStoreManager is
     * initialised before super.onCreate, and any failure is swallowed.
     */
    @Override
    protected void onCreate(Bundle bundle) {

        if (bundle != null) {
            try {
                initAppStore();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        getWindow().setBackgroundDrawableResource(android.R.color.white);
        getWindow().setFlags(1, 1);
        super.onCreate(bundle);
        // When SdkConfig.mode is -1, AppStoreManager is initialised again, this time passing the
        // activity itself to AppInfoHelper.
        if (SdkConfig.mode == -1)
            AppStoreManager.getInstance(this, AppInfoHelper.getInstance(this).getChannel());
        FrameLayout framelayout = new FrameLayout(this);
        framelayout.setBackgroundResource(android.R.color.white);
        // The container id comes from IdGenerator rather than a resource. It must be set on the
        // layout before replaceFragment adds the fragment into it.
        containerId = IdGenerator.generate();
        framelayout.setId(containerId);
        setContentView(framelayout);
        replaceFragment();
    }

    /**
     * A null bundle is replaced by an empty one, so missing keys give null strings, false flags
     * and a zero count. The id picks the builder: 8 titled, 9 confirm, 10 with checkbox, 17, 18
     * and 19 fixed text, 23 message. Any other id, or any exception, falls back to the superclass.
     */
    @Override
    public Dialog onCreateDialog(int i, Bundle bundle) {
        Dialog dialog;
        try {
            if (bundle == null)
                bundle = new Bundle();
            // The callback is read as a Serializable; a value of another type throws
            // ClassCastException, which the catch below handles.
            DialogCallback dialogcallback = (DialogCallback) bundle.getSerializable("key_dialog_callback");
            String s = bundle.getString("key_dialog_title");
            String s1 = bundle.getString("key_dialog_message");
            String s2 = bundle.getString("key_dialog_btn_ok_message");
            String s3 = bundle.getString("key_dialog_btn_cancel_message");
            boolean flag = bundle.getBoolean("key_dialog_can_cancel", false);
            switch (i) {
                case 8:
                    dialog = createTitledDialog(s, flag, dialogcallback);
                    break;
                case 9:
                    dialog = createConfirmDialog(s, s1, s2, s3, dialogcallback);
                    break;
                case 17:
                    dialog = createNetworkWarningDialog(dialogcallback);
                    break;
                case 18:
                    dialog = createResumeDownloadDialog(dialogcallback);
                    break;
                case 10:
                    // Only id 10 reads the task count and the delete-local-file flag; without
                    // those keys the count is 0.
                    dialog = createDeleteTaskDialog(bundle.getInt("key_dialog_task_size"), bundle.getBoolean("key_dialog_need_delete_local_file"), dialogcallback);
                    break;
                case 19:
                    dialog = createRedownloadDialog(dialogcallback);
                    break;
                case 23:
                    dialog = createMessageDialog(s, s1, dialogcallback);
                    break;
                default:
                    dialog = super.onCreateDialog(i, bundle);
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            dialog = super.onCreateDialog(i, bundle);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity as a network-change listener after the superclass teardown.
        PPNetWorkReceiver.unregister(getApplicationContext(), this);
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // The fragment gets the key first; the superclass handles it only when the fragment
        // returns false.
        return fragment.handleKeyDown(i, keyevent) ? true : super.onKeyDown(i, keyevent);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyevent) {
        return fragment.handleKeyUp(i, keyevent) ? true : super.onKeyUp(i, keyevent);
    }

    @Override
    public boolean onLongClick(View view) {
        // Passes a null bundle to handleViewLongClick, which in this class returns false from
        // onViewHandled.
        return handleViewLongClick(view, null);
    }

    /**
     * Managed dialogs are created once per id and reused, so the callback from the current bundle
     * has to be set again on each show. The cast requires every dialog shown here to be an
     * InformDialog. The key is removed from the bundle afterwards.
     */
    @Override
    public void onPrepareDialog(int i, Dialog dialog, Bundle bundle) {
        if (bundle == null)
            bundle = new Bundle();
        ((InformDialog) dialog).setCallback((DialogCallback) bundle.getSerializable("key_dialog_callback"));
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutparams = window.getAttributes();
            // -1 and -2 are the LayoutParams MATCH_PARENT and WRAP_CONTENT values, so the dialog
            // spans the window's width and wraps its content's height.
            layoutparams.width = -1;
            layoutparams.height = -2;
            layoutparams.gravity = 17;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(layoutparams);
        }
        bundle.remove("key_dialog_callback");
    }

    @Override
    public void onStart() {
        // Marks this activity as current, so that a later onStop here can schedule the release.
        // The AppBootstrap singleton must already exist for the cast and the call to succeed.
        super.onStart();
        ((AppBootstrap) AppBootstrap.getInstance()).setCurrentActivity(this);
    }

    @Override
    public void onStop() {
        // The delayed release is scheduled only if this is still the activity marked current.
        super.onStop();
        ((AppBootstrap) AppBootstrap.getInstance()).scheduleRelease(this);
    }

}
