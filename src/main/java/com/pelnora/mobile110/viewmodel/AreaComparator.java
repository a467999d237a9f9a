package com.pelnora.mobile110.viewmodel;

import com.common.adapter.AreaItem;
import com.pelnora.util.PinyinHelper;

import java.util.Comparator;

/**
 * Orders the areas of the location list by index letter, then by the pinyin of their names.
 */
public class AreaComparator implements Comparator<AreaItem> {

    private final GuideLocationViewModel viewModel;

    public AreaComparator(GuideLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int compare(AreaItem a, AreaItem b) {
        int byInitial = a.initial.compareTo(b.initial);
        if (byInitial != 0) {
            return byInitial;
        }
        PinyinHelper helper = PinyinHelper.getInstance();
        return helper.toPinyin(a.name).compareTo(helper.toPinyin(b.name));
    }
}
