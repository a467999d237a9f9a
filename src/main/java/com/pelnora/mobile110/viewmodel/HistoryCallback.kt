package com.pelnora.mobile110.viewmodel

import com.common.callback.ResultCallback
import com.pelnora.mobile110.entity.bean.SearchRecordsBean

class HistoryCallback(private val viewModel: ImmigrationViewModel) : ResultCallback<List<SearchRecordsBean>> {
    override fun onSuccess(list: List<SearchRecordsBean>) {
        // The past records replace the list shown.
        viewModel.refresh(list)
    }
}
