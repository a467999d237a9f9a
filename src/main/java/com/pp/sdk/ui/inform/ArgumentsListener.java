package com.pp.sdk.ui.inform;

import android.os.Bundle;

/**
 * 接收对话框参数的变化
 */
public interface ArgumentsListener {

	void setArguments(Bundle args);
}
