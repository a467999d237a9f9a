package com.pelnora.mobile110.entity.event;

/**
 * 申述页面更新状态
 */
public class AppealEvent {
}
