package com.pelnora.mobile110.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.model.CrimeItem;

/**
 * The tag of one wanted-list row: the warrant it shows and its views.
 */
public class CrimeListRowData {
    public CrimeItem crime;
    ImageView avatar;
    TextView name;
    ImageView level;
    TextView status;
    TextView caseNo;
    TextView reward;
    TextView desc;
}
