package com.pp.sdk.foundation.module;

import com.pp.sdk.common.SdkConfig;

import java.util.BitSet;

/**
 * 功能模块开关, 如 6 和 15 打开时非用户发起的下载完成后也自动安装
 */
public class ModuleInit {
	private static ModuleInit instance;
	private final BitSet enabled = new BitSet();

	public static ModuleInit getInstance() {
		if (instance == null) {
			synchronized (ModuleInit.class) {
				if (instance == null) {
					instance = new ModuleInit();
				}
			}
		}
		return instance;
	}

	/** 按设置打开模块 */
	public static void init() {
		ModuleInit moduleInit = getInstance();
		synchronized (moduleInit) {
			moduleInit.enabled.clear();
			for (int module : SdkConfig.modules) {
				moduleInit.enabled.set(module);
			}
		}
	}

	public synchronized boolean isEnabled(int module) {
		return enabled.get(module);
	}
}
