/*
 * Drives a step-by-step tryout guide. It loads a resource array whose entries each point to an
 * inner string array, and wraps each inner array in PlateNumberParts. The current step's parts
 * fill title, content and action. nextAction moves to a step and hides the action once the last
 * step is reached. onTipClick posts a MoveCarTryoutEvent carrying the current index for steps 0 to
 * 2, and onExit posts code 5. setTopBottom turns two positions into offsets widened by 10 dp.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.common.viewmodel.FragmentViewModel;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.event.MoveCarTryoutEvent;
import com.pelnora.mobile110.fragment.MoveCarTryoutFragment;
import com.pelnora.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public class MoveCarTryoutViewModel extends FragmentViewModel<MoveCarTryoutFragment> {
    private PlateNumberParts[] tips;

    public ObservableField<String> title;
    public ObservableField<String> content;
    public ObservableField<String> action;
    public ObservableInt tipIndex;

    public ObservableInt top = new ObservableInt();
    public ObservableInt bottom = new ObservableInt();
    public ObservableBoolean tipVisible = new ObservableBoolean(true);
    public ObservableBoolean actionVisible = new ObservableBoolean(true);

    public MoveCarTryoutViewModel(MoveCarTryoutFragment fragment) {
        super(fragment);
        initialize(fragment);
    }

    /**
     * Called by the constructor after super, so the observables exist before setTip(0) fills them.
     */
    public void initialize(MoveCarTryoutFragment fragment) {
        title = new ObservableField<>();
        content = new ObservableField<>();
        action = new ObservableField<>();
        tipIndex = new ObservableInt();

        Resources resources = fragment.getResources();
        TypedArray array = resources.obtainTypedArray(R.array.move_car_tryout_tips);
        tips = new PlateNumberParts[array.length()];
        for (int i = 0; i < array.length(); i++) {
            // Each outer entry is the resource id of an inner array; -1 is returned when the entry
            // holds no resource.
            TypedArray tipArray = resources.obtainTypedArray(array.getResourceId(i, -1));
            String[] datas = new String[tipArray.length()];
            for (int j = 0; j < tipArray.length(); j++) {
                datas[j] = tipArray.getString(j);
            }
            tips[i] = new PlateNumberParts(datas, i);
            // Each inner array is recycled once its strings are copied out, and the outer one is
            // recycled after the loop.
            tipArray.recycle();
        }
        array.recycle();

        // Needs at least one tip; an empty resource array makes tips[0] throw.
        setTip(0);
    }

    public void setTipVisible(boolean show) {
        tipVisible.set(show);
    }

    public void onExit() {
        EventBus.getDefault().post(new MoveCarTryoutEvent(5));
    }

    public void setTopBottom(int left, int right) {
        // The padding is density-dependent. For example, at a density where 10 dp is 30 px, left
        // 200 and right 500 give top 170 and bottom 530.
        int padding = ScreenUtil.dpToPx(10.0F);
        top.set(left - padding);
        bottom.set(padding + right);
    }

    public void onTipClick(View switcher) {
        // Only indexes 0 to 2 post an event; any later step does nothing on click.
        switch (tipIndex.get()) {
            case 0:
                EventBus.getDefault().post(new MoveCarTryoutEvent(0));
                break;

            case 1:
                EventBus.getDefault().post(new MoveCarTryoutEvent(1));
                break;

            case 2:
                EventBus.getDefault().post(new MoveCarTryoutEvent(2));
                break;
        }
    }

    public void setTip(int index) {
        PlateNumberParts tip = tips[index];
        title.set(tip.firstPart);
        content.set(tip.secondPart);
        action.set(tip.thirdPart);
    }

    public void nextAction(int index) {
        setTip(index);
        tipIndex.set(index);
        tipVisible.set(true);

        // With four tips, reaching index 3 hides the action. Nothing here sets actionVisible back
        // to true, so it stays hidden.
        if (tipIndex.get() == (tips.length - 1)) {
            actionVisible.set(false);
        }
    }
}
