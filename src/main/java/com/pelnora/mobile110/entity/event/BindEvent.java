package com.pelnora.mobile110.entity.event;

/**
 * 绑定页面更新状态
 */
public class BindEvent {
}
