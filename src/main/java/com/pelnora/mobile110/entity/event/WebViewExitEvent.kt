package com.pelnora.mobile110.entity.event

/**
 * execute web view exit event
 */
class WebViewExitEvent {}
