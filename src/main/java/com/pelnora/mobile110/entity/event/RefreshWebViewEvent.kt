package com.pelnora.mobile110.entity.event

/**
 * 刷新webview
 */
class RefreshWebViewEvent {
}
